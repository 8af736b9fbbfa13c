/*
 * Stand-in for the ad SDK, which no package registry serves: the listener told of the set-up
 * status.
 */
package d.c.b.a.a.x;

public interface c_2 {

    void a(b_2 status);
}
