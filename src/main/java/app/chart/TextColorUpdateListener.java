/*
 * Runs on every frame of the text color animation. It records the animated int as the renderer's
 * current text color, sets it on the text paint and asks the host to redraw.
 */
package app.chart;

import android.animation.ValueAnimator;

/**
 * Sets each animated text color on the renderer's paint and redraws.
 */
public final class TextColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcChartRenderer renderer;

    public TextColorUpdateListener(ArcChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        renderer.currentTextColor = color;
        renderer.textPaint.setColor(color);
        renderer.host.invalidate();
    }
}
