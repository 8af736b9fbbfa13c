/*
 * Draws a circular progress chart on a Canvas: an optional filled background disc, a track ring, a
 * progress arc and a centered value label. The constructor reads styling from the TypedArray and
 * builds the paints and the progress animator, and updateBounds fills bounds and outerBounds from
 * the view size and builds any gradient shader. setProgress changes progress either at once or
 * through the animators. applyColors pulls colors from the ChartColors given to setColors. After
 * release nulls the paints, bounds and animators, the renderer cannot draw again.
 */
package app.chart;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.dalvania.kani.R;

import app.chart.base.ChartHost;
import app.chart.model.ChartColors;
import app.chart.model.ValueFormatter;

import com.ramijemli.percentagechartview.PercentageChartView;

public class ArcChartRenderer extends BaseChartRenderer implements ChartRenderer {

    /**
     * When false, drawArcs skips the track ring entirely; read from the drawBackgroundBar
     * attribute, default true.
     */
    public boolean drawTrack;

    public Paint trackPaint;

    /**
     * Shared by the track and progress paints; attribute value 0 selects ROUND and any other value
     * BUTT.
     */
    public Paint.Cap strokeCap;

    /**
     * Base track color from the attribute (default black), put back on the track paint when
     * setColors gets null.
     */
    public int trackColor;

    /**
     * Angle offset derived from the progress stroke width, added to the start and sweep of the arcs.
     * Stays {@code 0} when no gradient is set.
     */
    public float capOffsetAngle;

    /**
     * Comparing the two in drawArcs picks between a full track ring and one that only fills the
     * gap beside the progress arc; the larger one also shrinks the ring in updateBounds.
     */
    public float trackStrokeWidth, progressStrokeWidth;

    /**
     * Track color last applied from ChartColors, or -1 when none has been; setProgress animates
     * from it and applyColors compares against it to skip repeats.
     */
    public int targetTrackColor;

