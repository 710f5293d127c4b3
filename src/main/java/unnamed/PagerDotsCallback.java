package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;

/**
 * Hands a pager's scrolling on to a dots indicator, so the dots follow the pages.
 */
public final class PagerDotsCallback extends ViewPager2.OnPageChangeCallback {
    public final OnPageChangeListenerHelper helper;
    public final int kind;

    public PagerDotsCallback(OnPageChangeListenerHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        helper.onPageScrolled(position, positionOffset);
    }
}
