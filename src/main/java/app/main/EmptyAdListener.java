/*
 * Ignores ad events: each overridden AdListener callback has an empty body, so loading goes on
 * with no app-side handling.
 */
package app.main;

import com.google.android.gms.ads.AdListener;

public final class EmptyAdListener extends AdListener {
    @Override
    public void A() {
    }

    @Override
    public void d() {
    }

    @Override
    public void j() {
    }

    @Override
    public void q(int i) {
    }

    @Override
    public void v() {
    }

    @Override
    public void x() {
    }
}
