/*
 * Has a single method, so a lambda can serve as the formatter.
 */
package app.chart.model;

/**
 * Turns the whole-number progress into the text drawn in the middle of the chart.
 */
public interface ValueFormatter {

    String format(int value);
}
