/*
 * Lays out a diagram made of a source image, an arrow, a container image, an equals sign and a
 * result image, with a go button. A subclass supplies the three images. onCreateView inflates the
 * layout, checks each required view in turn, builds the binding and fills it: a shadow background,
 * the subclass drawables at weight 5, fixed arrow and lines icons, a state icon with alpha applied
 * for the button, and subclass styling of the label. A click on the button goes through
 * ClickDispatcher case 0, which calls the host's GoListener.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.FragmentDiagram0Binding
import app.colors.ColorResolver
import app.icon.FrameIconDrawable
import app.icons2.ArrowIcon2
import app.icons2.ArrowIcon3
import app.icons2.LinesIcon2
import app.icons2.ShadowRectDrawable
import app.icons2.StateIconDrawable
import androidx.viewbinding.ViewBindings
import com.fenleza.square.R

/**
 * Subclasses supply the three drawables and the label styling. Each of the four is called once per
 * successful onCreateView, after the binding exists.
 */
abstract class DiagramFragment : Fragment() {
    abstract fun getContainerDrawable(): FrameIconDrawable
    abstract fun getResultDrawable(): Drawable
    abstract fun getSourceDrawable(): Drawable
    abstract fun styleLabel(labelView: TextView)

    /**
     * Set from the host on attach. The host must implement GoListener before the button is
     * clicked, because the click handler uses this field with !!.
     */
    var listener: GoListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? GoListener
    }

    /**
     * Holds the views only between a successful onCreateView and onDestroyView.
     */
    var binding: FragmentDiagram0Binding? = null

    /**
     * Every lookup records its id in missingId first, so the exception after the chain names the
     * first absent view. The root is cast to RelativeLayout only after btn_go and diagram_bkg have
     * been found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate
        val root = inflater.inflate(R.layout.fragment_diagram0, container, false)

        // bind views; missingId holds the id of the view being looked up
        var missingId = R.id.btn_go
        val btnGoView = ViewBindings.findChildViewById<View>(root, R.id.btn_go) as LinearLayout?
        if (btnGoView != null) {
            missingId = R.id.diagram_bkg
            val diagramBkgView = ViewBindings.findChildViewById<View>(root, R.id.diagram_bkg) as ImageView?
            if (diagramBkgView != null) {
                val rootLayout = root as RelativeLayout
                missingId = R.id.ic_go_arrow
                val icGoArrowView = ViewBindings.findChildViewById<View>(root, R.id.ic_go_arrow) as ImageView?
                if (icGoArrowView != null) {
                    missingId = R.id.img_arrow
                    val imgArrowView = ViewBindings.findChildViewById<View>(root, R.id.img_arrow) as ImageView?
                    if (imgArrowView != null) {
                        missingId = R.id.img_container
                        val imgContainerView = ViewBindings.findChildViewById<View>(root, R.id.img_container) as ImageView?
                        if (imgContainerView != null) {
                            missingId = R.id.img_equal_sign
                            val imgEqualSignView = ViewBindings.findChildViewById<View>(root, R.id.img_equal_sign) as ImageView?
                            if (imgEqualSignView != null) {
                                missingId = R.id.img_result
                                val imgResultView = ViewBindings.findChildViewById<View>(root, R.id.img_result) as ImageView?
                                if (imgResultView != null) {
                                    missingId = R.id.img_source
                                    val imgSourceView = ViewBindings.findChildViewById<View>(root, R.id.img_source) as ImageView?
                                    if (imgSourceView != null) {
                                        missingId = R.id.label_go
                                        val labelGoView = ViewBindings.findChildViewById<View>(root, R.id.label_go) as TextView?
                                        if (labelGoView != null) {
                                            binding = FragmentDiagram0Binding(
                                                rootLayout, btnGoView, diagramBkgView, icGoArrowView, imgArrowView,
                                                imgContainerView, imgEqualSignView, imgResultView, imgSourceView,
                                                labelGoView
                                            )
                                            binding!!.apply {
                                                val resources = this@DiagramFragment.resources

                                                // setup layout
                                                val hMargin = resources.getDimensionPixelSize(R.dimen.diagram_margin_h)
                                                // The margins are read as whole pixels, while the
                                                // shadow radius and offset keep fractional dimension
                                                // values.
                                                val vMargin = resources.getDimensionPixelSize(R.dimen.diagram_margin_v)
                                                val shadowRadius = resources.getDimension(R.dimen.diagram_shadow_radius)
                                                val shadowDy = resources.getDimension(R.dimen.diagram_shadow_dy)
                                                val color = ColorResolver.resolveColor(R.color.diagram_bkg_shadow_color0, resources)
                                                val shadowRect = ShadowRectDrawable(hMargin, vMargin, hMargin, vMargin, shadowRadius, shadowDy, color)
                                                diagramBkg.setImageDrawable(shadowRect)
                                                // The source, container and result images each get
                                                // weight 5 in their row. The arrow and equals sign
                                                // keep whatever weights the layout gives them.
                                                setImageWeighted(imgSource, getSourceDrawable())
                                                val arrowDrawable = ArrowIcon3(0xFF000000.toInt())
                                                imgArrow.setImageDrawable(arrowDrawable)
                                                setImageWeighted(imgContainer, getContainerDrawable())
                                                val linesIcon = LinesIcon2()
                                                imgEqualSign.setImageDrawable(linesIcon)
                                                setImageWeighted(imgResult, getResultDrawable())
                                                val sD = StateIconDrawable(
                                                    ArrowIcon2(0xFF285A96.toInt()), ArrowIcon2(0xFFFFFFFF.toInt()),
                                                    ArrowIcon2(0xFFFFFFFF.toInt()), 1f, 1f, 1f
                                                )
                                                sD.applyAlpha(180)
                                                icGoArrow.setImageDrawable(sD)
                                                // This subclass hook receives the bound label after
                                                // all images are set.
                                                styleLabel(labelGo)

                                                // set up click listener
                                                val clickDispatcher = ClickDispatcher(0, this@DiagramFragment)
                                                // Case 0 makes a click call listener!!.onGo with
                                                // this fragment.
                                                btnGo.setOnClickListener(clickDispatcher)
                                            }

                                            // Reached only after all nine child views have been
                                            // found.
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. missingId then holds that view's id, for example
        // R.id.img_result if that image is absent.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the view is destroyed, because the fragment can outlive its
        // view.
        binding = null
    }


    /**
     * Implemented by the host activity. onGo receives the fragment whose go button was clicked.
     */
    interface GoListener {
        fun onGo(fragment: DiagramFragment)
    }

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * The view's layout params must be LinearLayout.LayoutParams, or the cast throws. The
         * params are reassigned only when the weight is not already 5, which avoids a layout
         * request when nothing changes. The drawable is set either way.
         */
        fun setImageWeighted(view: ImageView, ic: Drawable) {
            val params = view.layoutParams as LinearLayout.LayoutParams
            if (params.weight != 5f) {
                params.weight = 5f
                view.layoutParams = params
            }
            view.setImageDrawable(ic)
        }
    }

}
