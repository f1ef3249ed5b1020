/*
 * Base activity that shares playback state through static LiveData, starts the music service, and
 * on each resume loads a banner ad into the current layout, falling back to a Unity banner when
 * the AdMob banner fails. The banner views are found by id every resume, so layouts containing
 * adView or u3dBannerFL get ads and others skip them. It also offers a network check and an
 * asynchronous source check that reports completion on the main thread.
 */
package com.kw.music.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.kw.music.MyApplication;
import com.kw.music.R;
import com.kw.music.bean.GeDanBean;
import com.kw.music.bean.MusicPlayList;
import com.kw.music.bean.MusicPlayStatus;
import com.kw.music.common.BoDianTools;
import com.kw.music.common.MusicAdFactory;
import com.kw.music.common.MusicSevce;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseActvity extends AppCompatActivity {
      /**
       * Static, so every activity and observer in the process sees the same play list and status
       * values.
       */
      public static MutableLiveData<MusicPlayList> musicLD = new MutableLiveData<>();
    public static MutableLiveData<MusicPlayStatus> musicStatusLD = new MutableLiveData<>();
    public static boolean sourceZz123=false;
    public static boolean sourceBoDian=false;


    public interface CheckFinishCallBack{
        void finishCallBack();
    }

    /**
     * Exceptions from starting MusicSevce are printed and swallowed, so callers never see a
     * failure.
     */
    public void startService(){
        try {
            startService(new Intent(this,MusicSevce.class));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    AdView adView;
    FrameLayout u3dBannerFL;
    /**
     * Called only from the AdMob failure listener; returns early when the current layout has no
     * u3dBannerFL.
     */
    private void loadU3dAd(){
        if(u3dBannerFL==null)return;

        BannerView bv = new BannerView(this, "Banner_Android", new UnityBannerSize(360, 50));
        // Clearing first keeps repeated resumes that each fail AdMob from stacking banners in the
        // frame.
        u3dBannerFL.removeAllViews();
        u3dBannerFL.addView(bv);
        bv.setListener(new BannerView.Listener() {
            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                super.onBannerFailedToLoad(bannerAdView, errorInfo);
                u3dBannerFL.setVisibility(View.GONE);
            }
        });
        bv.load();
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Any exception in this block is caught and ignored, so the network check below still
            // runs.
            MusicAdFactory.getInstance().preload(this);
            // Looked up on each resume, so the fields follow whatever content view the activity
            // currently has.
            adView = findViewById(R.id.adView);
            u3dBannerFL = findViewById(R.id.u3dBannerFL);
            if(adView!=null) {
                adView.setAdListener(new AdListener(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        adView.setVisibility(View.GONE);
                        loadU3dAd();
                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
            }
        }catch (Exception e){
        }

        // Shows a toast on each resume while offline; the ad request above is still made.
        if(!isHasNet( this)){
            MyApplication.toast("没有网络，请检查网络连接！");
        }
    }


    /**
     * True only when the service exists, an active network is reported, and it is both connected
     * and in state CONNECTED; any missing piece yields false.
     */
    public static boolean isHasNet(Context context) {
        boolean isHas = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                isHas = true;
            }
        }

        return isHas;
    }

    /**
     * Runs BoDianTools.test on an io thread, stores the result in sourceBoDian and completes
     * without emitting, so the callback runs on the main thread from the completion action. If
     * test throws, only the empty error consumer runs and the callback is skipped; a null callback
     * is allowed.
     */
    public void checkResouce(CheckFinishCallBack callBack){
        Observable.create(new ObservableOnSubscribe<List<GeDanBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GeDanBean>> emitter) throws Exception {
                sourceBoDian = BoDianTools.getInstance().test();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GeDanBean>>() {
            @Override
            public void accept(List<GeDanBean> s) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                if(callBack!=null){
                    callBack.finishCallBack();
                }
            }
        });
    }

}
