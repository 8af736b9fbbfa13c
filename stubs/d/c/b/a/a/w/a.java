/*
 * Stand-in for the ad SDK, which no package registry serves: the SDK's log.
 */
package d.c.b.a.a.w;

import android.util.Log;

public final class a {

    private static final String TAG = "Ads";

    public static void I2(String message) {
        Log.i(TAG, message);
    }

    public static void x2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void D2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void s2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
