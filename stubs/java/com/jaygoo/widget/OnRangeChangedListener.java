package com.jaygoo.widget;

/**
 * Stand-in for the range seek bar library's listener (the library is not served here). It has
 * the one callback the app implements: the bar's value changed, read through
 * {@link RangeSeekBar#getRangeSeekBarState()}.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view);
}
