/*
 * Shows a one-off completion prompt with a check icon and a message, then removes itself when its
 * close button is tapped. The message and a caller-chosen promptFor code come from the arguments
 * bundle. onCreateView binds the views into b, and onDestroyView clears it. The host activity is
 * picked up as PromptListener in onAttach and is told which prompt closed, using the same
 * promptFor code, before the removal transaction is committed.
 */
package app.ui.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.icons2.CheckCircleIcon
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.na0
import com.fenleza.square.R

class ActionDonePromptFragment: Fragment(){
	companion object {
		//type
		const val NO_PROMPT = 0
	}

	interface PromptListener {
		fun onPromptClosed(promptFor: Int)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The as? cast yields null for a host that does not implement PromptListener, so closing
		// then only removes the fragment.
		this.promptListener = (context as? PromptListener)
	}

	var promptListener: PromptListener? = null
	var promptFor = -1
	private var b: na0?=null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val args = arguments
		// Missing arguments or a missing key fall back to an empty message and a promptFor of -1.
		var mainInfo = args?.getString("mainInfo")?: ""
		promptFor = args?.getInt("promptFor", -1)?: -1
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_on_action_done_prompt, container, false)

		//bind views
		val btnClose = ViewBindings.findChildViewById<View>(view, R.id.btn_close) as RelativeLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_close))
		// Each required view lookup throws NullPointerException naming the missing resource id, so
		// a layout without these ids fails here rather than later.
		val imgCompleted = ViewBindings.findChildViewById<View>(view, R.id.img_completed) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_completed))
		val mainInfoLabel = ViewBindings.findChildViewById<View>(view, R.id.main_info_label) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_info_label))
		val savedPrompt = ViewBindings.findChildViewById<View>(view, R.id.saved_prompt) as LinearLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.saved_prompt))
		b = na0(view as FrameLayout, btnClose, imgCompleted, mainInfoLabel, savedPrompt)

		//checkCircleIcon
		(b!!.j as ImageView).setImageDrawable(CheckCircleIcon(0xFF285A96.toInt()))

		//mainInfo
		(b!!.k as TextView).text = mainInfo

		//close button
		(b!!.i as RelativeLayout).setOnClickListener {
			// The listener is called before the remove transaction is built, so the host learns of
			// promptFor while the fragment is still attached.
			promptListener?.onPromptClosed(promptFor)
			requireActivity().supportFragmentManager.beginTransaction().apply {
				remove(this@ActionDonePromptFragment)
			}.commit()
		}

		return b!!.h as FrameLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Dropping the binding once the view is destroyed keeps the fragment from holding the old
		// view hierarchy while the fragment itself lives on.
		b = null
	}
}
