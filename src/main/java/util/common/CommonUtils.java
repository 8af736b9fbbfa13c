/*
 * Stateless static helpers: float and int scale-and-offset arithmetic, string joining with
 * optional capacity hints, and debug text taken from an XmlPullParser or a RecyclerView. Two
 * Parcel and RemoteException helpers pass their work to letter-named classes.
 */
package util.common;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {

    /**
     * Acts as a linear blend when scale is a 0 to 1 progress; e.g. (0.3 - 0.2) * 0.5 + 0.2 = 0.25.
     */
    public static float scaleOffsetFloat(final float value, final float minimum, final float scale, final float offset) {
        return (value - minimum) * scale + offset;
    }

    /**
     * Multiplies before the integer division, so value * multiplier can overflow int; e.g. 7 * 3 /
     * 2 + 1 = 11, because 21 / 2 truncates to 10.
     */
    public static int scaleOffsetInt(final int value, final int multiplier, final int divisor, final int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * A null operand becomes the text "null" through string concatenation.
     */
    public static String concat(final String first, final String second) {
        return first + second;
    }

    public static String concat3(final String first, final String second, final String third) {
        return first + second + third;
    }

    /**
     * Changes the caller's builder and returns its whole content, not only the two appended parts.
     */
    public static String appendBoth(final StringBuilder builder, final String first, final String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserPosition(final XmlPullParser parser, final StringBuilder builder, final String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithParts(final int capacity, final String first, final String second, final String third, final String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilder(final String value) {
        return new StringBuilder().append(value);
    }

    public static int lengthPlus(final String value, final int delta) {
        // String.valueOf turns null into "null", so a null value counts as length 4.
        return String.valueOf(value).length() + delta;
    }

    public static RemoteException toRemoteException(final String message, final Throwable throwable) {
        // The message and cause go only to s2; the returned RemoteException is created without
        // either.
        d.c.b.a.a.w.a.s2(message, throwable);
        return new RemoteException();
    }

    public static d.c.b.a.c.a readInterface(final Parcel parcel) {
        d.c.b.a.c.a value = d.c.b.a.c.a.a_2.g1(parcel.readStrongBinder());
        // The parcel is recycled after the read, so the caller must not use it afterwards.
        parcel.recycle();
        return value;
    }

    /**
     * Capacity only presizes the builder and never changes the output; e.g. formatPair(16, "id=",
     * 5) gives "id=5".
     */
    public static String formatPair(final int capacity, final String text, final int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String formatQuint(final int capacity, final String start, final int first, final String separator, final int second) {
        return new StringBuilder(capacity).append(start).append(first).append(separator).append(second).toString();
    }

    public static String concatCapacity(final int capacity, final String left, final String right) {
        return new StringBuilder(capacity).append(left).append(right).toString();
    }

    public static String concatCapacity4(final int capacity, final String one, final String two, final String three) {
        return new StringBuilder(capacity).append(one).append(two).append(three).toString();
    }

    public static String appendRecyclerState(final RecyclerView view, final StringBuilder builder) {
        // Appends a leading space, then the view, its adapter and its layout manager through their
        // toString.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager());
        return builder.toString();
    }
}
