/*
 * Callback that builds four view signals from its owner's context and ad data and adds a click
 * signal for one method name. It stores the incoming holder in a shared array and returns whatever
 * the holder's call gives for the method name and the signals object.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.internal.ads.ls0;
import com.google.android.gms.internal.ads.yu1;
import com.google.android.gms.internal.ads.zzbxr;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsignals.SignalBuilders;
import async.Sink;

public final class SignalCollector implements yu1 {

    public final ls0[] holders;
    public final ArrayDequeImpl owner;
    public final String methodName;

    public SignalCollector(ArrayDequeImpl owner, ls0[] holders, String methodName) {
        this.owner = owner;
        this.holders = holders;
        this.methodName = methodName;
    }

    @Override
    public final Sink c(Object obj) throws JSONException {
        ls0 holder = (ls0) obj;
        ArrayDequeImpl source = owner;
        // Throws NullPointerException here if owner is null, before holders is touched.
        source.getClass();
        // Slot 0 of the array passed to the constructor is overwritten on each call, so code that
        // keeps the same array sees the latest holder.
        holders[0] = holder;
        Context context = source.context;
        zzbxr adData = source.adData;
        Map map = adData.i;
        JSONObject assetViewSignal = SignalBuilders.buildAssetViewSignal(context, map, map, adData.h, null);
        JSONObject adViewSignal = SignalBuilders.buildAdViewSignal(source.context, source.adData.h);
        JSONObject scrollViewSignal = SignalBuilders.buildScrollViewSignal(source.adData.h);
        JSONObject lockScreenSignal = SignalBuilders.buildLockScreenSignal(source.context, source.adData.h);
        JSONObject signals = new JSONObject();
        signals.put("asset_view_signal", assetViewSignal);
        signals.put("ad_view_signal", adViewSignal);
        signals.put("scroll_view_signal", scrollViewSignal);
        signals.put("lock_screen_signal", lockScreenSignal);
        String method = methodName;
        // Only this method name adds click_signal; for any other name the four view signals go
        // alone.
        if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(method)) {
            signals.put("click_signal",
                    SignalBuilders.buildClickSignal(null, source.context, source.clickTarget, source.clickContext));
        }
        return holder.a(method, signals);
    }
}
