/*
 * Boots the app the way a launcher would, under Robolectric. It resolves the launch intent and
 * builds that activity, then advances the main looper one second so the splash's delayed start
 * fires. It then builds whatever activity the splash asked to start. The visible text of that
 * screen is printed, and its decor view is drawn into a bitmap saved as a PNG. Native graphics
 * mode and the fixed 360x640 dp xhdpi qualifier give the drawing real pixels and a set screen
 * size.
 */
package com.caldedex.speedometer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher activity under Robolectric, lets the splash finish, prints the
 * screen that follows and saves it as target/screen.png. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher entry, so the test follows whichever
        // activity is declared there; asSubclass throws if that class is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched: " + splash.getClass().getSimpleName());
        // Without this one-second advance the splash's delayed start never happens,
        // getNextStartedActivity returns null and the build below fails on next.getComponent().
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing());
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(app.getMainLooper()).idle();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        View decor = shown.getWindow().getDecorView();
        printTexts(decor);
        // createBitmap throws on a zero width or height, so the decor must have been laid out by
        // setup and idle before this point.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Walks the tree depth first and prints each visible non-empty TextView; an invisible or gone
     * view returns at once, so its whole subtree is skipped even if children are marked visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
