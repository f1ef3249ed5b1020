/*
 * Runs the app from its launcher entry under Robolectric and prints what a user first sees. Host
 * resets the statics and starts WebServices before the launch. The test then waits for a shown
 * list to fill and for requests to stop, and reports the tabs, each list's rows and a PNG of the
 * window.
 */
package com.kw.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kw.music.ui.BaseActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.WebServices;

/**
 * Starts the app as a device would, with the stand-in web services: `mvn -q test -Dtest=AppStart`.
 * Prints the source check, the main screen's tabs and the rows of its first lists, and writes a
 * screenshot to target/app-start.png. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.prepare();
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Host.start();
        // prepare cleared the list and Host.start launched the launcher entry first, so index 0 is
        // that screen even when it went on to MainActivity.
        System.out.println("launcher: " + Host.activities.get(0).getClass().getSimpleName());
        System.out.println("source check: BoDian " + (BaseActvity.sourceBoDian ? "answers" : "does not answer")
                + ", service started: " + !Host.services.isEmpty());
        // Waits up to 30 seconds for any shown RecyclerView to hold items; the result is not
        // checked, so printing goes on after a timeout.
        Host.runUntil(() -> Host.lists(main.getWindow().getDecorView()).stream()
                .anyMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() > 0), 30_000);
        // Waits until WebServices logs no new request for a second, so lists that load later are
        // included.
        Host.settle();
        View root = main.getWindow().getDecorView();
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(i > 0 ? ", " : "").append(tabs.getTabAt(i).getText());
        System.out.println("tabs: " + titles);
        for (RecyclerView list : Host.lists(root)) {
            System.out.println("list " + app.getResources().getResourceEntryName(list.getId()) + ": "
                    + list.getAdapter().getItemCount() + " items");
            // Only the rows laid out as child views are printed, not every adapter item.
            for (int i = 0; i < list.getChildCount(); i++) System.out.println("  " + Host.texts(list.getChildAt(i)));
        }
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app-start.png; the stand-in answered " + WebServices.log.size() + " requests");
    }
}
