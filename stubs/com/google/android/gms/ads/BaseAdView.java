/*
 * Stand-in for the ad SDK, which no package registry serves: the banner view. It keeps the
 * size, ad unit id, listener and request it is given, measures to the ad size, and loadAd hands
 * its dm2 a loaded ad (kk2). No ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import d.c.b.a.e.a.dm2;
import d.c.b.a.e.a.kk2;

public abstract class BaseAdView extends ViewGroup {

    public final dm2 b = new dm2();
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;
    public AdRequest request;

    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * A second call simply replaces the size here, while the ad SDK's BaseAdView throws
     * IllegalStateException once a size is set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        b.h = new kk2();
    }

    /** Takes the ad size, in pixels, once one is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(adSize == null ? 0 : Math.max(0, Math.round(adSize.width * density)),
                adSize == null ? 0 : Math.max(0, Math.round(adSize.height * density)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
