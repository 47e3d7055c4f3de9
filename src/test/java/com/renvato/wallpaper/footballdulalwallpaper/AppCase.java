package com.renvato.wallpaper.footballdulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Map;

/** What the tests share: the app's settings, its remote and cached config, and its launch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public abstract class AppCase {
    static final Gson GSON = new Gson();
    SharedPreferences stamp;
    String defaults;

    @Before
    public void readBundledConfig() throws ReflectiveOperationException {
        // The remote tree, AdHelper's fields and FileProvider's roots are static, so they outlive a
        // test, while each test has its own data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        AdHelper.mAdMobAdCached = null;
        AdHelper.mAdPlacementFromSpecs = null;
        AdHelper.mPlacement = null;
        stamp = RuntimeEnvironment.getApplication().getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // A first launch reads res/raw/believers into the settings and caches the default config.
        Robolectric.buildActivity(kalapriya.class).create();
        defaults = stamp.getString("fowler", null);
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        stamp.edit().remove("fowler").remove("partner").commit();
    }

    String s(String key) {
        return stamp.getString(key, null);
    }

    long nest() {
        return Long.parseLong(s("nest"));
    }

    /** An AdMob setting that passes every gate: limits 3 and 2, each action counted, cap above nest. */
    String admob(long id) {
        return s("shashimohan") + ",unit-7," + id + ",3,2,0,1," + (nest() + 400);
    }

    /** The bundled default with the tracking settings 21, 22, 31 and 32 in that order. */
    extractor config(String... tracking) {
        extractor config = GSON.fromJson(defaults, extractor.class);
        config.tracking21 = tracking.length > 0 ? tracking[0] : "";
        config.tracking22 = tracking.length > 1 ? tracking[1] : "";
        config.tracking31 = tracking.length > 2 ? tracking[2] : "";
        config.tracking32 = tracking.length > 3 ? tracking[3] : "";
        return config;
    }

    void remote(long version, extractor config) {
        offerings node = new offerings();
        node.travellers = version;
        node.hriday = config;
        FirebaseDatabase.getInstance().getReference(s("animations") + s("salaries")).setValue(node);
    }

    void cache(long version, extractor config) {
        stamp.edit().putString("fowler", GSON.toJson(config)).putLong("partner", version).commit();
    }

    extractor cached() {
        return GSON.fromJson(s("fowler"), extractor.class);
    }

    ActivityController<kalapriya> launch() {
        return Robolectric.buildActivity(kalapriya.class).setup();
    }

    /** The gallery after a launch whose remote config (a version other than the bundled one) has these settings. */
    kalapriya launchWith(String... tracking) {
        remote(nest() + 1, config(tracking));
        return launch().get();
    }

    <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    long shown(Activity activity, String placementKey) {
        return AdHelper.getDailyCount(activity, s(placementKey));
    }

    /** Waits for the background decode to put a new image into the preview. */
    static Drawable preview(Activity gallery, Drawable before) throws InterruptedException {
        ImageView view = gallery.findViewById(R.id.resume);
        for (int i = 0; i < 500 && view.getDrawable() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
