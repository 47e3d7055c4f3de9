/*
 * Shows a prompt screen that asks the user to rate the app and manages interstitial ads around
 * that prompt. Its labels, keys, placements and thresholds all come from the "stamp"
 * SharedPreferences, including a JSON config read from "fowler". onCreate chooses between a rating
 * layout and a plain message, and may load a launch ad and prepare a follow-up ad. The primary
 * button opens the store page or a link. The secondary button shows the prepared ad. onResume
 * reads the "feature" key written before the activity was left and decides whether to stay or
 * finish.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Almost every decision compares AdHelper counters for a placement against limits from a kodak
 * object, together with the "mukul" count and the "punished" flag in prefs.
 */
public class popularity extends Activity {

    private InterstitialAd interstitialAd;

    /**
     * Written to "feature" in onCreate, onDestroy and on every later resume; onResume also treats
     * it as a value that keeps the activity open.
     */
    String defaultFeature;
    /**
     * Placement for the ad loaded in onCreate; onResume keeps the activity only if
     * AdHelper.mPlacement equals it while "feature" holds adFeature.
     */
    String launchPlacement;
    /**
     * Placement for the ad that is prepared in onCreate and onResume and shown by the secondary
     * button.
     */
    String preparedPlacement;
    String waitFeature;
    String adFeature;
    String linkFeature;
    /**
     * Its AdHelper daily count must be zero for the rating branch in onCreate and for the rating
     * path of the primary button.
     */
    String allAdsPlacement;

    /**
     * The primary button compares config.plays, lowercased, against these two keys to choose
     * between the link and indy.
     */
    String allowedKeyA;
    String allowedKeyB;

    /**
     * openStore only starts a resolved activity whose package name equals this value.
     */
    String storePackage;
    String unusedText;

    String logSuffix;
    String mimePrefix;
    String extensionDot;
    String simpleText;
    String pathSeparator;
    String sharedExtension;
    String savedExtension;

    String storeUriPrefix;
    String webStoreUrlPrefix;
    String linkPrefix;
    String cartridgesText;

    /**
     * Counts onResume calls on this instance; onCreate sets it to zero, so the resume that follows
     * creation counts as 1.
     */
    long resumeCount;
    /**
     * In-memory copy of the "mukul" count, loaded in onCreate and raised together with the stored
     * value.
     */
    long rateCount;
    /**
     * In-memory copy of "opening"; rating is offered only while it stays below 5.
     */
    long openCount;

    /**
     * Default for "induced"; the chosen string is passed to Integer.parseInt, so it must be a
     * decimal int or onCreate throws NumberFormatException.
     */
    String flagsFallback;
    String expectedGives;

    Button primaryButton, secondaryButton;
    /**
     * Extra flags added to the link intent started by the primary button.
     */
    int intentFlags;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Gives the first onResume after creation the value 1, which onResume skips.
        resumeCount=0;

