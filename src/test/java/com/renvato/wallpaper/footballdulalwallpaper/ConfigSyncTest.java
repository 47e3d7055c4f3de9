/*
 * Tests how a launch reconciles three configs: the remote node at the path joined from the
 * "animations" and "salaries" settings, the cached JSON under "fowler" with its version under
 * "partner", and the bundled version in "nest". The chosen config's tracking settings then decide
 * which ads load at launch and which placement is prepared.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ConfigSyncTest extends AppCase {

    private offerings remoteNode() {
        // The one-element array lets the listener hand the value out; the method returns right
        // after registering, so it yields the node only if the listener has already fired, and
        // null otherwise.
        offerings[] node = new offerings[1];
        FirebaseDatabase.getInstance().getReference(s("animations") + s("salaries")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                node[0] = snapshot.getValue(offerings.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return node[0];
    }

    /**
     * Tags a default config so an assertion can tell which copy ended up cached.
     */
    private extractor marked(String gives) {
        extractor config = config();
        config.gives = gives;
        return config;
    }

    @Test
    public void anEmptyRemoteIsSeededWithTheBundledDefaultAndNoAdLoads() {
        kalapriya gallery = launch().get();
        offerings seeded = remoteNode();
        assertEquals(nest(), seeded.travellers);
        // The seeded node is the bundled default, whose four tracking settings are empty, so no ad
        // loads and no placement is prepared.
        assertEquals(GSON.toJson(config()), GSON.toJson(seeded.hriday));
        assertEquals(nest(), stamp.getLong("partner", 0));
        assertEquals(0, shown(gallery, "researched"));
        assertNull(AdHelper.mAdPlacementFromSpecs);
    }

    @Test
    public void theRemoteVersionDecidesWhetherTheCacheIsReplaced() {
        // the same version keeps the cache
        cache(nest(), marked("cached"));
        remote(nest(), marked("remote"));
        launch();
        assertEquals("cached", cached().gives);
        // 999 keeps a cache whose version is at least nest
        remote(999, marked("remote"));
        launch();
        assertEquals("cached", cached().gives);
        // 999 replaces an older cache, and so does any other version
        cache(nest() - 1, marked("cached"));
        // The remote still holds version 999 from above; a cache at nest - 1 is below nest, so it
        // is replaced.
        launch();
        assertEquals("remote", cached().gives);
        assertEquals(999, stamp.getLong("partner", 0));
        // A differing version other than 999 replaces the cache even when it is lower.
        remote(5, marked("other"));
        launch();
        assertEquals("other", cached().gives);
        assertEquals(5, stamp.getLong("partner", 0));
    }

    @Test
    public void offlineTheCacheIsUsedOnlyWhenItsVersionIsAtLeastNest() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the remote is neither read nor seeded, which the null at the end
        // confirms.
        shadowOf(network).setActiveNetworkInfo(null);
        // admob(0) in the first tracking setting shows at once whenever the cached config is the
        // one used.
        cache(nest() - 1, config(admob(0)));
        kalapriya gallery = launch().get();
        assertEquals(0, shown(gallery, "researched"));
        cache(nest(), config(admob(0)));
        gallery = launch().get();
        assertEquals(1, shown(gallery, "researched"));
        assertNull(remoteNode());
    }

    @Test
    public void launchLoadsTheResearchedAdThatShowsAfterAnywaysAndPreparesJulio() {
        kalapriya gallery = launchWith(admob(1500), admob(0));
        assertEquals(1, shown(gallery, "researched"));
        assertEquals(1, shown(gallery, "macmillan"));
        // Until the wait returns, "feature" holds the "exhibit" value.
        assertEquals(s("exhibit"), s("feature"));
        ShadowActivity.IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        // The wait carries the "educ" request code, the 1500 ms id as "rogers" and the
        // "comparable" text as "routers".
        assertEquals(Integer.parseInt(s("educ")), wait.requestCode);
        assertEquals(1500, wait.intent.getLongExtra("rogers", 0));
        assertEquals(s("comparable"), wait.intent.getStringExtra("routers"));
        // Meanwhile the second setting prepares the "julio" placement in the AdMob cache.
        assertEquals(s("julio"), AdHelper.mAdPlacementFromSpecs);
        assertTrue(AdHelper.mAdMobAdCached.isLoaded());

        anyways waiting = Robolectric.buildActivity(anyways.class, wait.intent).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(waiting.isFinishing());
        assertEquals(s("exhibit"), s("feature"));
        // Handing anyways' result back with the started intent routes it to the gallery under the
        // recorded request code.
        shadowOf(gallery).receiveResult(wait.intent, shadowOf(waiting).getResultCode(), null);
        assertEquals(s("levi"), s("feature"));
        assertEquals(s("researched"), AdHelper.mPlacement);
    }

    @Test
    public void cricketEqualToMelindaTurnsOnErrorToastsInsteadOfAds() {
        extractor config = config(admob(0), admob(0));
        // The cricket value matching the "melinda" setting sets "ball" and loads no ad, though
        // both settings pass every gate.
        config.cricket = s("melinda");
        remote(nest() + 1, config);
        kalapriya gallery = launch().get();
        assertTrue(stamp.getBoolean("ball", false));
        assertEquals(0, shown(gallery, "researched"));
        assertNull(AdHelper.mAdPlacementFromSpecs);
    }

    @Test
    public void returningToTheGalleryPreparesJulioAgain() {
        remote(nest() + 1, config("", admob(0)));
        ActivityController<kalapriya> launched = launch();
        // Preparing another unit for the "pillow" placement replaces the launch's one; a resume
        // prepares "julio" again, and with the cached ad cleared it loads a new one.
        AdHelper.prepareAd("unit-9", launched.get(), s("pillow"));
        launched.pause().resume();
        assertEquals(s("julio"), AdHelper.mAdPlacementFromSpecs);
        AdHelper.mAdMobAdCached = null;
        launched.pause().resume();
        assertTrue(AdHelper.mAdMobAdCached.isLoaded());
    }
}
