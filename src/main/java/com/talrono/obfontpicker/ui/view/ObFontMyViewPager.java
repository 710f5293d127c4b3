package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The font picker's tab pager (downloaded, free, paid, custom); a plain ViewPager usable from layouts. */
public class ObFontMyViewPager extends ViewPager {
    public ObFontMyViewPager(Context context) {
        super(context);
    }

    public ObFontMyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
