/*
 * Holds compile-time ad settings: a test-mode switch, AdMob unit IDs for splash, interstitial and
 * rewarded ads, and Unity game, interstitial and banner IDs.
 */
package com.kw.music;

public class AdConfig {

    public static final boolean testMode = false;

    public static final String SplashAdID = "YOUR_ADMOB_SPLASH_AD_UNIT_ID";

    public static final String InterstitialAd_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static final String unityGameID = "YOUR_UNITY_GAME_ID";
    public static final String adUnitId = "Interstitial_Android";
    public static final String unityBannerID = "Banner_Android";

    public static final String rewardedAdID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

}
