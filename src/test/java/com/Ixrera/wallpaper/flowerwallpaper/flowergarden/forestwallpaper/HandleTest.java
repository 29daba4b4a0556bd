/*
 * Drives the launcher activity handle under Robolectric with native graphics, so decoded bitmaps
 * can be compared pixel by pixel with sameAs. Most tests start it through Launch.handle, which
 * runs image decodes at once and drains the main looper. They then read the settings it stored
 * from the preferences file that Launch.prefs opens. The tests cover startup (stored settings, the
 * ad view and the gallery thumbnails), the preview that follows the gallery selection, the three
 * apply buttons of the dialog, and the share and save actions, which only run after
 * Launch.grantThroughDexter lets the permission screen finish.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandleTest {

    /**
     * Takes the resource name at position in a string array and resolves it to an id, using the
     * stored gravel setting as the resource type; getIdentifier returns 0 when nothing matches,
     * which is what the startup test rules out.
     */
    private static int imageId(handle activity, int array, int position) {
        String name = activity.getResources().getStringArray(array)[position];
        return activity.getResources().getIdentifier(name, Launch.prefs(activity).getString("gravel", ""), activity.getPackageName());
    }

    /**
     * Decodes the full image at position of the buried array from its raw resource, giving the
     * reference bitmap that the preview and the wallpapers are compared against.
     */
    private static Bitmap image(handle activity, int position) {
        return BitmapFactory.decodeStream(activity.getResources().openRawResource(imageId(activity, R.array.buried, position)));
    }

    /**
     * JPEG data starts with the bytes 0xFF 0xD8; the length check keeps output shorter than three
     * bytes from passing and from indexing out of range.
     */
    private static boolean isJpeg(byte[] bytes) {
        return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    @Test
    public void startLoadsSettingsSetsUpAdsAndFillsTheGallery() {
        handle activity = Launch.handle();
        SharedPreferences sp = Launch.prefs(activity);

        // After one start, reported holds 1, requests holds the settings as JSON whose dolphin11
        // row matches thereto11, and faced holds the thesaurus string parsed as a number.
        assertEquals(1, sp.getLong("reported", 0));
        homeowner stored = new Gson().fromJson(sp.getString("requests", ""), homeowner.class);
        assertEquals(sp.getString("thereto11", null), stored.dolphin11);
        assertEquals(Long.parseLong(sp.getString("thesaurus", "")), sp.getLong("faced", 0));
        assertTrue(range.adsEnabled);
        assertTrue(activity.findViewById(R.id.holly) instanceof AdView);

        // The gallery must have one item per entry in grooming, and each item view must carry a
        // drawable, so every thumbnail name has to resolve to a real resource.
        Gallery gallery = activity.findViewById(R.id.geography);
        int thumbnails = activity.getResources().getStringArray(R.array.grooming).length;
        assertEquals(thumbnails, gallery.getAdapter().getCount());
        for (int i = 0; i < thumbnails; i++) {
            assertTrue(imageId(activity, R.array.grooming, i) != 0);
            assertNotNull(((ImageView) gallery.getAdapter().getView(i, null, gallery)).getDrawable());
        }
    }

    @Test
    public void choosingAThumbnailPreviewsItsImageAndANewerChoiceCancelsTheOlderDecode() {
        // Decodes are collected instead of run, so the test decides their order and can run the
        // newer one before the older.
        List<Runnable> decodes = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        // Built directly rather than through Launch.handle, because that helper would reset the
        // executor to run decodes at once.
        handle activity = Robolectric.buildActivity(handle.class).setup().get();
        Launch.idle();
        Gallery gallery = activity.findViewById(R.id.geography);
        gallery.setSelection(2);
        Launch.idle();

        // The newer decode finishes first; the cancelled older one must not replace it.
        Collections.reverse(decodes);
        decodes.forEach(Runnable::run);
        Launch.idle();
        ImageView preview = activity.findViewById(R.id.pathology);
        // The preview must hold the bitmap of position 2, showing that the older decode, run last,
        // did not overwrite it.
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(image(activity, 2)));
    }

    @Test
    public void eachApplyButtonSetsItsScreensCountsAndOpensLevin() {
        handle activity = Launch.handle();
        SharedPreferences sp = Launch.prefs(activity);
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        Gallery gallery = activity.findViewById(R.id.geography);
        // The three buttons are tried at gallery positions 0, 1 and 2; the expected pairs show
        // that the second button changes only the lock screen (home keeps image 0) and the third
        // changes only home (lock keeps image 1).
        int[] buttons = {R.id.focused, R.id.recommends, R.id.stocked};
        int[][] expected = {{0, 0}, {0, 1}, {2, 1}};   // image on home, image on lock

        for (int i = 0; i < buttons.length; i++) {
            gallery.setSelection(i);
            activity.findViewById(R.id.shaunak).performClick();
            // shaunak opens the apply dialog, and the latest dialog is the one just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            Launch.idle();

            assertFalse(dialog.isShowing());
            Bitmap home = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
            assertTrue(home.sameAs(image(activity, expected[i][0])));
            assertTrue(lock.sameAs(image(activity, expected[i][1])));
            // Each apply raises operated and playground by one, so after round i both hold i + 1,
            // copies numbering into arivuchelvan, and starts levin.
            assertEquals(i + 1, sp.getLong("operated", 0));
            assertEquals(i + 1, sp.getLong("playground", 0));
            assertEquals(sp.getString("numbering", null), sp.getString("arivuchelvan", ""));
            assertEquals(levin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // companion closes the dialog.
        activity.findViewById(R.id.shaunak).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.companion).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareWritesAJpegIntoMediaStoreAndOffersIt() {
        handle activity = Launch.handle();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The test expects the share's MediaStore insert to get the row uri ending in 1, and
        // registers an output stream for it in advance to capture the bytes written.
        Uri first = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(activity.getContentResolver()).registerOutputStream(first, written);

        activity.findViewById(R.id.richter).performClick();
        // Share first starts the Dexter permission screen, and the action only runs once that
        // screen finishes with storage granted.
        Launch.grantThroughDexter(activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which must carry the JPEG type and the
        // MediaStore uri as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(first, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(isJpeg(written.toByteArray()));
    }

    @Test
    public void saveWritesAJpegIntoDownloadsStoresItsNameAndOpensLevin() throws Exception {
        handle activity = Launch.handle();
        SharedPreferences sp = Launch.prefs(activity);
        ((Gallery) activity.findViewById(R.id.geography)).setSelection(1);

        activity.findViewById(R.id.prasiddhi).performClick();
        Launch.grantThroughDexter(activity);

        // The file name joins config with its spaces removed, prosperity, the name of gallery item
        // 1 in buried, and lineup; arivuchelvan must then hold finger followed by that name.
        String name = sp.getString("config", "").replace(" ", "") + sp.getString("prosperity", "")
                + activity.getResources().getStringArray(R.array.buried)[1] + sp.getString("lineup", "");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertTrue(isJpeg(Files.readAllBytes(saved.toPath())));
        assertEquals(sp.getString("finger", "") + name, sp.getString("arivuchelvan", ""));
        assertEquals(levin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
