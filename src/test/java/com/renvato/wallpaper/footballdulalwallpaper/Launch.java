/*
 * Starts whatever activity the manifest marks as launcher, the way a device would, waits for its
 * preview to decode, and prints the item count, button labels and config version. It does not
 * extend AppCase, so no settings or static state are reset before it.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the app under Robolectric as Android does and prints
 * what the launched screen holds. Surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context device = RuntimeEnvironment.getApplication();
        Intent main = device.getPackageManager().getLaunchIntentForPackage(device.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, main).setup().get();
        ImageView preview = screen.findViewById(R.id.resume);
        // Polls up to 500 times at 10 ms for the first image, so the preview line below reflects
        // the decode.
        AppCase.preview(screen, null);
        System.out.println("launched: " + main.getComponent().flattenToShortString());
        System.out.println("gallery items: " + ((Gallery) screen.findViewById(R.id.lipstick)).getCount());
        System.out.println("preview shows an image: " + (preview.getDrawable() != null));
        System.out.println("buttons: " + ((Button) screen.findViewById(R.id.executives)).getText() + ", "
                + ((Button) screen.findViewById(R.id.parse)).getText() + ", "
                + ((Button) screen.findViewById(R.id.sheraton)).getText());
        // The version is the "partner" value in the "stamp" settings, printed as 0 if none was
        // cached.
        System.out.println("config version: "
                + screen.getSharedPreferences("stamp", Context.MODE_PRIVATE).getLong("partner", 0));
    }
}
