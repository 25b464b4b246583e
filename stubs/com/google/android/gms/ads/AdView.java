// Stand-in for the ad SDK's banner view: no ad service is reached here, so nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes an ad request; the view only keeps it as its tag.
     */
    public void a(d_2 request) {
        setTag(request);
    }
}
