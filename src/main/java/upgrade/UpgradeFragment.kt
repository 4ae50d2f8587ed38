/*
 * Shows an upgrade offer. onCreateView inflates the layout and binds each required child view. It
 * then fills the product title, description and price from the host's product data and wires up
 * the close and upgrade buttons. The host is captured in onAttach by casting the context, so a
 * host that lacks the interfaces just skips the text step. The binding exists only between
 * onCreateView and onDestroyView.
 */
package upgrade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import square.appinfo.ClickHandler
import app.binding.UpgradeViews
import com.google.android.gms.internal.ads.tb
import com.google.android.gms.internal.ads.yg1
import com.fenleza.square.R
import app.icons2.AdsIcon as BannerAdsIcon
import app.icons2.StateIconDrawable
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.PanelClickListener
import androidx.viewbinding.ViewBindings
import app.upgrade.DialogHost
import app.upgrade.ProductInfo
import app.upgrade.UpgradeBannerBinder
import strings.StringSplitter
import strings.StringUtils

class UpgradeFragment : BaseBackToCloseFragment() {

	/**
	 * Always 0, the companion's DEFAULT_VALUE.
	 */
	override val type: Int
		get() = DEFAULT_VALUE

	companion object {
		const val DEFAULT_VALUE = 0
	}

	//views
	var binding: tb? = null

	//listeners
	var billingHost: ProductInfo? = null
	@JvmField var upgradeListener: DialogHost?= null

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// as? yields null rather than throwing when the context does not implement the interface.
		billingHost = context as? ProductInfo
		upgradeListener = context as? DialogHost
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the binding lets the views be collected once the view is destroyed; the next
		// onCreateView builds a new one.
		binding = null
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// 1) Get View;

		val root = inflater.inflate(R.layout.fragment_upgrade_to_pro_v1, container, false)
		val upgradeView = ViewBindings.findChildViewById<View>(root, R.id.upgrade_view)
				?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.upgrade_view))

		// Bind the children of upgrade_view; a missing one fails with its resource name
		fun missingView(id: Int) = NullPointerException("Missing required view with ID: " + upgradeView.resources.getResourceName(id))

		// A missing view throws through missingView; a view of another class fails the cast with
		// ClassCastException.
		val subscriptionNotification = ViewBindings.findChildViewById<View>(upgradeView, R.id._subscription_notification) as TextView?
				?: throw missingView(R.id._subscription_notification)
		val btnCloseView = ViewBindings.findChildViewById<View>(upgradeView, R.id.btn_close)
				?: throw missingView(R.id.btn_close)
		val btnClose = yg1.a(btnCloseView)
		val btnUpgradeView = ViewBindings.findChildViewById<View>(upgradeView, R.id.btn_upgrade)
				?: throw missingView(R.id.btn_upgrade)
		val btnUpgrade = yg1.a(btnUpgradeView)
		val buttonsBar = ViewBindings.findChildViewById<View>(upgradeView, R.id.buttons_bar) as LinearLayout?
				?: throw missingView(R.id.buttons_bar)
		val imgMoney = ViewBindings.findChildViewById<View>(upgradeView, R.id.img_money) as ImageView?
				?: throw missingView(R.id.img_money)
		val priceView = ViewBindings.findChildViewById<View>(upgradeView, R.id.price) as TextView?
				?: throw missingView(R.id.price)
		val skuDescription = ViewBindings.findChildViewById<View>(upgradeView, R.id.sku_description) as TextView?
				?: throw missingView(R.id.sku_description)
		val skuTitle = ViewBindings.findChildViewById<View>(upgradeView, R.id.sku_title) as TextView?
				?: throw missingView(R.id.sku_title)

		// This cast throws if upgrade_view is not a LinearLayout.
		val upgradeLayout = upgradeView as LinearLayout
		val views = UpgradeViews(upgradeLayout, subscriptionNotification, btnClose, btnUpgrade, buttonsBar,
				imgMoney, priceView, skuDescription, skuTitle, upgradeLayout)
		this.binding = tb(root as LinearLayout, 6, views)

		// 2) Get arguments etc.;

		val args = arguments

		// 3) Create UpgradeBannerBinder;

		UpgradeBannerBinder(views)

		// 4) Set text;

		billingHost?.let {
			val skuDetails = it.skuDetails

			if (skuDetails != null) {
				// Invalid JSON makes the JSONObject constructor throw out of onCreateView;
				// optString returns an empty string for a missing key.
				val skuDetailsJson = org.json.JSONObject(skuDetails.originalJson)

				val title = skuDetailsJson.optString("title")
				skuTitle.text = title

				var description = skuDetailsJson.optString("description")

				// The parts are joined with a newline between each pair and none after the last,
				// so parts A, B and C become "A\nB\nC".
				if (StringUtils.containsText(description, "<br>")){
					val reformattedDescription = StringSplitter("<br>").split(description)
					description = ""

					for ((i, part) in reformattedDescription.withIndex()) {
						if (i == 0){
							description = part
						} else {
							description += part
						}

						if (i < reformattedDescription.size - 1) {
							description += "\n"
						}
					}
				}

				(views.skuDescription as TextView).text = description

				// The period comes from the host's title, not from the JSON: currency USD, price
				// 4.99 and title month give "USD 4.99 / month".
				val subscriptionPeriod = it.title
				val price = skuDetailsJson.optString("price_currency_code") + " "+ skuDetailsJson.optString("price") +" / "+ subscriptionPeriod
				(views.price as TextView).text = price
			}
		}

		// 5) Set button for about Ads;

		val showBtnAds = args?.getBoolean("showBtnAds", false) ?: false
		val closeButton = views.btnClose

		// When the showBtnAds argument is true (it is false if the arguments or the key are
		// absent), the close button shows the ads icon in three states and the show label. Its
		// click listener is the same either way.
		if (showBtnAds) {
			(closeButton.i as ImageView).setImageDrawable(
				StateIconDrawable(
					BannerAdsIcon(0xFF555555L),
					BannerAdsIcon(0xFFFFFFFFL),
					BannerAdsIcon(0xFFFFFFFFL),
					0.96f,
					0.816f,
					0.96f
				)
			)

			(closeButton.j as TextView).setText(R.string.show)
		}

		// 6) Set click listeners;

		(closeButton.h as LinearLayout).setOnClickListener(PanelClickListener(4, this))
		(views.btnUpgrade.h as LinearLayout).setOnClickListener(ClickHandler(6, this))

		// binding was assigned earlier in this method, so the !! cannot throw here.
		return binding!!.a()
	}
}
