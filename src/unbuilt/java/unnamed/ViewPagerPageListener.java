/*
 * Reacts to page changes of a ViewPager2 according to type: type 0 forwards idle scroll states and
 * new page indexes to the pager, and any other type moves focus after a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends PageChangeListener {
    public final int type;
    public final ViewPager2 viewPager;

    public ViewPagerPageListener(ViewPager2 viewPager2, int i) {
        this.type = i;
        this.viewPager = viewPager2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.type) {
            case 0:
                // State 0 is ViewPager2.SCROLL_STATE_IDLE; every other state is ignored.
                if (i == 0) {
                    ViewPager2 viewPager2 = this.viewPager;
                    viewPager2.e();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = this.viewPager;
                // i is stored and g0 called only when i differs from d, so selecting the page
                // already held there does nothing.
                if (viewPager2.d != i) {
                    viewPager2.d = i;
                    viewPager2.F.g0();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager22 = this.viewPager;
                viewPager22.clearFocus();
                // Focus is cleared first; if the pager still holds it afterwards, o is asked for
                // focus with direction 2, which is View.FOCUS_FORWARD.
                if (viewPager22.hasFocus()) {
                    viewPager22.o.requestFocus(2);
                    return;
                }
                return;
        }
    }
}
