/*
 * Builds a panel with a title and two buttons, one drawn with ads icons and the other with info
 * icons, from an inflated layout whose required views are all checked before use. onCreateView
 * puts the "mainInfo" argument into the title, attaches PanelClickListener to the first button and
 * ClickHandler with case 3 to the second, then returns the binding's root. The host activity is
 * read as a DialogHost on attach. The binding exists only between onCreateView and onDestroyView.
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
import android.widget.TextView
import app.binding.FrameBinding as FragmentAdsOrUpgradeBinding
import app.colors.ColorResolver
import app.icons2.AdsIcon
import app.icons2.CheckCircleIcon
import app.icons2.InfoIcon
import app.icons2.StateIconDrawable
import app.upgrade.DialogHost
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.yg1
import com.fenleza.square.R
import square.appinfo.ClickHandler

class AdsOrUpgradeFragment : BaseBackToCloseFragment() {

    /**
     * The inherited onBackPressed passes this value to the back handler, so back presses from this
     * fragment arrive with mode 0.
     */
    override val type: Int
        get() = DEFAULT_MODE

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Stays null when the hosting context does not implement DialogHost. super.onAttach runs
     * first, so the base class also sets its own back handler from the same context.
     */
    @JvmField var listener: DialogHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DialogHost
    }

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so code that reads it
     * outside that window gets null.
     */
    var binding: FragmentAdsOrUpgradeBinding? = null
    /**
     * Uses an empty title when there are no arguments or no "mainInfo" string. Each lookup below
     * stores its id in missingId first, so a failed lookup leaves the id of the first absent view.
     * For example, if img_completed is absent, the exception names img_completed and the later
     * lookups never run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // get args
        val mainInfo = arguments?.getString("mainInfo") ?: ""

        // inflate
        val root = inflater.inflate(R.layout.fragment_ads_or_upgrade, container, false)

        // bind views; missingId holds the id of the view being looked up
        var missingId = R.id.btn_show_ads
        val showAdsView = ViewBindings.findChildViewById<View>(root, R.id.btn_show_ads)
        if (showAdsView != null) {
            val showAdsPanel = yg1.a(showAdsView)
            missingId = R.id.btn_upgrade
            val upgradeView = ViewBindings.findChildViewById<View>(root, R.id.btn_upgrade)
            if (upgradeView != null) {
                val upgradePanel = yg1.a(upgradeView)
                missingId = R.id.img_completed
                val completedView = ViewBindings.findChildViewById<View>(root, R.id.img_completed) as ImageView?
                if (completedView != null) {
                    missingId = R.id.main_info_label
                    val titleView = ViewBindings.findChildViewById<View>(root, R.id.main_info_label) as TextView?
                    if (titleView != null) {
                        missingId = R.id.saved_prompt
                        // The layout is accepted only if saved_prompt exists, but that view is not
                        // kept in the binding.
                        if ((ViewBindings.findChildViewById<View>(root, R.id.saved_prompt) as LinearLayout?) != null) {
                            binding = FragmentAdsOrUpgradeBinding(
                                root as FrameLayout, showAdsPanel, upgradePanel, completedView, titleView
                            )
                            // The check icon is set on the completed image as soon as the binding
                            // exists, before either panel is styled.
                            completedView.setImageDrawable(CheckCircleIcon(0xFF285A96.toInt()))

                            // setup views
                            binding!!.apply {
                                title.text = mainInfo
                                val resources = this@AdsOrUpgradeFragment.resources
                                (firstPanel.j as TextView).setText(R.string.show)
                                (firstPanel.j as TextView).setTextColor(
                                    ColorResolver.resolveColorStateList(
                                        R.color.common_selector__normal_gray_5__press_white, resources
                                    )
                                )
                                (firstPanel.i as ImageView).setImageDrawable(
                                    StateIconDrawable(
                                        AdsIcon(0xFF555555), AdsIcon(0xFFFFFFFF),
                                        AdsIcon(0xFFFFFFFF), 0.96f, 0.816f, 0.96f
                                    )
                                )
                                (firstPanel.h as LinearLayout).setOnClickListener(
                                    PanelClickListener(DEFAULT_MODE, this@AdsOrUpgradeFragment)
                                )
                                (secondPanel.j as TextView).setText(R.string.upgrade)
                                (secondPanel.j as TextView).setTextColor(
                                    ColorResolver.resolveColorStateList(
                                        R.color.common_selector__normal_ff378035__press_white, resources
                                    )
                                )
                                (secondPanel.i as ImageView).setImageDrawable(
                                    StateIconDrawable(
                                        InfoIcon(0xFF378035), InfoIcon(0xFFFFFFFF), InfoIcon(0xFFFFFFFF), 1f, 1f, 1f
                                    )
                                )
                                (secondPanel.h as LinearLayout).setOnClickListener(
                                    ClickHandler(3, this@AdsOrUpgradeFragment)
                                )
                            }

                            // Reached only when all five looked-up views were found, so the
                            // returned root always belongs to a fully built binding.
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, so the message names the
        // absent view instead of a raw integer id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released, because the fragment
        // itself can outlive its view.
        binding = null
    }
}
