package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: starts screens as the app does and runs what they post. */
final class Launch {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher screen; image decodes run as soon as they are asked for. */
    static handle handle() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        handle activity = Robolectric.buildActivity(handle.class).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T screen(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("hotspotsseasoned", 0);
    }

    /** Grants storage and lets the DexterActivity that the screen started ask for it. */
    static void grantThroughDexter(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        idle();
    }

    static String today() {
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }
}
