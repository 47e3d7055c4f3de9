package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened from popularity's primary button: takes the user back to the running wallpaper gallery.
 */
public class indy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent gallery = new Intent(this, kalapriya.class);
        gallery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(gallery);
        finish();
    }
}
