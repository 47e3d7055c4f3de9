/*
 * Tests the gallery screen end to end: thumbnails from the "hurricanes" array, full images from
 * raw resources named in "eureka", a preview decoded in the background, interstitials while
 * browsing, and the set, save and share buttons with their storage permission flow.
 * WallpaperShadow keeps the bytes applied and the media store records inserts, so each action is
 * checked against the raw resource's bytes.
 */
package com.renvato.wallpaper.footballdulalwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class GalleryTest extends AppCase {

    private byte[] wallpaper(kalapriya gallery, int position) throws IOException {
        // The full image at a position is the raw resource named by that position's entry in
        // "eureka", with the "marching" setting as its resource type.
        String name = gallery.getResources().getStringArray(R.array.eureka)[position];
        int id = gallery.getResources().getIdentifier(name, s("marching"), gallery.getPackageName());
        try (InputStream in = gallery.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    private Bitmap decoded(kalapriya gallery, int position) throws IOException {
        byte[] full = wallpaper(gallery, position);
        // Decoded so a preview can be compared pixel by pixel with sameAs.
        return BitmapFactory.decodeByteArray(full, 0, full.length);
    }

    @Test
    public void startShowsEveryWallpaperAndPreviewsTheFirstFullImage() throws Exception {
        kalapriya gallery = launch().get();
        Gallery thumbnails = gallery.findViewById(R.id.lipstick);
        assertEquals(gallery.getResources().getStringArray(R.array.hurricanes).length, thumbnails.getCount());
        // At least three thumbnails, so position 2 exists for the browsing test.
        assertTrue(thumbnails.getCount() >= 3);
        // Passing null waits for the first image to appear at all.
        Bitmap shown = ((BitmapDrawable) preview(gallery, null)).getBitmap();
        assertTrue(shown.sameAs(decoded(gallery, 0)));
        assertEquals("Set", ((Button) gallery.findViewById(R.id.executives)).getText().toString());
        // the settings come from res/raw/believers, and the launch resets its counters
        assertEquals(nest(), stamp.getLong("partner", 0));
        assertEquals(s("herd"), s("feature"));
        // The default of -1 shows the launch wrote 0 rather than leaving the key absent.
        assertEquals(0, stamp.getLong("needless", -1));
        assertTrue(stamp.getBoolean("punished", false));
    }

    @Test
    public void browsingPreviewsTheSelectionAndShowsAnInterstitialAfterYashpalThenEveryApartment() throws Exception {
        kalapriya gallery = launchWith("", admob(0));
        Gallery thumbnails = gallery.findViewById(R.id.lipstick);
        Drawable first = preview(gallery, null);
        thumbnails.setSelection(2);
        // Waiting for a drawable other than the first keeps the old preview from passing.
        Bitmap third = ((BitmapDrawable) preview(gallery, first)).getBitmap();
        assertTrue(third.sameAs(decoded(gallery, 2)));

        extractor config = cached();
        // Resetting viewCount starts the count of adapter views at 0 for the trace below.
        gallery.viewCount = 0;
        // Trace: views 1 to yashpal + 5 show nothing and the next one shows; after it, apartment
        // views show nothing and the following one shows again.
        for (int i = 0; i < config.yashpal + 5; i++) {
            thumbnails.getAdapter().getView(i % thumbnails.getCount(), null, thumbnails);
        }
        assertEquals(0, shown(gallery, "julio"));
        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertEquals(1, shown(gallery, "julio"));
        assertEquals(s("levi"), s("feature"));
        for (int i = 0; i < config.apartment; i++) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        assertEquals(1, shown(gallery, "julio"));
        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertEquals(2, shown(gallery, "julio"));
    }

    @Test
    public void setAppliesTheSelectedFullImageCountsItAndOpensPopularity() throws Exception {
        kalapriya gallery = launch().get();
        gallery.findViewById(R.id.executives).performClick();
        // The applied wallpaper is the raw file byte for byte.
        assertArrayEquals(wallpaper(gallery, 0), WallpaperShadow.wallpaper);
        // Each set raises "needless" and "reits", stores the "bitasok" value in "kathy", then
        // opens popularity.
        assertEquals(1, stamp.getLong("needless", 0));
        assertEquals(1, stamp.getLong("reits", 0));
        assertEquals(s("bitasok"), s("kathy"));
        open(popularity.class, gallery);
    }

    /** Robolectric's media store refuses the legacy data column that the app writes: inserts are recorded instead. */
    private static void recordMediaStoreInserts() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
    }

    private File saved(kalapriya gallery) {
        ShadowContentResolver.InsertStatement insert = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // The saved path is read from the insert's column whose name joins the "teaching" and
        // "repeating" settings.
        return new File(insert.getContentValues().getAsString(s("teaching") + s("repeating")));
    }

    @Test
    public void saveCopiesTheSelectionIntoDownloadsRegistersItCountsItAndOpensPopularity() throws Exception {
        kalapriya gallery = launch().get();
        // With the permission already granted, the click saves at once instead of asking.
        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        recordMediaStoreInserts();
        gallery.findViewById(R.id.parse).performClick();
        File file = saved(gallery);
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
        assertArrayEquals(wallpaper(gallery, 0), Files.readAllBytes(file.toPath()));
        assertEquals(1, stamp.getLong("hahn", 0));
        assertEquals(1, stamp.getLong("particles", 0));
        // "kathy" records the save: the "checkboxes" prefix followed by the file name.
        assertTrue(s("kathy").startsWith(s("checkboxes")));
        assertTrue(s("kathy").endsWith(file.getName()));
        open(popularity.class, gallery);
        // Saving again leaves the file in Downloads holding the same bytes.
        gallery.findViewById(R.id.parse).performClick();
        assertArrayEquals(wallpaper(gallery, 0), Files.readAllBytes(file.toPath()));
    }

    private void assertShared(kalapriya gallery) throws IOException {
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title comes from the "revealing" setting, and the stream is a content URI
        // whose authority is the package name.
        assertEquals(s("revealing"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(gallery.getPackageName(), uri.getAuthority());
        // The shared file is a PNG in the cache's "guest" folder, named by the URI's last segment,
        // and decodes to the first image.
        File png = new File(new File(gallery.getCacheDir(), s("guest")), uri.getLastPathSegment());
        assertTrue(BitmapFactory.decodeFile(png.getPath()).sameAs(decoded(gallery, 0)));
    }

    @Test
    public void shareWritesThePngIntoTheCacheAndOffersItThroughTheFileProvider() throws Exception {
        kalapriya gallery = launch().get();
        shadowOf(gallery.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.findViewById(R.id.sheraton).performClick();
        assertShared(gallery);
    }

    @Test
    public void aDenialDoesNothingAndAGrantResumesTheSaveOrShareThatAsked() throws Exception {
        kalapriya gallery = launch().get();
        recordMediaStoreInserts();
        gallery.findViewById(R.id.parse).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(gallery).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Earlier intents are cleared so the null check sees only what the denial starts.
        shadowOf(gallery).clearNextStartedActivities();
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertTrue(shadowOf(gallery.getContentResolver()).getInsertStatements().isEmpty());

        // A grant under the same request code resumes the save that asked.
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(saved(gallery).exists());
        open(popularity.class, gallery);

        gallery.findViewById(R.id.sheraton).performClick();
        asked = shadowOf(gallery).getLastRequestedPermission();
        shadowOf(gallery).clearNextStartedActivities();
        // The share asks on its own, and its grant resumes the share rather than a save.
        gallery.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertShared(gallery);
    }
}
