/*
 * A lazily created singleton shared across screens that holds at most one ready interstitial.
 * preload starts a load only when no ad is waiting and none is loading. show hands over the
 * waiting ad and empties the slot so the same ad is not shown twice.
 */
package com.kw.music.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kw.music.AdConfig;

/**
 * Keeps one preloaded interstitial ad. show() always ends in adFinish: when the ad is dismissed,
 * or at once when no ad is ready.
 */
public class MusicAdFactory {
    private static MusicAdFactory instance;
    private InterstitialAd ad;
    private boolean loading;

    public interface ADShowListener {
        void adFinish();
    }

    public static synchronized MusicAdFactory getInstance() {
        if (instance == null) {
            instance = new MusicAdFactory();
        }
        return instance;
    }

    public void preload(Activity activity) {
        // Skips when an ad is already waiting or a load is in progress, so repeated calls start
        // only one request.
        if (ad != null || loading) return;
        loading = true;
        InterstitialAd.load(activity, AdConfig.InterstitialAd_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                loading = false;
                ad = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only clears the flag, so the next preload call tries again.
                loading = false;
            }
        });
    }

    public void show(Context context, final ADShowListener listener) {
        // A non-Activity context cannot show the ad. The listener runs at once and the waiting ad
        // is kept for a later call.
        if (ad == null || !(context instanceof Activity)) {
            listener.adFinish();
            return;
        }
        InterstitialAd shown = ad;
        // Cleared before showing, so another show call goes straight to adFinish and preload can
        // fetch the next ad.
        ad = null;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.adFinish();
            }
        });
        shown.show((Activity) context);
    }
}
