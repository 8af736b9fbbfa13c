/*
 * Stand-in for the ad SDK, which no package registry serves: the adapter creator handed to the
 * ad service.
 */
package d.c.b.a.e.a;

public final class qa {
}
