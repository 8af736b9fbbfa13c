/*
 * Stand-in for the ad SDK, which no package registry serves: the SDK's flags. M2, whether the
 * set-up service is available, is off.
 */
package d.c.b.a.e.a;

import android.content.Context;

public final class c0 {

    public static final r<Boolean> M2 = new r<>(false);

    public static void a(Context context) {
    }
}
