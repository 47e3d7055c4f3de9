/*
 * Chooses between AdMob, Facebook and Unity interstitials and shows them, keeping per-placement
 * counters in the SharedPreferences file "stamp". Callers run initialize, then setAdNetwork,
 * before anything else; until then, date keys and network checks hit null fields. An ad is either
 * loaded and shown as soon as it is ready (loadAd), or cached (prepareAd), polled (isAdReady) and
 * shown later (showAd). With a nonzero id, showing first starts an activity for a result, and
 * onActivityResult then calls showPendingAd, which picks the loaded or the cached ad from
 * mFromLoadCallback. All state is static, including the prefs handle each entry point refetches
 * from its activity.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdHelper {
    //region Variable declaration
    private static Activity mCurrentActivity;
    /**
     * mCurrentActivity, above, is the activity of the last loadAd or prepareAd call; showAd and
     * isAdReady compare its local class name with their own activity's. mResultActivity is the
     * activity given to the last showAd, and the result-returning activity is launched from it.
     */
    private static Activity mResultActivity;
    /**
     * Lowercased network name. Each method compares it with the three names read in initialize,
     * testing AdMob, then Facebook, then Unity, so if two stored names are equal the earlier
     * branch wins.
     */
    private static String mAdNetwork;
    // AdMob 
    public static InterstitialAd mAdMobAdCached;
    /**
     * mAdMobAdCached, above, is built by prepareAd and only shown later through showAd. mAdMobAd
     * is built by loadAd and shown from its own onAdLoaded callback.
     */
    private static InterstitialAd mAdMobAd;
    /**
     * Rebuilt on every load from an empty builder and shared by both AdMob instances.
     */
    private static AdRequest mAdRequest;
    /**
     * Set to the activity on every loadAd and prepareAd call. The listeners use it for their
     * toasts, so this field keeps that activity referenced until the next call.
     */
    private static Context mToastContext;
    // Facebook 
    private static com.facebook.ads.InterstitialAd mFacebookAdCached;
    /**
     * As with AdMob, the cached Facebook ad comes from prepareAd. The direct one comes from
     * loadAd, which shows it in onAdLoaded.
     */
    private static com.facebook.ads.InterstitialAd mFacebookAd;
    // Unity 
    public static String mUnityPlacementId = "";
    /**
     * Ids split from a "game#placement" name. The plain pair belongs to loadAd, and the Specs pair
     * to prepareAd and isAdReady; showPendingAd picks one pair from mFromLoadCallback.
     */
    public static String mUnityGameId = "";
    public static String mUnityPlacementIdSpecs = "";
    public static String mUnityGameIdSpecs = "";
    /**
     * Read from the "poland" preference and appended to some logged and toasted error text.
     */
    private static String mLogSuffix;
    //endregion
    //region State
    private static int mLoadCount;
    /**
     * mLoadCount, above, counts loadAd and prepareAd calls, and isAdReady answers false while it
     * is zero. mFromLoadCallback is true after showLoadedAd and false after showAd; it tells
     * showPendingAd whether to show the loadAd instance or the prepareAd one.
     */
    private static boolean mFromLoadCallback;
    /**
     * Placement of the last loadAd call. Its listeners read this static when an event fires, so a
     * later loadAd changes which key a click on an earlier ad is counted under.
     */
    public static String mAdPlacement;
    /**
     * Plays the same role for the listeners created by prepareAd.
     */
    public static String mAdPlacementFromSpecs;
    /**
     * Application context taken in showAd and used for the toasts in isAdReady, showAd and
     * showPendingAd.
     */
    private static Context mApplicationContext;
    /**
     * Request code for the result-returning activity, parsed in initialize. onActivityResult acts
     * only on results that carry this code.
     */
    private static int mRequestCode;
    /**
     * Text of the "unanswered" preference, used only as the default when "educ" is absent.
     */
    private static String mDefaultRequestCode;
    public static String mPlacement;
    public static String mLastAdPlacement;
    /**
     * Default for every string preference read here. Date keys also replace each dash with it.
     */
    private static String mStartupValue;
    /**
     * Set to "-" only at the end of initialize. Each date key replaces this text in the
     * java.sql.Date string, and while it is null, replace throws NullPointerException.
     */
    private static String mDateSeparator;
    /**
     * The three network names stored under "maine", "shashimohan" and "burberry". They are
     * compared exactly with the lowercased mAdNetwork.
     */
    private static String mAdNetworkUnity;
    private static String mAdNetworkAdMob;
    private static String mAdNetworkFacebook;
    //endregion

    public static void setAdNetwork(String adNetwork)
    {
        // Only the argument is lowercased, not the stored names, so a stored name with an
        // upper-case letter can't match it. A null argument throws NullPointerException.
        mAdNetwork = adNetwork.toLowerCase();
    }

    public static void initialize(Activity activity)
    {
        // Runs once per process: mDateSeparator is set last, so a call that throws before it is
        // retried by the next one.
        if (mDateSeparator == null) {
            // Stored in the static prefs field, which later calls and callbacks reuse.
            prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
            mLoadCount = 0;
            mStartupValue = "";
            mLogSuffix = prefs.getString("poland", mStartupValue);
            mDefaultRequestCode = prefs.getString("unanswered", mStartupValue);
            mAdNetworkFacebook = prefs.getString("burberry", mStartupValue);
            mAdNetworkAdMob = prefs.getString("shashimohan", mStartupValue);
            mAdNetworkUnity = prefs.getString("maine", mStartupValue);
            // parseInt throws NumberFormatException unless the stored text is a decimal int, and
            // the separator below is then never set.
            mRequestCode = Integer.parseInt(prefs.getString("educ", mDefaultRequestCode));
            mDateSeparator = "-";
        }
    }

    public static long getDailyCount(Activity activity, String placement)
    {
        // The key joins "lakshmikanta", the local date from java.sql.Date.toString in yyyy-mm-dd
        // form with its dashes replaced, and the placement. The count therefore starts again each
        // calendar day. showAd and showLoadedAd increment it, and the method returns 0 when
        // nothing is stored.
        String prefsKey = "lakshmikanta" + new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + placement;
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);

        return prefs.getLong(prefsKey, 0);
    }

    public static long getDailyConsistentCount(Activity activity, String placement)
    {
        // Uses the same day-keyed scheme under "consistent". The listeners from loadAd and
        // prepareAd increment it on an AdMob leave-application, a Facebook click, and a Unity
        // finish in state COMPLETED or ERROR.
        String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + placement;
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);

        return prefs.getLong(prefsKey, 0);
    }

    /**
     * Calculates whether or not to show an ad in a specific placement
     * @param activity host activity for ad rendering
     * @param placement unique place where the ad will be shown
     * @param startPos how many consecutive actions would be discarded, i.e. startPos = 2, the click #3 will be the first registered one
     * @param logicFrequency how many user actions would trigger an ad after the n first user actions discarded with startPos, i.e. startPos = 2 & logicFrequency = 4, ads starts to be shown at click #3 and after every 4 consecutive registered actions
     * @param maxDailyAds how many ads would be shown in a specific placement
     *
     * Example: I want to base my logic on the list items count after the 1st 4 items in a RecyclerView are shown, and after that, I want to show an ad every 5 seen items. I also want to limit the show of my ads to
     * only 20 in the same placement. Let's setup the scene:
     * activity = this
     * placement = "listCountLogic"
     * startPos = 4
     * logicFrequency = 5
     * maxDailyAds = 20
     **/
    public static Boolean shouldShowAd(Activity activity, String placement, Long startPos, Long logicFrequency, Long maxDailyAds) {
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = prefs.edit();
        String prefsKey = "journalist" + placement;
        // Every call counts one action, even when it returns false. The "journalist" key has no
        // date in it. apply updates the in-memory values at once, so the next call reads the new
        // count before the disk write ends.
        Long actionCount = prefs.getLong(prefsKey, 0);
        editor.putLong(prefsKey, ++actionCount);
        editor.apply();
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // The show count is read from "dong" plus the placement, a key with no date in it.
        Long showCount = prefs.getLong("dong" + placement, 0);
        // With startPos 4 and logicFrequency 5, calls 1 to 4 return false. Call 5 gives result 0
        // and returns true; calls 6 to 9 give remainders 1 to 4. Call 10 gives 5 % 5 = 0 and
        // returns true again, as long as the show count is below maxDailyAds.
        Long result = actionCount - startPos - 1;
        // actionCount > startPos is tested first. When it is false, the remainder is never
        // computed. Once it is true, a logicFrequency of 0 throws ArithmeticException. A null
        // argument throws NullPointerException on unboxing.
        if (actionCount > startPos && (result % logicFrequency) == 0 && showCount < maxDailyAds)
            return true;
        return false;
    }

    public static void loadAd(final String name, final Activity activity, final Long id, final String placement)
    {
        // force load from prefs
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        try {
            // The listeners below read these statics when they fire, so they see the values of the
            // latest call, not this one's.
            mCurrentActivity = activity;
            mToastContext = activity;
            mAdPlacement = placement;
            mLastAdPlacement = placement;
            mLoadCount++;
            // Each call builds a new instance and listener. onAdLoaded hands off to showLoadedAd,
            // so the ad is counted and then shown, directly or after the result-returning
            // activity.
            if (mAdNetwork.equals(mAdNetworkAdMob)) {
                mAdMobAd = new InterstitialAd(activity);
                mAdMobAd.setAdUnitId(name);
                mAdRequest = new AdRequest.Builder().build();
                mAdMobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        // Counts one event under two day keys: this placement, and the placement
                        // named by the "macmillan" preference. Both reads come from prefs, which
                        // the uncommitted editor does not change. If the two keys are equal, the
                        // second put writes the same number, so the count rises by 1, not 2 (3
                        // becomes 4).
                        SharedPreferences.Editor editor = prefs.edit();
                        String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacement;
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        editor.apply();
                        prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + mLogSuffix);
                        // The "ball" preference gates every toast in this class.
                        if (prefs.getBoolean("ball", false))
                            Toast.makeText(mToastContext, errorCode + mLogSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded() {
                        // id and placement are those of this loadAd call, while mCurrentActivity
                        // may already belong to a later call.
                        if (mAdMobAd != null)
                            showLoadedAd(mCurrentActivity, id, placement);
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                mAdMobAd.loadAd(mAdRequest);
            } else if (mAdNetwork.equals(mAdNetworkFacebook)) {
                // Unlike AdMob, onAdLoaded shows the ad directly and skips showLoadedAd. No
                // "lakshmikanta" show is counted, and no activity is started for it.
                mFacebookAd = new com.facebook.ads.InterstitialAd(activity, name);
                mFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("ball", false))
                            Toast.makeText(mToastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (mFacebookAd != null)
                            mFacebookAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double count as on AdMob's leave-application, here triggered by a
                        // click.
                        SharedPreferences.Editor editor = prefs.edit();
                        String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacement;
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        editor.apply();
                        prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                mFacebookAd.loadAd();
            } else if (mAdNetwork.equals(mAdNetworkUnity)) {
                // The name must split into exactly two parts. "G#P" gives game G and placement P.
                // "G", "G#" (split drops the trailing empty part) and "G#P#X" fail the check and
                // only get the "insect" toast.
                String[] parts = name.split("#");
                mUnityGameId = "";
                mUnityPlacementId = "";
                if (parts.length == 2) {
                    mUnityGameId = parts[0];
                    mUnityPlacementId = parts[1];
                    // When the placement is already ready, it is shown at once and no listener is
                    // registered.
                    if (!UnityAds.isReady(mUnityPlacementId)) {
                        // The SDK's debug flag is taken from the same "ball" preference that gates
                        // the toasts.
                        UnityAds.initialize(mCurrentActivity, mUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Shows only when the ready placement equals the current
                                // mUnityPlacementId, which a later loadAd may have replaced.
                                // Neither this show nor the immediate one below goes through
                                // showLoadedAd, so Unity shows from loadAd add no "lakshmikanta"
                                // count.
                                if (s.equals(mUnityPlacementId))
                                    UnityAds.show(mCurrentActivity, mUnityPlacementId);
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementID, UnityAds.FinishState state) {
                                // COMPLETED and ERROR both add to the two day counters; SKIPPED
                                // adds nothing.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacement;
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    editor.apply();
                                    prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED)
                                {
                                } else if (state == UnityAds.FinishState.ERROR)
                                {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacement;
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    editor.apply();
                                    prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("ball", false))
                                    Toast.makeText(mToastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("ball", false));
                    } else
                        UnityAds.show(mCurrentActivity, mUnityPlacementId);
                } else if (prefs.getBoolean("ball", false))
                    Toast.makeText(mToastContext, prefs.getString("insect", mStartupValue), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // Every exception in this method ends here, including the NullPointerException from a
            // null mAdNetwork when setAdNetwork was never called.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mToastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Selects the network the same way loadAd does, but only loads the ad. Every onAdLoaded and
     * onUnityAdsReady here is empty, and the ad waits in the cached fields until showAd.
     */
    public static void prepareAd(final String name, final Activity activity, final String specs)
    {
        // force load from prefs
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        try {
            mCurrentActivity = activity;
            mToastContext = activity;
            // The specs text also serves as the placement for this path's click counters.
            mAdPlacementFromSpecs = specs;
            mLastAdPlacement = specs;
            mLoadCount++;
            if (mAdNetwork.equals(mAdNetworkAdMob)) {
                mAdMobAdCached = new InterstitialAd(activity);
                mAdMobAdCached.setAdUnitId(name);
                mAdRequest = new AdRequest.Builder().build();
                mAdMobAdCached.setAdListener(new AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        // The key uses mAdPlacementFromSpecs as it stands when the event fires.
                        String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacementFromSpecs;
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));
                        editor.apply();
                        prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("networking", errorCode + mLogSuffix);
                        if (prefs.getBoolean("ball", false))
                            Toast.makeText(mToastContext, errorCode + mLogSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
                mAdMobAdCached.loadAd(mAdRequest);
            } else if (mAdNetwork.equals(mAdNetworkFacebook)) {
                mFacebookAdCached = new com.facebook.ads.InterstitialAd(activity, name);
                mFacebookAdCached.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("networking", adError.getErrorMessage() + mLogSuffix);
                        if (prefs.getBoolean("ball", false))
                            Toast.makeText(mToastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacementFromSpecs;
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                        editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                        editor.apply();
                        prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                mFacebookAdCached.loadAd();
            } else if (mAdNetwork.equals(mAdNetworkUnity)) {
                // A malformed name leaves both Specs ids as they were set just above, with no
                // toast, unlike in loadAd.
                String[] parts = name.split("#");
                mUnityGameIdSpecs = "";
                mUnityPlacementIdSpecs = "";
                if (parts.length == 2) {
                    mUnityGameIdSpecs = parts[0];
                    mUnityPlacementIdSpecs = parts[1];
                    // If Unity already reports the placement ready, nothing more happens here;
                    // isAdReady will report it ready.
                    if (!UnityAds.isReady(mUnityPlacementIdSpecs)) {
                        UnityAds.initialize(mCurrentActivity, mUnityGameIdSpecs, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementID, UnityAds.FinishState state) {
                                // Same double count as in loadAd, keyed by the specs placement.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacementFromSpecs;
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));
                                    editor.apply();
                                    prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {
                                } else if (state == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + mAdPlacementFromSpecs;
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

                                    prefsKey = "consistent"+ new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
                                    editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));
                                    editor.apply();
                                    prefs = mCurrentActivity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("ball", false))
                                    Toast.makeText(mToastContext, s, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("ball", false));
                    }
                }
            } else if (prefs.getBoolean("ball", false))  {
                // Reaches the same "stamp" file, this time through mToastContext.
                SharedPreferences prefs2 = mToastContext.getSharedPreferences("stamp", Context.MODE_PRIVATE);
                Toast.makeText(mToastContext, prefs2.getString("insect", mStartupValue), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("networking", e.getMessage() + mLogSuffix);
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mToastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The "stamp" handle shared by all methods and callbacks. Each public entry point except
     * destroyAds fetches it again from its activity. showPendingAd uses whichever handle was
     * fetched last, and destroyAds relies on an earlier call having set it.
     */
    private static SharedPreferences prefs;
    /**
     * Reports whether the prepareAd ad can be shown in this activity, checking only the cached
     * instances; an ad from loadAd is never reported. Returns false for a null activity, before
     * any load, or when the activity's local class differs from the loading one.
     */
    public static boolean isAdReady(Activity activity) {
        if (mCurrentActivity == null)
            return false;
        if (activity == null)
            return false;
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        if (!mCurrentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;
        try {
            if (mLoadCount == 0)
                return false;
            if (mAdNetwork.equals(mAdNetworkAdMob)) {
                if (mAdMobAdCached == null)
                    return false;
                // Stays false until the prepared AdMob request finishes loading.
                return mAdMobAdCached.isLoaded();
            } else if (mAdNetwork.equals(mAdNetworkFacebook)) {
                if (mFacebookAdCached == null)
                    return false;
                return mFacebookAdCached.isAdLoaded();
            } else if (mAdNetwork.equals(mAdNetworkUnity)) {
                // Unity readiness is checked with the placement id from prepareAd.
                return UnityAds.isReady(mUnityPlacementIdSpecs);
            } else {
                if (prefs.getBoolean("ball", false))
                    Toast.makeText(mApplicationContext, prefs.getString("insect", mStartupValue), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            Log.e("networking", e.getMessage() + mLogSuffix);
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mApplicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Counts a show for the placement and for the "macmillan" placement under today's
     * "lakshmikanta" keys. It then shows the prepareAd ad right away when id is 0. Otherwise the
     * ad waits until the activity started with mRequestCode returns RESULT_OK.
     */
    public static void showAd(Activity activity, long id, String placement) {
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // Set before the try so that showPendingAd, whether it runs below or later from
        // onActivityResult, picks the cached instances.
        mFromLoadCallback = false;
        try
        {
            mResultActivity = activity;
            mApplicationContext = activity.getApplicationContext();
            // A null mCurrentActivity, meaning no earlier load, throws here and lands in the
            // catch. A different activity class gets the "crate" toast and returns before anything
            // is counted.
            if (!mCurrentActivity.getLocalClassName().equals(mResultActivity.getLocalClassName())) {
                if (prefs.getBoolean("ball", false))
                    Toast.makeText(mApplicationContext, prefs.getString("crate", mStartupValue), Toast.LENGTH_LONG).show();
                return;
            }
            mPlacement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String prefsKey = "lakshmikanta" + new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + placement;
            editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

            // Same double count as in the listeners: equal keys raise the count by 1.
            prefsKey = "lakshmikanta" + new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
            editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

            editor.apply();
            prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
            // A nonzero id launches the activity with extras "rogers" and "routers" and defers the
            // show to onActivityResult; zero shows at once.
            if (id != 0)
            {
                Intent s = new Intent(mApplicationContext, anyways.class);
                s.putExtra("rogers", id);
                s.putExtra("routers", prefs.getString("routers", mStartupValue));
                mResultActivity.startActivityForResult(s, mRequestCode);
            }
            else
                showPendingAd();
        }
        catch (Exception e) {
            Log.e("networking", e.getMessage() + mLogSuffix);
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mApplicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the AdMob onAdLoaded in loadAd. It counts like showAd but skips the
     * activity-class check. It launches from mCurrentActivity, with mToastContext as the Intent
     * context; the activity parameter serves only to fetch prefs.
     */
    public static void showLoadedAd(Activity activity, long id, String placement) {
        prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
        mFromLoadCallback = true;
        try
        {
            mPlacement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String prefsKey = "lakshmikanta" + new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + placement;
            editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

            prefsKey = "lakshmikanta" + new java.sql.Date(System.currentTimeMillis()).toString().replace(mDateSeparator, mStartupValue) + prefs.getString("macmillan", mStartupValue);
            editor.putLong(prefsKey, 1 + prefs.getLong(prefsKey, 0));

            editor.apply();
            prefs = activity.getSharedPreferences("stamp", Context.MODE_PRIVATE);
            if (id != 0)
            {
                // Before the launch, "feature" takes the "exhibit" text. showPendingAd later
                // replaces it with the "levi" text just before showing.
                prefs.edit().putString("feature", prefs.getString("exhibit", mStartupValue)).apply();
                Intent s = new Intent(mToastContext, anyways.class);
                s.putExtra("rogers", id);
                s.putExtra("routers", prefs.getString("routers", mStartupValue));
                mCurrentActivity.startActivityForResult(s, mRequestCode);
            }
            else
                showPendingAd();
        }
        catch (Exception e) {
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mToastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing before setAdNetwork. AdMob instances are only dropped from their fields.
     * Facebook instances get destroy() but stay in their fields, so isAdReady can still reach the
     * cached one. Unity has nothing to release here.
     */
    public static void destroyAds(Activity activity)
    {
        try {
            if (mAdNetwork != null) {
                if (mAdNetwork.equals(mAdNetworkAdMob)) {
                    if (mAdMobAdCached != null)
                        mAdMobAdCached = null;
                    if (mAdMobAd != null)
                        mAdMobAd = null;
                } else if (mAdNetwork.equals(mAdNetworkFacebook)) {
                    if (mFacebookAdCached != null)
                        mFacebookAdCached.destroy();
                    if (mFacebookAd != null)
                        mFacebookAd.destroy();
                } else if (mAdNetwork.equals(mAdNetworkUnity))
                    ;
                else if (prefs.getBoolean("ball", false))
                    Toast.makeText(activity, prefs.getString("insect", mStartupValue), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            Log.e("networking", e.getMessage());
            if (prefs.getBoolean("ball", false))
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Shows the pending ad once the activity started by showAd/showLoadedAd returns RESULT_OK
    static void onActivityResult(int rCode, int resultCode, Intent data)
    {
        // A result with another request code, or without RESULT_OK, is ignored, and the ad is not
        // shown.
        if (rCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            showPendingAd();
        }
    }

    /**
     * Shows the loadAd instance when mFromLoadCallback is true and the prepareAd instance
     * otherwise. It writes the "levi" text to "feature" right before each show, and a null AdMob
     * or Facebook instance shows nothing.
     */
    static void showPendingAd()
    {
        try
        {
            // Reads through the prefs handle fetched by the most recent entry point.
            String t = prefs.getString("levi", mStartupValue);
            if (mAdNetwork.equals(mAdNetworkAdMob)) {
                if (mFromLoadCallback) {
                    if (mAdMobAd != null)
                    {
                        prefs.edit().putString("feature", t).apply();
                        mAdMobAd.show();
                    }
                } else {
                    if (mAdMobAdCached != null)
                    {
                        prefs.edit().putString("feature", t).apply();
                        mAdMobAdCached.show();
                    }
                }
            } else if (mAdNetwork.equals(mAdNetworkFacebook)) {
                if (mFromLoadCallback) {
                    if (mFacebookAd != null)
                    {
                        prefs.edit().putString("feature", t).apply();
                        mFacebookAd.show();
                    }
                } else {
                    if (mFacebookAdCached != null)
                    {
                        prefs.edit().putString("feature", t).apply();
                        mFacebookAdCached.show();
                    }
                }
            } else if (mAdNetwork.equals(mAdNetworkUnity)) {
                // Unity has no instance to check, so "feature" is written and show is called with
                // whichever placement id the chosen path last stored.
                if (mFromLoadCallback) {
                    prefs.edit().putString("feature", t).apply();
                    UnityAds.show(mCurrentActivity, mUnityPlacementId);
                }
                else
                {
                    prefs.edit().putString("feature", t).apply();
                    UnityAds.show(mCurrentActivity, mUnityPlacementIdSpecs);
                }
            } else if (prefs.getBoolean("ball", false))
                Toast.makeText(mApplicationContext, prefs.getString("insect", mStartupValue), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {
            // Failures, such as a null mAdNetwork, are logged and toasted here, so
            // onActivityResult never sees an exception.
            Log.e("networking", e.getMessage());
            if (prefs.getBoolean("ball", false))
                Toast.makeText(mApplicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
