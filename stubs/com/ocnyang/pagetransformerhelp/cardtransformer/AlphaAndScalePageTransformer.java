// Stand-in for PageTransformerHelp's AlphaAndScalePageTransformer (com.ocnyang, not served by any registry): the
// current page is opaque at full size and its neighbours shrink to 80% and fade to half opacity a page away.
package com.ocnyang.pagetransformerhelp.cardtransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(fromCenter(page, position)));
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance));
    }

    /**
     * ViewPager measures a page's position from its left padding, so in a card pager (side padding, clipToPadding
     * off) the page in the middle is not at 0: shift it there.
     */
    static float fromCenter(View page, float position) {
        View pager = (View) page.getParent();
        int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        return clientWidth > 0 ? position - (float) pager.getPaddingLeft() / clientWidth : position;
    }
}
