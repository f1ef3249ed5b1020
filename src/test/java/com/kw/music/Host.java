package com.kw.music;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kw.music.common.BoDianTools;
import com.kw.music.common.MusicSevce;
import com.kw.music.common.newhttp.HttpUtils;
import com.kw.music.ui.BaseActvity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.WebServices;

/**
 * Plays the host's part that Robolectric leaves undone: the web-service stand-in behind the proxy
 * settings, the audio device (media info for every data source), and the building of each service
 * and activity the app starts, while the main looper is idled for the app's background work.
 */
public final class Host {
    public static final List<Activity> activities = new ArrayList<>();
    public static final List<Service> services = new ArrayList<>();
    /** The media players the app has created, in order, once startPlayback has run. */
    public static final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    private static final List<ActivityController<?>> activityControllers = new ArrayList<>();
    private static final List<ServiceController<?>> serviceControllers = new ArrayList<>();
    /** The screens covered by a newer one, stopped as the system stops them. */
    private static final Set<ActivityController<?>> stopped = new HashSet<>();

    private Host() {
    }

    /**
     * A fresh start, as of a new process: ends the screens and services of the last test (their
     * observers and EventBus subscriptions would outlive it), puts the app's class statics back to
     * their first values, starts the stand-in and sets up the audio device.
     */
    public static void prepare() throws Exception {
        // Screens that launch already paused and stopped are only destroyed; the rest go through
        // pause and stop first, keeping the lifecycle order.
        for (ActivityController<?> c : activityControllers) {
            try {
                if (!stopped.contains(c)) c.pause().stop();
                c.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        for (ServiceController<?> c : serviceControllers) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
            }
        }
        activityControllers.clear();
        stopped.clear();
        serviceControllers.clear();
        activities.clear();
        services.clear();
        players.clear();
        // New LiveData objects drop any observers still attached by the last test's screens.
        BaseActvity.musicLD = new MutableLiveData<>();
        BaseActvity.musicStatusLD = new MutableLiveData<>();
        BaseActvity.sourceBoDian = false;
        BaseActvity.sourceZz123 = false;
        MusicSevce.isCanPlaysend = true;
        HttpUtils.sourceType = 0;
        // The field is private, so it is reset through reflection.
        setStatic(BoDianTools.class, "classifyBeanList", null);
        WebServices.start();
        WebServices.reset();
        // From here on, every data source a player receives is measured by wav.
        ShadowMediaPlayer.setMediaInfoProvider(Host::wav);
    }

    /**
     * The audio device: the length a WAV's header gives, read from the URL (through the proxy) or
     * the file the player is given; null, so the player refuses it, for anything else.
     */
    private static ShadowMediaPlayer.MediaInfo wav(DataSource ds) {
        try {
            // DataSource keeps its source string private, so it is read through reflection.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String source = (String) f.get(ds);
            byte[] data;
            // A leading "/" means a local file; anything else is opened as a URL.
            try (InputStream in = source.startsWith("/") ? new FileInputStream(source) : new URL(source).openStream()) {
                // 44 bytes is the canonical WAV header. A shorter stream returns fewer bytes and
                // is refused below.
                data = in.readNBytes(44);
            }
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            // The fields are little-endian, with the byte rate at offset 28 and the data size at
            // offset 40. So 441000 data bytes at 44100 bytes a second give 10000 ms. The long
            // multiply avoids int overflow once the data passes about 2.1 MB, and a byte rate of 0
            // throws.
            if (data.length < 44 || !new String(data, 0, 4, US_ASCII).equals("RIFF") || !new String(data, 8, 4, US_ASCII).equals("WAVE")) {
                return null;
            }
            // data size over byte rate
            return new ShadowMediaPlayer.MediaInfo((int) (b.getInt(40) * 1000L / b.getInt(28)), 10);
        } catch (Exception e) {
            // Any read, parse or reflection failure also makes the player refuse the source.
            return null;
        }
    }

    /** Starts the app from its launcher entry, as a device does, and returns the main screen once shown. */
    public static MainActivity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        launch(launcher, launch);
        // Up to 60 s of wall time. MainActivity may come from a later startActivity, which
        // startPending builds.
        if (!runUntil(() -> last(MainActivity.class) != null, 60_000)) throw new AssertionError("the main screen did not open");
        return last(MainActivity.class);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the playback service from a shown screen, as the splash does, and waits until it runs. */
    public static void startPlayback(BaseActvity screen) {
        // Registered before the service starts, so every player it creates is recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        screen.startService();
        if (!runUntil(() -> !services.isEmpty(), 10_000)) throw new AssertionError("the service did not start");
    }

    /** Builds and shows an activity of the app over the last one, which stops, as the system would for that intent. */
    public static <T extends Activity> T launch(Class<T> c, Intent intent) {
        if (!activityControllers.isEmpty()) {
            ActivityController<?> covered = activityControllers.get(activityControllers.size() - 1);
            // stopped.add is false for a screen already stopped, so no screen is stopped twice.
            if (stopped.add(covered)) covered.pause().stop();
        }
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        activityControllers.add(controller);
        activities.add(controller.get());
        return controller.get();
    }

    /** Idles the app, 50 ms of its clock a step, building what it starts, until done or timed out. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each step moves the looper clock 50 ms, so delayed posts run. The 20 ms real sleep
            // below lets background threads post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Components the app started during the step are built before done is tested.
            startPending();
            if (done.getAsBoolean()) return true;
            // The timeout counts wall time, not looper time.
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs until the stand-in has answered nothing new for a second (and at least that long). */
    public static void settle() {
        // -1 makes the first check count as a change.
        int[] seen = {-1};
        // The quiet clock starts now, so settle always runs at least a second.
        long[] quietSince = {System.currentTimeMillis()};
        runUntil(() -> {
            int n = WebServices.log.size();
            if (n != seen[0]) {
                seen[0] = n;
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 1000;
        }, 30_000);
    }

    @SuppressWarnings("unchecked")
    static void startPending() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        try {
            for (Intent i; (i = app.getNextStartedService()) != null; ) {
                Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                // startCommand gets flags 0 and start id 1 for every service started.
                ServiceController<? extends Service> controller = Robolectric.buildService(c, i).create().startCommand(0, 1);
                serviceControllers.add(controller);
                services.add(controller.get());
            }
            for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
                // Going through launch stops the screen that this one covers.
                launch(c, i);
            }
        } catch (ClassNotFoundException e) {
            // A started component whose class cannot be loaded is reported as a failure, not
            // skipped.
            throw new IllegalStateException(e);
        }
    }

    /** The newest started activity of that class, or null. */
    public static <T extends Activity> T last(Class<T> c) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (c.isInstance(activities.get(i))) return c.cast(activities.get(i));
        }
        return null;
    }

    /** The shown RecyclerViews under root, in layout order. */
    public static List<RecyclerView> lists(View root) {
        List<RecyclerView> out = new ArrayList<>();
        // isShown is false when root or any ancestor is hidden, so lists in hidden tabs are left
        // out.
        if (!root.isShown()) return out;
        // The children of a RecyclerView are not searched for nested lists.
        if (root instanceof RecyclerView) out.add((RecyclerView) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(lists(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The shown texts under root, joined by " | ". */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Skips INVISIBLE and GONE views together with everything under them.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped, so no empty fields appear between the " | " separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
