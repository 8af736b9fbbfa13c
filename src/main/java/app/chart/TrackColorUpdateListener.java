/*
 * Runs on every frame of the track color animation. The animated int is stored as the renderer's
 * targetTrackColor and set on its track paint, and then the host is redrawn.
 */
package app.chart;

import android.animation.ValueAnimator;

/**
 * Sets each animated track color on the renderer's paint and redraws.
 */
public final class TrackColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcChartRenderer renderer;

    public TrackColorUpdateListener(ArcChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        renderer.targetTrackColor = color;
        renderer.trackPaint.setColor(color);
        renderer.host.invalidate();
    }
}
