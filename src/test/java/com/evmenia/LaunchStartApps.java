/*
 * Finds the launch activity from the manifest instead of naming it and builds it through setup,
 * which creates, starts and resumes it. It then draws the decor view into an ARGB bitmap and saves
 * that as a PNG.
 */
package com.evmenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device does, from its launcher entry, and writes the screen to
 * target/startapps.png. Not part of the test run: mvn -q test -Dtest=LaunchStartApps
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchStartApps {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName needs the component's class on the test classpath, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> start =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(start, launcher).setup().get().getWindow().getDecorView();
        // By now the decor view must have a nonzero width and height, since createBitmap rejects
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/startapps.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApps screen: " + png);
    }
}
