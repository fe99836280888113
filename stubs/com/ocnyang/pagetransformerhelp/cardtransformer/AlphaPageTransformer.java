// Stand-in for PageTransformerHelp's AlphaPageTransformer (com.ocnyang, not served by any registry): the current page
// is opaque and its neighbours fade to half opacity as they move a page away.
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(AlphaAndScalePageTransformer.fromCenter(page, position)));
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance));
    }
}
