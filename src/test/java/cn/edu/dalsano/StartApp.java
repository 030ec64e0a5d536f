/*
 * Starts the app against the shared stub server so its opening screen can be inspected; the test
 * makes no assertions. startServer prints the server's URL. Then start launches the launcher
 * activity, lets about three seconds of main-looper work run, prints the shown texts and renders
 * the decor view into a PNG.
 */
package cn.edu.dalsano;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts stubs/server, points the app at it, launches the launcher
 * activity under Robolectric, prints the texts of the first screen and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        System.out.println("stub server: " + TestSupport.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity activity = TestSupport.startLauncher();
        long end = System.currentTimeMillis() + 3000;
        // The condition depends only on the clock, so await never fails here; it just idles the
        // looper in 50 ms steps so replies and delayed posts land before the capture.
        TestSupport.await("the first screen", () -> System.currentTimeMillis() > end);
        System.out.println("first screen: " + TestSupport.shownTexts(activity));
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels; the bitmap is sized to the decor
        // view, so a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
