package app.crop2

/**
 * A fragment asks its host to close it (back pressed, or its own close button).
 */
interface FragmentSwitchListener {
    fun onFragmentClosed(position: Int, fragment: androidx.fragment.app.Fragment)
}
