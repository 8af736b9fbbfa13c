/*
 * Holds the drawing state that chart renderers share and fills it from the view's styled
 * attributes, with a fixed default for any attribute that is not set. The constructor creates no
 * paints, animators, bounds or shader, so those fields stay null here. The host is kept so that
 * the animation listeners can call invalidate on it. The built-in percent formatter has its own
 * field apart from valueFormatter, so a caller's formatter can be set or cleared without losing
 * it.
 */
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

import com.dalvania.kani.R;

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
    /**
     * The color update listeners write these on every frame, so they hold the color shown while an
     * animation runs, not the configured values above.
     */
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
    /**
     * 0 is the default. With 1, the same 25 percent gives a sweep of -90 degrees instead of 90.
     */
    public int direction;

    public boolean showBackground;

    public String text;
    public float textHeight;

    public BaseChartRenderer(ChartHost host, TypedArray attrs) {
        this.host = host;
        Context context = host.getViewContext();

        // The duration is in milliseconds and is 400 when the attribute is absent.
        animDuration = attrs.getInt(R.styleable.PercentageChartView_pcv_animDuration, 400);
        int interpolatorId = attrs.getResourceId(R.styleable.PercentageChartView_pcv_animInterpolator, 0);
        // A resource id of 0 means the attribute is missing, so the accelerate-decelerate curve is
        // used instead.
        animInterpolator = interpolatorId != 0
                ? AnimationUtils.loadInterpolator(context, interpolatorId) : new AccelerateDecelerateInterpolator();
        backgroundColor = attrs.getColor(R.styleable.PercentageChartView_pcv_backgroundColor, Color.BLACK);
        direction = attrs.getInt(R.styleable.PercentageChartView_pcv_direction, 0);
        showBackground = attrs.getBoolean(R.styleable.PercentageChartView_pcv_drawBackground, true);
        String font = attrs.getString(R.styleable.PercentageChartView_pcv_font);
        // Without a font attribute, typeface stays null.
        if (font != null) typeface = Typeface.create(font, Typeface.NORMAL);
        textColor = attrs.getColor(R.styleable.PercentageChartView_pcv_fontColor, Color.WHITE);
        // The default is 12sp converted to pixels with the display metrics, so it follows the
        // user's font scale.
        textSize = attrs.getDimension(R.styleable.PercentageChartView_pcv_fontSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        int gradientColorsId = attrs.getResourceId(R.styleable.PercentageChartView_pcv_gradientColors, 0);
        // gradientColors stays null when no array resource is given, and only this attribute fills
        // it.
        if (gradientColorsId != 0) gradientColors = context.getResources().getIntArray(gradientColorsId);
        gradientType = attrs.getInt(R.styleable.PercentageChartView_pcv_gradientType, -1);
        progress = attrs.getFloat(R.styleable.PercentageChartView_pcv_progress, 0f);
        progressValue = (int) progress;
        progressColor = attrs.getColor(R.styleable.PercentageChartView_pcv_progressBarColor, Color.RED);
        shadowColor = attrs.getColor(R.styleable.PercentageChartView_pcv_shadowColor, 0);
        shadowDx = attrs.getFloat(R.styleable.PercentageChartView_pcv_shadowDx, 0f);
        shadowDy = attrs.getFloat(R.styleable.PercentageChartView_pcv_shadowDy, 0f);
        shadowRadius = attrs.getFloat(R.styleable.PercentageChartView_pcv_shadowRadius, 0f);
        startAngle = attrs.getFloat(R.styleable.PercentageChartView_pcv_startAngle, 0f);

        // Example: 42 shows "42%".
        defaultValueFormatter = new ValueFormatter() {
            @Override
            public String format(int value) {
                return value + "%";
            }
        };
    }
}
