package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import l1.f_2;

/**
 * Stand-in for the Google Mobile Ads banner view. Loading a request shows a plain placeholder
 * banner; no ad is fetched.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows fixed text; the SDK's banner fetches and renders a real ad.
     */
    public final void a(f_2 request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setText("Anuncio");
    }
}
