/*
 * Stand-in for the ad SDK, which no package registry serves: the handler on the main looper.
 */
package d.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class yj {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
