// Stand-in for the Unity Ads banners (com.unity3d.ads:unity-ads, not served here): every load fails, nothing is shown.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** An empty banner view; load reports that no banner is available. */
public class BannerView extends FrameLayout {
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        // Fails at once inside load, whereas the public BannerView requests a banner over the
        // network and reports later.
        if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo());
    }

    public static class Listener {
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }
    }
}
