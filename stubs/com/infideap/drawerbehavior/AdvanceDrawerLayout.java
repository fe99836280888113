// Stand-in for drawer-behavior's AdvanceDrawerLayout (com.infideap.drawerbehavior, not served by any registry): the
// app only opens, closes and asks about its drawer, which the androidx DrawerLayout it extends does.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
