/*
 * Shows a prompt overlay whose layout must contain a close button, two image views, two containers
 * and a prompt text, failing fast with the missing view's resource name otherwise. The base image
 * gets a rounded frame, the content container a lined background and the pointer image a callout,
 * all drawn from one shared gap, stroke width and corner radius. The "topMargin" argument moves
 * the main container down and the "pointerPos" argument goes to the callout drawable. The binding
 * lives only from onCreateView to onDestroyView.
 */
package app.clip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ClipStylePromptBinding
import app.icons2.CalloutDrawable
import app.icons2.LinesRectDrawable
import app.icons2.RoundedFrameDrawable
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.PanelClickListener
import com.fenleza.square.R

class ClipStylePromptFragment : BaseBackToCloseFragment() {
    companion object {
        const val NO_VALUE = 0
    }

    override val type: Int get() = NO_VALUE

    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    var viewBinding: ClipStylePromptBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_clip_style_prompt, container,
            false)

        // Looks up a required child view; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val btnClose = requireChild<TextView>(R.id.btn_close)
        val imgBottomBase = requireChild<ImageView>(R.id.img_bottom_base)
        val imgPosPointer = requireChild<ImageView>(R.id.img_pos_pointer)
        val mainContainer = requireChild<LinearLayout>(R.id.main_container)
        val mainContentContainer = requireChild<LinearLayout>(R.id.main_content_container)
        // The prompt text is only checked for presence and is not kept in the binding, so a layout
        // without it still fails here.
        requireChild<TextView>(R.id.txt_clip_type_prompt)
        // The root view must be a FrameLayout, or this cast throws.
        val binding = ClipStylePromptBinding(v as FrameLayout, btnClose, imgBottomBase, imgPosPointer,
            mainContainer, mainContentContainer)
        viewBinding = binding

        // A missing bundle or a missing key both fall back to 0, so the container then keeps no
        // extra top offset.
        val topMargin = arguments?.getInt("topMargin", 0) ?: 0
        // Passed unchanged to CalloutDrawable, which decides where the pointer is drawn.
        val posRation = arguments?.getFloat("pointerPos", 0f) ?: 0f

        val res = resources
        // These values are shared by all three drawables so the frame, the lines and the callout
        // are drawn with matching spacing and stroke.
        val gap = res.getDimension(R.dimen.prompt_bounds_space)
        val lineWidth = res.getDimension(R.dimen.prompt_bounds_stroke_width)
        val radius = res.getDimension(R.dimen.prompt_diagram_corner_radius)
        binding.imgBottomBase.setImageDrawable(
            RoundedFrameDrawable(
                gap, lineWidth, radius)
        )
        binding.mainContentContainer.background = LinesRectDrawable(gap, lineWidth)

        binding.imgPosPointer.setImageDrawable(
            CalloutDrawable(
                gap, lineWidth, posRation,
                res.getDimension(R.dimen.prompt_diagram_base_height),
                res.getDimension(R.dimen.prompt_diagram_pin_height),
                radius
            )
        )

        // The params are changed in place and then reassigned so the view picks up the new margin;
        // the container's parent must use FrameLayout params.
        val params = binding.mainContainer.layoutParams as FrameLayout.LayoutParams
        params.topMargin = topMargin
        binding.mainContainer.layoutParams = params
        binding.btnClose.setOnClickListener(PanelClickListener(3, this))

        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed view tree is kept.
        viewBinding = null
        super.onDestroyView()
    }
}
