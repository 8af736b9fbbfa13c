/*
 * Stand-in for the ad SDK, which no package registry serves: the set-up task handed, wrapped,
 * to the ad service.
 */
package d.c.b.a.e.a;

import android.content.Context;

public final class hm2 {

    public hm2(im2 manager, Context context) {
    }
}
