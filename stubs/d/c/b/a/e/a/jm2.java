/*
 * Stand-in for the ad SDK, which no package registry serves: the set-up status of a settings
 * manager.
 */
package d.c.b.a.e.a;

import d.c.b.a.a.x.b_2;

public final class jm2 implements b_2 {

    public jm2(im2 manager) {
    }
}