    /**
     * Reads attributes, then builds paints in an order the later calls depend on: updateText
     * measures with textPaint, so it runs only after textPaint has its size and typeface.
     */
    public ArcChartRenderer(ChartHost host, TypedArray attrs) {
        super(host, attrs);

        // Both stroke widths default to 16dp, truncated to whole pixels.
        drawTrack = attrs.getBoolean(R.styleable.PercentageChartView_pcv_drawBackgroundBar, true);

        trackStrokeWidth = attrs.getDimensionPixelSize(R.styleable.PercentageChartView_pcv_backgroundBarThickness,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        this.host.getViewContext().getResources().getDisplayMetrics()));
        trackColor = attrs.getColor(R.styleable.PercentageChartView_pcv_backgroundBarColor, Color.BLACK);
        progressStrokeWidth = attrs.getDimensionPixelSize(R.styleable.PercentageChartView_pcv_progressBarThickness,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        this.host.getViewContext().getResources().getDisplayMetrics()));
        strokeCap = attrs.getInt(R.styleable.PercentageChartView_pcv_progressBarStyle, 0) == 0
                ? Paint.Cap.ROUND : Paint.Cap.BUTT;

        bounds = new RectF();
        outerBounds = new RectF();
        textBounds = new Rect();

        // -1 in these four fields means no ChartColors value applied yet, which makes setProgress
        // animate from the base color. Because -1 is also the int of opaque white, a white value
        // from ChartColors is treated the same way.
        targetTrackColor = -1;
        currentTextColor = -1;
        currentBackgroundColor = -1;
        currentProgressColor = -1;

        capOffsetAngle = 0;

        // updateSweep needs only progress and direction, so it can run before the paints exist.
        updateSweep();

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setStrokeCap(strokeCap);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(strokeCap);
        progressPaint.setColor(progressColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        if (typeface != null) textPaint.setTypeface(typeface);
        // A shadow is added only for a nonzero shadow color; 0 is fully transparent and means no
        // shadow.
        if (shadowColor != 0) textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        updateText();

        // Starts as 0 to progress; setProgress resets its values with setFloatValues before every
        // start.
        progressAnimator = ValueAnimator.ofFloat(0, progress);
        progressAnimator.setDuration(animDuration);
        progressAnimator.setInterpolator(animInterpolator);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
    }

    @Override
    public void updateBounds(int newWidth, int newHeight, int oldWidth, int oldHeight, int absoluteRight, int absoluteBottom) {
        int size = Math.min(newWidth, newHeight);
        // Subtracting the wider stroke keeps the stroke, which is centered on the arc path, inside
        // the view. For a 400x300 view with 48px strokes: size 300, diameter 252, so bounds are
        // (74, 24, 326, 276) and the stroke's outer edge reaches y 0 and 300.
        float innerDiameter = size - Math.max(progressStrokeWidth, trackStrokeWidth);
        int maxX = newWidth / 2;
        int maxY = newHeight / 2;

        //main bounds area
        bounds.left = maxX - innerDiameter / 2;
        bounds.top = maxY - innerDiameter / 2;
        bounds.right = maxX + innerDiameter / 2;
        bounds.bottom = maxY + innerDiameter / 2;

        //outer bounds area
        innerDiameter = innerDiameter - trackStrokeWidth + 2;
        outerBounds.left = maxX - innerDiameter / 2;
        outerBounds.top = maxY - innerDiameter / 2;
        outerBounds.right = maxX + innerDiameter / 2;
        outerBounds.bottom = maxY + innerDiameter / 2;

        // No shader is built when gradientType is -1; progressPaint keeps its plain color.
        if (gradientType == -1) return;

        // By the law of cosines, this is the angle at the center spanned by a chord of half the
        // stroke width on a circle of radius r, which is how far a round cap reaches past the
        // arc's end. With r = 126 and a 48px stroke, acos((31752 - 576) / 31752) is about 10.9
        // degrees.
        double tV = 2 * Math.pow(bounds.bottom - bounds.centerY(), 2);
        capOffsetAngle = (float) Math.toDegrees(Math.acos((tV - Math.pow(progressStrokeWidth / 2, 2)) / tV));

        // Type 1 is radial from the center out to the ring's radius, 2 is a sweep around the
        // center, and any other value, such as 0, is a vertical linear gradient from top to bottom
        // of bounds rotated to startAngle.
        switch (gradientType) {
            case 1: shader = new RadialGradient(bounds.centerX(), bounds.centerY(), bounds.bottom - bounds.centerY(),
                        gradientColors, gradientPositions, Shader.TileMode.MIRROR); break;
            case 2: shader = new SweepGradient(bounds.centerX(), bounds.centerY(),
                        gradientColors, gradientPositions);
                    // Skipped in the layout editor, so the preview shows the sweep unrotated.
                    if (!host.isInEditMode()) rotateGradient(startAngle); break;
            default: shader = new LinearGradient(bounds.centerX(), bounds.top, bounds.centerX(), bounds.bottom,
                        gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                    rotateGradient(startAngle);
        }
        progressPaint.setShader(shader);
    }

    /**
     * A null argument cancels and drops the color animators and ChartColors, forgets the applied
     * colors and restores the base colors on all paints. A non-null argument creates any missing
     * animators once for reuse and applies colors at once. Both paths redraw.
     */
    @Override
    public void setColors(ChartColors chartColors) {
        if (chartColors == null) {
            if (trackColorAnimator != null) trackColorAnimator.cancel();
            if (textColorAnimator != null) textColorAnimator.cancel();
            if (backgroundColorAnimator != null) backgroundColorAnimator.cancel();
            if (progressColorAnimator != null) progressColorAnimator.cancel();
            trackColorAnimator = null;
            textColorAnimator = null;
            backgroundColorAnimator = null;
            progressColorAnimator = null;
            colors = null;
            targetTrackColor = -1;
            currentTextColor = -1;
            currentBackgroundColor = -1;
            currentProgressColor = -1;

            textPaint.setColor(textColor);
            trackPaint.setColor(trackColor);
            backgroundPaint.setColor(backgroundColor);
            progressPaint.setColor(progressColor);

        } else {
            colors = chartColors;

            //prepare color animators
            if (progressColorAnimator == null) {
                // The end value -1 is only a placeholder; setProgress sets real start and end
                // values with setIntValues before each start.
                progressColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), progressColor, currentProgressColor);
                progressColorAnimator.addUpdateListener(new ProgressColorUpdateListener(this));
                progressColorAnimator.setDuration(animDuration);
            }

            if (backgroundColorAnimator == null) {
                backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), backgroundColor, currentBackgroundColor);
                backgroundColorAnimator.addUpdateListener(new BackgroundColorUpdateListener(this));
                backgroundColorAnimator.setDuration(animDuration);
            }

            if (textColorAnimator == null) {
                textColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), textColor, currentTextColor);
                textColorAnimator.addUpdateListener(new TextColorUpdateListener(this));
                textColorAnimator.setDuration(animDuration);
            }

            if (trackColorAnimator == null) {
                trackColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), trackColor, targetTrackColor);
                trackColorAnimator.addUpdateListener(new TrackColorUpdateListener(this));
                trackColorAnimator.setDuration(animDuration);
            }

            // Colors from the new ChartColors go straight onto the paints, without animation.
            applyColors(progress);
        }

        host.invalidate();
    }

    @Override
    public void setProgress(float newProg, boolean anim) {
        // Exact float equality: an equal value does nothing, not even a redraw.
        if (progress == newProg) return;

        // Stops every running animator so an earlier animation can't keep changing values after
        // the new target is set.
        if (progressAnimator.isRunning()) progressAnimator.cancel();
        if (progressColorAnimator != null &&
                progressColorAnimator.isRunning()) progressColorAnimator.cancel();
        if (backgroundColorAnimator != null &&
                backgroundColorAnimator.isRunning()) backgroundColorAnimator.cancel();
        if (textColorAnimator != null &&
                textColorAnimator.isRunning()) textColorAnimator.cancel();
        if (trackColorAnimator != null &&
                trackColorAnimator.isRunning()) trackColorAnimator.cancel();

        if (!anim) {
            progress = newProg;
            // The cast truncates toward zero, so 42.9 is shown as 42.
            progressValue = (int)newProg;

            applyColors(newProg);
            updateSweep();
            updateText();
            ((PercentageChartView) host).a(progress);
            host.invalidate();
            return;
        }

        progressAnimator.setFloatValues(progress, newProg);
        progressAnimator.start();

        // Color animations run only with a ChartColors; each starts from the color currently
        // applied, or the base color while the slot is still -1, and is skipped when the target is
        // -1 or already applied.
        ChartColors c = colors;
        if (c == null) return;

        int calcColor;

        calcColor = c.getProgressColor();
        // Progress color is left alone while a gradient is in use, as in applyColors.
        if (calcColor != -1 && calcColor != currentProgressColor && gradientType == -1) {
            progressColorAnimator.setIntValues(currentProgressColor == -1
                    ? progressColor : currentProgressColor, calcColor);
            progressColorAnimator.start();
        }

        calcColor = c.getBackgroundColor();
        if (calcColor != -1 && calcColor != currentBackgroundColor) {
            backgroundColorAnimator.setIntValues(currentBackgroundColor == -1
                    ? backgroundColor : currentBackgroundColor, calcColor);
            backgroundColorAnimator.start();
        }

        calcColor = c.getTextColor();
        if (calcColor != -1 && calcColor != currentTextColor) {
            textColorAnimator.setIntValues(currentTextColor == -1
                    ? textColor : currentTextColor, calcColor);
            textColorAnimator.start();
        }

        calcColor = c.getTrackColor();
        if (calcColor != -1 && calcColor != targetTrackColor) {
            trackColorAnimator.setIntValues(targetTrackColor == -1
                    ? trackColor : targetTrackColor, calcColor);
            trackColorAnimator.start();
        }
    }

    @Override
    public int getDirection() {
        return direction;
    }

    @Override
    public void setDirection(int _direction) {
        if (direction == _direction) return;
        direction = _direction;

        // Only recomputes sweepAngle; there is no invalidate here, so the change appears at the
        // next draw.
        updateSweep();
    }

    /**
     * After this, drawArcs, setProgress and updateText would dereference nulled fields, so the
     * renderer must not be used again.
     */
    @Override
    public void release() {
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) progressAnimator.cancel();
            progressAnimator.removeAllUpdateListeners();
        }
        if (progressColorAnimator != null) {
            if (progressColorAnimator.isRunning()) progressColorAnimator.cancel();
            progressColorAnimator.removeAllUpdateListeners();
        }
        if (backgroundColorAnimator != null) {
            if (backgroundColorAnimator.isRunning()) backgroundColorAnimator.cancel();
            backgroundColorAnimator.removeAllUpdateListeners();
        }
        if (textColorAnimator != null) {
            if (textColorAnimator.isRunning()) textColorAnimator.cancel();
            textColorAnimator.removeAllUpdateListeners();
        }
        if (trackColorAnimator != null) {
            if (trackColorAnimator.isRunning()) trackColorAnimator.cancel();
            trackColorAnimator.removeAllUpdateListeners();
        }

        trackColorAnimator = null;
        textColorAnimator = null;
        backgroundColorAnimator = null;
        progressColorAnimator = null;
        progressAnimator = null;

        outerBounds = null;
        bounds = null;
        textBounds = null;

        textPaint = null;
        progressPaint = null;
        backgroundPaint = null;
        shader = null;

        colors = null;
        valueFormatter = null;
        defaultValueFormatter = null;
    }

    /**
     * Draw order matters: background disc, then track, then the progress arc over it, then the
     * label on top. Progress is skipped at exactly 0, where its sweep would otherwise still be
     * capOffsetAngle. The label's baseline sits half the text height below the center, which
     * centers it vertically.
     */
    @Override
    public void drawArcs(Canvas canvas) {
        //draw progress background
        if (showBackground) canvas.drawArc(outerBounds, 0f, 360f, false, backgroundPaint);

        //draw track
        if (drawTrack) {
            // With a track no wider than the progress stroke, the track runs backwards from the
            // progress start over the part the progress arc leaves, both widened by
            // capOffsetAngle. For start -90, sweep 90 and offset 0 it sweeps -270 from -90,
            // covering the other three quarters. A wider track is drawn as a full ring so it
            // frames the progress arc.
            if (trackStrokeWidth <= progressStrokeWidth) canvas.drawArc(bounds, startAngle + capOffsetAngle,
                    -(360f - sweepAngle + capOffsetAngle), false, trackPaint);
            else canvas.drawArc(bounds, 0f, 360f, false, trackPaint);
        }

        //draw progress
        if (progress != 0f) canvas.drawArc(bounds, startAngle + capOffsetAngle, sweepAngle + capOffsetAngle, false, progressPaint);

        //draw progress value
        canvas.drawText(text, bounds.centerX(), bounds.centerY() + (textHeight / 2f), textPaint);
    }

    @Override
    public void setStartAngle(float angle) {
        if (startAngle == angle) return;
        startAngle = angle;

        // Only sweep gradients are re-rotated here; a linear gradient keeps its rotation until the
        // next updateBounds.
        if (gradientType == 2) rotateGradient(angle);
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is allowed; updateText then falls back to defaultValueFormatter.
        valueFormatter = formatter;

        updateText();
        host.invalidate();
    }

    @Override
    public void updateText() {
        ValueFormatter formatter = valueFormatter == null ? defaultValueFormatter : valueFormatter;
        text = formatter.format(progressValue);

        //calculate text bounds
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // The measured height of this exact string, used by drawArcs to center the label.
        textHeight = textBounds.height();
    }

    /**
     * Maps progress 0 to 100 onto 0 to 360 degrees; direction 1 makes the sweep negative, which
     * Canvas draws counterclockwise. Progress 25 gives 90, or -90 with direction 1.
     */
    public final void updateSweep() {
        sweepAngle = direction != 1
                ? progress / 100f * 360f
                : - (progress / 100f * 360f);
    }

    /**
     * Rotates only sweep and linear shaders about the ring's center. Each call builds a fresh
     * Matrix, so angles replace rather than add up. Needs bounds and shader from updateBounds.
     */
    public final void rotateGradient(float angle) {
        if (gradientType == -1 || gradientType == 1) return;

        Matrix gradientMatrix = new Matrix();
        gradientMatrix.postRotate(angle, bounds.centerX(), bounds.centerY());
        shader.setLocalMatrix(gradientMatrix);
    }

    /**
     * Sets colors without animation and records each applied one, so setProgress can later animate
     * from it. Slots whose ChartColors value is -1 or already applied are skipped.
     */
    public final void applyColors(float progress) {
        ChartColors c = colors;
        if (c == null) return;

        int calcColor = c.getProgressColor();
        if (calcColor != -1 && calcColor != currentProgressColor && gradientType == -1) {
            currentProgressColor = calcColor;
            progressPaint.setColor(calcColor);
        }

        calcColor = c.getBackgroundColor();
        if (calcColor != -1 && calcColor != currentBackgroundColor) {
            currentBackgroundColor = calcColor;
            backgroundPaint.setColor(calcColor);
        }

        calcColor = c.getTextColor();
        if (calcColor != -1 && calcColor != currentTextColor) {
            currentTextColor = calcColor;
            textPaint.setColor(calcColor);
        }

        calcColor = c.getTrackColor();
        if (calcColor != -1 && calcColor != targetTrackColor) {
            targetTrackColor = calcColor;
            trackPaint.setColor(calcColor);
        }
    }
}
