// Stand-in for the Unity Ads banners (com.unity3d.ads:unity-ads, not served here): every load fails, nothing is shown.
package com.unity3d.services.banners;

/**
 * Holds no error code or message here, unlike the public class.
 */
public class BannerErrorInfo {
}
