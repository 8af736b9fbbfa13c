/*
 * Stand-in for the ad SDK, which no package registry serves: the one settings manager that
 * holds the set-up state and the listeners queued for it.
 */
package d.c.b.a.e.a;

import android.content.Context;

import d.c.b.a.a.x.c_2;

import java.util.ArrayList;

public final class im2 {

    private static im2 instance;

    public final Object b = new Object();
    /** Set once set-up has started. */
    public boolean d_4;
    /** Set once set-up has finished. */
    public boolean e;
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    public al2 c;
    public jm2 h;

    public static synchronized im2 e() {
        if (instance == null) instance = new im2();
        return instance;
    }

    /** The status of the set-up. */
    public jm2 a() {
        return h;
    }

    public void d(Context context) {
        if (c == null) c = new al2();
    }

    /** The version. */
    public String b() {
        return "1.0.1";
    }

    /** The callback the service reports to. */
    public final class a {
        public a(Object unused) {
        }
    }
}
