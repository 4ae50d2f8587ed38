package app.crop2

/**
 * A fragment asks its host to close it (back pressed, or its own close button).
 */
interface FragmentSwitchListener {
    fun onFragmentAttached(position: Int, fragment: androidx.fragment.app.Fragment)
}
