/*
 * Stand-in for the ad SDK, which no package registry serves: hands the settings manager's
 * status to one listener.
 */
package d.c.b.a.e.a;

import d.c.b.a.a.x.c_2;

public final class km2 implements Runnable {

    public final im2 manager;
    public final c_2 listener;

    public km2(im2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
