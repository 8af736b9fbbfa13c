/*
 * Stand-in for the ad SDK, which no package registry serves: the banner view's manager; h is
 * the loaded ad, null until an ad is loaded.
 */
package d.c.b.a.e.a;

public final class dm2 {

    public kk2 h;
}
