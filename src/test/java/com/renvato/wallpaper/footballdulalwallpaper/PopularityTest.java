/*
 * Tests the popularity screen under Robolectric by building it, clicking its views, and checking
 * its texts, its view visibility, the intents it starts and whether it finishes. Tests share state
 * through the stamp preferences, the static fields of AdHelper and the config passed to
 * cache(nest(), ...). Each test changes those values first and then builds a fresh screen, because
 * a screen reads them during setup.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PopularityTest extends AppCase {

    /**
     * setup() runs create, start and resume, so each call returns a new instance that reads the
     * current preferences and config.
     */
    private static ActivityController<popularity> screen() {
        return Robolectric.buildActivity(popularity.class).setup();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Each call consumes one started intent from the shadow, so two calls in a row return two
     * successive starts.
     */
    private Intent primary(popularity screen) {
        screen.findViewById(R.id.ramsey).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsItsTextsAndTheRatingBarOnlyToAUserWhoMayStillRate() {
        kalapriya gallery = launch().get();
        gallery.findViewById(R.id.executives).performClick();
        popularity screen = open(popularity.class, gallery);
        assertEquals(s("full"), text(screen, R.id.innocent));
        assertEquals(s("sealing"), text(screen, R.id.alexandra));
        assertEquals(s("bitasok"), text(screen, R.id.anirudhha));
        assertEquals(s("ilamurugu"), text(screen, R.id.ramsey));
        assertEquals(s("imprint"), text(screen, R.id.elvis));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lumber).getVisibility());
        // The primary button stores 1 under this same key after rating, so this stands for a user
        // who has already rated.
        stamp.edit().putLong("mukul", 1).commit();
        // A new screen is needed because the one on display read the key during its own setup.
        screen = screen().get();
        assertEquals(s("chubby"), text(screen, R.id.innocent));
        assertEquals(View.GONE, screen.findViewById(R.id.lumber).getVisibility());
    }

    @Test
    public void loadsItsIndicatorAdAndPreparesItsPillowAd() {
        launchWith("", "", admob(0), admob(0));
        popularity screen = screen().get();
        assertEquals(1, shown(screen, "indicator"));
        assertEquals(s("indicator"), AdHelper.mPlacement);
        assertEquals(s("pillow"), AdHelper.mAdPlacementFromSpecs);
        assertEquals(s("chubby"), text(screen, R.id.innocent));
    }

    @Test
    public void primaryButtonRatesOnceInTheStoreAppOrTheWebStoreThenOpensTheLinkOrIndy() {
        launch();
        popularity screen = screen().get();
        // No app resolves the rate intent here, so the first click falls back to the web link and
        // stores 1 under "mukul".
        assertEquals(s("saipraasad") + screen.getPackageName(), primary(screen).getDataString());
        assertEquals(1, stamp.getLong("mukul", 0));
        // With the key now at 1, the same button starts indy instead of rating again.
        assertEquals(indy.class.getName(), primary(screen).getComponent().getClassName());

        // Registering this ResolveInfo makes the package manager report an app for the rate
        // intent, so the click targets that app's package.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = s("mohammed");
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse(s("hormone") + screen.getPackageName()));
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(rate, store);
        stamp.edit().putLong("mukul", 0).commit();
        assertEquals(s("mohammed"), primary(screen().get()).getComponent().getPackageName());

        extractor config = config();
        config.plays = s("hostname").toUpperCase();
        cache(nest(), config);
        Intent link = primary(screen().get());
        assertEquals(s("raheem") + s("screens"), link.getDataString());
        // Masking the flags checks only that these bits are set, whatever other flags the intent
        // carries.
        assertEquals(Integer.parseInt(s("induced")), link.getFlags() & Integer.parseInt(s("induced")));
        assertEquals(s("wilkinson"), s("feature"));

        // the other key opens the link only while sets and saves add up to an even count
        config.plays = s("aadesh");
        cache(nest(), config);
        // One count at 1 and the other at 0 sum to 1, which is odd, so indy opens.
        stamp.edit().putLong("needless", 1).commit();
        assertEquals(indy.class.getName(), primary(screen().get()).getComponent().getClassName());
        // Both counts at 1 sum to 2, which is even, so the link opens again.
        stamp.edit().putLong("hahn", 1).commit();
        assertEquals(s("raheem") + s("screens"), primary(screen().get()).getDataString());
    }

    @Test
    public void secondaryButtonShowsThePreparedAdElseClosesAsTheCloseButtonDoes() {
        launchWith("", "", "", admob(0));
        popularity screen = screen().get();
        screen.findViewById(R.id.elvis).performClick();
        // The click shows the prepared ad once, and the screen keeps running.
        assertEquals(1, shown(screen, "pillow"));
        assertFalse(screen.isFinishing());
        // With this config cached, the rebuilt screen finishes on the same click, just as it does
        // on the close button.
        cache(nest(), config());
        screen = screen().get();
        screen.findViewById(R.id.elvis).performClick();
        assertTrue(screen.isFinishing());
        screen = screen().get();
        screen.findViewById(R.id.owned).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void comingBackItStaysAfterAnAdOrItsWaitAndClosesAfterALinkOrAnotherAd() {
        launch();
        ActivityController<popularity> screen = screen();
        // Each pair is a stored marker and an ad placement; after pause and resume, the screen
        // must still be running.
        String[][] stays = {{"exhibit", ""}, {"levi", "indicator"}, {"lilac", ""}};
        for (String[] back : stays) {
            stamp.edit().putString("feature", s(back[0])).commit();
            AdHelper.mPlacement = s(back[1]);
            // Pausing and resuming the same controller reruns onResume with the values just
            // stored.
            screen.pause().resume();
            assertFalse(back[0], screen.get().isFinishing());
        }
        // A fresh screen is built for each marker because the previous one is already finishing.
        AdHelper.mPlacement = s("pillow");
        for (String marker : new String[] {"levi", "wilkinson"}) {
            screen = screen();
            stamp.edit().putString("feature", s(marker)).commit();
            screen.pause().resume();
            assertTrue(marker, screen.get().isFinishing());
        }
    }

    @Test
    public void indyBringsTheGalleryBack() {
        // Setup alone starts the gallery and finishes indy.
        indy back = Robolectric.buildActivity(indy.class).setup().get();
        Intent gallery = shadowOf(back).getNextStartedActivity();
        assertEquals(kalapriya.class.getName(), gallery.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, gallery.getFlags() & flags);
        assertTrue(back.isFinishing());
    }
}
