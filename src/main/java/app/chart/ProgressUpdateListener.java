/*
 * Runs on every frame of the progress animation. It stores the new progress and its truncated
 * whole number, then has the renderer recompute colors, sweep and text, passes the value to the
 * view and requests a redraw.
 */
package app.chart;

import android.animation.ValueAnimator;

import com.ramijemli.percentagechartview.PercentageChartView;

/**
 * Feeds each animated progress back into the renderer, tells the view and redraws it.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcChartRenderer renderer;

    public ProgressUpdateListener(ArcChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        renderer.progress = progress;
        renderer.progressValue = (int) progress;
        renderer.applyColors(progress);
        renderer.updateSweep();
        renderer.updateText();
        ((PercentageChartView) renderer.host).a(progress);
        renderer.host.invalidate();
    }
}
