/*
 * Stand-in for the ad SDK, which no package registry serves: a banner size in dp. o is the
 * invalid size; d_4 marks a size worked out for the current orientation.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize o = new AdSize(-1, -1);

    public final int width, height;
    public boolean d_4;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