        helper=new extractor();
        // The "stamp" preferences hold every value this activity reads and writes.
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);

        defaultFeature=prefs.getString("lilac","");
        launchPlacement=prefs.getString("indicator","");
        preparedPlacement=prefs.getString("pillow","");
        waitFeature=prefs.getString("exhibit","");
        adFeature=prefs.getString("levi","");
        linkFeature=prefs.getString("wilkinson","");
        allAdsPlacement=prefs.getString("macmillan","");

        allowedKeyA =prefs.getString("aadesh","");
        allowedKeyB=prefs.getString("hostname","");
        storePackage=prefs.getString("mohammed","");

        unusedText="";
        logSuffix=prefs.getString("poland","");
        mimePrefix=prefs.getString("closely","");
        extensionDot=prefs.getString("galaxies","");
        simpleText=prefs.getString("simple","");
        pathSeparator=prefs.getString("iravan","");
        sharedExtension=prefs.getString("adaptec","");
        savedExtension=prefs.getString("extent","");

        storeUriPrefix=prefs.getString("hormone","");
        webStoreUrlPrefix =prefs.getString("saipraasad","");
        linkPrefix=prefs.getString("raheem","");
        cartridgesText=prefs.getString("cartridges","");

        flagsFallback=prefs.getString("usual","");
        expectedGives=prefs.getString("aspects","");

        // "induced" wins when present; otherwise flagsFallback is parsed.
        intentFlags=Integer.parseInt(prefs.getString("induced",flagsFallback));

        // Resets "feature" so a value left by an earlier visit cannot decide the next onResume.
        getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();

        Gson gson = new Gson();
        String json = prefs.getString("fowler","");
        // Gson returns null for an empty string, so "fowler" must hold a JSON object or the config
        // field reads below throw NullPointerException.
        extractor config=gson.fromJson(json, extractor.class);

        // Counters kept by other code under these keys; only their sums and comparisons are used
        // here.
        sessionSetCount=prefs.getLong("needless",0);
        sessionSaveCount=prefs.getLong("hahn",0);
        totalSetCount =prefs.getLong("reits",0);
        totalSaveCount =prefs.getLong("particles",0);
        launchCount =prefs.getLong("periodic",0);
        rateCount =prefs.getLong("mukul",0);
        openCount =prefs.getLong("opening",0);


           // Binds the layout and gives both buttons their labels from prefs.
           setContentView(R.layout.slippery);
            primaryButton=findViewById(R.id.ramsey);
            primaryButton.setText(prefs.getString("ilamurugu",""));

            secondaryButton=findViewById(R.id.elvis);
            secondaryButton.setText(prefs.getString("imprint",""));

            primaryButton.setOnClickListener(new PrimaryClickListener(popularity.this));
            secondaryButton.setOnClickListener(new ShareClickListener(popularity.this));


        Button closeButton = findViewById(R.id.owned);

        RatingBar ratingBar=findViewById(R.id.lumber);
        // Hidden by default; only the rating branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new CloseClickListener(popularity.this));

        // kodak is built from this string, so null is turned into "" first.
        if (config.tracking31 == null) {
            config.tracking31 = "";
        }

        AdHelper.initialize(this);

        // Supplies the daily and consistent limits, start position, frequency, network, ad unit
        // and ad id for the launch placement.
        kodak launchTracking=new kodak(config.tracking31);
        boolean showLaunchAd=false;

        // Reads "mukul" from prefs rather than rateCount; both hold the same value at this
        // point, since rateCount was loaded from the same key.
        if(AdHelper.getDailyCount(this,launchPlacement)<launchTracking.maxDailyCount
                &&AdHelper.getDailyConsistentCount(this,launchPlacement)<launchTracking.maxConsistentCount
                && prefs.getLong("mukul",0)< 1   &&  prefs.getBoolean("punished",false))     {

            // Even when the gate passes, the ad is loaded only if shouldShowAd agrees for this
            // start position and frequency.
            if  (AdHelper.shouldShowAd(this,launchPlacement ,launchTracking.startPos ,launchTracking.logicFrequency ,launchTracking.maxDailyAds)
            )   {  showLaunchAd=true; }
        }




        else  {
            showLaunchAd=false;  }



        // The rating branch needs no ads counted today for allAdsPlacement, no launch ad chosen,
        // no earlier rating and fewer than 5 opens; opening 4 still qualifies.
        if(AdHelper.getDailyCount(this,allAdsPlacement)==0
                &&(!showLaunchAd)
                &&rateCount< 1
                &&openCount < 5) {

            ((TextView) findViewById(R.id.innocent)).setText(prefs.getString("full", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // Parses the config again, so this copy starts without the tracking31 normalisation
            // done above.
            config = new Gson().fromJson(prefs.getString("fowler",""), extractor.class);
            if (config.tracking32 == null) {
                config.tracking32 = "";
            }
            new kodak(config.tracking32);

            // Layout change: either the session sum must exceed config.telecoms with gives
            // matching, plus no punish flag or no ads today; or totals must exceed 15 with a
            // session sum above 1, for example 10 + 6 = 16 and 1 + 1 = 2.
            if (((!prefs.getBoolean("punished",false) || AdHelper.getDailyCount(this,allAdsPlacement)==0)
                    && sessionSetCount+sessionSaveCount > config.telecoms
                    && config.gives.equals(expectedGives))
                    || (totalSetCount+totalSaveCount > 15 && sessionSetCount+sessionSaveCount > 1)) {

                // hide the second button and center the first one
                findViewById(R.id.elvis).setVisibility(View.GONE);
                // Drops right alignment and centres the remaining button in its RelativeLayout
                // parent.
                Button centeredButton = findViewById(R.id.ramsey);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(layoutParams);

                prefsEditor=prefs.edit();
                // Stores one more open and raises openCount to match; after the fifth such open
                // the rating branch is no longer taken.
                prefsEditor.putLong("opening",prefs.getLong("opening",0)+1);
                prefsEditor.apply();
                // Re-fetches prefs after apply() so later reads in this method use the activity's
                // preferences again.
                prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                openCount++;
            }
        }



        else{
            ((TextView) findViewById(R.id.innocent)).setText(prefs.getString("chubby", ""));
        }



        ((TextView) findViewById(R.id.alexandra)).setText(prefs.getString("sealing",""));
        ((TextView) findViewById(R.id.anirudhha)).setText(prefs.getString("kathy",""));


        if(showLaunchAd)    {

            // showLaunchAd is true only when all four gate conditions above held and shouldShowAd
            // returned true.
            AdHelper.setAdNetwork(launchTracking.network);
            // Loads the launch ad on the network named in launchTracking; it is not shown here.
            AdHelper.loadAd(launchTracking.adUnit, this, launchTracking.adId, launchPlacement);
        }

        // config here is the object from the first parse unless the branch above replaced it, so
        // tracking32 is normalised again.
        if(config.tracking32==null)config.tracking32="";
        kodak preparedTracking=new kodak(config.tracking32);

        // Same gate as the launch ad but without shouldShowAd; passing it only prepares the ad for
        // later use.
        if(AdHelper.getDailyCount(this,preparedPlacement)<preparedTracking.maxDailyCount
                &&AdHelper.getDailyConsistentCount(this,preparedPlacement)<preparedTracking.maxConsistentCount
                && prefs.getLong("mukul",0)< 1   &&  prefs.getBoolean("punished",false)){
            AdHelper.setAdNetwork(preparedTracking.network);
            AdHelper.prepareAd(preparedTracking.adUnit, this, preparedPlacement);


        }





    }





    @Override
    protected void onDestroy(){
        // Leaves "feature" at its default, whichever path closed the activity.
        getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;

        // the first resume follows onCreate and is skipped
        if(resumeCount>1) {
            // Starts as false, so any "feature" value not matched below finishes the activity.
            boolean stay = false;
            if (resumeCount > 1) {

                // "feature" is set to linkFeature just before the primary button leaves the
                // activity; on return, only the locked, level or default values keep this activity
                // open.
                if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(waitFeature)) {

                    stay = true;
                }

                else if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(adFeature)) {

                    // Matching adFeature alone does not keep the activity; the current AdHelper
                    // placement must also be the launch placement.
                    if (AdHelper.mPlacement.equals(launchPlacement)) {

                        stay = true;
                    } else {

                        AdHelper.mPlacement.equals(preparedPlacement);
                    }

                }

                else if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(defaultFeature)) {

                    stay = true;
                }
            }


            // On staying, the prepared ad is checked again with the same gate used in onCreate.
            if (stay) {

                Gson gson = new Gson();
                String json = prefs.getString("fowler","");
                extractor config = gson.fromJson(json, extractor.class);
                if (config.tracking32 == null) {
                    config.tracking32 = "";
                }
                kodak preparedTracking = new kodak(config.tracking32);

                if (AdHelper.getDailyCount(this, preparedPlacement) < preparedTracking.maxDailyCount
                        && AdHelper.getDailyConsistentCount(this, preparedPlacement) < preparedTracking.maxConsistentCount
                        && prefs.getLong("mukul", 0) < 1
                        && prefs.getBoolean("punished", false)) {
                    // When isAdReady returns true, the calls go ahead only if mAdPlacementFromSpecs
                    // differs from preparedPlacement; otherwise they run unconditionally.
                    if (AdHelper.isAdReady(this)) {

                        // A ready ad for another placement is destroyed and replaced; a ready ad
                        // for this placement is kept.
                        if (!AdHelper.mAdPlacementFromSpecs.equals(preparedPlacement)) {

                            AdHelper.destroyAds(this);
                            AdHelper.setAdNetwork(preparedTracking.network);
                            AdHelper.prepareAd(preparedTracking.adUnit, this, preparedPlacement);
                        }

                    } else {
                        AdHelper.setAdNetwork(preparedTracking.network);
                        AdHelper.prepareAd(preparedTracking.adUnit, this, preparedPlacement);

                    }
                }

            }



            if(!stay) {
                // Reset before finishing so the next visit starts from the default value.
                getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();

                popularity.this.finish();
            }

            else {
                // Also reset when staying, so a later resume will stay again unless something
                // writes a new value.
                getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature", defaultFeature).apply();
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Hands every result to AdHelper without calling super.
        AdHelper.onActivityResult(requestCode, resultCode, intent);
    }



    /**
     * Opens storeUriPrefix + param, preferring an activity from storePackage and falling back to
     * webStoreUrlPrefix + param when none resolves.
     */
    public void openStore(Context theActivity, String param){

        // The first attempt targets storeUriPrefix + param; openStore only adds flags and a
        // component to this intent.
        Intent intent= new Intent( Intent.ACTION_VIEW, Uri.parse(new StringBuilder(storeUriPrefix)
                .append(param)
                .toString()));




        PackageManager pm = theActivity.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        boolean isIntentSafe = false;

        // Resolved activities from other packages move the loop to the next entry; the first one
        // from storePackage is started and ends the loop.
        for (ResolveInfo activity : activities )  {


                String activityName = activity.activityInfo.applicationInfo.packageName;
                next:


                if (activityName.equals(storePackage)) {

                    ActivityInfo actInfo = activity.activityInfo;
                    ComponentName name = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);

                    isIntentSafe = true;

                    // These flags are added only on the storePackage path; the web fallback intent
                    // has none.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Pins the intent to the matched component so no chooser is shown.
                    intent.setComponent(name);
                    theActivity.startActivity(intent);
                    break;

                }

            else{
                break   next;
            }

        }




            // Reached when nothing from storePackage resolved; if the web URL has no handler
            // either, startActivity throws ActivityNotFoundException to the caller.
            if (!isIntentSafe) {

               // fallback
                theActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder(webStoreUrlPrefix)
                        .append(param)
                        .toString())));
        }


    }


    /**
     * Editor reused by onCreate and PrimaryClickListener for counter updates.
     */
    SharedPreferences.Editor prefsEditor;

    SharedPreferences prefs;
    /**
     * Session and total counts loaded from prefs in onCreate; only their sums are compared.
     */
    long launchCount,sessionSetCount,sessionSaveCount,totalSetCount,totalSaveCount;

    extractor helper;

    /**
     * Its config is parsed when the listener is built in onCreate, so later changes to "fowler"
     * are not seen.
     */
    class PrimaryClickListener implements View.OnClickListener {
        extractor config = new Gson().fromJson(prefs.getString("fowler", ""), extractor.class);
        final popularity activity;

        PrimaryClickListener(popularity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            // Same test as the rating branch in onCreate, but openCount may already be higher:
            // opening 4 becomes 5 there, and the click then takes the else path.
            if((AdHelper.getDailyCount(activity,allAdsPlacement)==0
                    &&(rateCount< 1) && (openCount< 5)))

            {
                try{




                    // The activity's own package name selects this app's store page; "feature"
                    // stays at its default, so onResume keeps the activity on return.
                    openStore(activity, activity.getPackageName());
                    prefsEditor=prefs.edit();
                    //insert 1 more than existing count into sharedpref
                    prefsEditor.putLong("mukul",prefs.getLong("mukul",0)+1);
                    prefsEditor.apply();
                    // rateCount++ keeps the in-memory copy equal to "mukul", so a second click
                    // in the same session takes the else branch.
                    prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    rateCount++;

                } catch (ActivityNotFoundException anfe) {
                   // Ends the activity when even the web fallback cannot be started.
                   activity.finish();
                }
            }

            else {
                    // allowedKeyA matches only when sessionSetCount + sessionSaveCount is even, for
                    // example 3 + 1; allowedKeyB matches at any parity. plays is lowercased, so
                    // the keys match only if stored lowercase.
                    if  (    (((sessionSetCount+sessionSaveCount)%2==0) && config.plays.toLowerCase().equals(allowedKeyA))
                            ||(config.plays.toLowerCase().equals(allowedKeyB))     )


                    {   Intent intent= new Intent( Intent.ACTION_VIEW, Uri.parse(new StringBuilder(linkPrefix)
                            .append(prefs.getString("screens",""))
                            .toString()));
                        // Flags come from "induced" or flagsFallback, parsed in onCreate.
                        intent.addFlags(intentFlags);


                        try     {

                            // Written before startActivity so that onResume reads linkFeature when
                            // the user comes back.
                            getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature", linkFeature).apply();

                            activity.startActivity(intent);
                        }
                        catch(ActivityNotFoundException anfe) {
                            activity.finish();
                        }
                    }

                    else

                    { activity.startActivity(new Intent(activity,indy.class));

                    }
                }

        }
    }
    /**
     * Shows the prepared ad only when the full gate, including shouldShowAd, passes and an ad is
     * ready; every other outcome finishes the activity.
     */
    class ShareClickListener implements View.OnClickListener
    {
        final popularity activity;
        ShareClickListener(popularity activity) {
            this.activity = activity;
        }
        public void onClick(View v)
        {
            Gson gson = new Gson();
            String json = prefs.getString("fowler","");
            extractor config = gson.fromJson(json, extractor.class);
            if (config.tracking32 == null) {
                config.tracking32 = "";
            }
            // Rebuilt from fresh prefs on each click, so the current tracking32 limits apply.
            kodak preparedTracking=new kodak(config.tracking32);

            // Any failed condition, including a false shouldShowAd, finishes the activity.
            if(AdHelper.getDailyCount(activity,preparedPlacement)<preparedTracking.maxDailyCount
                    && AdHelper.getDailyConsistentCount(activity,preparedPlacement)<preparedTracking.maxConsistentCount
                    && prefs.getLong("mukul",0)< 1
                    &&  prefs.getBoolean("punished",false)
                    &&   (AdHelper.shouldShowAd(activity,preparedPlacement ,preparedTracking.startPos,preparedTracking.logicFrequency,preparedTracking.maxDailyAds)
                )){
                if (AdHelper.isAdReady(activity)) {
                    // The activity stays open while the ad is shown.
                    AdHelper.showAd(activity,preparedTracking.adId,preparedPlacement);
                }

                else {
                    // No ready ad means nothing to show, so the activity simply closes.
                    activity.finish();
                }

            }

            else		{
                activity.finish();
            }

        }


    }



    /**
     * Closes without writing prefs; onDestroy still resets "feature".
     */
    class CloseClickListener implements View.OnClickListener {
        final popularity activity;
        CloseClickListener(popularity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            {activity.finish();
            }
        }
    }



}
