/*
 * Lets renderers work without depending on the concrete view class.
 */
package app.chart.base;

import android.content.Context;

/**
 * The view a renderer draws for: it gives the context and is redrawn on request.
 */
public interface ChartHost {

    Context getViewContext();

    boolean isInEditMode();

    void invalidate();
}
