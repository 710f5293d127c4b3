/*
 * Pager adapter that turns each Review in reviews into a card page, using a tablet layout when the
 * isTablet resource is true. Each page takes 95% of the pager width so the next card shows at the
 * edge, and the first and last cards get a 40-pixel outer margin. Pages are the inflated views
 * themselves, added in instantiateItem and removed in destroyItem.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rollerbannermaker.R;

import java.util.List;

public final class UserReviewPagerAdapter extends SimplePagerAdapter {
    public Activity activity;
    /**
     * Raw list whose items are cast to Review per page; it must be set before the pager asks for
     * getCount.
     */
    public List reviews;

    @Override
    public void destroyItem(ViewPager viewPager, int position, Object object) {
        viewPager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.reviews.size();
    }

    @Override
    public float getPageWidth() {
        // Each page takes 0.95 of the pager width, leaving 5% for the neighbouring card.
        return 0.95f;
    }

    @Override
    public Object instantiateItem(ViewPager viewPager, int position) {
        View inflate;
        if (this.activity.getResources().getBoolean(R.bool.isTablet)) {
            inflate = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.include_user_review_pager_tab, viewPager, false);
        } else {
            inflate = LayoutInflater.from(viewPager.getContext()).inflate(R.layout.include_user_review_pager, viewPager, false);
        }
        viewPager.addView(inflate);
        RelativeLayout cardMain = (RelativeLayout) inflate.findViewById(R.id.cardMain);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView tvReview = (TextView) inflate.findViewById(R.id.tvReview);
        TextView userName = (TextView) inflate.findViewById(R.id.tvUserName);
        TextView userCountry = (TextView) inflate.findViewById(R.id.tvUserCountry);
        if (position == 0) {
            // COMPLEX_UNIT_PX returns 40 unchanged, so the margin is 40 raw pixels whatever the
            // screen density.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40.0f, Resources.getSystem().getDisplayMetrics());
            if (cardMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) cardMain.getLayoutParams()).setMargins(px, 0, 0, 0);
                cardMain.requestLayout();
            }
        }
        List list = this.reviews;
        if (!(list == null || list.isEmpty())) {
            // With a single review, page 0 is also the last page, so this call replaces the left
            // margin set above with a right margin of 40 only.
            if (position == this.reviews.size() - 1) {
                int px2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40.0f, Resources.getSystem().getDisplayMetrics());
                if (cardMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) cardMain.getLayoutParams()).setMargins(0, 0, px2, 0);
                    cardMain.requestLayout();
                }
            }
            Review review = (Review) this.reviews.get(position);
            String title = review.getTitle();
            String reviewText = review.getReview();
            String userNameText = review.getUserName();
            String userCountryText = review.getUserCountry();
            // Each text is set only when both the view and the value are present and non-empty;
            // otherwise the layout's own text stays.
            if (!(tvTitle == null || title == null || title.isEmpty())) {
                tvTitle.setText(title);
            }
            if (!(tvReview == null || reviewText == null || reviewText.isEmpty())) {
                tvReview.setText(reviewText);
            }
            if (!(userName == null || userNameText == null || userNameText.isEmpty())) {
                // A comma and space follow the name so that the country view reads as its
                // continuation, as in "name, country".
                userName.setText(userNameText + ", ");
            }
            if (!(userCountry == null || userCountryText == null || userCountryText.isEmpty())) {
                userCountry.setText(userCountryText);
            }
        }
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a page to its key.
        return view == object;
    }
}
