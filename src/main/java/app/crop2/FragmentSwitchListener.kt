package app.crop2

/**
 * Reports the position and fragment involved in a switch.
 */
interface FragmentSwitchListener {
    fun onSwitch(position: Int, fragment: androidx.fragment.app.Fragment)
}
