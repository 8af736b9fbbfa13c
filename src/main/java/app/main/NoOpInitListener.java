/*
 * Stateless callback that ignores its status; BaseAdActivity passes INSTANCE during ad setup.
 */
package app.main;

public final class NoOpInitListener implements d.c.b.a.a.x.c_2 {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    @Override
    public final void a(d.c.b.a.a.x.b_2 status) {
    }
}
