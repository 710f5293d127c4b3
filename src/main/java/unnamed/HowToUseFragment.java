/*
 * Hosts a tabbed pager with a learn-tools page, which receives the "learn_tools_tag" argument, and
 * a learn-design page. onCreate styles the toolbar and reads the tag. onCreateView inflates the
 * pager and binds the tabs to it, and onViewCreated builds the adapter and its pages.
 * onDestroyView drops the adapter and clears the pager and the tabs, so the view-bound fields are
 * null between views.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.MyViewPager;

public class HowToUseFragment extends BaseFragment implements View.OnClickListener {
    private TabPagerAdapter adapter;
    private TabLayout tabLayout;
    private MyViewPager viewPager;
    private String TAG = "HowToUseFragment";
    private String defaultSearchTag = "";

    /**
     * Static accessor to the private adapter. It returns null before onViewCreated and after
     * onDestroyView.
     */
    public static TabPagerAdapter adapterOf(HowToUseFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Fixed analytics label for this screen's pro button.
     */
    public String addAnalyticEventOnProButtonClick() {
        return "setting_opt_how_to_use";
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs after onAttach, so baseActivity is set for these toolbar helpers.
        setToolbarTitle(R.string.how_to_use_feature);
        setToolbarTitleBold();
        removeToolBarElevation();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The tag becomes null if the key is absent. It stays "" only when there are no
            // arguments at all.
            this.defaultSearchTag = arguments.getString("learn_tools_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_how_to_use, viewGroup, false);
        this.viewPager = (MyViewPager) inflate.findViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) inflate.findViewById(R.id.tabs);
        this.tabLayout = tabs;
        // The tabs are bound before any adapter exists and pick up the page titles once
        // onViewCreated sets the adapter.
        tabs.setupWithViewPager(this.viewPager);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(this.TAG, "onDestroy: ");
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(this.TAG, "onDestroyView: ");
        // Releases the adapter and pager so they do not keep page fragments after the view is
        // gone.
        if (this.adapter != null) {
            this.adapter = null;
        }
        MyViewPager myViewPager = this.viewPager;
        if (myViewPager != null) {
            myViewPager.removeAllViews();
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        TabLayout tabs = this.tabLayout;
        if (tabs != null) {
            tabs.clearOnTabSelectedListeners();
            this.tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(this.TAG, "onDetach: ");
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager pager = this.viewPager;
        // A new adapter is built each time the view is created, on the child fragment manager, so
        // the pages belong to this fragment.
        this.adapter = new TabPagerAdapter(getChildFragmentManager());
        if (pager != null) {
            try {
                ViewHolderHost viewHolderHost = new ViewHolderHost();
                Bundle arguments = new Bundle();
                arguments.putString("learn_tools_tag", this.defaultSearchTag);
                viewHolderHost.setArguments(arguments);
                // The learn-tools page is added only while the activity is alive and the fragment
                // is added. Otherwise the pager has just the design page.
                if (AppUtils.isContextAlive(this.baseActivity) && isAdded()) {
                    String learnToolsTitle = this.baseActivity.getString(R.string.learn_tools);
                    this.adapter.fragments.add(viewHolderHost);
                    this.adapter.titles.add(learnToolsTitle);
                }
                LearnDesignFragment learnDesignFragment = new LearnDesignFragment();
                String learnDesignTitle = getString(R.string.learn_design);
                this.adapter.fragments.add(learnDesignFragment);
                this.adapter.titles.add(learnDesignTitle);
                // An error while building the pages is printed and swallowed, and the pager then
                // has no adapter.
                pager.setAdapter(this.adapter);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // This runs even when the pager lookup failed, and it relies on tabLayout from
        // onCreateView.
        this.tabLayout.addOnTabSelectedListener(new HowToUseTabListener(this));
    }
}
