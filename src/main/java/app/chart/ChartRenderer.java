/*
 * Is the contract between a chart view and the renderer that draws it. The view forwards layout
 * changes, settings and progress, and hands over the canvas on each draw; release ends the
 * renderer's use.
 */
package app.chart;

import android.graphics.Canvas;

import app.chart.model.ChartColors;
import app.chart.model.ValueFormatter;

/**
 * What a chart view asks of the renderer that draws it.
 */
public interface ChartRenderer {

    void updateBounds(int newWidth, int newHeight, int oldWidth, int oldHeight, int absoluteRight, int absoluteBottom);

    void setColors(ChartColors chartColors);

    void setProgress(float newProg, boolean anim);

    int getDirection();

    void setDirection(int direction);

    void release();

    void drawArcs(Canvas canvas);

    void setStartAngle(float angle);

    void setValueFormatter(ValueFormatter formatter);

    void updateText();
}
