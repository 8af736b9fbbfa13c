/*
 * Runs on every frame of the progress color animation. The animated int becomes the renderer's
 * current progress color and the color of its progress paint, and then the host is redrawn.
 */
package app.chart;

import android.animation.ValueAnimator;

/**
 * Sets each animated progress color on the renderer's paint and redraws.
 */
public final class ProgressColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcChartRenderer renderer;

    public ProgressColorUpdateListener(ArcChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        renderer.currentProgressColor = color;
        renderer.progressPaint.setColor(color);
        renderer.host.invalidate();
    }
}
