/*
 * Text-colour panel with tabbed pages. In portrait, onViewCreated adds a solid page
 * (PresenterImpl) and a gradient page (ThemeHolder) to a FragmentHolder2, binds it to the
 * non-swipeable pager and tab layout, and registers a tab listener. Cancel closes the editor, then
 * either shows the ColorPickerDialog options panel or pops the back stack. The back button swaps
 * the texture options back to the main options. The refresh and update methods push changes into
 * the pages through both the adapter's current page and fragment-manager tag lookups.
 * onDestroyView releases the widgets and the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;

public class TextColorOptionFragment extends BaseFragment2 implements View.OnClickListener {

    public EditorFragment listener;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public FragmentHolder2 pagerAdapter;
    public ImageView cancelButton;
    public FragmentActivity activity;
    public Handler handler;
    public LinearLayout optionsLayout;
    public LinearLayout textureOptionLayout;

    public ImageView backButton;

    public RangeSeekBar patternSeekBar;


    @Override
    public void onAttach(Activity activity) {
        // Pages are held by the child fragment manager, so they are nested under this fragment
        // rather than the activity.
        pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 4);
        this.activity = getActivity();
        super.onAttach(activity);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (listener != null) {
                    listener.closeEditor();
                }
                // With a live activity nothing is popped: the ColorPickerDialog found by its
                // class-name tag is asked to show its options panel. The back stack is popped only
                // when the activity is gone.
                if (AppUtils.isContextAlive(getActivity())) {
                    Fragment fragmentById = getActivity().getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());
                    if (fragmentById != null && (fragmentById instanceof ColorPickerDialog)) {
                        ((ColorPickerDialog) fragmentById).showOptionsPanel();
                    }
                } else {
                    try {
                        FragmentManager fragmentManager = getFragmentManager();
                        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                            getChildFragmentManager().getBackStackEntryCount();
                        } else {
                            fragmentManager.popBackStack();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.btnBack1:

                // Both layouts must exist; the main options are shown and the texture options are
                // removed from layout.
                if (optionsLayout != null && textureOptionLayout != null) {
                    optionsLayout.setVisibility(View.VISIBLE);
                    textureOptionLayout.setVisibility(View.GONE);
                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread.
        handler = new Handler();
        Log.i("li0", "onCreate: ");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.text_color_opt_fragment, container, false);


        // Lookup failures are printed and leave the remaining fields null, which later code checks
        // before use.
        try {
            cancelButton = inflate.findViewById(R.id.btnCancel);
            viewPager = inflate.findViewById(R.id.viewpager);
            tabLayout = inflate.findViewById(R.id.tabLayout);
            optionsLayout = inflate.findViewById(R.id.layOptions);
            textureOptionLayout = inflate.findViewById(R.id.layTextureOption);
            patternSeekBar = inflate.findViewById(R.id.patternSeekbar);
            backButton = inflate.findViewById(R.id.btnBack1);


        } catch (Throwable e) {
            e.printStackTrace();
        }

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
        if (handler != null) {
            handler = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        // Nulling the adapter here makes onViewCreated build a new one when the view is recreated.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (optionsLayout != null) {
            optionsLayout.removeAllViews();
            optionsLayout = null;
        }
        if (textureOptionLayout != null) {
            textureOptionLayout.removeAllViews();
            textureOptionLayout = null;
        }
        if (patternSeekBar != null) {
            patternSeekBar.setOnRangeChangedListener(null);
            patternSeekBar = null;
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first view the adapter from onAttach is used. After onDestroyView nulled it, a
        // fresh adapter is built, so the pages added below go into empty lists rather than ones
        // that already hold them.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentHolder2(getChildFragmentManager(), 4);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // Tabs and pages are built only in portrait, so in landscape the pager gets no adapter.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                if (pagerAdapter != null && tabLayout != null && viewPager != null) {
                    Log.i("li0", "setupViewPager: -> 1");
                    // Order sets the tab positions: the solid page is index 0 with the btnSolid
                    // title, and the gradient page is index 1. Each page receives the editor
                    // listener before it is added.
                    PresenterImpl solidFragment = new PresenterImpl();
                    solidFragment.listener = listener;
                    String solidTitle = getString(R.string.btnSolid);
                    this.pagerAdapter.fragmentList.add(solidFragment);
                    this.pagerAdapter.titleList.add(solidTitle);
                    ThemeHolder gradientFragment = new ThemeHolder();
                    gradientFragment.listener = listener;
                    String gradientTitle = getString(R.string.btnBgGradient);
                    this.pagerAdapter.fragmentList.add(gradientFragment);
                    this.pagerAdapter.titleList.add(gradientTitle);

                    viewPager.setAdapter(this.pagerAdapter);
                    // setupWithViewPager creates one tab per adapter page, using the titles added
                    // above.
                    tabLayout.setupWithViewPager(viewPager);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }


            // The tab listener receives this fragment so that tab changes can reach it.
            tabLayout.addOnTabSelectedListener(new TextColorTabListener(this));
        }


    }


    public void refreshSolidFragment() {
        // getChildFragmentManager needs the fragment to be attached, so both the live activity and
        // isAdded are checked first.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The current pager page and any PresenterImpl tagged by class name in the child
            // manager are both refreshed, so one fragment may be refreshed twice.
            Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
            if (pagerAdapter != null && fragment != null && (fragment instanceof PresenterImpl)) {
                ((PresenterImpl) fragment).refreshView();
            }
            PresenterImpl fragment2 = (PresenterImpl) childFragmentManager.findFragmentByTag(PresenterImpl.class.getName());
            if (fragment2 != null) {
                fragment2.refreshView();
            }
        }
    }

    public void refreshGradientFragment() {
        if (AppUtils.isContextAlive(getActivity())) {
            // Unlike refreshSolidFragment, this searches the activity's manager under the
            // StickerHolder3 class-name tag.
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = pagerAdapter != null ? pagerAdapter.currentFragment : null;
            if (pagerAdapter != null && fragment != null && (fragment instanceof ThemeHolder)) {
                ((ThemeHolder) fragment).refreshView();
            }
            ThemeHolder colorGradientFragment = (ThemeHolder) supportFragmentManager.findFragmentByTag(StickerHolder3.class.getName());
            if (colorGradientFragment != null) {
                colorGradientFragment.refreshView();
            }
        }
    }

    /**
     * updateView reaches both page types through activity-manager tags and through the adapter's
     * current page. The instanceof checks let the current page match only one of the two types.
     */
    public void updateFragments() {
        if (AppUtils.isContextAlive(getActivity())) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Fragment fragment = this.pagerAdapter != null ? this.pagerAdapter.currentFragment : null;
            PresenterImpl companion = (PresenterImpl) supportFragmentManager.findFragmentByTag(PresenterImpl.class.getName());
            if (companion != null) {
                companion.updateView();
            }
            if (this.pagerAdapter != null && fragment != null && (fragment instanceof PresenterImpl)) {
                ((PresenterImpl) fragment).updateView();
            }
            ThemeHolder colorGradientFragment = (ThemeHolder) supportFragmentManager.findFragmentByTag(ThemeHolder.class.getName());
            if (colorGradientFragment != null) {
                colorGradientFragment.updateView();
            }
            if (this.pagerAdapter != null && fragment != null && (fragment instanceof ThemeHolder)) {
                ((ThemeHolder) fragment).updateView();
            }
        }
    }


}
