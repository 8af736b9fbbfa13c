/*
 * Stand-in for the outside PercentageChartView widget, which no package registry serves: a View
 * that reads its styled attributes, draws through app.chart's ArcChartRenderer and keeps the
 * progress the renderer reports.
 */
package com.ramijemli.percentagechartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.dalvania.kani.R;

import app.chart.ArcChartRenderer;
import app.chart.base.ChartHost;

public class PercentageChartView extends View implements ChartHost {

    public final ArcChartRenderer renderer;

    /** The progress last reported by the renderer. */
    public float progress;

    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.PercentageChartView);
        renderer = new ArcChartRenderer(this, styled);
        styled.recycle();
        progress = renderer.progress;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.updateBounds(w, h, oldw, oldh, getRight(), getBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.drawArcs(canvas);
    }

    public void setProgress(float progress, boolean animate) {
        renderer.setProgress(progress, animate);
    }

    /** Called by the renderer with each new progress. */
    public void a(float progress) {
        this.progress = progress;
    }
}
