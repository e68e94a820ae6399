// Stand-in for the native ad template view: shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TemplateView extends FrameLayout {
    public NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows only the headline as text, while the library's template fills its whole layout with
     * the ad's assets.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        TextView headline = new TextView(getContext());
        headline.setText(ad.headline);
        headline.setTextColor(Color.BLACK);
        headline.setBackgroundColor(Color.rgb(255, 236, 179));
        headline.setGravity(Gravity.CENTER);
        headline.setPadding(16, 16, 16, 16);
        removeAllViews();
        addView(headline);
    }
}
