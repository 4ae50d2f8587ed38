/*
 * Two consent flags, both false by default.
 */
package consent

class ConsentFlags {
    var personalized = false
    var adFree = false
}
