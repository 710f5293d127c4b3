package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A PagerAdapter for a ViewPager whose pages all have the same width (getPageWidth, a fraction of
 * the pager) and that builds and removes its pages on the pager itself.
 */
public abstract class SimplePagerAdapter extends PagerAdapter {

    /** Width of every page as a fraction of the pager's width. */
    public float getPageWidth() {
        return 1f;
    }

    public abstract Object instantiateItem(ViewPager viewPager, int position);

    public abstract void destroyItem(ViewPager viewPager, int position, Object object);

    @Override
    public final float getPageWidth(int position) {
        return getPageWidth();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((ViewPager) container, position, object);
    }

    @Override
    public abstract boolean isViewFromObject(View view, Object object);
}
