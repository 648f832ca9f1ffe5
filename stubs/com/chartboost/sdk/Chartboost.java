/* Stand-in for the ad SDK: no network and no ads. It logs each call it gets under the tag
 * "Chartboost SDK", keeps the delegate and the cached locations, and answers a show through the
 * delegate: displayed where that location was cached, else failed to load. */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import static com.chartboost.sdk.Model.CBError.CBImpressionError.NO_AD_FOUND;

public class Chartboost {

    /** Until the app sets one, events go nowhere. */
    private static ChartboostDelegate delegate = new ChartboostDelegate() {};
    private static final Set<String> cached = new HashSet<>();

    private static void log(String call) {
        Log.i("Chartboost SDK", call);
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        log("startWithAppId " + appId + " " + appSignature);
        cached.clear();
    }

    public static void setDelegate(ChartboostDelegate newDelegate) {
        log("setDelegate");
        delegate = newDelegate;
    }

    public static void onCreate(Activity activity) { log("onCreate"); }

    public static void onStart(Activity activity) { log("onStart"); }

    public static void onResume(Activity activity) { log("onResume"); }

    public static void onPause(Activity activity) { log("onPause"); }

    public static void onStop(Activity activity) { log("onStop"); }

    public static void onDestroy(Activity activity) { log("onDestroy"); }

    private static void cache(String ad, String location) {
        log("cache" + ad + " " + location);
        cached.add(ad + location);
    }

    /** Whether the ad was cached and so is displayed. */
    private static boolean shown(String ad, String location) {
        log("show" + ad + " " + location);
        return cached.contains(ad + location);
    }

    public static void cacheInterstitial(String location) { cache("Interstitial", location); }

    public static void cacheRewardedVideo(String location) { cache("RewardedVideo", location); }

    public static void cacheMoreApps(String location) { cache("MoreApps", location); }

    public static void showInterstitial(String location) {
        if (shown("Interstitial", location)) delegate.didDisplayInterstitial(location);
        else delegate.didFailToLoadInterstitial(location, NO_AD_FOUND);
    }

    public static void showRewardedVideo(String location) {
        if (shown("RewardedVideo", location)) delegate.didDisplayRewardedVideo(location);
        else delegate.didFailToLoadRewardedVideo(location, NO_AD_FOUND);
    }

    public static void showMoreApps(String location) {
        if (shown("MoreApps", location)) delegate.didDisplayMoreApps(location);
        else delegate.didFailToLoadMoreApps(location, NO_AD_FOUND);
    }
}
