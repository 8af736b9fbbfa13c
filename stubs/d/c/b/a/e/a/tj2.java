/*
 * Stand-in for the ad SDK, which no package registry serves: the holder whose field f reads
 * the flags.
 */
package d.c.b.a.e.a;

public final class tj2 {

    public static final tj2 j = new tj2();

    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(r<T> flag) {
            return flag.a;
        }
    }
}
