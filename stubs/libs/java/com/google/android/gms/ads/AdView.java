// Stand-in for com.google.android.gms:play-services-ads (AdMob, not served here): every load fails, nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner view; loadAd reports that no ad is available. */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Fails at once inside loadAd, whereas the public AdView fetches over the network and
        // reports later.
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
    }
}
