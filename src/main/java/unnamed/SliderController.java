package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves a slider (a pager of slides) to a position; pendingPosition is applied when the pager is
 * ready (DispatchRunnable kind 23).
 */
public class SliderController {
    public final ViewPager pager;
    public int pendingPosition;

    public SliderController(ViewPager pager) {
        this.pager = pager;
    }

    public void setPosition(int position, boolean smoothScroll) {
        if (pager != null && pager.getAdapter() != null && position >= 0 && position < pager.getAdapter().getCount()) {
            pager.setCurrentItem(position, smoothScroll);
        }
    }
}
