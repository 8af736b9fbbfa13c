/*
 * Drives the arc renderer through the home screen's real top chart under Robolectric with native
 * graphics, so drawn pixels can be read back. The choreographer is paused and the main looper's
 * clock is advanced by hand, which lets a test stop an animation midway or run it to the end. The
 * expected colors and the 270-degree start angle come from the home layout's attributes. Each test
 * begins from the renderer the view built, with its bounds already laid out.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;
import android.os.Looper;

import app.chart.model.ChartColors;

import com.dalvania.kani.HomeActivity;
import com.ramijemli.percentagechartview.PercentageChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcChartRendererTest {

    /**
     * These are the layout colors of the progress arc, the track and the background fill, in that
     * order.
     */
    private static final int TEAL = 0xFF00897B, GREY = 0xFFB0BEC5, SLATE = 0xFF263238;

    private PercentageChartView view;
    private ArcChartRenderer renderer;

    @Before
    public void openHome() {
        // Frames then come as the clock moves, so an animation can be seen half way.
        ShadowChoreographer.setPaused(true);
        // Not resumed, so LoadAppsTask does not set the progress behind the test's back.
        view = Robolectric.buildActivity(HomeActivity.class).create().start().visible().get().topBar;
        // Lets the first layout and frame run, so the view has its size and the renderer its
        // bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        renderer = view.renderer;
    }

    private void animate() {
        // Runs the clock 100 ms past the animation duration, so the final frame is sure to have
        // been applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(renderer.animDuration + 100));
    }

    /**
     * Returns the pixel at the given angle and distance from the chart's center. Angles follow the
     * canvas convention: 0 is at the right, 270 at the top, and they grow clockwise because y
     * points down.
     */
    private int pixel(Bitmap bitmap, double degrees, float radius) {
        double a = Math.toRadians(degrees);
        return bitmap.getPixel(Math.round(renderer.bounds.centerX() + radius * (float) Math.cos(a)),
                Math.round(renderer.bounds.centerY() + radius * (float) Math.sin(a)));
    }

    @Test
    public void layoutChartFitsDrawsAndShowsProgressSetAtOnceOrAnimated() {
        assertEquals(TEAL, renderer.progressColor);
        assertEquals(270f, renderer.startAngle, 0f);
        float stroke = renderer.progressStrokeWidth;
        // The stroke is centered on the bounds, so half a stroke on each side keeps the ring
        // within the view's smaller side.
        assertEquals(Math.min(view.getWidth(), view.getHeight()) - stroke, renderer.bounds.width(), 0.01f);

        view.setProgress(25, false);
        // 25 percent of 360 degrees is 90.
        assertEquals(90f, renderer.sweepAngle, 0f);
        assertEquals("25%", renderer.text);
        assertEquals(25f, view.progress, 0f);

        // From the top, clockwise: the progress arc covers the upper right, the track the rest.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        float ring = renderer.bounds.width() / 2;
        // 315 degrees lies between the 270 start and 360, inside the 90-degree progress arc. 135
        // degrees is on the track, and halfway to the center is the background fill.
        assertEquals(TEAL, pixel(bitmap, 315, ring));
        assertEquals(GREY, pixel(bitmap, 135, ring));
        assertEquals(SLATE, pixel(bitmap, 90, ring / 2));

        view.setProgress(75, true);
        boolean between = false;
        // Advances 10 ms at a time for up to 1 s and records whether any frame showed a value
        // strictly between 25 and 75. That proves the change was animated rather than made in one
        // jump.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            between |= view.progress > 25f && view.progress < 75f;
        }
        assertTrue(between);
        assertEquals(75f, view.progress, 0f);
        // 75 percent of 360 is 270.
        assertEquals(270f, renderer.sweepAngle, 0f);
        assertEquals("75%", renderer.text);
    }

    @Test
    public void chartColorsApplyAtOnceAnimateWithProgressAndResetOnNull() {
        renderer.setColors(new ChartColors(Color.RED, -1, Color.BLUE, Color.GREEN));
        assertEquals(Color.RED, renderer.progressPaint.getColor());
        // The -1 background keeps the layout's SLATE, while the other three paints change at once.
        assertEquals(SLATE, renderer.backgroundPaint.getColor());
        assertEquals(Color.BLUE, renderer.textPaint.getColor());
        assertEquals(Color.GREEN, renderer.trackPaint.getColor());

        renderer.setColors(new ChartColors(Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.DKGRAY));
        // After the second color set, an animated progress change ends with every paint,
        // background included, on the new colors.
        view.setProgress(40, true);
        animate();
        assertEquals(Color.MAGENTA, renderer.progressPaint.getColor());
        assertEquals(Color.YELLOW, renderer.backgroundPaint.getColor());
        assertEquals(Color.CYAN, renderer.textPaint.getColor());
        assertEquals(Color.DKGRAY, renderer.trackPaint.getColor());

        // null brings back the layout's progress and track colors.
        renderer.setColors(null);
        assertEquals(TEAL, renderer.progressPaint.getColor());
        assertEquals(GREY, renderer.trackPaint.getColor());
        // The same colors set again after the reset apply once more.
        renderer.setColors(new ChartColors(Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.DKGRAY));
        assertEquals(Color.MAGENTA, renderer.progressPaint.getColor());
        assertEquals(Color.DKGRAY, renderer.trackPaint.getColor());

        // Under a gradient the progress color is left to the shader.
        renderer.gradientType = 0;
        renderer.setColors(new ChartColors(Color.RED, -1, -1, -1));
        assertEquals(Color.MAGENTA, renderer.progressPaint.getColor());
    }

    @Test
    public void directionStartAngleAndGradientsShapeTheArc() {
        view.setProgress(25, false);
        // Direction 1 reverses the sweep, so the same 25 percent becomes -90 degrees.
        renderer.setDirection(1);
        assertEquals(-90f, renderer.sweepAngle, 0f);

        renderer.gradientColors = new int[] {Color.RED, Color.BLUE};
        int w = view.getWidth(), h = view.getHeight();
        renderer.gradientType = 1;
        // Calling updateBounds with unchanged sizes rebuilds the shader for the new gradientType.
        // A radial gradient also gives a positive capOffsetAngle.
        renderer.updateBounds(w, h, w, h, w, h);
        assertTrue(renderer.progressPaint.getShader() instanceof RadialGradient);
        assertTrue(renderer.capOffsetAngle > 0f);
        renderer.gradientType = 2;
        renderer.updateBounds(w, h, w, h, w, h);
        assertTrue(renderer.progressPaint.getShader() instanceof SweepGradient);
        renderer.gradientType = 0;
        renderer.updateBounds(w, h, w, h, w, h);
        assertTrue(renderer.progressPaint.getShader() instanceof LinearGradient);

        renderer.setStartAngle(90);
        assertEquals(90f, renderer.startAngle, 0f);
    }

    @Test
    public void textUsesTheFormatterOrThePercentDefault() {
        // 42.9 is cut to 42 before formatting, not rounded to 43.
        view.setProgress(42.9f, false);
        assertEquals("42%", renderer.text);
        renderer.setValueFormatter(value -> value + " of 100");
        assertEquals("42 of 100", renderer.text);
        // null falls back to the built-in percent formatter.
        renderer.setValueFormatter(null);
        assertEquals("42%", renderer.text);
    }

    @Test
    public void releaseStopsTheAnimationAndDropsState() {
        view.setProgress(60, true);
        // Release is called while the 60 percent animation is still running. Afterwards the
        // animator, the bounds and the paints are all null.
        renderer.release();
        assertNull(renderer.progressAnimator);
        assertNull(renderer.bounds);
        assertNull(renderer.textPaint);
    }
}
