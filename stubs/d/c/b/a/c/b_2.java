/*
 * Stand-in for the ad SDK, which no package registry serves: wraps any object to pass it
 * across a binder.
 */
package d.c.b.a.c;

public final class b_2<T> extends a.a_2 {

    /**
     * The value is dropped here, unlike the ad SDK's wrapper, which keeps it so that it can be
     * unwrapped.
     */
    public b_2(T value) {
    }
}
