/*
 * Shows two recommended apps and a more-apps row over a shadowed background, with icons and labels
 * supplied by the host and clicks reported back to it. In onAttach the host activity is taken as
 * both RecommendedAppsProvider and RecommendedAppsListener, and onDetach clears both again.
 * onCreateView binds the views into b and fills them only when both are present. Otherwise it
 * returns the inflated layout as is, with no icons, labels or click handlers. onDestroyView drops
 * the binding.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.RecommendedAppsBinding
import app.colors.ColorResolver
import app.icons2.ArrowIcon2
import app.icons2.CompositeIcon
import app.icons2.GlossIconDrawable
import app.icons2.ShadowRectDrawable
import app.icons2.StateIconDrawable
import androidx.viewbinding.ViewBindings
import com.fenleza.square.R

class RecommendedAppsFragment : Fragment() {
	companion object {
		const val DEFAULT_VALUE = 0
	}

	/*
	 * communication
	 */

	var provider: RecommendedAppsProvider? = null

	/*
	 * interface
	 */

	interface RecommendedAppsProvider {
		fun getAppIcon0(): GlossIconDrawable
		fun getAppIcon1(): CompositeIcon
		fun getAppLabel0(): String
		fun getAppLabel1(): String
	}

	/*
	 * callback
	 */

	var appListener: RecommendedAppsListener? = null

	/**
	 * A callback interface that the hosting activity implements
	 * to be notified of clicks on the app buttons.
	 */
	interface RecommendedAppsListener {
		fun onApp0Clicked()
		fun onApp1Clicked()
		fun onMoreAppsClicked()
	}

	/**
	 * listener and provider stay null when the context does not implement them.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)

		this.appListener = (context as? RecommendedAppsListener)
		this.provider = (context as? RecommendedAppsProvider)
	}

	/*
	 * view
	 */

	var b: RecommendedAppsBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_recommended_apps, container, false)

		//bind views
		val btnApp0 = ViewBindings.findChildViewById<View>(view, R.id.btn_app0) as LinearLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_app0))
		// Every required view lookup throws NullPointerException naming the missing id, so a
		// layout lacking any of these views fails as soon as it is inflated.
		val btnApp1 = ViewBindings.findChildViewById<View>(view, R.id.btn_app1) as LinearLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_app1))
		val btnMoreApps = ViewBindings.findChildViewById<View>(view, R.id.btn_more_apps) as LinearLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_more_apps))
		val diagramBkg = ViewBindings.findChildViewById<View>(view, R.id.diagram_bkg) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.diagram_bkg))
		val icApp0 = ViewBindings.findChildViewById<View>(view, R.id.ic_app0) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_app0))
		val icApp1 = ViewBindings.findChildViewById<View>(view, R.id.ic_app1) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_app1))
		val icMoreAppsArrow = ViewBindings.findChildViewById<View>(view, R.id.ic_more_apps_arrow) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ic_more_apps_arrow))
		val labelApp0 = ViewBindings.findChildViewById<View>(view, R.id.label_app0) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label_app0))
		val labelApp1 = ViewBindings.findChildViewById<View>(view, R.id.label_app1) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label_app1))
		// The b!! accesses below rely on this assignment. The binding bundles the views found
		// above with the inflated root cast to RelativeLayout.
		b = RecommendedAppsBinding(
			diagramBkg,
			icApp0,
			icApp1,
			icMoreAppsArrow,
			btnApp0,
			btnApp1,
			btnMoreApps,
			view as RelativeLayout,
			labelApp0,
			labelApp1
		)

		// The provider and the listener must both be present; with either one missing, the
		// fragment shows an unfilled layout whose buttons do nothing.
		return if (null != provider && null != appListener) {
			//load resources
			val res = resources
			// The margins are read as whole pixels with getDimensionPixelSize, while the shadow
			// radius and offset are read as float pixels with getDimension; each horizontal and
			// vertical margin is passed twice to ShadowRectDrawable.
			val gapH = res.getDimensionPixelSize(R.dimen.diagram_margin_h)
			val gapV = res.getDimensionPixelSize(R.dimen.diagram_margin_v)
			val radius = res.getDimension(R.dimen.diagram_shadow_radius)
			val dy = res.getDimension(R.dimen.diagram_shadow_dy)
			val shadowColor = ColorResolver.getColor(R.color.diagram_bkg_shadow_color0, res)

			//init views
			b!!.diagramBkg.setImageDrawable(ShadowRectDrawable(gapH, gapV, gapH, gapV, radius, dy, shadowColor))
			// Icons and labels are read from the provider each time the view is created, so new
			// values appear only after the view is rebuilt.
			b!!.icApp0.setImageDrawable(provider!!.getAppIcon0())
			b!!.icApp1.setImageDrawable(provider!!.getAppIcon1())
			b!!.labelApp0.text = provider!!.getAppLabel0()
			b!!.labelApp1.text = provider!!.getAppLabel1()

			// The arrow is built from one black and two white ArrowIcon2 drawables at scale 1.0,
			// then gets alpha 180 before it is set on the arrow view.
			val arrowD = StateIconDrawable(
				ArrowIcon2(Color.BLACK),
				ArrowIcon2(Color.WHITE),
				ArrowIcon2(Color.WHITE),
				1.0f,
				1.0f,
				1.0f)
			arrowD.applyAlpha(180)
			b!!.icMoreAppsArrow.setImageDrawable(arrowD)

			//setListener
			b!!.btnApp0.setOnClickListener { appListener!!.onApp0Clicked() }
			// Each button forwards to its own listener method. The handlers use appListener!!,
			// which was checked above and is only cleared in onDetach.
			b!!.btnApp1.setOnClickListener { appListener!!.onApp1Clicked() }
			b!!.btnMoreApps.setOnClickListener { appListener!!.onMoreAppsClicked() }

			b!!.root
		} else {
			view
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()

		b = null
	}

	override fun onDetach() {
		// Clearing both references here stops the fragment from keeping the host activity
		// referenced after detach.
		provider = null
		appListener = null

		super.onDetach()
	}
}
