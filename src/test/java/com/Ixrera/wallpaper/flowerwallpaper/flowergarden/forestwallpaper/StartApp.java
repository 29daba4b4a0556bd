/*
 * Builds handle the same way Launch.handle does and drains the main looper. It then draws the
 * decor view into an ARGB_8888 bitmap of the view's laid-out size and writes it as a PNG to
 * target/handle.png, printing the absolute path. It asserts nothing, and native graphics mode is
 * what lets the drawing and PNG encoding produce real pixels.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as its launcher does and writes a screenshot of handle: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Decodes run on the calling thread, so the gallery images are in place before the draw.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        handle activity = Robolectric.buildActivity(handle.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/handle.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of handle: " + file);
    }
}
