/* Stand-in for the ad SDK's errors: the kind it passes when a shown ad was not cached. */
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError { NO_AD_FOUND }
}
