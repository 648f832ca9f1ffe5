/*
 * Checks the Chartboost extension by reading back two records: the SDK calls captured through
 * ShadowLog and the events the game receives through a recording HaxeObject. Each test starts from
 * a fresh launch with the extension's static state reset. Within a test, both the SDK calls and
 * the game events are compared as ordered lists. Expected SDK messages are the call name followed
 * by its arguments, such as "showInterstitial Default".
 */
package com.sylerex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import com.zensatec.learningclocksupernew.MainActivity;
import com.zensatec.learningclocksupernew.R;

import java.util.ArrayList;
import java.util.List;

import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyChartboostTest {

    /** The events that reach the game, as its Haxe object would receive them. */
    private final List<String> events = new ArrayList<>();
    /**
     * Only the function name is recorded, so locations and rewards passed to the game are never
     * checked.
     */
    private final HaxeObject game = new HaxeObject() {
        @Override
        public Object call(String function, Object[] args) {
            events.add(function);
            return null;
        }
    };
    private Intent launch;
    private ActivityController<MainActivity> app;

    @Before
    public void launch() {
        // The extension keeps its state in static fields that outlive a test, so they are cleared
        // before each launch. Without this, a start in an earlier test would turn later starts
        // into no-ops.
        MyChartboost.started = false;
        MyChartboost.callback = null;
        MyChartboost.startupAdsInterstitial = false;
        MyChartboost.startupAdsMoreApps = false;
        MyChartboost.startupAdsRewardedVideo = false;
        Context context = RuntimeEnvironment.getApplication();
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume before the extension is started, so none of those
        // calls reach the SDK.
        app = Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Checks the calls that reached the SDK stand-in since the last check. */
    private static void assertSdkCalls(String... expected) {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Chartboost SDK")) calls.add(item.msg);
        // Clearing makes each check cover only the calls since the previous one, so a test can
        // check in stages.
        ShadowLog.clear();
        assertEquals(asList(expected), calls);
    }

    private void start() {
        MyChartboost.startChartboost("app", "signature", game);
        // Drops the startup calls so that later checks see only what the test itself caused.
        ShadowLog.clear();
    }

    @Test
    public void launcherStartsMainActivityWhoseLifecycleReachesTheSdk() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(R.drawable.icon, app.get().getApplicationInfo().icon);
        assertSame(app.get(), Extension.mainActivity);
        start();
        app.pause();
        assertSdkCalls("onPause");
    }

    @Test
    public void startRunsTheSdkOnceWithTheFirstIds() {
        MyChartboost.startChartboost("app", "signature", game);
        MyChartboost.startChartboost("other", "other", new HaxeObject());
        // The second start is ignored, leaving one startWithAppId with the first ids. The
        // lifecycle calls that follow catch the SDK up with the already running activity.
        assertSdkCalls("startWithAppId app signature", "setDelegate", "onCreate", "onStart", "onResume");
        assertSame(game, MyChartboost.callback);
    }

    @Test
    public void startupAdShowsTheLastEnabledTypeOnEachResume() {
        MyChartboost.enableStartupAds("Interstitial");
        start();
        MyChartboost.enableStartupAds("More Apps");
        // A later enable replaces the earlier type. "Banner" leaves More Apps in place, as the
        // checks below expect.
        MyChartboost.enableStartupAds("Banner");
        app.pause().resume();
        app.pause().resume();
        // Nothing was cached, so the More Apps show on each resume fails, once per resume.
        assertSdkCalls("onPause", "onResume", "showMoreApps Default", "onPause", "onResume", "showMoreApps Default");
        assertEquals(asList("didFailToLoadMoreApps", "didFailToLoadMoreApps"), events);
    }

    @Test
    public void interstitialFailsUntilCachedThenDisplays() {
        start();
        // A show before any cache fails, because the SDK displays only a location that it has
        // cached.
        MyChartboost.showInterstitial();
        MyChartboost.cacheInterstitial();
        MyChartboost.showInterstitial();
        assertSdkCalls("showInterstitial Default", "cacheInterstitial Default", "showInterstitial Default");
        assertEquals(asList("didFailToLoadInterstitial", "didDisplayInterstitial"), events);
    }

    @Test
    public void rewardedVideoFailsUntilCachedThenDisplaysAndCompletes() {
        start();
        MyChartboost.showRewardedVideo();
        MyChartboost.cacheRewardedVideo();
        MyChartboost.showRewardedVideo();
        // The SDK never reports completion by itself, so the test calls the extension's delegate
        // directly to check that completion reaches the game.
        MyChartboost.delegate.didCompleteRewardedVideo("Default", 10);
        assertSdkCalls("showRewardedVideo Default", "cacheRewardedVideo Default", "showRewardedVideo Default");
        assertEquals(asList("didFailToLoadRewardedVideo", "didDisplayRewardedVideo", "didCompleteRewardedVideo"), events);
    }

    @Test
    public void moreAppsFailsUntilCachedThenDisplays() {
        start();
        MyChartboost.showChartboostMoreApps();
        MyChartboost.cacheChartboostMoreApps();
        MyChartboost.showChartboostMoreApps();
        assertSdkCalls("showMoreApps Default", "cacheMoreApps Default", "showMoreApps Default");
        assertEquals(asList("didFailToLoadMoreApps", "didDisplayMoreApps"), events);
    }

    @Test
    public void lifecycleReachesTheSdkOnlyOnceStarted() {
        MyChartboost.enableStartupAds("Interstitial");
        app.pause().stop().restart().resume();
        // Before start, neither these lifecycle calls nor this delegate event may reach the SDK or
        // the game.
        MyChartboost.delegate.didDisplayInterstitial("Default");
        assertSdkCalls();
        start();
        // restart() runs onStart, which now reaches the SDK. The resume then shows the startup
        // interstitial, which fails because nothing is cached.
        app.pause().stop().restart().resume().pause().stop().destroy();
        assertSdkCalls("onPause", "onStop", "onStart", "onResume", "showInterstitial Default", "onPause", "onStop", "onDestroy");
        assertEquals(asList("didFailToLoadInterstitial"), events);
    }
}
