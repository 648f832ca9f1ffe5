/*
 * Bridges Haxe game code to the Chartboost ad SDK. The static methods called from Haxe post each
 * SDK call onto the activity's UI thread, always with the "Default" location. startChartboost has
 * to run first: it stores the Haxe callback, installs the shared delegate and sets the started
 * flag, which gates the lifecycle forwarding in onStart, onResume, onPause, onStop and onDestroy.
 * The delegate logs each ad event and passes only the event name to the stored Haxe object.
 * enableStartupAds chooses one ad type for onResume to show.
 */
package com.sylerex;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;

public class MyChartboost extends Extension {

    /**
     * Becomes true only inside the posted startup runnable, so lifecycle hooks skip every SDK call
     * until startup has actually run on the UI thread.
     */
    public static boolean started = false;
    /**
     * enableStartupAds keeps at most one of these three flags true, and onResume checks them in
     * the order interstitial, more apps, rewarded video.
     */
    public static boolean startupAdsInterstitial = false;
    public static boolean startupAdsMoreApps = false;
    public static boolean startupAdsRewardedVideo = false;
    /**
     * Haxe object that receives delegate event names; it stays null until the startup runnable
     * runs, so every delegate method checks it first.
     */
    public static HaxeObject callback = null;

    // Functions exposed to Haxe start here
    public static void startChartboost(final String appID, final String appSignature, final HaxeObject obj) {
        // Only the first call that runs before startup completes does anything; later calls,
        // including ones with a different appID or callback, are ignored.
        if (!started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    callback = obj;
                    // The delegate is set before the lifecycle calls so events raised during them
                    // reach it. The create, start and resume callbacks are then replayed so the
                    // SDK treats the activity as running.
                    Chartboost.startWithAppId(mainActivity, appID, appSignature);
                    Chartboost.setDelegate(delegate);
                    Chartboost.onCreate(mainActivity);
                    Chartboost.onStart(mainActivity);
                    Chartboost.onResume(mainActivity);
                    started = true;
                }
            });
        }
    }

    /**
     * Matching is exact and case-sensitive, so "interstitial" or any other unknown string leaves
     * all three flags as they were. A null adType throws a NullPointerException. For example,
     * "More Apps" sets only startupAdsMoreApps to true.
     */
    public static void enableStartupAds(String adType) {
        if (adType.equals("Interstitial")) {
            startupAdsInterstitial = true;
            startupAdsMoreApps = false;
            startupAdsRewardedVideo = false;
        } else if (adType.equals("More Apps")) {
            startupAdsInterstitial = false;
            startupAdsMoreApps = true;
            startupAdsRewardedVideo = false;
        } else if (adType.equals("Rewarded Video")) {
            startupAdsInterstitial = false;
            startupAdsMoreApps = false;
            startupAdsRewardedVideo = true;
        }
    }


    /**
     * Like the other cache and show methods, this returns at once, and the SDK call happens later
     * on the UI thread.
     */
    public static void cacheInterstitial() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.cacheInterstitial("Default");
            }
        });
    }

    public static void showInterstitial() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.showInterstitial("Default");
            }
        });
    }

    public static void cacheRewardedVideo() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.cacheRewardedVideo("Default");
            }
        });
    }

    public static void showRewardedVideo() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.showRewardedVideo("Default");
            }
        });
    }

    public static void cacheChartboostMoreApps() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.cacheMoreApps("Default");
            }
        });
    }

    public static void showChartboostMoreApps() {
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                Chartboost.showMoreApps("Default");
            }
        });
    }
    // Functions exposed to Haxe stop here

    public void onStart() {
        // The base class is notified first, and the SDK only afterwards, once it has been started.
        super.onStart();

        if (started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Chartboost.onStart(mainActivity);
                }
            });
        }
    }

    /**
     * The chosen startup ad is shown on every resume, not only the first. For example, with
     * "Interstitial" enabled, returning from the background shows another interstitial.
     */
    public void onResume() {
        super.onResume();

        if (started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Chartboost.onResume(mainActivity);

                    //  show ad
                    if (startupAdsInterstitial == true) {
                        Chartboost.showInterstitial("Default");
                    } else if (startupAdsMoreApps == true) {
                        Chartboost.showMoreApps("Default");
                    } else if (startupAdsRewardedVideo == true) {
                        Chartboost.showRewardedVideo("Default");
                    }
                }
            });
        }
    }

    public void onPause() {
        super.onPause();

        if (started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Pause, stop and destroy are forwarded only after startup, matching the start
                    // and resume forwarding.
                    Chartboost.onPause(mainActivity);
                }
            });
        }
    }

    public void onStop() {
        super.onStop();

        if (started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Chartboost.onStop(mainActivity);
                }
            });
        }
    }

    public void onDestroy() {
        super.onDestroy();

        if (started) {
            mainActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Chartboost.onDestroy(mainActivity);
                }
            });
        }
    }

    /**
     * Delegate for Chartboost - can be customized here
     */
    public static ChartboostDelegate delegate = new ChartboostDelegate() {

        // Interstitial
        @Override
        public void didDisplayInterstitial(String location) {
            // Each delegate method logs the location, substituting "null" when it is absent, then
            // calls the Haxe object with the event name and an empty argument array.
            Log.i("Chartboost", "DID DISPLAY INTERSTITIAL: " + ((location == null) ? "null" : location));
            if (callback != null) callback.call("didDisplayInterstitial", new Object[]{});
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost", "DID FAIL TO LOAD INTERSTITIAL '" + ((location == null) ? "null" : location) + " Error: " + error.name());
            if (callback != null) callback.call("didFailToLoadInterstitial", new Object[]{});
        }

        // MoreApps
        @Override
        public void didDisplayMoreApps(String location) {
            Log.i("Chartboost", "DID DISPLAY MORE APPS: " + ((location == null) ? "null" : location));
            if (callback != null) callback.call("didDisplayMoreApps", new Object[]{});
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost", "DID FAIL TO LOAD MOREAPPS " + ((location == null) ? "null" : location) + " Error: " + error.name());
            if (callback != null) callback.call("didFailToLoadMoreApps", new Object[]{});
        }

        // Rewarded Video
        @Override
        public void didDisplayRewardedVideo(String location) {
            Log.i("Chartboost", String.format("DID DISPLAY REWARDED VIDEO: '%s'", (location == null) ? "null" : location));
            if (callback != null) callback.call("didDisplayRewardedVideo", new Object[]{});
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            // The reward amount is only logged; Haxe receives just the event name, with no reward
            // value.
            Log.i("Chartboost", String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d",
                    (location == null) ? "null" : location, reward));
            if (callback != null) callback.call("didCompleteRewardedVideo", new Object[]{});
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            Log.i("Chartboost", String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s",
                    (location == null) ? "null" : location, error.name()));
            if (callback != null) callback.call("didFailToLoadRewardedVideo", new Object[]{});
        }
    };
}
