/* Stand-in for the ad SDK's delegate: the events that it reports to the app. */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

public abstract class ChartboostDelegate {

    public void didDisplayInterstitial(String location) {}

    public void didFailToLoadInterstitial(String location, CBImpressionError error) {}

    public void didDisplayMoreApps(String location) {}

    public void didFailToLoadMoreApps(String location, CBImpressionError error) {}

    public void didDisplayRewardedVideo(String location) {}

    public void didCompleteRewardedVideo(String location, int reward) {}

    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {}
}
