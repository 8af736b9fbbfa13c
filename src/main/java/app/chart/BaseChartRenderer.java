package app.chart;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import app.chart.base.ChartHost;
import app.chart.model.ChartColors;
import app.chart.model.ValueFormatter;

/**
 * The state every chart renderer shares. The settings are read from the view's styled attributes
 * (R.styleable.PercentageChartView); indices 2, 3, 7, 15 and 16 belong to the subclass.
 */
public abstract class BaseChartRenderer {

    public ChartHost host;

    public RectF bounds, outerBounds;
    public Rect textBounds;

    public Paint backgroundPaint, progressPaint, textPaint;

    public int backgroundColor, progressColor, textColor;
    public int currentBackgroundColor, currentProgressColor, currentTextColor;

    public float textSize;
    public Typeface typeface;

    public int shadowColor;
    public float shadowRadius, shadowDx, shadowDy;

    public ValueAnimator progressAnimator;
    public ValueAnimator progressColorAnimator, backgroundColorAnimator, textColorAnimator, trackColorAnimator;

    public long animDuration;
    public TimeInterpolator animInterpolator;

    public float progress;
    public int progressValue;

    public ChartColors colors;

    public ValueFormatter valueFormatter, defaultValueFormatter;

    /**
     * -1 for none, 1 radial, 2 sweep, any other value linear.
     */
    public int gradientType;
    public int[] gradientColors;
    public float[] gradientPositions;
    public Shader shader;

    public float startAngle, sweepAngle;
    public int direction;

    public boolean showBackground;

    public String text;
    public float textHeight;

    public BaseChartRenderer(ChartHost host, TypedArray attrs) {
        this.host = host;
        Context context = host.getViewContext();

        animDuration = attrs.getInt(0, 400);
        int interpolatorId = attrs.getResourceId(1, 0);
        animInterpolator = interpolatorId != 0
                ? AnimationUtils.loadInterpolator(context, interpolatorId) : new AccelerateDecelerateInterpolator();
        backgroundColor = attrs.getColor(4, Color.BLACK);
        direction = attrs.getInt(5, 0);
        showBackground = attrs.getBoolean(6, true);
        String font = attrs.getString(8);
        if (font != null) typeface = Typeface.create(font, Typeface.NORMAL);
        textColor = attrs.getColor(9, Color.WHITE);
        textSize = attrs.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        int gradientColorsId = attrs.getResourceId(11, 0);
        if (gradientColorsId != 0) gradientColors = context.getResources().getIntArray(gradientColorsId);
        gradientType = attrs.getInt(12, -1);
        progress = attrs.getFloat(13, 0f);
        progressValue = (int) progress;
        progressColor = attrs.getColor(14, Color.RED);
        shadowColor = attrs.getColor(17, 0);
        shadowDx = attrs.getFloat(18, 0f);
        shadowDy = attrs.getFloat(19, 0f);
        shadowRadius = attrs.getFloat(20, 0f);
        startAngle = attrs.getFloat(21, 0f);

        // Example: 42 shows "42%".
        defaultValueFormatter = new ValueFormatter() {
            @Override
            public String format(int value) {
                return value + "%";
            }
        };
    }
}
