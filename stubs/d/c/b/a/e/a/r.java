/*
 * Stand-in for the ad SDK, which no package registry serves: one flag with its value.
 */
package d.c.b.a.e.a;

public final class r<T> {

    public final T a;

    public r(T value) {
        this.a = value;
    }
}
