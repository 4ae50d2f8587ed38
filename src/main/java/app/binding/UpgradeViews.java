/*
 * Keeps the upgrade panel's views in final fields and finds none itself, so the caller passes each
 * one. Two fields are aliases: the panel's two yg1 button values can each be reached under two
 * names.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.yg1;

/**
 * Holder for the upgrade panel of fragment_upgrade_to_pro_v1. titleBinding and upgradeBinding are
 * the close and upgrade buttons under the names UpgradeBannerBinder reads.
 */
public final class UpgradeViews {
    public final LinearLayout root;
    public final TextView subscriptionNotification;
    public final yg1 btnClose;
    public final yg1 btnUpgrade;
    public final yg1 titleBinding;
    public final yg1 upgradeBinding;
    public final LinearLayout buttonsBar;
    public final ImageView logoView;
    public final TextView price;
    public final TextView skuDescription;
    public final TextView skuTitle;
    public final LinearLayout upgradeView;

    /**
     * subscriptionNotification, price, skuDescription and skuTitle are all TextViews, so
     * misordered arguments among them still compile.
     */
    public UpgradeViews(@NonNull LinearLayout root, @NonNull TextView subscriptionNotification,
            @NonNull yg1 btnClose, @NonNull yg1 btnUpgrade, @NonNull LinearLayout buttonsBar,
            @NonNull ImageView logoView, @NonNull TextView price, @NonNull TextView skuDescription,
            @NonNull TextView skuTitle, @NonNull LinearLayout upgradeView) {
        this.root = root;
        this.subscriptionNotification = subscriptionNotification;
        this.btnClose = btnClose;
        this.btnUpgrade = btnUpgrade;
        // The alias fields get the very references passed in, so titleBinding == btnClose and
        // upgradeBinding == btnUpgrade hold for every instance.
        this.titleBinding = btnClose;
        this.upgradeBinding = btnUpgrade;
        this.buttonsBar = buttonsBar;
        this.logoView = logoView;
        this.price = price;
        this.skuDescription = skuDescription;
        this.skuTitle = skuTitle;
        this.upgradeView = upgradeView;
    }
}
