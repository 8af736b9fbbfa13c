/*
 * Stand-in for the ad SDK, which no package registry serves: the set-up status handed to a
 * listener.
 */
package d.c.b.a.a.x;

public interface b_2 {
}
