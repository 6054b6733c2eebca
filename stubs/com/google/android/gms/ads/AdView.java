/*
 * Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here, and an ad
 * service is not rebuilt): an empty grey banner area that loads nothing and only writes each call
 * to the log under "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

public final class AdView extends ViewGroup {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner loadAd");
    }

    public void pause() {
        Log.i("Ads", "banner pause");
    }

    public void resume() {
        Log.i("Ads", "banner resume");
    }

    public void destroy() {
        Log.i("Ads", "banner destroy");
    }

    /**
     * Children are never placed here; the library's banner lays out the ad view it holds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
