/*
 * Launches the app's launcher activity under Robolectric and then drives the Chartboost extension
 * the way the game would. It asserts nothing: the SDK's log lines and the name of each callback
 * sent to the game are printed to standard output.
 */
package com.sylerex;

import android.content.Context;
import android.content.Intent;

import com.zensatec.learningclocksupernew.MainActivity;

import org.haxe.nme.HaxeObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start (mvn -q test -Dtest=ChartboostExample): launches the app, then plays the game's part. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostExample {

    @Test
    public void run() {
        // This is set before anything runs, so the SDK's Log.i lines print in order with the
        // game's events.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launch).setup();

        MyChartboost.startChartboost("example-app-id", "example-app-signature", new HaxeObject() {
            @Override
            public Object call(String function, Object[] args) {
                System.out.println("game <- " + function);
                return null;
            }
        });
        MyChartboost.enableStartupAds("Interstitial");
        MyChartboost.cacheInterstitial();
        MyChartboost.showInterstitial();
        // The interstitial was cached just above and so displays, but this first rewarded-video
        // show fails because that location is not cached until the next line.
        MyChartboost.showRewardedVideo();
        MyChartboost.cacheRewardedVideo();
        MyChartboost.showRewardedVideo();
        MyChartboost.cacheChartboostMoreApps();
        MyChartboost.showChartboostMoreApps();
        // Each resume shows the enabled startup interstitial again.
        app.pause().resume();
    }
}
