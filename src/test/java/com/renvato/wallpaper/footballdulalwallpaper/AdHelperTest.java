/*
 * Robolectric tests of AdHelper's static ad API, driven through a launched gallery: loading and
 * showing on each of three networks named by settings, daily counts kept per placement in the
 * "stamp" settings, the shouldShowAd schedule, the request-code handshake with the anyways wait
 * screen, and kodak's parsing. AdHelper's fields are static and outlive a test, so each test
 * relies on AppCase's reset and selects its network itself.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdHelperTest extends AppCase {

    @Test
    public void eachNetworkLoadsAndShowsOrPreparesThenShows() {
        kalapriya gallery = launch().get();
        // The network name is upper-cased here, and the load below still prints its unit.
        AdHelper.setAdNetwork(s("shashimohan").toUpperCase());
        // printed swaps System.out for the call, so the check needs only the unit name somewhere
        // in what the network path prints.
        assertTrue(printed(() -> AdHelper.loadAd("admob-unit", gallery, 0L, "a")).contains("admob-unit"));
        AdHelper.setAdNetwork(s("burberry"));
        assertTrue(printed(() -> AdHelper.loadAd("facebook-unit", gallery, 0L, "b")).contains("facebook-unit"));
        AdHelper.setAdNetwork(s("maine"));
        // Unity's load completes on the main looper, so the looper is idled inside the capture;
        // idled after it, the print would fall outside.
        assertTrue(printed(() -> {
            AdHelper.loadAd("game#unity-unit", gallery, 0L, "c");
            shadowOf(Looper.getMainLooper()).idle();
        }).contains("unity-unit"));
        // One load with id 0 counts once for its own placement and once for the placement named by
        // the "macmillan" setting.
        assertEquals(1, AdHelper.getDailyConsistentCount(gallery, "c"));
        assertEquals(1, shown(gallery, "macmillan"));

        // A Unity unit is "gameId#placementId" and only the placement is printed, hence the
        // replace below.
        String[][] prepared = {{"shashimohan", "admob-cached"}, {"burberry", "facebook-cached"}, {"maine", "game#unity-cached"}};
        for (String[] ad : prepared) {
            AdHelper.setAdNetwork(s(ad[0]));
            AdHelper.prepareAd(ad[1], gallery, "d");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AdHelper.isAdReady(gallery));
            assertTrue(printed(() -> AdHelper.showAd(gallery, 0, "d")).contains(ad[1].replace("game#", "")));
        }
        assertEquals(3, AdHelper.getDailyCount(gallery, "d"));
        // Trace: one count from the load above plus these three shows gives 4.
        assertEquals(4, shown(gallery, "macmillan"));
        // The daily count lives under "lakshmikanta" + the date as yyyyMMdd + the placement, so
        // each day reads a fresh key starting at 0.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(3, stamp.getLong("lakshmikanta" + today + "d", 0));

        // With the Unity setting still selected, destroyAds leaves an ad ready; under the
        // "burberry" network it clears readiness.
        AdHelper.destroyAds(gallery);
        assertTrue(AdHelper.isAdReady(gallery));
        AdHelper.setAdNetwork(s("burberry"));
        AdHelper.destroyAds(gallery);
        assertFalse(AdHelper.isAdReady(gallery));
    }

    @Test
    public void unityShowsTheLoadedPlacementOnceReadyDespiteAReadinessCheckAndAtOnceWhenAlreadyReady() {
        kalapriya gallery = launch().get();
        AdHelper.setAdNetwork(s("maine"));
        assertTrue(printed(() -> {
            AdHelper.loadAd("game#unity-late", gallery, 0L, "h");
            // This readiness check runs before the looper lets Unity finish, and the loaded
            // placement must still show once idled.
            AdHelper.isAdReady(gallery);
            shadowOf(Looper.getMainLooper()).idle();
        }).contains("unity-late"));
        assertTrue(printed(() -> AdHelper.loadAd("game#unity-late", gallery, 0L, "h")).contains("unity-late"));
    }

    @Test
    public void anInitializeThatFailsOnTheRequestCodeRunsAgainOnTheNextCall() throws ReflectiveOperationException {
        kalapriya gallery = launch().get();
        // The launch has already initialized AdHelper; clearing these static fields lets the next
        // initialize run its setup again.
        for (String once : new String[] {"mAdNetworkFacebook", "mDateSeparator"}) {
            Field field = AdHelper.class.getDeclaredField(once);
            field.setAccessible(true);
            field.set(null, null);
        }
        String code = s("educ");
        stamp.edit().putString("educ", "").commit();
        // The request code is parsed from the "educ" setting as a number, so the empty string
        // throws.
        assertThrows(NumberFormatException.class, () -> AdHelper.initialize(gallery));
        stamp.edit().putString("educ", code).commit();
        AdHelper.initialize(gallery);
        assertEquals(0, AdHelper.getDailyCount(gallery, "i"));
    }

    /**
     * One letter per shouldShowAd call on placement "e" with startPos 2 and logicFrequency 3: y to
     * show, n to skip.
     */
    private static String answers(Activity activity, int calls, long maxDailyAds) {
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < calls; i++) {
            answers.append(AdHelper.shouldShowAd(activity, "e", 2L, 3L, maxDailyAds) ? 'y' : 'n');
        }
        return answers.toString();
    }

    @Test
    public void shouldShowAdSkipsStartPosThenAnswersEveryFrequencyWhileUnderTheCap() {
        kalapriya gallery = launch().get();
        stamp.edit().putLong("dong" + "e", 5).commit();
        // Trace: calls 1 and 2 fall within startPos, call 3 answers yes, then every third call;
        // three yeses with a stored 5 under a cap of 6 show the answers alone do not raise the
        // stored count.
        assertEquals("nnynnynny", answers(gallery, 9, 6));
        // With the stored count equal to the cap nothing passes; a cap of 7 lets the third call
        // through again.
        stamp.edit().putLong("dong" + "e", 6).commit();
        assertEquals("nnn", answers(gallery, 3, 6));
        assertEquals("nny", answers(gallery, 3, 7));
    }

    @Test
    public void aNonZeroIdShowsOnlyOnResultOkWithTheRequestCode() {
        kalapriya gallery = launch().get();
        AdHelper.setAdNetwork(s("shashimohan"));
        AdHelper.prepareAd("admob-cached", gallery, "f");
        // A non-zero id starts anyways for a result instead of showing, and the daily count rises
        // already here.
        AdHelper.showAd(gallery, 1500, "f");
        ShadowActivity.IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(anyways.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1, AdHelper.getDailyCount(gallery, "f"));
        assertEquals(s("herd"), s("feature"));
        // A wrong request code and a cancelled result leave "feature" at the "herd" value; only
        // RESULT_OK with the started code moves it to the "levi" value.
        AdHelper.onActivityResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        AdHelper.onActivityResult(wait.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(s("herd"), s("feature"));
        AdHelper.onActivityResult(wait.requestCode, Activity.RESULT_OK, null);
        assertEquals(s("levi"), s("feature"));
    }

    @Test
    public void isAdReadyAndShowAdNeedAnActivityOfTheClassThatPrepared() {
        kalapriya gallery = launch().get();
        AdHelper.setAdNetwork(s("shashimohan"));
        AdHelper.prepareAd("admob-cached", gallery, "g");
        // A fresh gallery counts as ready too, so readiness follows the activity's class, not the
        // preparing instance.
        assertTrue(AdHelper.isAdReady(launch().get()));
        assertFalse(AdHelper.isAdReady(null));
        anyways other = Robolectric.buildActivity(anyways.class).setup().get();
        assertFalse(AdHelper.isAdReady(other));
        // From an activity of another class the show does nothing, and the placement's count stays
        // 0.
        AdHelper.showAd(other, 0, "g");
        assertEquals(0, AdHelper.getDailyCount(gallery, "g"));
    }

    @Test
    public void anywaysShowsItsTextWaitsTheIdThenReturnsResultOk() {
        Intent wait = new Intent().putExtra("rogers", 1500L).putExtra("routers", "please wait");
        long start = SystemClock.uptimeMillis();
        anyways screen = Robolectric.buildActivity(anyways.class, wait).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("please wait", ((TextView) content.getChildAt(0)).getText().toString());
        // The offset is measured from before setup, so the looper runs to 1499 ms after the start
        // and the 1500 ms callback stays pending.
        ShadowLooper.idleMainLooper(start + 1499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        // Idling again for the elapsed time takes the clock past 1500 ms, so the delayed finish
        // runs.
        ShadowLooper.idleMainLooper(SystemClock.uptimeMillis() - start, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void kodakReadsEightValuesAndTheEmptySettingAsNoAd() {
        kodak none = new kodak("");
        assertEquals("", none.network + none.adUnit);
        // Summing the six longs checks in one assertion that each stayed 0.
        assertEquals(0, none.adId + none.maxDailyCount + none.maxConsistentCount + none.startPos
                + none.logicFrequency + none.maxDailyAds);
        kodak ad = new kodak("admob,unit-7,1500,3,2,0,1,500");
        assertEquals("admob unit-7", ad.network + " " + ad.adUnit);
        assertEquals("1500 3 2 0 1 500", ad.adId + " " + ad.maxDailyCount + " " + ad.maxConsistentCount
                + " " + ad.startPos + " " + ad.logicFrequency + " " + ad.maxDailyAds);
    }
}
