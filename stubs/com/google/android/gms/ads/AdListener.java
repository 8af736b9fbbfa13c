/*
 * Stand-in for the ad SDK, which no package registry serves: the banner's event callbacks,
 * each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void A() {
    }

    public void d() {
    }

    public void j() {
    }

    public void q(int errorCode) {
    }

    public void v() {
    }

    public void x() {
    }
}
