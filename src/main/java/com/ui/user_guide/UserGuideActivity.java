/*
 * Builds the whole screen in code rather than from a layout: the pager sits above a bar holding
 * Skip and Next. It then fills the adapter with one page fragment per entry of PICTURES and sends
 * both buttons' clicks to onClick, which tells them apart by comparing the clicked view with the
 * stored fields. PAGE_COUNT and the length of PICTURES must agree, since onClick uses PAGE_COUNT
 * to decide when Next ends the guide.
 */
package com.ui.user_guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rollerbannermaker.R;

import unnamed.BaseActivity;
import unnamed.ObFontPagerAdapter;
import unnamed.PageChangeHandler;
import unnamed.UserGuideOneFragment;

/**
 * The pictogram guide, shown the first time the pictogram panel opens: three pictures
 * (UserGuideOneFragment) swiped in a pager, with Skip (closes the guide) and Next
 * (next page; on the last page it reads Done and closes the guide).
 */
public class UserGuideActivity extends BaseActivity implements View.OnClickListener {

    /** Number of guide pages; the last one is pageCount - 1. */
    public static final int PAGE_COUNT = 3;

    public ViewPager viewPager;
    public View skipButton;
    public TextView nextButton;

    /** The picture of each page. */
    private static final int[] PICTURES = {R.drawable.img_pictogram_guide_1, R.drawable.img_pictogram_guide_2, R.drawable.img_pictogram_guide_3};
    public ObFontPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(this);
        // The pager gets a generated id so the fragment manager handed to the adapter has a
        // container to place the page fragments in.
        viewPager.setId(View.generateViewId());
        // Zero height with weight 1 lets the pager take all the height the bottom bar leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView skip = new TextView(this);
        skip.setText(R.string.skip);
        skip.setPadding(32, 32, 32, 32);
        skipButton = skip;
        nextButton = new TextView(this);
        nextButton.setText(R.string.next);
        nextButton.setPadding(32, 32, 32, 32);
        nextButton.setGravity(Gravity.END);
        // Both buttons get width 0 and weight 1, so each takes half the bar.
        bar.addView(skip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        adapter = new ObFontPagerAdapter(getSupportFragmentManager(), 2);
        for (int picture : PICTURES) {
            adapter.addFragment(UserGuideOneFragment.newInstance(picture), "");
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 7));
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == skipButton) {
            finish();
        } else if (view == nextButton) {
            // From the last page (index 2) next is 3, which reaches PAGE_COUNT and closes the
            // guide; from index 0 it moves with animation to page 1.
            int next = viewPager.getCurrentItem() + 1;
            if (next >= PAGE_COUNT) {
                finish();
            } else {
                viewPager.setCurrentItem(next, true);
            }
        }
    }
}
