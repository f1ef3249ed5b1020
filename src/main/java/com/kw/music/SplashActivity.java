package com.kw.music;

import android.content.Intent;
import android.os.Bundle;

import com.kw.music.databinding.ActivitySplashBinding;
import com.kw.music.ui.BaseActvity;

/**
 * Launcher: starts the playback service, checks which music source answers, then opens the main
 * screen.
 */
public class SplashActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        startService();
        // The callback opens the main screen and finishes the splash, so Back does not return to
        // it.
        checkResouce(new CheckFinishCallBack() {
            @Override
            public void finishCallBack() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
