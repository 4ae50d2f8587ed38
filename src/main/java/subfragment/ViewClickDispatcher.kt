package subfragment

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.DoneFragment

/**
 * The collage title bar's buttons, by id: 3 (left) goes back as the back key does, 4 (right)
 * opens the host's save page.
 */
class ViewClickDispatcher(private val id: Int, private val fragment: Fragment) : View.OnClickListener {
	override fun onClick(v: View) {
		val activity = fragment.requireActivity()
		when (id) {
			3 -> activity.onBackPressed()
			4 -> (activity as DoneFragment.DoneListener).onDoneClick()
		}
	}
}

typealias ButtonClickDispatcher = ViewClickDispatcher
