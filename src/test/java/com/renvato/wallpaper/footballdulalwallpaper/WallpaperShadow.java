package com.renvato.wallpaper.footballdulalwallpaper;

import android.app.WallpaperManager;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stands in for Robolectric's wallpaper shadow, which can't load on SDK 35: keeps the last wallpaper's bytes. */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        data.transferTo(bytes);
        wallpaper = bytes.toByteArray();
        return 1;
    }
}
