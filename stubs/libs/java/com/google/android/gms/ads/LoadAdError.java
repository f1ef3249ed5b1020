// Stand-in for com.google.android.gms:play-services-ads (AdMob, not served here): every load fails, nothing is shown.
package com.google.android.gms.ads;

/**
 * Carries no code or message here, unlike the public class.
 */
public class LoadAdError {
}
