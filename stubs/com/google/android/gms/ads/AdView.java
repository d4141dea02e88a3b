// Stand-in for the Google Mobile Ads banner view, which no registry serves: it takes requests
// and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** True once a request was made; no ad ever arrives here, so it stays loading. */
    public boolean isLoading() {
        return request != null;
    }
}
