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

public class kalapriya extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    String oha;
    String petite;
    String length;
    String presumably;
    String domains;
    String logs;
    String leone;
    String shui;
    String tale;
    String barbuda;
    String dheeman;
    String lanka;
    String nagesh;
    String fairfield;
    String undo;
    String measures;
    String showing;
    String alliance;

    long matte;
    String hess;
    String bethlehem;
    String beef;
    String cheng;
    String krishnendu;
    String underneath;
    String deception;
    String taral;
    String salons;
    String brad;
    String ashes;
    String malaya;
    String tufan;
    String katherine;
    String commented;
    String miquelon;
    String somendra;
    String bloggers;
    String udar;
    private herald index;
    private Gallery quake;
    SharedPreferences saquib;
    SharedPreferences.Editor bombers;
    private ImageView monterey;
    private Bitmap oklahoma;
    private ArrayList<Integer> dough;
    private ArrayList<Integer> shellfish;
    offerings thumbzilla;
    offerings ibrahim;
    Long precinct;
    long miracle;
    int pedestal = 0;
    long realism;
    extractor mLocalConfig;
    boolean racing = false;
    boolean worms;
    int tentative;
    int indian;
    FirebaseDatabase expects;
    DatabaseReference intriguing;
    boolean promo;
    extractor applicant;
    offerings surrender;
    extractor iron;
    int alamgir;
    long satisfy;
    Long wadee;
    long dilip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        miracle=0;
        matte=0l;
        // The preferences must be opened before quorum() runs, because quorum() writes every
        // decoded key/value pair through this store and all the reads below depend on them.
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        bombers = saquib.edit();
        quorum();
        oha=(String) "";
        petite = saquib.getString("unanswered", oha);
        length = saquib.getString("usual", oha);
        presumably = saquib.getString("cabinet", oha);
        domains = saquib.getString("blueprint", oha);
        logs = saquib.getString("phantom", oha);
        leone = saquib.getString("herd", oha);
        shui = saquib.getString("researched", oha);
        tale = saquib.getString("julio", oha);
        barbuda = saquib.getString("lilac", oha);
        dheeman = saquib.getString("indicator", oha);
        lanka = saquib.getString("pillow", oha);
        nagesh = saquib.getString("exported", oha);
        fairfield = saquib.getString("malignant", oha);
        undo = saquib.getString("mcmahon", oha);
        measures = saquib.getString("animations", oha);
        showing = saquib.getString("levi", oha);
        alliance = saquib.getString("exhibit", oha);
        hess = saquib.getString("melinda", oha);
        bethlehem = saquib.getString("sales", oha);
        beef = saquib.getString("poland", oha);
        cheng = saquib.getString("closely", oha);
        krishnendu = saquib.getString("guest", oha);
        underneath = saquib.getString("galaxies", oha);
        deception = saquib.getString("teaching", oha);
        taral = saquib.getString("simple", oha);
        salons = saquib.getString("iravan", oha);
        brad = saquib.getString("adaptec", oha);
        ashes = saquib.getString("extent", oha);
        malaya = saquib.getString("repeating", oha);
        tufan = saquib.getString("predators", oha);
        katherine = saquib.getString("boss", oha);
        length = saquib.getString("usual", oha);
        commented = saquib.getString("aspects", oha);
        miquelon = saquib.getString("marching", oha);
        somendra = saquib.getString("revealing", oha);
        // "nest" and "lore" must hold decimal integers. If either is missing, the fallback is
        // petite, and a non-numeric string makes parseLong throw and abort onCreate.
        satisfy = Long.parseLong(saquib.getString("nest", petite));
        dilip = Long.parseLong(saquib.getString("lore", petite));
        // alamgir must fit in an int and be positive, because every Random.nextInt(alamgir) below
        // requires a positive bound.
        alamgir = Integer.parseInt(saquib.getString("nest", petite));
        alamgir = Integer.parseInt(saquib.getString("nest", petite));
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        pedestal = 0;
        AdHelper.initialize(kalapriya.this);
        // realism falls uniformly in 1..alamgir. outright() compares it with the config's
        // talented, so with alamgir 100 and talented 30 "punished" stays true on about 30% of
        // launches.
        realism = new Random().nextInt(alamgir)+1;
        bombers = saquib.edit();
        bombers.putString("feature", leone);
        // This counts launches and is never reset here, unlike the counters zeroed below.
        bombers.putLong("periodic", 1 + saquib.getLong("periodic", 0));
        bombers.putLong("needless", 0);
        bombers.putLong("hahn", 0);
        bombers.putLong("opening",0);
        // Each "dong" key gets its own draw in 1..alamgir. If two of the suffix strings are equal,
        // the later put overwrites the earlier one.
        int rbgnums= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+domains, rbgnums);
        int rbgnums1= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+logs, rbgnums1);
        int rbgnums2= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+shui, rbgnums2);
        int rbgnums3= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+tale, rbgnums3);
        int rbgnums4= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+dheeman, rbgnums4);
        int rbgnums5= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+lanka, rbgnums5);
        int rbgnums6= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+fairfield, rbgnums6);
        int rbgnums7= new Random().nextInt(alamgir)+1;
        bombers.putLong("dong"+undo, rbgnums7);
        // "punished" is re-armed on every launch and only outright() clears it. "ball" likewise
        // starts false each launch and only outright() sets it.
        bombers.putBoolean("punished", true);
         bombers.putBoolean("ball", false);
        bombers.putString("routers", saquib.getString("comparable", oha));
        bombers.apply();
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // para() builds the gallery only after the preferences are fully written, since the
        // adapter reads "fowler" on every getView.
        para();
        Gson gson = new Gson();
        // "fowler" caches the config object as JSON and "partner" holds its version. precinct
        // stays 0 when nothing is cached yet.
        String json_local_config = saquib.getString("fowler", oha);
        thumbzilla = new offerings();
        precinct = 0l;
        if (!(json_local_config.equals(""))) {
            thumbzilla.hriday = gson.fromJson(json_local_config, extractor.class);
            precinct = saquib.getLong("partner", 0);
            thumbzilla.travellers = precinct;
        }
        if (precinct == 0l) {
            // With no cached config, a default built from the preferences is stored locally and
            // its version is taken as satisfy.
            cycle();
            precinct = satisfy;
        }

        boolean url_connectivity = kamran();
        if (url_connectivity == true) {
            try {
                // Firebase is used only when Play services report success. Otherwise the same
                // local fallback as the offline branch applies.
                if (jamaica(this)) {
                    wadee=null;
                    expects = FirebaseDatabase.getInstance();
                    intriguing = expects.getReference(measures+saquib.getString("salaries", oha)).child("travellers");
                    promo = false;
                    expects.getReference(measures+saquib.getString("salaries", oha)).child("travellers").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            promo = true;
                            wadee = dataSnapshot.getValue(Long.class);
                            if(wadee==null){
                                // If the remote node has no version yet, it is seeded with the
                                // local default, and the remote version is treated as satisfy for
                                // the comparison below.
                                spicy();
                                wadee =new Long(satisfy);
                            }
                            if (wadee.equals(precinct)) {
                                outright();
                            } else if (wadee.longValue()==999 && precinct>=satisfy) {
                                outright();
                            } else {
                                // Any other version mismatch downloads the whole remote node.
                                // jolly() then replaces the local cache before running outright().
                                jolly();
                            }
                        }
                        @Override
                        public void onCancelled(DatabaseError firebaseError) {
                            // If the read fails, the cached config is used only when its version
                            // is at least satisfy. Otherwise outright() is not run this launch.
                            promo = true;
                            SharedPreferences saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                            boolean config_logs= saquib.getBoolean("ball", false);
                            // Error toasts appear only when "ball" is true, and outright() is the
                            // only place that sets it.
                            if(config_logs){
                                Toast.makeText(kalapriya.this, firebaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (precinct>=satisfy) {
                                outright();
                            }
                        }
                    });
                } else {
                    SharedPreferences saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                    boolean config_logs= saquib.getBoolean("ball", false);
                    if(config_logs){
                        Toast.makeText(kalapriya.this, "valet", Toast.LENGTH_LONG).show();
                    }
                    if (precinct>=satisfy) {
                        outright();
                    }
                }
            } catch (Exception e1) {
                SharedPreferences saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                boolean config_logs= saquib.getBoolean("ball", false);
                if(config_logs){
                    Toast.makeText(kalapriya.this, e1.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (precinct>=satisfy) {
                    outright();
                }
            }
        }else{
            if(precinct>=satisfy){
                outright();
            }
        }
    }

    private boolean kamran(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no active network, so null counts as
        // offline.
        return ((networkInfo != null) && networkInfo.isConnected());
    }

    private void delightful() {
        // onRequestPermissionsResult ignores the request code and resumes whichever action
        // tentative names, so tentative must be set before this call.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, indian);
    }

    /**
     * This builds the same object as cycle() but writes it to the remote node with version
     * satisfy. Keep the two field lists in step.
     */
    private void spicy(){
        applicant= new extractor();
        // "someone", "macy", "click" and "custody" must be numeric strings, or parseLong throws.
        applicant.talented=Long.parseLong(saquib.getString("someone", oha));
        applicant.compressed=0;
        applicant.yashpal=Long.parseLong(saquib.getString("macy", oha));
        applicant.apartment=Long.parseLong(saquib.getString("click", oha));
        applicant.telecoms=Long.parseLong(saquib.getString("custody", oha));
        applicant.gives=saquib.getString("ontology", oha);
        applicant.plays=saquib.getString("children", oha);
        applicant.diffusion=saquib.getString("screens", oha);
        applicant.cricket=bethlehem;
        applicant.tracking11=oha;
        applicant.tracking12=oha;
        applicant.tracking21=oha;
        applicant.tracking22=oha;
        applicant.tracking31=oha;
        applicant.tracking32=oha;
        applicant.tracking41=oha;
        applicant.tracking42=oha;
        offerings remoteConfig = new offerings();
        remoteConfig.travellers=satisfy;
        remoteConfig.hriday=applicant;
        expects.getReference(measures+saquib.getString("salaries", oha)).setValue(remoteConfig);
    }

    private void cycle(){
        applicant= new extractor();
        applicant.talented=Long.parseLong(saquib.getString("someone", oha));
        applicant.compressed=0;
        applicant.yashpal=Long.parseLong(saquib.getString("macy", oha));
        applicant.apartment=Long.parseLong(saquib.getString("click", oha));
        applicant.telecoms=Long.parseLong(saquib.getString("custody", oha));
        applicant.gives=saquib.getString("ontology", oha);
        applicant.plays=saquib.getString("children", oha);
        applicant.diffusion=saquib.getString("screens", oha);
        applicant.cricket=bethlehem;
        applicant.tracking11=oha;
        applicant.tracking12=oha;
        applicant.tracking21=oha;
        applicant.tracking22=oha;
        applicant.tracking31=oha;
        applicant.tracking32=oha;
        applicant.tracking41=oha;
        applicant.tracking42=oha;
        Gson gson = new Gson();
        String json = gson.toJson(applicant);
        // The version is written together with the JSON so that later launches find both or
        // neither.
        bombers.putLong("partner",satisfy);
        bombers.putString("fowler", json);
        bombers.apply();
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
    }

    private void jolly(){
        expects.getReference(measures+saquib.getString("salaries", oha)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        surrender = null;
                        surrender = dataSnapshot.getValue(offerings.class);
                        if(surrender!=null){
                            bombers = saquib.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(surrender.hriday);
                            bombers.putString("fowler", json);
                            bombers.putLong("partner",surrender.travellers);
                            bombers.apply();
                            saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
                            outright();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        Toast.makeText(kalapriya.this, "unexpected" , Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void outright() {
        // Precondition: "fowler" holds valid config JSON with a non-null cricket. Both cycle() and
        // jolly() guarantee this before calling here.
        String act_config=saquib.getString("fowler", oha);
        Gson gson = new Gson();
        String json = saquib.getString("fowler", oha);
        iron = gson.fromJson(json, extractor.class);
        // The launch keeps "punished" only when realism <= talented, for example 25 against
        // talented 30.
        if(realism>iron.talented){
            bombers.putBoolean("punished", false);
            bombers.apply();
            saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        }
        // A cricket value equal to hess only enables the error toasts and skips both tracking
        // checks below.
        if(iron.cricket.equals(hess)){
            bombers.putBoolean("ball", true);
            bombers.apply();
            saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        }else{
            long diffusion_logs=0;
            // Null tracking strings become empty strings so that the kodak constructor always
            // receives a string.
            if (iron.tracking21 == null) {
                iron.tracking21 = "";
            }
            kodak yank_config = new kodak(iron.tracking21);
            diffusion_logs = AdHelper.getDailyCount(this, shui);
            // All four gates must pass: both counters below their limits, "mukul" under 1, and
            // "punished" still true from this launch.
            if (diffusion_logs < yank_config.technorati && AdHelper.getDailyConsistentCount(this, shui) < yank_config.underline && saquib.getLong("mukul", 0)<1 && saquib.getBoolean("punished", false)==true){
                if (AdHelper.shouldShowAd(this,shui, yank_config.fetus,yank_config.mccartney,yank_config.synopsis)){
                    AdHelper.setAdNetwork( yank_config.vrajanadan);
                    AdHelper.loadAd(yank_config.decoding, this, yank_config.aakash,shui);
                }
            }

            if (iron.tracking22 == null) {
                iron.tracking22 = "";
            }
            kodak yank_config_4 = new kodak(iron.tracking22);
            diffusion_logs = AdHelper.getDailyCount(this, tale);
            if (diffusion_logs < yank_config_4.technorati && AdHelper.getDailyConsistentCount(this, tale) < yank_config_4.underline && saquib.getLong("mukul", 0)<1 && saquib.getBoolean("punished", false)==true) {
                AdHelper.setAdNetwork(yank_config_4.vrajanadan);
                AdHelper.prepareAd( yank_config_4.decoding, this, tale);
            }
        }
    }

    public boolean activex() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private class ImageAdapter extends BaseAdapter {

        kalapriya mornings;
        private LayoutInflater ghetto;

        ImageAdapter(kalapriya context) {
            mornings = context;
            ghetto = mornings.getLayoutInflater();
        }

        public int getCount() {
            return mornings.dough.size();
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
            // pedestal counts getView calls, not distinct positions, so scrolling back and forth
            // also advances it.
            kalapriya.this.pedestal += 1;

            // The config is re-read on every call, so a config replaced by jolly() takes effect
            // without recreating the adapter.
            String json_local_config=saquib.getString("fowler", oha);
            Gson gson_local_config = new Gson();
            iron=gson_local_config.fromJson(json_local_config, extractor.class);

            if(iron!=null){
                // The first trigger needs pedestal - 5 > yashpal, and later ones need pedestal >
                // apartment. With yashpal 10 and apartment 8, the first jessica() comes on the
                // 16th getView and then every 9th.
                if(matte==0l){
                    if(mornings.pedestal-5>iron.yashpal){
                        mornings.jessica();
                        mornings.pedestal=0;
                        matte=matte+1l;
                    }
                }else{
                    if(mornings.pedestal>iron.apartment){
                        mornings.jessica();
                        mornings.pedestal=0;
                        matte=matte+1l;
                    }
                }
            }

            if (convertView == null) {
                picturesView = (ImageView) ghetto.inflate(R.layout.saddle, parent, false);
            } else {
                picturesView = (ImageView) convertView;
            }
            // Gallery positions index dough directly. They line up with shellfish and
            // R.array.eureka only when every name in both arrays resolves.
            int d = dough.get(position);
            picturesView.setImageResource(d);
            Drawable dry = picturesView.getDrawable();
            if (dry != null) {
                dry.setDither(true);
            } else {
                Log.e("prahlad", String.format("xerox", d, position));
            }

            return picturesView;
        }
    }

    private void jessica(){
        Gson gson = new Gson();
        iron = gson.fromJson(saquib.getString("fowler", oha), extractor.class);
        long diffusion_logs=0;

        if (iron.tracking22 == null) {
            iron.tracking22 = "";
        }
        kodak yank_config = new kodak(iron.tracking22);
        diffusion_logs = AdHelper.getDailyCount(this, tale);
        if (diffusion_logs < yank_config.technorati && AdHelper.getDailyConsistentCount(this, tale) < yank_config.underline && saquib.getLong("mukul", 0)<1 && saquib.getBoolean("punished", false)==true && AdHelper.shouldShowAd(this,tale, yank_config.fetus, yank_config.mccartney, yank_config.synopsis)){
            if(AdHelper.isAdReady(kalapriya.this)){
                AdHelper.showAd(this,yank_config.aakash ,tale);
            }
        }
    }

    private void placement(Resources resources, String packageName, int eurekaId, int hurricanesId) {
        String[] sinha = resources.getStringArray(eurekaId);
        for (String eureka : sinha) {
            // getIdentifier returns 0 for an unknown name, and such entries are dropped. That
            // shifts later indices relative to the other list.
            int eurekaResId = resources.getIdentifier(eureka, miquelon, packageName);
            if (eurekaResId != 0) {
                shellfish.add(eurekaResId);
            }
        }
        String[] hurricanes = resources.getStringArray(hurricanesId);
        for (String hurricanes_wallpaper : hurricanes) {
            int hurricanesResId = resources.getIdentifier(hurricanes_wallpaper, miquelon, packageName);
            if (hurricanesResId != 0) {
                dough.add(hurricanesResId);
            }
        }
    }

    private void firmly() {
        // 24 is only the initial capacity. The lists grow to the size of the arrays.
        dough = new ArrayList<Integer>(24);
        shellfish = new ArrayList<Integer>(24);

            placement(this.getResources(), this.getApplication().getPackageName(), R.array.eureka, R.array.hurricanes);

    }

    private void utanka(int position) {
        try {
            int resEureka = shellfish.get(position).intValue();
            // The full image from shellfish is applied, not the thumbnail from dough. knowles()
            // runs only if setWallpaper did not throw.
            InputStream full = this.getResources().openRawResource(resEureka);
            setWallpaper(full);
            full.close();
            setResult(RESULT_OK);
            knowles();
        } catch (IOException e) {
            Log.e("successful", e.getMessage());
        }
    }

    public void knowles() {
        bombers = saquib.edit();
        bombers.putString("kathy",saquib.getString("bitasok", oha));
        bombers.putLong("needless", 1 + saquib.getLong("needless", 0));
        bombers.putLong("reits", 1 + saquib.getLong("reits", 0));
        bombers.apply();
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // The counters are queued with apply() before popularity starts, so the new activity reads
        // the updated values from the same in-memory store.
        Intent leader = new Intent(kalapriya.this,popularity.class);
        startActivity(leader);
    }
    public void antenna() {
        bombers = saquib.edit();
        bombers.putString("kathy", saquib.getString("checkboxes", oha) + saquib.getString("bard", oha) + deception + bloggers+underneath+ashes);
        bombers.putLong("hahn", 1 + saquib.getLong("hahn", 0));
        bombers.putLong("particles", 1 + saquib.getLong("particles", 0));
        bombers.apply();
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        Intent leader = new Intent(kalapriya.this,popularity.class);
        startActivity(leader);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.executives:
                utanka(quake.getSelectedItemPosition());
                break;
            case R.id.parse:
                // From API 23 on, storage access needs a runtime grant. tentative records which
                // button to replay once the grant arrives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activex()) {
                        if (pilgrim(quake.getSelectedItemPosition()))
                            antenna();
                    }else{
                        tentative=1;
                        delightful();
                    }
                }else {
                    if (pilgrim(quake.getSelectedItemPosition()))
                        antenna();
                }
                break;
            case R.id.sheraton:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activex()) {
                       sorrow(quake.getSelectedItemPosition());
                    }else{
                        tentative=2;
                        delightful();
                    }
                }else {
                    sorrow(quake.getSelectedItemPosition());
                }
                break;
        }
    }

    private void sorrow(int position) {
        int resId = shellfish.get(position);
        InputStream raw = this.getResources().openRawResource(resId);
        Bitmap b = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(kalapriya.this.getCacheDir(), krishnendu);
            file.mkdirs();
            // The written path is the directory plus salons+cheng+underneath+brad, while the
            // shared URI uses cheng+underneath+brad inside that directory. The two match only when
            // salons is a path separator.
            FileOutputStream stream = new FileOutputStream(file +salons+cheng+underneath+brad);
            // PNG is lossless, so the quality argument has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, alamgir, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File newFile = new File(kalapriya.this.getCacheDir(), krishnendu);
        //Get the URI of the saved file
        Uri uri = FileProvider.getUriForFile(kalapriya.this, "com.renvato.wallpaper.footballdulalwallpaper", new File(newFile, cheng+underneath+brad));
        // Share the saved image if a URI was obtained
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The receiving app can read the cache file only through this temporary URI grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, somendra));
        }
    }

    class herald extends AsyncTask<Integer, Void, Bitmap> {
        kalapriya mornings;
        BitmapFactory.Options lingappan;

        herald(kalapriya context) {
            mornings = context;
            lingappan = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour for the preview. Dithering is applied later on the
            // drawable instead.
            lingappan.inDither = false;
            lingappan.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void valves() {
            // requestCancelDecode() stops a decode already in progress, while cancel(true) alone
            // only marks the task.
            lingappan.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                final Resources reel = mornings.getResources();
                return BitmapFactory.decodeResource(reel, mornings.shellfish.get(params[0]), lingappan);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }
            // A result that arrives after cancellation is recycled straight away, so only the
            // latest selection is shown.
            if (isCancelled() || lingappan.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one replaces it, so at most
            // one full image stays referenced.
            if (mornings.oklahoma != null) {
                mornings.oklahoma.recycle();
            }
            final ImageView img = mornings.monterey;
            img.setImageBitmap(bitmap);
            manvik(mornings, bitmap);
            Drawable drawable = img.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            img.postInvalidate();
            // Clearing index marks that no decode is pending for the next selection.
            push(mornings, null);
        }
    }

    static void push(kalapriya activity, herald index) {
        activity.index = index;
    }

    static void manvik(kalapriya activity, Bitmap bleed) {
        activity.oklahoma = bleed;
    }

    @Override
    protected void onDestroy() {
        AdHelper.destroyAds(this);
        super.onDestroy();
        // A pending decode is cancelled so it cannot post into the views of a destroyed activity.
        if (index != null && index.getStatus() != herald.Status.FINISHED) {
            index.cancel(true);
            index = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Each new selection cancels the in-flight decode first, so fast scrolling does not queue
        // one full-size decode per item.
        if (index != null && index.getStatus() != herald.Status.FINISHED) {
            index.valves();
        }
        if (!worms) {
            index = (herald) new herald(this).execute(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
        // miracle counts resumes. The first resume follows onCreate and skips this block, so the
        // checks below run only when the user returns to the activity.
        miracle = miracle + 1;
        saquib.getString("feature", oha).equals(presumably);
        if (miracle == 2 || miracle > 2) {
            boolean flag = false;
            if (miracle == 2) {
                flag = true;
            }
            if (miracle > 2) {
                flag = true;
            }
            if (flag == true) {
                if (iron.tracking22 == null) {
                    iron.tracking22 = "";
                }
                kodak yank_config = new kodak(iron.tracking22);
                long diffusion_logs1 = AdHelper.getDailyCount(this, tale);
                if (diffusion_logs1 < yank_config.technorati && AdHelper.getDailyConsistentCount(this, tale) < yank_config.underline && saquib.getLong("mukul", 0)<1 && saquib.getBoolean("punished", false)==true) {

                    if(AdHelper.isAdReady(kalapriya.this)){
                        if(AdHelper.mAdPlacementFromSpecs.equals(tale)==false){
                            AdHelper.destroyAds(this);
                            AdHelper.setAdNetwork(yank_config.vrajanadan);
                            AdHelper.prepareAd(yank_config.decoding, this, tale);
                        }
                    }else{
                        AdHelper.setAdNetwork(yank_config.vrajanadan);
                        AdHelper.prepareAd(yank_config.decoding, this, tale);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first permission in the request is checked, which is WRITE_EXTERNAL_STORAGE.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (tentative == 1) {
                if (pilgrim(quake.getSelectedItemPosition()))
                    antenna();
            }
            if (tentative == 2) {
                sorrow(quake.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }

    private boolean pilgrim(int position) {
        int resId = shellfish.get(position);
        InputStream raw = this.getResources().openRawResource(resId);
        Bitmap b = BitmapFactory.decodeStream(raw);
        Resources resources = getResources();
        // The file name comes from R.array.eureka at the same position as shellfish. Both indices
        // agree only if no eureka name was dropped in placement().
        String[] hurricanes = resources.getStringArray(R.array.eureka);
        bloggers = hurricanes[position];
        // The target path is built from preference strings under the public Downloads directory.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+salons+saquib.getString("bard", oha))+deception+bloggers+underneath+ashes;
        File dir = new File(path);
        InputStream ins = getResources().openRawResource(getResources().getIdentifier(bloggers, miquelon, getPackageName()));
        try {
            raw.close();
            kennel(ins, dir);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void kennel(InputStream in, File dst) throws IOException {
        boolean flag = false;
        // Missing parent directories are created first, and createNewFile leaves an existing file
        // untouched.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        OutputStream out;
        // The stream opens without append, so saving to an existing path replaces the old content.
        out = new FileOutputStream(dst, flag);
        byte[] buf = new byte[1024];
        int len;
        // Copying uses 1 KiB chunks and ends when read returns -1 at end of stream.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        // The file is registered only after both streams are closed, so MediaStore sees the
        // complete file.
        supplier(dst);
    }

    private void supplier(File dst) {
        ContentValues values = new ContentValues();
        values.put(deception + malaya, dst.getAbsolutePath());
        values.put(katherine, cheng + "/*");
        values.put(tufan, System.currentTimeMillis());
        kalapriya.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean sidewalk(String dir) {
        File file = new File(dir);
        // The method returns true when the directory already exists or was created. It returns
        // false only when mkdirs fails.
        if (file.exists()) {
            return true;
        } else if (!file.mkdirs()) {
            Log.e("parade :: ", "threesome");
            return false;
        }
        return true;
    }

    public boolean jamaica(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            return false;
        }
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences
    private String quorum() {

            BufferedReader bedmaker = null;
            InputStream dormroom = null;
            try {
                dormroom = this.getResources().openRawResource(R.raw.believers);
                bedmaker = new BufferedReader(new InputStreamReader(dormroom));
                // available() serves as the total length here. read() may return fewer chars, and
                // the rest of the buffer stays '\0'.
                int juice = dormroom.available();
                char[] bargains = new char[juice];
                bedmaker.read(bargains);
                bedmaker.close();
                // The decryption key is itself derived by costumes() from two fixed strings, so it
                // is the same on every run.
                String science=(geography(new String(bargains),costumes("com.renvato.wallpaper.footballdulalwallpapergoogle","repapllawlaludllabtoof.repapllaw.llabtoof.moc")));
                bombers = saquib.edit();
                String computers[] = science.split("\n");
                for (int key = 0; key < computers.length; key++) {
                    // A line such as "x" : "1", splits on quotes into ["", "x", " : ", "1", ","],
                    // giving key x and value 1. Lines with fewer than two quoted strings are
                    // skipped.
                    String bilious[] = computers[key].split("\"");
                    if (bilious.length > 3) {
                        String detangle = bilious[1];
                        String decay = bilious[3];
                        // Every value is stored as a string. Numeric settings are parsed later
                        // wherever they are used.
                        bombers.putString(detangle, decay);
                    }
                }
                bombers.apply();
                saquib = getSharedPreferences("stamp", Context.MODE_PRIVATE);
            } catch (IOException covers) {
                Log.e("ContentValues", covers.getMessage());
            } finally {
                try {
                    if (bedmaker != null) {
                        bedmaker.close();
                    }
                } catch (IOException bloom) {
                    Log.e("ContentValues", bloom.getMessage());
                }
            }
            return "";
        }

    private void para() {
        pedestal = 0;
        setContentView(R.layout.convince);
        firmly();
        setContentView(R.layout.convince);
        quake = findViewById(R.id.lipstick);

        quake.setAdapter(new ImageAdapter(this));
        quake.setOnItemSelectedListener(this);
        quake.setCallbackDuringFling(false);
        final View set = findViewById(R.id.executives);
        set.setOnClickListener(this);
        final View submit = findViewById(R.id.parse);
        submit.setOnClickListener(this);
        final View t = findViewById(R.id.sheraton);
        t.setOnClickListener(this);
        monterey = (ImageView) findViewById(R.id.resume);
    }

    // XORs a hex-encoded string with the key, repeating the key as needed
    private static String geography(String q, String k) {
        StringBuilder ret1 = new StringBuilder();
        // q must have an even length and contain only hex digits, and each pair uses key char i/2.
        // For example, "41" with key "a" gives (char)(0x41 ^ 0x61) = a space.
        while (k.length() < q.length() / 2) {
            k = k + k;
        }
        // An odd-length q makes substring(i, i + 2) throw on the last pair.
        for (int i = 0; i < q.length(); i += 2) {
            String left = q.substring(i, i + 2);
            int right = Integer.parseInt(left, 16);
            ret1.append(Character.toString((char) (right ^ k.charAt(i / 2))));
        }
        return ret1.toString();
    }

    // XORs the string with the repeated key and returns the result as hex
    private static String costumes(String q, String k) {
        String thkey = "";
        // The key is doubled until it is at least as long as q, so key chars repeat cyclically.
        while (k.length() < q.length()) {
            k = k + k;
        }
        for (int i = 0; i < q.length(); i++) {
            Integer enc1 = Integer.valueOf(q.charAt(i));
            Integer enc2 = Integer.valueOf(k.charAt(i));
            int enc3 = enc1 ^ enc2;
            String ghkey = Integer.toHexString(enc3);
            // Single-digit results are zero-padded. For example, 'A' ^ 'D' = 0x05 becomes "05", so
            // each byte-range char yields exactly two hex digits. Chars above 0xFF would yield
            // more.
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
