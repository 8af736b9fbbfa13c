/*
 * Carries four colors as one immutable value, set in the constructor and read back through the
 * getters. The renderer's setColors takes it; passing null in place of an instance restores the
 * layout's colors, as the renderer test shows.
 */
package app.chart.model;

/**
 * Colors a renderer applies to its progress, background, text and track. -1 leaves that part's
 * color as it is.
 */
public final class ChartColors {

    private final int progressColor, backgroundColor, textColor, trackColor;

    public ChartColors(int progressColor, int backgroundColor, int textColor, int trackColor) {
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.trackColor = trackColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTrackColor() {
        return trackColor;
    }
}
