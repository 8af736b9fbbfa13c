/*
 * Stand-in for the ad SDK, which no package registry serves: the mediation adapter registry,
 * created once. No adapters are loaded here.
 */
package d.c.b.a.e.a;

import android.content.Context;

public final class ka {

    public static ka b;

    public void a(Context context, String appId) {
    }
}
