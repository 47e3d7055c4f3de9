package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The wait before an interstitial: AdHelper starts it for a result with the id "rogers" as the
 * wait in milliseconds and the text "routers". It shows the text, waits, then returns RESULT_OK.
 */
public class anyways extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView routers = new TextView(this);
        routers.setText(getIntent().getStringExtra("routers"));
        setContentView(routers);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("rogers", 0));
    }
}
