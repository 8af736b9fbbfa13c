/*
 * Stand-in for the ad SDK, which no package registry serves: the banner view the app creates.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
