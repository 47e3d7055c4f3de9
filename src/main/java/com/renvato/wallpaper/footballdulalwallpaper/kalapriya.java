/*
 * Shows a gallery of bundled wallpaper images, lets the user set, save or share the selected one,
 * and decides from a config object when ad calls are made. onCreate decodes a bundled raw resource
 * into the "stamp" preferences, copies many strings out of them, records per-launch counters and
 * random draws, builds the gallery and then settles which config to use. The config is an
 * extractor kept as JSON under "fowler" with its version under "partner". It comes from that
 * cache, from a default built out of preference keys, or from the Firebase Realtime Database node
 * at remotePathPrefix plus the "salaries" value, and applyConfig() runs once a version is chosen.
 * The gallery adapter, showGalleryAd() and onResume() re-read the same JSON to gate ad calls,
 * while each selection starts a background decode (herald) into the preview and the buttons go
 * through onClick, with a storage permission round-trip from API 23 on.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the gallery's selection listener and as the click listener of the three buttons that
 * showGallery() wires up.
 */
public class kalapriya extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    /**
     * empty is the default for every prefs.getString call. The string fields from numberFallback
     * through chooserTitle get their values in onCreate from preference keys written by
     * readBundledConfig(), so a key missing from the bundled data leaves its field empty.
     */
    String empty;
    String numberFallback;
    String flagsFallback;
    String resumeFeature;
    /**
     * Each ...Placement string is the suffix of a "dong" preference key in onCreate.
     * launchPlacement and galleryPlacement are also the placement names passed to AdHelper.
     */
    String blueprintPlacement;
    String phantomPlacement;
    String launchFeature;
    String launchPlacement;
    String galleryPlacement;
    String defaultFeature;
    String popularityLaunchPlacement;
    String popularityPreparedPlacement;
    String exportedText;
    String malignantPlacement;
    String mcmahonPlacement;
    /**
     * Prepended to the "salaries" preference value to form the database path of the config node.
     * The seeding write, the version read and the full download all build this same path.
     */
    String remotePathPrefix;
    String adFeature;
    String waitFeature;

    /**
     * Counts gallery ad triggers in this activity instance. At zero, getView compares against the
     * config's yashpal, and at any higher value against apartment.
     */
    long galleryAdCount;
    /**
     * Compared in applyConfig() with the config's cricket. defaultCricket is the value that
     * cacheDefaultConfig() and seedRemoteConfig() store there.
     */
    String debugCricket;
    String defaultCricket;
    String logSuffix;
    /**
     * mimePrefix has two roles: it is the base file name of the shared image in shareWallpaper()
     * and the type prefix of the MediaStore row in registerInMediaStore().
     */
    String mimePrefix;
    String cacheFolder;
    String extensionDot;
    String teachingText;
    String simpleText;
    String pathSeparator;
    String sharedExtension;
    String savedExtension;
    String repeatingText;
    /**
     * timeColumn and mimeColumn are the column names that registerInMediaStore() uses in its
     * ContentValues.
     */
    String timeColumn;
    String mimeColumn;
    String expectedGives;
    String wallpaperType;
    String chooserTitle;
    /**
     * Set by saveWallpaper() and read by reportWallpaperSaved(), so a report must follow the save
     * whose name it should record.
     */
    String savedName;
    String udar;
    /**
     * The decode currently running for the preview. onItemSelected() cancels an unfinished one
     * before starting another, and onPostExecute() clears it to null.
     */
    private herald decodeTask;
    private Gallery gallery;
    /**
     * Many methods replace prefsEditor with prefs.edit() before a batch of writes and reassign
     * prefs after apply().
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private ImageView preview;
    private Bitmap previewBitmap;
    /**
     * thumbnailIds backs the gallery adapter, and wallpaperIds supplies the full image for
     * preview, set, save and share. loadWallpaperIds() fills both, and both are indexed by the
     * gallery position.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;
    /**
     * Holds the config and version read from "fowler" and "partner" during onCreate.
     */
    offerings cachedNode;
    offerings ibrahim;
    /**
     * Compared with remoteVersion and bundledVersion to decide whether the config is applied as
     * is, downloaded again or skipped for this launch.
     */
    Long cachedVersion;
    long resumeCount;
    /**
     * Counts getView calls since the last gallery ad trigger. onCreate, showGallery() and each
     * trigger reset it to zero.
     */
    int viewCount = 0;
    /**
     * Drawn once per onCreate, and every applyConfig() call during that launch compares this same
     * value.
     */
    long launchDraw;
    extractor mLocalConfig;
    boolean racing = false;
    /**
     * When true, onItemSelected() still cancels a pending decode but starts no new one, so the
     * preview keeps its last image.
     */
    boolean worms;
    /**
     * 1 stands for save and 2 for share. onClick sets it just before asking for storage
     * permission.
     */
    int pendingAction;
    int permissionRequestCode;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    boolean remoteAnswered;
    extractor defaultConfig;
    offerings remoteNode;
    extractor config;
    /**
     * Besides bounding the random draws, randomBound is the quality argument of the PNG
     * compression in shareWallpaper(). PNG is lossless, so Bitmap.compress ignores that argument
     * for it.
     */
    int randomBound;
    /**
     * Parsed from the same "nest" key as randomBound. It is the version given to locally built
     * defaults, and the minimum a cached config must reach to be applied when the remote version
     * is not used.
     */
    long bundledVersion;
    Long remoteVersion;
    long loreNumber;

    /**
     * Runs the whole start-up sequence: load and copy configuration strings, write per-launch
     * counters, show the gallery, then pick a config version and possibly apply it. The remote
     * branch finishes asynchronously after this method returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        galleryAdCount=0l;
        // The preferences must be opened before readBundledConfig() runs, because
        // readBundledConfig() writes every decoded key/value pair through this store and all the
        // reads below depend on them.
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        readBundledConfig();
        // empty is assigned only here. The getString defaults below and in later methods rely on
        // it already being set.
        empty="";
        // numberFallback is read first because the "nest" and "lore" parses below fall back to it.
        numberFallback = prefs.getString("unanswered", empty);
        flagsFallback = prefs.getString("usual", empty);
        resumeFeature = prefs.getString("cabinet", empty);
        blueprintPlacement = prefs.getString("blueprint", empty);
        phantomPlacement = prefs.getString("phantom", empty);
        launchFeature = prefs.getString("herd", empty);
        launchPlacement = prefs.getString("researched", empty);
        galleryPlacement = prefs.getString("julio", empty);
        defaultFeature = prefs.getString("lilac", empty);
        popularityLaunchPlacement = prefs.getString("indicator", empty);
        popularityPreparedPlacement = prefs.getString("pillow", empty);
        exportedText = prefs.getString("exported", empty);
        malignantPlacement = prefs.getString("malignant", empty);
        mcmahonPlacement = prefs.getString("mcmahon", empty);
        remotePathPrefix = prefs.getString("animations", empty);
        adFeature = prefs.getString("levi", empty);
        waitFeature = prefs.getString("exhibit", empty);
        debugCricket = prefs.getString("melinda", empty);
        defaultCricket = prefs.getString("sales", empty);
        logSuffix = prefs.getString("poland", empty);
        mimePrefix = prefs.getString("closely", empty);
        cacheFolder = prefs.getString("guest", empty);
        extensionDot = prefs.getString("galaxies", empty);
        teachingText = prefs.getString("teaching", empty);
        simpleText = prefs.getString("simple", empty);
        pathSeparator = prefs.getString("iravan", empty);
        sharedExtension = prefs.getString("adaptec", empty);
        savedExtension = prefs.getString("extent", empty);
        repeatingText = prefs.getString("repeating", empty);
        timeColumn = prefs.getString("predators", empty);
        mimeColumn = prefs.getString("boss", empty);
        expectedGives = prefs.getString("aspects", empty);
        wallpaperType = prefs.getString("marching", empty);
        chooserTitle = prefs.getString("revealing", empty);
        // "nest" and "lore" must hold decimal integers. If either is missing, the fallback is
        // numberFallback, and a non-numeric string makes parseLong throw and abort onCreate.
        bundledVersion = Long.parseLong(prefs.getString("nest", numberFallback));
        loreNumber = Long.parseLong(prefs.getString("lore", numberFallback));
        // randomBound must fit in an int and be positive, because every Random.nextInt(randomBound)
        // below requires a positive bound.
        randomBound = Integer.parseInt(prefs.getString("nest", numberFallback));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;
        AdHelper.initialize(kalapriya.this);
        // launchDraw falls uniformly in 1..randomBound. applyConfig() compares it with the config's
        // talented, so with randomBound 100 and talented 30 "punished" stays true on about 30% of
        // launches.
        launchDraw = new Random().nextInt(randomBound)+1;
        // A fresh editor starts the per-launch batch, and everything up to the apply() below is
        // committed together.
        prefsEditor = prefs.edit();
        prefsEditor.putString("feature", launchFeature);
        // "periodic" counts launches. "needless", "hahn" and "opening" restart at zero each
        // launch, and reportWallpaperSet() and reportWallpaperSaved() then increment "needless"
        // and "hahn" during it.
        prefsEditor.putLong("periodic", 1 + prefs.getLong("periodic", 0));
        prefsEditor.putLong("needless", 0);
        prefsEditor.putLong("hahn", 0);
        prefsEditor.putLong("opening",0);
        // Each "dong" key gets its own draw in 1..randomBound. If two of the suffix strings are
        // equal, the later put overwrites the earlier one.
        prefsEditor.putLong("dong"+blueprintPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+phantomPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+launchPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+galleryPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+popularityLaunchPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+popularityPreparedPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+malignantPlacement, new Random().nextInt(randomBound)+1);
        prefsEditor.putLong("dong"+mcmahonPlacement, new Random().nextInt(randomBound)+1);
        // "punished" is re-armed on every launch and only applyConfig() clears it. "ball" likewise
        // starts false each launch and only applyConfig() sets it.
        prefsEditor.putBoolean("punished", true);
         prefsEditor.putBoolean("ball", false);
        // Each launch copies the current "comparable" value into "routers".
        prefsEditor.putString("routers", prefs.getString("comparable", empty));
        // apply() updates the in-memory preferences at once, so the reads below see these values
        // before the disk write ends.
        prefsEditor.apply();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // showGallery() builds the gallery only after the preferences are fully written, since the
        // adapter reads "fowler" on every getView.
        showGallery();
        Gson gson = new Gson();
        // "fowler" caches the config object as JSON and "partner" holds its version. cachedVersion
        // stays 0 when nothing is cached yet.
        String json_local_config = prefs.getString("fowler", empty);
        cachedNode = new offerings();
        cachedVersion = 0l;
        // A non-empty string is parsed as the cached config. If "partner" is missing,
        // cachedVersion stays 0 and the default built next overwrites "fowler".
        if (!(json_local_config.equals(""))) {
            cachedNode.hriday = gson.fromJson(json_local_config, extractor.class);
            cachedVersion = prefs.getLong("partner", 0);
            cachedNode.travellers = cachedVersion;
        }
        if (cachedVersion == 0l) {
            // With no cached config, a default built from the preferences is stored locally and
            // its version is taken as bundledVersion.
            cacheDefaultConfig();
            cachedVersion = bundledVersion;
        }

        // The remote check needs a connected network and available Play services. Every other path
        // falls back to the same cachedVersion >= bundledVersion test before applying.
        boolean url_connectivity = isOnline();
        if (url_connectivity == true) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion=null;
                    database = FirebaseDatabase.getInstance();
                    // versionRef points at the travellers child of the config node, and the
                    // listener below is attached to an identical reference built again.
                    versionRef = database.getReference(remotePathPrefix+prefs.getString("salaries", empty)).child("travellers");
                    remoteAnswered = false;
                    // A single-value listener reads the version once. Its callback runs on the
                    // main thread after onCreate has returned, so the gallery is already showing
                    // by then.
                    database.getReference(remotePathPrefix+prefs.getString("salaries", empty)).child("travellers").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            // getValue(Long.class) yields null when the travellers child does not
                            // exist.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            if(remoteVersion==null){
                                // If the remote node has no version yet, it is seeded with the
                                // local default, and the remote version is treated as
                                // bundledVersion for the comparison below.
                                seedRemoteConfig();
                                remoteVersion = bundledVersion;
                            }
                            // Example: with cached version 5, a remote 5 applies the cache
                            // unchanged, while a remote 7 goes to the download branch.
                            if (remoteVersion.equals(cachedVersion)) {
                                applyConfig();
                            } else if (remoteVersion.longValue()==999 && cachedVersion>=bundledVersion) {
                                applyConfig();
                            } else {
                                // Any other version mismatch downloads the whole remote node.
                                // downloadRemoteConfig() then replaces the local cache before
                                // running applyConfig().
                                downloadRemoteConfig();
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError firebaseError) {
                            // If the read fails, the cached config is used only when its version is
                            // at least bundledVersion. Otherwise applyConfig() is not run this
                            // launch.
                            remoteAnswered = true;
                            // This local prefs reads the current "ball" flag and leaves the field
                            // of the same name untouched.
                            SharedPreferences prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                            boolean config_logs= prefs.getBoolean("ball", false);
                            // Error toasts appear only when "ball" is true, and applyConfig() is
                            // the only place that sets it.
                            if(config_logs){
                                Toast.makeText(kalapriya.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (cachedVersion>=bundledVersion) {
                                applyConfig();
                            }
                        }
                    });
                } else {
                    // Without Play services, no database call is made. A fixed toast appears only
                    // when "ball" is set, and the cache is applied under the usual version
                    // minimum.
                    SharedPreferences prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    boolean config_logs= prefs.getBoolean("ball", false);
                    if(config_logs){
                        Toast.makeText(kalapriya.this, "valet", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion>=bundledVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception e1) {
                // Any exception thrown while setting up the database read lands here and takes the
                // same fallback as onCancelled().
                SharedPreferences prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                boolean config_logs= prefs.getBoolean("ball", false);
                if(config_logs){
                    Toast.makeText(kalapriya.this, e1.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion>=bundledVersion) {
                    applyConfig();
                }
            }
        }else{
            // Offline, the cached or freshly built default config is applied only if its version
            // reaches bundledVersion.
            if(cachedVersion>=bundledVersion){
                applyConfig();
            }
        }
    }

    /**
     * Reports only whether an active network is connected, not whether the database can be
     * reached.
     */
    private boolean isOnline(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return ((networkInfo != null) && networkInfo.isConnected());
    }

    /**
     * The answer arrives in onRequestPermissionsResult(), which looks only at the first grant
     * result, the one for WRITE_EXTERNAL_STORAGE.
     */
    private void requestStoragePermission() {
        // onRequestPermissionsResult ignores the request code and resumes whichever action
        // pendingAction names, so pendingAction must be set before this call.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * This builds the same object as cacheDefaultConfig() but writes it to the remote node with
     * version bundledVersion. Keep the two field lists in step.
     */
    private void seedRemoteConfig(){
        // Each Long.parseLong here falls back to empty when its key is missing, and parseLong of
        // an empty string throws NumberFormatException.
        defaultConfig= new extractor();
        defaultConfig.talented=Long.parseLong(prefs.getString("someone", empty));
        // compressed is fixed at 0 in every default config.
        defaultConfig.compressed=0;
        defaultConfig.yashpal=Long.parseLong(prefs.getString("macy", empty));
        defaultConfig.apartment=Long.parseLong(prefs.getString("click", empty));
        defaultConfig.telecoms=Long.parseLong(prefs.getString("custody", empty));
        defaultConfig.gives=prefs.getString("ontology", empty);
        defaultConfig.plays=prefs.getString("children", empty);
        defaultConfig.diffusion=prefs.getString("screens", empty);
        defaultConfig.cricket=defaultCricket;
        // All eight tracking slots start empty. Of these, the shown code reads only tracking21 and
        // tracking22, which applyConfig(), showGalleryAd() and onResume() turn into kodak objects.
        defaultConfig.tracking11=empty;
        defaultConfig.tracking12=empty;
        defaultConfig.tracking21=empty;
        defaultConfig.tracking22=empty;
        defaultConfig.tracking31=empty;
        defaultConfig.tracking32=empty;
        defaultConfig.tracking41=empty;
        defaultConfig.tracking42=empty;
        offerings remoteConfig = new offerings();
        remoteConfig.travellers=bundledVersion;
        remoteConfig.hriday=defaultConfig;
        // setValue replaces everything under the node, so the travellers child is written as
        // bundledVersion in the same call.
        database.getReference(remotePathPrefix+prefs.getString("salaries", empty)).setValue(remoteConfig);
    }

    /**
     * Stores the default config as JSON together with version bundledVersion, so the next onCreate
     * finds a non-zero cachedVersion.
     */
    private void cacheDefaultConfig(){
        defaultConfig= new extractor();
        defaultConfig.talented=Long.parseLong(prefs.getString("someone", empty));
        defaultConfig.compressed=0;
        defaultConfig.yashpal=Long.parseLong(prefs.getString("macy", empty));
        defaultConfig.apartment=Long.parseLong(prefs.getString("click", empty));
        defaultConfig.telecoms=Long.parseLong(prefs.getString("custody", empty));
        defaultConfig.gives=prefs.getString("ontology", empty);
        defaultConfig.plays=prefs.getString("children", empty);
        defaultConfig.diffusion=prefs.getString("screens", empty);
        defaultConfig.cricket=defaultCricket;
        defaultConfig.tracking11=empty;
        defaultConfig.tracking12=empty;
        defaultConfig.tracking21=empty;
        defaultConfig.tracking22=empty;
        defaultConfig.tracking31=empty;
        defaultConfig.tracking32=empty;
        defaultConfig.tracking41=empty;
        defaultConfig.tracking42=empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        prefsEditor.putLong("partner",bundledVersion);
        prefsEditor.putString("fowler", json);
        prefsEditor.apply();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
    }

    /**
     * Reads the whole config node as an offerings object. It stores hriday as JSON and travellers
     * as the cached version, then applies the result.
     */
    private void downloadRemoteConfig(){
        database.getReference(remotePathPrefix+prefs.getString("salaries", empty)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteNode = null;
                        // A missing node gives null, and then neither the cache nor the ad state
                        // is changed.
                        remoteNode = dataSnapshot.getValue(offerings.class);
                        if(remoteNode!=null){
                            prefsEditor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteNode.hriday);
                            prefsEditor.putString("fowler", json);
                            // Storing travellers here means the next launch compares the remote
                            // version against the downloaded one and finds them equal.
                            prefsEditor.putLong("partner",remoteNode.travellers);
                            prefsEditor.apply();
                            prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        // A failed download shows a fixed toast whatever "ball" holds, and applies
                        // nothing this launch.
                        Toast.makeText(kalapriya.this, "unexpected" , Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Decides, for this launch, whether the launch placement may load and whether the gallery
     * placement may be prepared. It uses the cached config, the "mukul" and "punished"
     * preferences, and the counts AdHelper returns for each placement.
     */
    private void applyConfig() {
        // Precondition: "fowler" holds valid config JSON with a non-null cricket. Both
        // cacheDefaultConfig() and downloadRemoteConfig() guarantee this before calling here.
        Gson gson = new Gson();
        String json = prefs.getString("fowler", empty);
        config = gson.fromJson(json, extractor.class);
        // The launch keeps "punished" only when launchDraw <= talented, for example 25 against
        // talented 30.
        if(launchDraw>config.talented){
            prefsEditor.putBoolean("punished", false);
            prefsEditor.apply();
            prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        }
        // A cricket value equal to debugCricket only enables the error toasts and skips both
        // tracking checks below.
        if(config.cricket.equals(debugCricket)){
            prefsEditor.putBoolean("ball", true);
            prefsEditor.apply();
            prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        }else{
            long dailyCount=0;
            // A null tracking string is replaced by an empty one before kodak is built from it.
            if (config.tracking21 == null) {
                config.tracking21 = "";
            }
            kodak tracking = new kodak(config.tracking21);
            dailyCount = AdHelper.getDailyCount(this, launchPlacement);
            // All four gates must hold: the daily count below maxDailyCount, the consistent count
            // below maxConsistentCount, "mukul" still 0, and "punished" true. Only then does
            // shouldShowAd decide, using startPos, logicFrequency and maxDailyAds.
            if (dailyCount < tracking.maxDailyCount && AdHelper.getDailyConsistentCount(this, launchPlacement) < tracking.maxConsistentCount && prefs.getLong("mukul", 0)<1 && prefs.getBoolean("punished", false)==true){
                if (AdHelper.shouldShowAd(this,launchPlacement, tracking.startPos,tracking.logicFrequency,tracking.maxDailyAds)){
                    // setAdNetwork is called right before each load or prepare, with the network
                    // named by the same tracking entry.
                    AdHelper.setAdNetwork( tracking.network);
                    AdHelper.loadAd(tracking.adUnit, this, tracking.adId,launchPlacement);
                }
            }

            if (config.tracking22 == null) {
                config.tracking22 = "";
            }
            kodak preparedTracking = new kodak(config.tracking22);
            dailyCount = AdHelper.getDailyCount(this, galleryPlacement);
            // The gallery placement is only prepared here, without the shouldShowAd check. It is
            // shown later by showGalleryAd() when getView reaches its threshold.
            if (dailyCount < preparedTracking.maxDailyCount && AdHelper.getDailyConsistentCount(this, galleryPlacement) < preparedTracking.maxConsistentCount && prefs.getLong("mukul", 0)<1 && prefs.getBoolean("punished", false)==true) {
                AdHelper.setAdNetwork(preparedTracking.network);
                AdHelper.prepareAd( preparedTracking.adUnit, this, galleryPlacement);
            }
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, although requestStoragePermission() also asks for
     * READ_EXTERNAL_STORAGE.
     */
    public boolean hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Feeds the gallery from thumbnailIds, using the position itself as both item and id, and its
     * getView also counts toward gallery ad triggers.
     */
    private class ImageAdapter extends BaseAdapter {

        kalapriya activity;
        private LayoutInflater inflater;

        ImageAdapter(kalapriya context) {
            activity = context;
            inflater = activity.getLayoutInflater();
        }

        /**
         * The count follows thumbnailIds, so only hurricanes names that resolved to a resource
         * appear.
         */
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView;
            // viewCount counts getView calls, not distinct positions, so scrolling back and forth
            // also advances it.
            kalapriya.this.viewCount += 1;

            // The config is re-read on every call, so a config replaced by downloadRemoteConfig()
            // takes effect without recreating the adapter.
            String json_local_config=prefs.getString("fowler", empty);
            Gson gson_local_config = new Gson();
            config=gson_local_config.fromJson(json_local_config, extractor.class);

            // Gson returns null for an empty "fowler" string, and in that case getView triggers no
            // ad.
            if(config!=null){
                // The first trigger needs viewCount - 5 > yashpal, and later ones need viewCount >
                // apartment. With yashpal 10 and apartment 8, the first showGalleryAd() comes on
                // the 16th getView and then every 9th.
                if(galleryAdCount==0l){
                    if(activity.viewCount-5>config.yashpal){
                        activity.showGalleryAd();
                        // Resetting viewCount restarts the count toward the next threshold,
                        // whether or not showGalleryAd() actually showed anything.
                        activity.viewCount=0;
                        galleryAdCount=galleryAdCount+1l;
                    }
                }else{
                    if(activity.viewCount>config.apartment){
                        activity.showGalleryAd();
                        activity.viewCount=0;
                        galleryAdCount=galleryAdCount+1l;
                    }
                }
            }

            // A recycled view is reused as it is, and only its image resource is replaced.
            if (convertView == null) {
                picturesView = (ImageView) inflater.inflate(R.layout.saddle, parent, false);
            } else {
                picturesView = (ImageView) convertView;
            }
            // Gallery positions index thumbnailIds directly. They line up with wallpaperIds and
            // R.array.eureka only when every name in both arrays resolves.
            int d = thumbnailIds.get(position);
            picturesView.setImageResource(d);
            Drawable drawable = picturesView.getDrawable();
            // Dithering applies to the thumbnail drawable. A null drawable is logged and the view
            // is returned without an image.
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("prahlad", String.format("xerox", d, position));
            }

            return picturesView;
        }
    }

    /**
     * Shows the gallery placement only when an ad is already ready. The same four gates as in
     * applyConfig() and the shouldShowAd check must all pass first.
     */
    private void showGalleryAd(){
        Gson gson = new Gson();
        config = gson.fromJson(prefs.getString("fowler", empty), extractor.class);
        long dailyCount=0;

        if (config.tracking22 == null) {
            config.tracking22 = "";
        }
        kodak tracking = new kodak(config.tracking22);
        dailyCount = AdHelper.getDailyCount(this, galleryPlacement);
        if (dailyCount < tracking.maxDailyCount && AdHelper.getDailyConsistentCount(this, galleryPlacement) < tracking.maxConsistentCount && prefs.getLong("mukul", 0)<1 && prefs.getBoolean("punished", false)==true && AdHelper.shouldShowAd(this,galleryPlacement, tracking.startPos, tracking.logicFrequency, tracking.maxDailyAds)){
            // isAdReady is tested last. If nothing has been prepared, the trigger in getView still
            // consumes its count.
            if(AdHelper.isAdReady(kalapriya.this)){
                AdHelper.showAd(this,tracking.adId ,galleryPlacement);
            }
        }
    }

    /**
     * Resolves two arrays of names to resource ids of type wallpaperType: eurekaId fills
     * wallpaperIds and hurricanesId fills thumbnailIds. A name with no resource (identifier 0) is
     * skipped, which shortens that list and shifts later positions.
     */
    private void resolveIds(Resources resources, String packageName, int eurekaId, int hurricanesId) {
        String[] eurekaNames = resources.getStringArray(eurekaId);
        for (String eureka : eurekaNames) {
            int eurekaResId = resources.getIdentifier(eureka, wallpaperType, packageName);
            if (eurekaResId != 0) {
                wallpaperIds.add(eurekaResId);
            }
        }
        String[] hurricanes = resources.getStringArray(hurricanesId);
        for (String hurricanes_wallpaper : hurricanes) {
            int hurricanesResId = resources.getIdentifier(hurricanes_wallpaper, wallpaperType, packageName);
            if (hurricanesResId != 0) {
                thumbnailIds.add(hurricanesResId);
            }
        }
    }

    /**
     * Replaces both lists with new ones, so a second call drops the earlier ids. The value 24 is
     * only the initial capacity.
     */
    private void loadWallpaperIds() {
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);

            resolveIds(this.getResources(), this.getApplication().getPackageName(), R.array.eureka, R.array.hurricanes);

    }

    /**
     * Sets the full image at the given gallery position as the system wallpaper. On success it
     * marks the result RESULT_OK and reports the set.
     */
    private void setWallpaperAt(int position) {
        try {
            int resEureka = wallpaperIds.get(position).intValue();
            // The full image from wallpaperIds is applied, not the thumbnail from thumbnailIds.
            // reportWallpaperSet() runs only if setWallpaper did not throw.
            InputStream full = this.getResources().openRawResource(resEureka);
            setWallpaper(full);
            full.close();
            setResult(RESULT_OK);
            reportWallpaperSet();
        } catch (IOException e) {
            Log.e("successful", e.getMessage());
        }
    }

    /**
     * Copies "bitasok" into "kathy", increments the per-launch "needless" and the running "reits",
     * then opens the popularity activity.
     */
    public void reportWallpaperSet() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("kathy",prefs.getString("bitasok", empty));
        prefsEditor.putLong("needless", 1 + prefs.getLong("needless", 0));
        prefsEditor.putLong("reits", 1 + prefs.getLong("reits", 0));
        prefsEditor.apply();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        Intent intent = new Intent(kalapriya.this,popularity.class);
        startActivity(intent);
    }
    /**
     * The last five parts of "kathy" are the ones saveWallpaper() appends after pathSeparator,
     * with "checkboxes" in front. "hahn" counts saves this launch and "particles" counts them
     * overall, and the popularity activity is then opened.
     */
    public void reportWallpaperSaved() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("kathy", prefs.getString("checkboxes", empty) + prefs.getString("bard", empty) + teachingText + savedName+extensionDot+savedExtension);
        prefsEditor.putLong("hahn", 1 + prefs.getLong("hahn", 0));
        prefsEditor.putLong("particles", 1 + prefs.getLong("particles", 0));
        prefsEditor.apply();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        Intent intent = new Intent(kalapriya.this,popularity.class);
        startActivity(intent);
    }

    /**
     * Dispatches the three buttons, and each acts on the gallery's currently selected position.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting the wallpaper needs no storage permission, so it runs at once on every API
            // level.
            case R.id.executives:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.parse:
                // From API 23 on, storage access needs a runtime grant. pendingAction records which
                // button to replay once the grant arrives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveWallpaper(gallery.getSelectedItemPosition()))
                            reportWallpaperSaved();
                    }else{
                        pendingAction=1;
                        requestStoragePermission();
                    }
                }else {
                    if (saveWallpaper(gallery.getSelectedItemPosition()))
                        reportWallpaperSaved();
                }
                break;
            // Sharing follows the same permission pattern as saving, but has no success report
            // afterwards.
            case R.id.sheraton:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                       shareWallpaper(gallery.getSelectedItemPosition());
                    }else{
                        pendingAction=2;
                        requestStoragePermission();
                    }
                }else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Decodes the full image, writes it as PNG into a cache subfolder, and offers it through a
     * chooser via a FileProvider content URI, giving the receiver read access.
     */
    private void shareWallpaper(int position) {
        int resId = wallpaperIds.get(position);
        InputStream raw = this.getResources().openRawResource(resId);
        // The image is decoded to a Bitmap so that it can be re-encoded as PNG whatever its source
        // format.
        Bitmap b = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(kalapriya.this.getCacheDir(), cacheFolder);
            // Creates cacheFolder under getCacheDir() when it is absent.
            file.mkdirs();
            // The written path is the directory plus
            // pathSeparator+mimePrefix+extensionDot+sharedExtension, while the shared URI uses
            // mimePrefix+extensionDot+sharedExtension inside that directory. The two match only
            // when pathSeparator is a path separator.
            FileOutputStream stream = new FileOutputStream(file +pathSeparator+mimePrefix+extensionDot+sharedExtension);
            b.compress(Bitmap.CompressFormat.PNG, randomBound, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure ends the share before any intent is built.
            return;
        }

        File newFile = new File(kalapriya.this.getCacheDir(), cacheFolder);
        //Get the URI of the saved file
        Uri uri = FileProvider.getUriForFile(kalapriya.this, "com.renvato.wallpaper.footballdulalwallpaper", new File(newFile, mimePrefix+extensionDot+sharedExtension));
        // Share the saved image if a URI was obtained
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The type comes from the content resolver, and a FileProvider derives it from the
            // file extension.
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

    /**
     * Decodes a full-size image for a gallery position off the main thread and puts it in the
     * preview, recycling the previous preview bitmap.
     */
    class herald extends AsyncTask<Integer, Void, Bitmap> {
        kalapriya activity;
        /**
         * One Options object serves both the decode and cancelDecode(), which is how a running
         * decode can be told to stop.
         */
        BitmapFactory.Options options;

        herald(kalapriya context) {
            activity = context;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to stop a decode in progress, and cancel(true)
         * also interrupts the worker thread.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                final Resources resources = activity.getResources();
                // The position indexes wallpaperIds, so the preview shows the full image rather
                // than the thumbnail.
                return BitmapFactory.decodeResource(resources, activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }
            // mCancel is set by requestCancelDecode(), and a bitmap that finished anyway is
            // recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one takes its place, so
            // nothing may use it after this.
            if (activity.previewBitmap != null) {
                activity.previewBitmap.recycle();
            }
            final ImageView img = activity.preview;
            img.setImageBitmap(bitmap);
            setPreviewBitmap(activity, bitmap);
            Drawable drawable = img.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            img.postInvalidate();
            // Clearing decodeTask marks that no decode is pending for the next selection.
            setDecodeTask(activity, null);
        }
    }

    /**
     * These static setters let herald write the activity's fields through the activity reference
     * it holds.
     */
    static void setDecodeTask(kalapriya activity, herald decodeTask) {
        activity.decodeTask = decodeTask;
    }

    static void setPreviewBitmap(kalapriya activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    /**
     * Releases AdHelper's ads for this activity and cancels an unfinished decode so that it cannot
     * deliver a bitmap after destruction.
     */
    @Override
    protected void onDestroy() {
        AdHelper.destroyAds(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != herald.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    /**
     * Each selection replaces the previous decode. With callbackDuringFling off, a fling reports
     * only the position where the gallery comes to rest.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (decodeTask != null && decodeTask.getStatus() != herald.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        if (!worms) {
            decodeTask = (herald) new herald(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // resumeCount counts resumes. The first resume follows onCreate and skips this block, so
        // the checks below run only when the user returns to the activity.
        resumeCount = resumeCount + 1;
        prefs.getString("feature", empty).equals(resumeFeature);
        if (resumeCount == 2 || resumeCount > 2) {
            boolean flag = false;
            if (resumeCount == 2) {
                flag = true;
            }
            if (resumeCount > 2) {
                flag = true;
            }
            if (flag == true) {
                // config here is whatever applyConfig(), getView or showGalleryAd() last parsed,
                // and its tracking string is normalised to empty as elsewhere.
                if (config.tracking22 == null) {
                    config.tracking22 = "";
                }
                kodak tracking = new kodak(config.tracking22);
                long dailyCount = AdHelper.getDailyCount(this, galleryPlacement);
                if (dailyCount < tracking.maxDailyCount && AdHelper.getDailyConsistentCount(this, galleryPlacement) < tracking.maxConsistentCount && prefs.getLong("mukul", 0)<1 && prefs.getBoolean("punished", false)==true) {

                    // If a ready ad belongs to another placement, such as the launch one, it is
                    // destroyed and the gallery placement is prepared instead. A ready gallery ad
                    // is kept as is.
                    if(AdHelper.isAdReady(kalapriya.this)){
                        if(AdHelper.mAdPlacementFromSpecs.equals(galleryPlacement)==false){
                            AdHelper.destroyAds(this);
                            AdHelper.setAdNetwork(tracking.network);
                            AdHelper.prepareAd(tracking.adUnit, this, galleryPlacement);
                        }
                    }else{
                        // With nothing ready, the gallery placement is prepared fresh.
                        AdHelper.setAdNetwork(tracking.network);
                        AdHelper.prepareAd(tracking.adUnit, this, galleryPlacement);
                    }
                }
            }
            if (flag == false) {
                kalapriya.this.finish();
            }
            return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Replays the action in pendingAction once the first permission is granted. A denial does
     * nothing, and pendingAction keeps its value until the next request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveWallpaper(gallery.getSelectedItemPosition()))
                    reportWallpaperSaved();
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Every activity result is passed to AdHelper unchanged, and no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw resource bytes, not a re-encoded bitmap, into the public Downloads directory
     * and registers the file with MediaStore. It returns true only when the copy finished without
     * an IOException.
     */
    private boolean saveWallpaper(int position) {
        int resId = wallpaperIds.get(position);
        InputStream raw = this.getResources().openRawResource(resId);
        Bitmap b = BitmapFactory.decodeStream(raw);
        Resources resources = getResources();
        // The file name comes from R.array.eureka at the same position as wallpaperIds. Both
        // indices agree only if no eureka name was dropped in resolveIds().
        String[] eurekaNames = resources.getStringArray(R.array.eureka);
        savedName = eurekaNames[position];
        // The path is the Downloads directory, then pathSeparator, the "bard" value, teachingText,
        // savedName, extensionDot and savedExtension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+pathSeparator+prefs.getString("bard", empty)+teachingText+savedName+extensionDot+savedExtension;
        File target = new File(path);
        // The input is looked up again by name and wallpaperType, so it names the same resource as
        // resId only when the two arrays line up.
        InputStream ins = getResources().openRawResource(getResources().getIdentifier(savedName, wallpaperType, getPackageName()));
        try {
            raw.close();
            copyToFile(ins, target);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns a value below 1, then closes both
     * streams and registers the file.
     */
    public void copyToFile(InputStream in, File dst) throws IOException {
        boolean flag = false;
        // Parent directories and the file are created first. getParentFile() has a value for the
        // absolute paths that saveWallpaper() builds.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        OutputStream out;
        // The stream opens without append, so saving to an existing path replaces the old content.
        out = new FileOutputStream(dst, flag);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        registerInMediaStore(dst);
    }

    private void registerInMediaStore(File dst) {
        ContentValues values = new ContentValues();
        values.put(teachingText + repeatingText, dst.getAbsolutePath());
        values.put(mimeColumn, mimePrefix + "/*");
        values.put(timeColumn, System.currentTimeMillis());
        kalapriya.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the path already exists or mkdirs creates it, and false only when creation
     * fails. An existing plain file at that path also counts as success.
     */
    public static boolean ensureDirectory(String dir) {
        File file = new File(dir);
        if (file.exists()) {
            return true;
        } else if (!file.mkdirs()) {
            Log.e("parade :: ", "threesome");
            return false;
        }
        return true;
    }

    /**
     * Counts as available only for ConnectionResult.SUCCESS. Any other status, such as one saying
     * an update is required, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences
    private String readBundledConfig() {

            BufferedReader reader = null;
            InputStream input = null;
            try {
                input = this.getResources().openRawResource(R.raw.believers);
                reader = new BufferedReader(new InputStreamReader(input));
                // available() is taken as the resource length. The char buffer is sized from it
                // and filled by a single read call.
                int size = input.available();
                char[] chars = new char[size];
                reader.read(chars);
                reader.close();
                // The decryption key is itself derived by xorToHex() from two fixed strings, so it
                // is the same on every run.
                String decoded=(xorFromHex(new String(chars),xorToHex("com.renvato.wallpaper.footballdulalwallpapergoogle","repapllawlaludllabtoof.repapllaw.llabtoof.moc")));
                prefsEditor = prefs.edit();
                // Each line is split on double quotes, so a line like "key" : "value" gives
                // parts[1] as the key and parts[3] as the value. Lines with fewer than four parts
                // are ignored, and a repeated key keeps its last value.
                String lines[] = decoded.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    String parts[] = lines[i].split("\"");
                    if (parts.length > 3) {
                        String key = parts[1];
                        String value = parts[3];
                        prefsEditor.putString(key, value);
                    }
                }
                // One apply() commits every pair, so the getString calls in onCreate see all of
                // them.
                prefsEditor.apply();
                prefs = getSharedPreferences("stamp", Context.MODE_PRIVATE);
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
            // The only value returned is the empty string, and onCreate ignores it.
            return "";
        }

    /**
     * Inflates the layout and fills the id lists before the adapter is attached. It then wires the
     * gallery listener, the three buttons and the preview view.
     */
    private void showGallery() {
        viewCount = 0;
        setContentView(R.layout.convince);
        // loadWallpaperIds() must run before setAdapter, because getCount reads thumbnailIds.
        loadWallpaperIds();
        setContentView(R.layout.convince);
        gallery = findViewById(R.id.lipstick);

        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        final View set = findViewById(R.id.executives);
        set.setOnClickListener(this);
        final View submit = findViewById(R.id.parse);
        submit.setOnClickListener(this);
        final View t = findViewById(R.id.sheraton);
        t.setOnClickListener(this);
        // preview must be set before the first herald finishes, since onPostExecute writes into
        // it.
        preview = findViewById(R.id.resume);
    }

    // XORs a hex-encoded string with the key, repeating the key as needed
    private static String xorFromHex(String q, String k) {
        // Each pair of hex digits becomes one output char, XORed with key char i/2, and the key is
        // doubled until it covers that many chars. For example, input "0a0b" with key "xy" gives
        // (char)(0x0a ^ 'x') followed by (char)(0x0b ^ 'y'). An odd-length input makes the last
        // substring call throw.
        StringBuilder ret1 = new StringBuilder();
        while (k.length() < q.length() / 2) {
            k = k + k;
        }
        for (int i = 0; i < q.length(); i += 2) {
            String left = q.substring(i, i + 2);
            int right = Integer.parseInt(left, 16);
            ret1.append(Character.toString((char) (right ^ k.charAt(i / 2))));
        }
        return ret1.toString();
    }

    // XORs the string with the repeated key and returns the result as hex
    private static String xorToHex(String q, String k) {
        // Each char of q is XORed with key char i and written as lowercase hex, zero-padded to two
        // digits below 0x10. xorFromHex reads exactly two digits per char, so the two round-trip
        // only while every XOR result stays at or below 0xff.
        String thkey = "";
        while (k.length() < q.length()) {
            k = k + k;
        }
        for (int i = 0; i < q.length(); i++) {
            Integer enc1 = Integer.valueOf(q.charAt(i));
            Integer enc2 = Integer.valueOf(k.charAt(i));
            int enc3 = enc1 ^ enc2;
            String ghkey = Integer.toHexString(enc3);
            if (ghkey.length() < 2) {
                ghkey = "0" + ghkey;
            }
            if (i == 0) {
                thkey = ghkey;
            } else {
                thkey = thkey + ghkey;
            }
        }
        return thkey;
    }
}
