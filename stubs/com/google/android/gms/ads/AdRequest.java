/*
 * Stand-in for the ad SDK, which no package registry serves: an ad request with no extras.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /**
     * The builder is ignored here, unlike the ad SDK's AdRequest, which takes its targeting from
     * the builder.
     */
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
