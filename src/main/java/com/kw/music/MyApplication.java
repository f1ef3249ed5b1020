/*
 * Process entry point. onCreate records the single instance and starts Fresco with the app's image
 * pipeline config. The static main-thread handler lets toast be called from any thread. getAppDB
 * creates the database the first time it is asked for.
 */
package com.kw.music;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kw.music.db.AppDB;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppDB appDB;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Shows a short toast; safe from any thread, as it is posted to the main thread.
     */
    public static void toast(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Fresco starts, so getInstance and toast, which read instance, work from here
        // on.
        instance = this;
        Fresco.initialize(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this));
    }

    /**
     * synchronized so that two threads calling at once still get one shared AppDB.
     */
    public synchronized AppDB getAppDB() {
        if (appDB == null) {
            appDB = new AppDB(this);
        }
        return appDB;
    }
}
