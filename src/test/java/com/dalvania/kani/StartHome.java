/*
 * Builds HomeActivity with native graphics and steps the main looper until the top bar's chart
 * animation ends. It then prints each visible row's header, the visible and total row counts and
 * the chart text, and draws the whole window into a PNG.
 */
package com.dalvania.kani;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: `mvn -q test -Dtest=StartHome` opens HomeActivity as the launcher does,
 * prints what the home screen shows and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHome {

    @Test
    public void start() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets LoadAppsTask finish and its chart animation run.
        for (int i = 0; i < 50 && home.topBar.renderer.progressAnimator.getAnimatedFraction() < 1f; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView list = home.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.header)).getText());
        }
        System.out.println(list.getChildCount() + " of " + list.getAdapter().getItemCount() + " rows on screen");
        System.out.println("chart: " + home.topBar.renderer.text);
        View screen = home.getWindow().getDecorView();
        // A zero width or height makes createBitmap throw, so setup must already have laid out the
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The relative path resolves against the working directory, and the stream throws if
        // target does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/home.png");
    }
}
