/*
 * Runs a seven-page swipeable guide in a view pager with a page indicator, plus Skip, Next-arrow
 * and Done controls that all route through one click handler. The pages are attached only when
 * both the pager and the indicator are found in the layout. Each creation also writes false to the
 * "is_first_time" preference. onDestroy detaches the adapter and drops the held view references.
 */
package com.ui.bg_remover_user_guide;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.rollerbannermaker.R;
import com.ui.view.MyViewPager;

import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.ObFontPagerAdapter;
import unnamed.PageChangeHandler;
import unnamed.UserGuidePageFiveFragment;
import unnamed.UserGuidePageFourFragment;
import unnamed.UserGuidePageOneFragment;
import unnamed.UserGuidePageSevenFragment;
import unnamed.UserGuidePageSixFragment;
import unnamed.UserGuidePageThreeFragment;
import unnamed.UserGuidePageTwoFragment;

public class UserGuideActivity extends BaseActivity implements View.OnClickListener {

    public static final int START_INDEX = 0;
    /** Number of guide pages. */
    public static int pageCount = 7;
    public ObFontPagerAdapter adapter;
    public TextView descriptionText1, descriptionText2, descriptionText3, descriptionText4, descriptionText5;
    public LinearLayout doneButtonLayout, detailsLayout;
    public PageIndicatorView pageIndicator;
    public TextView skipButton, doneButton, titleText;
    public MyViewPager viewPager;
    public ImageView nextIcon;
    public RelativeLayout nextButtonLayout;

    /**
     * System back is swallowed, so the guide can only be left through Skip or a Done whose label
     * matches.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Any id other than Done, Next arrow or Skip falls
        // through every branch and does nothing.
        int id = view.getId();
        if (id != R.id.btnDone) {
            if (id != R.id.btnNextArrow) {
                if (id == R.id.btnSkip) {
                    finish();
                }
            } else {
                if (viewPager != null) {
                    // Moves one page forward. On the last page, ViewPager clamps the index to the
                    // adapter range, so the page stays where it is.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        } else {
            // Done closes the guide only while its label equals the erase_done string. With any
            // other label, or no label, the tap is ignored.
            if (doneButton != null && doneButton.getText() != null && doneButton.getText().equals(getString(R.string.erase_done))) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bg_remover_user_guide);

        doneButton = (TextView) findViewById(R.id.btnDone);
        skipButton = (TextView) findViewById(R.id.btnSkip);
        pageIndicator = (PageIndicatorView) findViewById(R.id.circleAdvIndicator);
        viewPager = (MyViewPager) findViewById(R.id.viewpager);
        nextButtonLayout = (RelativeLayout) findViewById(R.id.layBtnNext);
        titleText = (TextView) findViewById(R.id.tvTitle);
        descriptionText1 = (TextView) findViewById(R.id.tvDescription);
        descriptionText2 = (TextView) findViewById(R.id.txtSubOpTitleOne);
        descriptionText3 = (TextView) findViewById(R.id.txtSubOpDescriptionOne);
        descriptionText4 = (TextView) findViewById(R.id.txtSubOpTitleTwo);
        descriptionText5 = (TextView) findViewById(R.id.txtSubOpDescriptionTwo);
        detailsLayout = (LinearLayout) findViewById(R.id.laySubOption);
        doneButtonLayout = (LinearLayout) findViewById(R.id.layBtnDone);
        nextIcon = (ImageView) findViewById(R.id.btnNextArrow);

        if (skipButton != null) {
            skipButton.setOnClickListener(this);
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(this);
        }
        if (nextIcon != null) {
            nextIcon.setOnClickListener(this);
        }

        if (doneButtonLayout != null) {
            doneButtonLayout.setOnClickListener(this);
        }
        ViewPager pager = this.viewPager;
        // The adapter is created before the null check, so this.adapter is set even when no pages
        // are attached.
        ObFontPagerAdapter newAdapter = new ObFontPagerAdapter(getSupportFragmentManager(), 3);
        this.adapter = newAdapter;
        // When the indicator or the pager is missing, no fragments are added and the pager keeps
        // no adapter.
        if (!(this.pageIndicator == null || pager == null)) {
            newAdapter.addFragment(new UserGuidePageOneFragment(), "");
            this.adapter.addFragment(new UserGuidePageTwoFragment(), "");
            this.adapter.addFragment(new UserGuidePageThreeFragment(), "");
            this.adapter.addFragment(new UserGuidePageFourFragment(), "");
            this.adapter.addFragment(new UserGuidePageFiveFragment(), "");
            this.adapter.addFragment(new UserGuidePageSixFragment(), "");
            this.adapter.addFragment(new UserGuidePageSevenFragment(), "");
            pager.setAdapter(this.adapter);
            this.pageIndicator.setViewPager(this.viewPager);
            // The pager's page-change events are handed to a PageChangeHandler built with this
            // activity and the value 8.
            pager.addOnPageChangeListener(new PageChangeHandler(this, 8));
        }
        // The preference is written on every creation, whether or not the pages were attached.
        // Editor.commit writes it synchronously.
        AppSettings settings = AppSettings.getInstance();
        ((SharedPreferences.Editor) settings.editor).putBoolean("is_first_time", false);
        ((SharedPreferences.Editor) settings.editor).commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is detached before the field is cleared, so the pager no longer points at
        // the adapter's fragments.
        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.pageIndicator != null) {
            this.pageIndicator = null;
        }
        if (this.skipButton != null) {
            this.skipButton.setOnClickListener(null);
            this.skipButton = null;
        }
        if (this.titleText != null) {
            this.titleText = null;
        }
        if (this.descriptionText1 != null) {
            this.descriptionText1 = null;
        }
        if (this.nextButtonLayout != null) {
            this.nextButtonLayout = null;
        }
    }
}
