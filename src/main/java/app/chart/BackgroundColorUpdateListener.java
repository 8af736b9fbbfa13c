/*
 * Runs on every frame of the background color animation. The animated int is kept as the
 * renderer's current background color and set on its background paint, and then the host view is
 * asked to redraw.
 */
package app.chart;

import android.animation.ValueAnimator;

/**
 * Sets each animated background color on the renderer's paint and redraws.
 */
public final class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcChartRenderer renderer;

    public BackgroundColorUpdateListener(ArcChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        renderer.currentBackgroundColor = color;
        renderer.backgroundPaint.setColor(color);
        renderer.host.invalidate();
    }
}
