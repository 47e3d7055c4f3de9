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

public class popularity extends Activity {

    private InterstitialAd interstitialAd;

    String defaultFeature;
    String advertId;
    String currentToken;
    String lockedFeature;
    String levelFeature;
    String featureOnOpen;
    String targetToken;

    String allowedKeyA;
    String allowedKeyB;

    String targetPackage;
    String unusedText;

    String polandText;
    String closelyText;
    String galaxiesText;
    String simpleText;
    String iravanText;
    String adaptecText;
    String extentText;

    String baseUriPrefix;
    String urlPrefix;
    String fallbackUrlPrefix;
    String cartridgesText;

    long resumeCount;
    long launchCount;
    long openCount;

    String intDefault;
    String expectedGives;

    Button primaryButton, secondaryButton;
    int intentFlags;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        resumeCount=0;

        helper=new extractor();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);

        defaultFeature=prefs.getString("lilac","");
        advertId=prefs.getString("indicator","");
        currentToken=prefs.getString("pillow","");
        lockedFeature=prefs.getString("exhibit","");
        levelFeature=prefs.getString("levi","");
        featureOnOpen=prefs.getString("wilkinson","");
        targetToken=prefs.getString("macmillan","");

        allowedKeyA =prefs.getString("aadesh","");
        allowedKeyB=prefs.getString("hostname","");
        targetPackage=prefs.getString("mohammed","");

        unusedText="";
        polandText=prefs.getString("poland","");
        closelyText=prefs.getString("closely","");
        galaxiesText=prefs.getString("galaxies","");
        simpleText=prefs.getString("simple","");
        iravanText=prefs.getString("iravan","");
        adaptecText=prefs.getString("adaptec","");
        extentText=prefs.getString("extent","");

        baseUriPrefix=prefs.getString("hormone","");
        urlPrefix =prefs.getString("saipraasad","");
        fallbackUrlPrefix=prefs.getString("raheem","");
        cartridgesText=prefs.getString("cartridges","");

        intDefault=prefs.getString("usual","");
        expectedGives=prefs.getString("aspects","");

        // Both "induced" and its fallback "usual" must hold a decimal integer, or parseInt throws
        // and onCreate fails before any view is set up.
        intentFlags=Integer.parseInt(prefs.getString("induced",intDefault));

        // Resets the "feature" marker to the default so that onResume, which compares it against
        // the feature fields, starts from a known value.
        getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();

        Gson gson = new Gson();
        String json3 = prefs.getString("fowler","");
        // "fowler" must hold a JSON object; the parsed result is dereferenced below without a null
        // check.
        extractor putEE=gson.fromJson(json3, extractor.class);

        sessionTotalA=prefs.getLong("needless",0);
        sessionTotalB=prefs.getLong("hahn",0);
        reitsCount =prefs.getLong("reits",0);
        particlesCount =prefs.getLong("particles",0);
        periodicCount =prefs.getLong("periodic",0);
        launchCount =prefs.getLong("mukul",0);
        openCount =prefs.getLong("opening",0);


           setContentView(R.layout.slippery);
            primaryButton=(Button)findViewById(R.id.ramsey);
            primaryButton.setText(prefs.getString("ilamurugu",""));

            secondaryButton=(Button)findViewById(R.id.elvis);
            secondaryButton.setText(prefs.getString("imprint",""));

            primaryButton.setOnClickListener(new PrimaryClickListener(popularity.this));
            secondaryButton.setOnClickListener(new ShareClickListener(popularity.this));


        Button closeButton = (Button) findViewById(R.id.owned);

        RatingBar ratingBar=(RatingBar) findViewById(R.id.lumber);
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new CloseClickListener(popularity.this));

        // kodak is never handed null: tracking31 and tracking32 are normalised to "" before each
        // construction.
        if (putEE.tracking31 == null) {
            putEE.tracking31 = "";
        }

        AdHelper.initialize(this);

        kodak kodakUpdate=new kodak(putEE.tracking31);
        boolean tracking29=false;

        // Reads "mukul" from prefs rather than launchCount; both hold the same value at this
        // point, since launchCount was loaded from the same key.
        if(AdHelper.getDailyCount(this,advertId)<kodakUpdate.maxDailyCount
                &&AdHelper.getDailyConsistentCount(this,advertId)<kodakUpdate.maxConsistentCount
                && prefs.getLong("mukul",0)< 1   &&  prefs.getBoolean("punished",false))     {

            if  (AdHelper.shouldShowAd(this,advertId ,kodakUpdate.startPos ,kodakUpdate.logicFrequency ,kodakUpdate.maxDailyAds)
            )   {  tracking29=true; }
        }




        else  {
            tracking29=false;  }



        // The same four-part test gates the first branch of PrimaryClickListener.onClick, so the
        // text shown here matches what the primary button will do.
        if(AdHelper.getDailyCount(this,targetToken)==0
                &&(!tracking29)
                &&launchCount< 1
                &&openCount < 5) {

            ((TextView) findViewById(R.id.innocent)).setText(prefs.getString("full", ""));
            // The rating bar is hidden unconditionally above and shown only in this branch.
            ratingBar.setVisibility(View.VISIBLE);

            putEE = new Gson().fromJson(prefs.getString("fowler",""), extractor.class);
            if (putEE.tracking32 == null) {
                putEE.tracking32 = "";
            }
            new kodak(putEE.tracking32);

            if (((!prefs.getBoolean("punished",false) || AdHelper.getDailyCount(this,targetToken)==0)
                    && sessionTotalA+sessionTotalB > putEE.telecoms
                    && putEE.gives.equals(expectedGives))
                    || (reitsCount+particlesCount > 15 && sessionTotalA+sessionTotalB > 1)) {

                // hide the second button and center the first one
                ((Button) findViewById(R.id.elvis)).setVisibility(View.GONE);
                Button centeredButton = (Button) findViewById(R.id.ramsey);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                // Passing 0 removes the right-alignment rule; leaving it in place would conflict
                // with centring the button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(layoutParams);

                // Increments the stored "opening" counter and mirrors it in openCount, so after
                // five increments the test above fails on later launches.
                prefsEditor=prefs.edit();
                prefsEditor.putLong("opening",prefs.getLong("opening",0)+1);
                prefsEditor.apply();
                prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                openCount++;
            }
        }



        else{
            ((TextView) findViewById(R.id.innocent)).setText(prefs.getString("chubby", ""));
        }



        ((TextView) findViewById(R.id.alexandra)).setText(prefs.getString("sealing",""));
        ((TextView) findViewById(R.id.anirudhha)).setText(prefs.getString("kathy",""));


        if(tracking29)    {

            // tracking29 is true only when all four gate conditions above held and dushyanta
            // returned true.
            AdHelper.setAdNetwork(kodakUpdate.network);
            AdHelper.loadAd(kodakUpdate.adUnit, this, kodakUpdate.adId, advertId);
        }

        // putEE here is the object from the first parse unless the branch above replaced it, so
        // tracking32 is normalised again.
        if(putEE.tracking32==null)putEE.tracking32="";
        kodak kodakUpdate2=new kodak(putEE.tracking32);

        if(AdHelper.getDailyCount(this,currentToken)<kodakUpdate2.maxDailyCount
                &&AdHelper.getDailyConsistentCount(this,currentToken)<kodakUpdate2.maxConsistentCount
                && prefs.getLong("mukul",0)< 1   &&  prefs.getBoolean("punished",false)){
            AdHelper.setAdNetwork(kodakUpdate2.network);
            AdHelper.prepareAd(kodakUpdate2.adUnit, this, currentToken);


        }





    }





    @Override
    protected void onDestroy(){
        getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;

        // the first resume follows onCreate and is skipped
        if(resumeCount>1) {
            boolean parent = false;
            if (resumeCount > 1) {

                // "feature" is set to featureOnOpen just before the primary button leaves the
                // activity; on return, only the locked, level or default values keep this activity
                // open.
                if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(lockedFeature)) {

                    parent = true;
                }

                else if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(levelFeature)) {

                    if (AdHelper.mPlacement.equals(advertId)) {

                        parent = true;
                    } else {

                        AdHelper.mPlacement.equals(currentToken);
                    }

                }

                else if (getSharedPreferences("stamp", Context.MODE_PRIVATE).getString("feature","").equals(defaultFeature)) {

                    parent = true;
                }
            }


            if (parent) {

                Gson gson2 = new Gson();
                String json2 = prefs.getString("fowler","");
                extractor putN = gson2.fromJson(json2, extractor.class);
                if (putN.tracking32 == null) {
                    putN.tracking32 = "";
                }
                kodak kodakUpdate2 = new kodak(putN.tracking32);

                if (AdHelper.getDailyCount(this, currentToken) < kodakUpdate2.maxDailyCount
                        && AdHelper.getDailyConsistentCount(this, currentToken) < kodakUpdate2.maxConsistentCount
                        && prefs.getLong("mukul", 0) < 1
                        && prefs.getBoolean("punished", false)) {
                    // When following returns true, the calls go ahead only if slovakia differs
                    // from currentToken; otherwise they run unconditionally.
                    if (AdHelper.isAdReady(this)) {

                        if (!AdHelper.mAdPlacementFromSpecs.equals(currentToken)) {

                            AdHelper.destroyAds(this);
                            AdHelper.setAdNetwork(kodakUpdate2.network);
                            AdHelper.prepareAd(kodakUpdate2.adUnit, this, currentToken);
                        }

                    } else {
                        AdHelper.setAdNetwork(kodakUpdate2.network);
                        AdHelper.prepareAd(kodakUpdate2.adUnit, this, currentToken);

                    }
                }

            }



            // Both outcomes reset "feature" to the default, so each later resume is judged only by
            // what was stored after this one.
            if(!parent) {
                getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature",defaultFeature).apply();

                popularity.this.finish();
            }

            else {
                getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature", defaultFeature).apply();
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdHelper.onActivityResult(requestCode, resultCode, intent);
    }



    /**
     * Opens baseUriPrefix + param, preferring an activity from targetPackage and falling back to
     * urlPrefix + param when none resolves.
     */
    public void consulate(Context theActivity, String param){

        Intent intent= new Intent( Intent.ACTION_VIEW, Uri.parse(new StringBuilder(baseUriPrefix)
                .append(param)
                .toString()));




        PackageManager pm = theActivity.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        boolean isIntentSafe = false;

        for (ResolveInfo activity : activities )  {


                String activityName = activity.activityInfo.applicationInfo.packageName;
                // "break next" leaves only this labelled if, so the loop moves on to the next
                // resolver; the plain break ends the loop after the first launch.
                next:


                if (activityName.equals(targetPackage)) {

                    ActivityInfo actInfo = activity.activityInfo;
                    ComponentName name = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);

                    isIntentSafe = true;

                    // These flags run the chosen activity in its own task, separate from this
                    // activity's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.setComponent(name);
                    theActivity.startActivity(intent);
                    break;

                }

            else{
                break   next;
            }

        }




            // This start is not guarded here; an ActivityNotFoundException reaches the caller,
            // which finishes the activity.
            if (!isIntentSafe) {

               // fallback
                theActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder(urlPrefix)
                        .append(param)
                        .toString())));
        }


    }


    SharedPreferences.Editor prefsEditor;

    SharedPreferences prefs;
    long periodicCount,sessionTotalA,sessionTotalB,reitsCount,particlesCount;

    extractor helper;

    class PrimaryClickListener implements View.OnClickListener {
        /**
         * Parsed once when the listener is created in onCreate, so later changes to "fowler" are
         * not seen by clicks.
         */
        extractor putDD = new Gson().fromJson(prefs.getString("fowler", ""), extractor.class);
        final popularity activity;

        PrimaryClickListener(popularity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            // Must stay in step with the test in onCreate that chose the text and the rating bar.
            if((AdHelper.getDailyCount(activity,targetToken)==0
                    &&(launchCount< 1) && (openCount< 5)))

            {
                try{




                    // Passes this app's own package name as the URI suffix.
                    consulate(activity, activity.getPackageName());
                    prefsEditor=prefs.edit();
                    //insert 1 more than existing count into sharedpref
                    prefsEditor.putLong("mukul",prefs.getLong("mukul",0)+1);
                    prefsEditor.apply();
                    // launchCount++ keeps the in-memory copy equal to "mukul", so a second click
                    // in the same session takes the else branch.
                    prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    launchCount++;

                } catch (ActivityNotFoundException anfe) {
                   activity.finish();
                }
            }

            else {
                    // allowedKeyA matches only when sessionTotalA + sessionTotalB is even, for
                    // example 3 + 1; allowedKeyB matches at any parity. plays is lowercased, so
                    // the keys match only if stored lowercase.
                    if  (    (((sessionTotalA+sessionTotalB)%2==0) && putDD.plays.toLowerCase().equals(allowedKeyA))
                            ||(putDD.plays.toLowerCase().equals(allowedKeyB))     )


                    {   Intent intent= new Intent( Intent.ACTION_VIEW, Uri.parse(new StringBuilder(fallbackUrlPrefix)
                            .append(prefs.getString("screens",""))
                            .toString()));
                        // The flags come from the "induced" preference parsed in onCreate.
                        intent.addFlags(intentFlags);


                        try     {

                            // Stored before startActivity so that onResume, on return, can
                            // recognise this exit.
                            getSharedPreferences("stamp", Context.MODE_PRIVATE).edit().putString("feature", featureOnOpen).apply();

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
    class ShareClickListener implements View.OnClickListener
    {
        final popularity activity;
        ShareClickListener(popularity activity) {
            this.activity = activity;
        }
        public void onClick(View v)
        {
            Gson gsonZZ = new Gson();
            String jsonZZ = prefs.getString("fowler","");
            extractor putZZ = gsonZZ.fromJson(jsonZZ, extractor.class);
            if (putZZ.tracking32 == null) {
                putZZ.tracking32 = "";
            }
            kodak kodakUpdate3=new kodak(putZZ.tracking32);

            // Any failed condition, including a false dushyanta, finishes the activity.
            if(AdHelper.getDailyCount(activity,currentToken)<kodakUpdate3.maxDailyCount
                    && AdHelper.getDailyConsistentCount(activity,currentToken)<kodakUpdate3.maxConsistentCount
                    && prefs.getLong("mukul",0)< 1
                    &&  prefs.getBoolean("punished",false)
                    &&   (AdHelper.shouldShowAd(activity,currentToken ,kodakUpdate3.startPos,kodakUpdate3.logicFrequency,kodakUpdate3.maxDailyAds)
                )){
                if (AdHelper.isAdReady(activity)) {
                    AdHelper.showAd(activity,kodakUpdate3.adId,currentToken);
                }

                else {
                    activity.finish();
                }

            }

            else		{
                activity.finish();
            }

        }


    }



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
