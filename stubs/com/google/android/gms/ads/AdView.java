// Stand-in for the ad service's banner view (the service is not rebuilt): shows no ad and keeps
// the request that it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bare View that draws nothing; the real AdView is a ViewGroup.
 */
public class AdView extends View {

    public c request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c request) {
        this.request = request;
    }
}
