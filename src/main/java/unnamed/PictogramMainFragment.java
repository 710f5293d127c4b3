/*
 * Hosts the pictogram editing panel. In portrait it builds a tabbed pager whose first page is the
 * icon picker; when a sticker was supplied, twelve more pages follow for controls, rotation, zoom,
 * position, two colors, item counts, columns, spacing and opacity. The sticker arrives serialized
 * under the key "pictogram_sticker", either through the fragment arguments in onCreate or later
 * through restoreState. applyStickerSettings then copies each of its values, or a default, into
 * static EditorConfig fields. restoreState rebuilds the pages only when the sticker flag changes,
 * then refreshes every page it can find, and the cancel button clears the selection and pops the
 * back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.view.NonSwipeableViewPager;


/**
 * Implements OnClickListener only for the cancel button, which onViewCreated registers and
 * onDestroyView unregisters.
 */
public class PictogramMainFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_POSITION = 0;
    /**
     * Editor callback copied into every page when setupPages runs and told to deselect the sticker
     * on cancel; it is never assigned in this class, so pages built before it is set receive null.
     */
    public EditorFragment listener;
    /**
     * Taken from baseActivity on attach and cleared by releaseResources, so it can be null after
     * destroy or detach.
     */
    public Activity activity;
    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public ImageView cancelButton;
    public LinearLayout optionsLayout;
    public TextView loadingIndicator;
    public PictogramSticker sticker;
    /**
     * Decides whether setupPages adds the twelve option pages; it is set whenever an argument or
     * restore bundle was present, even if that bundle held no sticker.
     */
    public boolean hasSticker = false;
    public boolean needsRefresh = true;
    /**
     * Created in onCreate together with refreshTask; releaseResources removes any queued
     * refreshTask from it before dropping both.
     */
    public Handler handler;
    public PictogramRefreshRunnable refreshTask;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
        // Built once per attach on the child fragment manager, so the pages belong to this
        // fragment. onDestroyView drops it and setupPages builds a new one when needed.
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // new Handler() binds to the looper of the calling thread, which is the main thread for
        // lifecycle callbacks.
        handler = new Handler();
        refreshTask = new PictogramRefreshRunnable(this);

        Bundle args = getArguments();
        // Any non-null arguments bundle sets hasSticker, even without the sticker key; sticker
        // then stays null and applyStickerSettings falls back to its defaults.
        if (args != null) {
            sticker = (PictogramSticker) args.getSerializable("pictogram_sticker");
            hasSticker = true;
        } else {
                hasSticker = false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pictogram_fragment_main_new, container, false);

        // initialize the properties
        int orientation = getResources().getConfiguration().orientation;
        // Views are looked up only in portrait, so in landscape every view field stays null and
        // landscape paths must not touch them.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewPager = view.findViewById(R.id.viewpager);
            cancelButton = view.findViewById(R.id.btnCancel);
            tabLayout = view.findViewById(R.id.tabLayout);
            loadingIndicator = view.findViewById(R.id.loadingIndicator);
            optionsLayout = view.findViewById(R.id.layOptions);

            if (optionsLayout != null) {
                optionsLayout.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The adapter is detached before the pager reference is dropped, so its pages no longer
        // hang off a destroyed view; setupPages creates a fresh adapter when pagerAdapter is null.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        // The tabs were built from this pager by setupWithViewPager, so they are removed along
        // with it.
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (loadingIndicator != null) {
            loadingIndicator = null;
        }

        // Unregistering the click listener stops the released button from holding a reference back
        // to this fragment.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // releaseResources also runs from onDetach; its null checks make the second call do
        // nothing.
        releaseResources();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        releaseResources();
    }

    @Override
    public final void onClick(View v) {
        // The shared selection is cleared first, then the listener deselects the sticker, then the
        // panel closes by popping the parent manager's back stack. The pop happens only if that
        // stack has at least one entry, and any exception is printed and swallowed.
        if (v.getId() == R.id.btnCancel) {
            EditorState.currentSelection = "";
            if (this.listener != null)
                listener.deselectSticker();
            try {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Display metrics are read only while AppUtils reports the activity alive, because
        // activity can already be null after releaseResources.
        if (AppUtils.isContextAlive(this.activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = this.activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(displayMetrics);

        }

        if (cancelButton != null)
            cancelButton.setOnClickListener(this);

        // Fills EditorConfig from the sticker, or from defaults, before setupPages creates the
        // pages.
        applyStickerSettings();

        int orientation = getResources().getConfiguration().orientation;
        // Pages and the tab listener exist only in portrait; optionsLayout is used without a null
        // check, so the portrait layout must contain layOptions.
        if (orientation== Configuration.ORIENTATION_PORTRAIT) {
            setupPages();
            optionsLayout.setVisibility(View.VISIBLE);
            if (tabLayout != null && tabLayout.getTabAt(0) != null && getUserVisibleHint()) {
                View tabView = tabLayout.getTabAt(0).view;
            }

            // The tab listener is added only after setupPages has tied the tabs to the pager, and
            // it receives this fragment to act on.
            tabLayout.addOnTabSelectedListener(new PictogramTabSelectedListener(this)
            );
        }
    }

    /**
     * First refreshes the adapter's current page if it is an icon page, then any icon page found
     * by its class-name tag, so the same fragment can be refreshed twice. Nothing happens unless
     * the activity is alive.
     */
    public final void refreshIconPage() {
        Activity a = getActivity();
        if (AppUtils.isContextAlive(a)) {

            FragmentManager fragMan;
            int orientation = getResources().getConfiguration().orientation;
            // In portrait the pages belong to the child fragment manager; otherwise the tag lookup
            // uses the activity's support fragment manager.
            if (orientation== Configuration.ORIENTATION_PORTRAIT) {

                fragMan = getChildFragmentManager();
            } else {
                fragMan = getActivity().getSupportFragmentManager();
            }

            Fragment selFrag = null;
            if (pagerAdapter != null) {
                selFrag = pagerAdapter.currentFragment;
            }

            if (pagerAdapter != null && selFrag != null && selFrag instanceof PictogramIconFragment) {
                PictogramIconFragment iconFrag = (PictogramIconFragment) selFrag;
                iconFrag.refresh();
            }

            PictogramIconFragment iconFragment = (PictogramIconFragment) fragMan.findFragmentByTag(PictogramIconFragment.class.getName());
            if (iconFragment != null) {
                iconFragment.refresh();
            }
        }
    }

    /**
     * Each field is nulled only if set, so running from both onDestroy and onDetach is harmless.
     * The callbacks are removed before the handler is dropped, so a queued refreshTask cannot run
     * after release.
     */
    public final void releaseResources() {
        if (activity != null)
            activity = null;
        if (sticker != null)
            sticker = null;
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    /**
     * clearFragments runs first so that repeated calls rebuild the page list instead of stacking
     * duplicates. The icon page always comes first; with hasSticker twelve more follow, 13 in all,
     * and each receives the current listener. Any exception is printed and the remaining steps are
     * skipped.
     */
    public final void setupPages() {
        try {
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
            }
            pagerAdapter.clearFragments();

            PictogramIconFragment iconFrag;

            iconFrag = new PictogramIconFragment();
            iconFrag.listener = listener;
            this.pagerAdapter.addFragment(iconFrag, getString(R.string.btnIcons));

            if (hasSticker) {
                PictogramControlsFragment controlFrag;
                PictogramRotationFragment rotationFrag;
                PictogramZoomFragment zoomFrag;
                PictogramPositionFragment posFrag;
                PictogramColorFragment colorFrag;
                PictogramTotalItemFragment totalItemFrag;
                PictogramFillItemFragment fillItemFrag;
                PictogramColumnsFragment colFrag;
                PictogramHorizontalSpacingFragment hSpacingFrag;
                PictogramVerticalSpacingFragment vSpacingFrag;
                PictogramOpacityFragment opacityFrag;

                controlFrag = new PictogramControlsFragment();
                controlFrag.listener = this.listener;
                pagerAdapter.addFragment(controlFrag, getString(R.string.btnControls));

                rotationFrag = new PictogramRotationFragment();
                rotationFrag.listener = this.listener;
                pagerAdapter.addFragment(rotationFrag, getString(R.string.btnControlRotation));

                zoomFrag = new PictogramZoomFragment();
                zoomFrag.listener = this.listener;
                pagerAdapter.addFragment(zoomFrag, getString(R.string.btnControlZoom));

                posFrag = new PictogramPositionFragment();
                posFrag.listener = this.listener;
                pagerAdapter.addFragment(posFrag, getString(R.string.btnPosition));

                colorFrag = new PictogramColorFragment();
                colorFrag.listener= listener;
                // Both color pages use the same class, and colorNumber 1 or 2 tells them apart.
                colorFrag.colorNumber = 1;
                pagerAdapter.addFragment(colorFrag, getString(R.string.btnColor1));

                colorFrag = new PictogramColorFragment();
                colorFrag.listener = listener;
                colorFrag.colorNumber = 2;
                pagerAdapter.addFragment(colorFrag, getString(R.string.btnColor2));

                totalItemFrag = new PictogramTotalItemFragment();
                totalItemFrag.listener = this.listener;
                pagerAdapter.addFragment(totalItemFrag, getString(R.string.btnTotalItem));


                fillItemFrag = new PictogramFillItemFragment();
                fillItemFrag.listener = this.listener;
                pagerAdapter.addFragment(fillItemFrag, getString(R.string.btnFillItem));

                colFrag = new PictogramColumnsFragment();
                colFrag.listener = this.listener;
                pagerAdapter.addFragment(colFrag, getString(R.string.btnColumns));

                hSpacingFrag = new PictogramHorizontalSpacingFragment();
                hSpacingFrag.listener = this.listener;
                pagerAdapter.addFragment(hSpacingFrag, getString(R.string.btnSpacingHorizontal));

                vSpacingFrag = new PictogramVerticalSpacingFragment();
                vSpacingFrag.listener = this.listener;
                pagerAdapter.addFragment(vSpacingFrag, getString(R.string.btnSpacingVertical));

                opacityFrag = new PictogramOpacityFragment();
                opacityFrag.listener = this.listener;
                pagerAdapter.addFragment(opacityFrag, getString(R.string.btnOpacity));
            }
            // The adapter must be set before setupWithViewPager, so the tabs are created from the
            // pages just added.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // The offscreen limit equals the page count, so every page stays alive while switching
            // tabs: 13 with a sticker, 1 without.
            if (viewPager != null && pagerAdapter != null && pagerAdapter.fragmentList.size() > 0) {
                viewPager.setOffscreenPageLimit(pagerAdapter.fragmentList.size());
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    // Takes the sticker from the bundle and refreshes every option page that is shown.
    public final void restoreState(Bundle data) {
        try {
            // This local shadows the field and is true whenever data is non-null, whether or not
            // the bundle holds a sticker.
            boolean hasSticker = false;

                if (data != null) {
                    PictogramSticker sticker = (PictogramSticker) data.getSerializable("pictogram_sticker");
                    this.sticker = sticker;
                    if(this.sticker != null)
                    sticker.toString();
                    hasSticker = true;
                }

                // Pages are rebuilt only when the flag flips, for example from false (created
                // without arguments) to true on the first restore, which adds the twelve option
                // pages; an unchanged flag keeps the existing pages.
                if (this.hasSticker != hasSticker) {
                    this.hasSticker = hasSticker;

                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation== Configuration.ORIENTATION_PORTRAIT)
                        setupPages();
                }

                if (optionsLayout != null) {
                    optionsLayout.setVisibility(View.VISIBLE);
                }

                // EditorConfig is refilled from the new sticker, or from defaults, before any page
                // is refreshed.
                applyStickerSettings();

                Activity act = getActivity();
                Fragment fragment = null;
                PictogramIconFragment iconFrag;
                PictogramOpacityFragment opacityFrag;
                PictogramRotationFragment rotationFrag;
                PictogramZoomFragment zoomFrag;
                PictogramPositionFragment positionFrag;
                PictogramColorFragment colorFrag;
                PictogramTotalItemFragment totalItemFrag;
                PictogramFillItemFragment fillItemFrag;
                PictogramColumnsFragment columnsFrag;
                PictogramHorizontalSpacingFragment spaceHFrag;
                PictogramVerticalSpacingFragment spaceVFrag;
                FragmentManager sfm;
                // For each page class, both the fragment found under its class-name tag and the
                // adapter's current page of that class are refreshed, so one page can be refreshed
                // twice. Only the icon refreshes have their own try/catch; an exception from any
                // other page jumps to the outer catch and skips the pages after it.
                if (AppUtils.isContextAlive(act)) {
                    int orientation = getResources().getConfiguration().orientation;
                    if (orientation== Configuration.ORIENTATION_PORTRAIT) {
                        sfm = getChildFragmentManager();
                    } else {
                        sfm = getActivity().getSupportFragmentManager();
                    }
                    if (pagerAdapter != null) {
                        fragment = pagerAdapter.currentFragment;
                    }
                    iconFrag = (PictogramIconFragment) sfm.findFragmentByTag(PictogramIconFragment.class.getName());
                    if (iconFrag != null) {
                        try {
                            iconFrag.refresh();
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramIconFragment) {

                        iconFrag = (PictogramIconFragment) fragment;
                        try {
                            iconFrag.refresh();
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                    rotationFrag = (PictogramRotationFragment) sfm.findFragmentByTag(PictogramRotationFragment.class.getName());
                    if (rotationFrag != null) {
                        rotationFrag.refresh();

                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramRotationFragment) {

                        rotationFrag = (PictogramRotationFragment) fragment;
                        rotationFrag.refresh();

                    }

                    zoomFrag = (PictogramZoomFragment) sfm.findFragmentByTag(PictogramZoomFragment.class.getName());
                    if (zoomFrag != null) {
                        zoomFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramZoomFragment) {

                        zoomFrag = (PictogramZoomFragment) fragment;
                        zoomFrag.refresh();

                    }
                    positionFrag = (PictogramPositionFragment) sfm.findFragmentByTag(PictogramPositionFragment.class.getName());
                    if (positionFrag != null) {
                        positionFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramPositionFragment) {

                        positionFrag = (PictogramPositionFragment) fragment;
                        positionFrag.refresh();

                    }
                    colorFrag = (PictogramColorFragment) sfm.findFragmentByTag(PictogramColorFragment.class.getName());
                    if (colorFrag != null) {
                        colorFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramColorFragment) {

                        colorFrag = (PictogramColorFragment) fragment;
                        colorFrag.refresh();

                    }
                    totalItemFrag = (PictogramTotalItemFragment) sfm.findFragmentByTag(PictogramTotalItemFragment.class.getName());
                    if (totalItemFrag != null) {
                        totalItemFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramTotalItemFragment) {

                        totalItemFrag = (PictogramTotalItemFragment) fragment;
                        totalItemFrag.refresh();

                    }
                    fillItemFrag = (PictogramFillItemFragment) sfm.findFragmentByTag(PictogramFillItemFragment.class.getName());
                    if (fillItemFrag != null) {
                        fillItemFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramFillItemFragment) {

                        fillItemFrag = (PictogramFillItemFragment) fragment;
                        fillItemFrag.refresh();

                    }

                    columnsFrag = (PictogramColumnsFragment) sfm.findFragmentByTag(PictogramColumnsFragment.class.getName());
                    if (columnsFrag != null) {
                        columnsFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramColumnsFragment) {

                        columnsFrag = (PictogramColumnsFragment) fragment;
                        columnsFrag.refresh();

                    }
                    spaceHFrag = (PictogramHorizontalSpacingFragment) sfm.findFragmentByTag(PictogramHorizontalSpacingFragment.class.getName());
                    if (spaceHFrag != null) {
                        spaceHFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramHorizontalSpacingFragment) {

                        spaceHFrag = (PictogramHorizontalSpacingFragment) fragment;
                        spaceHFrag.refresh();

                    }
                    spaceVFrag = (PictogramVerticalSpacingFragment) sfm.findFragmentByTag(PictogramVerticalSpacingFragment.class.getName());
                    if (spaceVFrag != null) {
                        spaceVFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramVerticalSpacingFragment) {

                        spaceVFrag = (PictogramVerticalSpacingFragment) fragment;
                        spaceVFrag.refresh();

                    }

                    opacityFrag = (PictogramOpacityFragment) sfm.findFragmentByTag(PictogramOpacityFragment.class.getName());
                    if (opacityFrag != null) {
                        opacityFrag.refresh();
                    }

                    if (pagerAdapter != null && fragment != null && fragment instanceof PictogramOpacityFragment) {

                        opacityFrag = (PictogramOpacityFragment) fragment;
                        opacityFrag.refresh();

                    }
                }
            } catch (Throwable ex){
               ex.printStackTrace();
            }
    }

    /**
     * Each block writes one static EditorConfig field, using the default shown in that block when
     * there is no sticker or the property is null.
     */
    public final void applyStickerSettings() {
        String imgSrc = "";
        if (sticker != null && sticker.getIconImage() != null) {
            imgSrc = sticker.getIconImage();
        }
        EditorConfig.pictogramIconImage = imgSrc;

        float angle = 360;
        if (sticker != null && sticker.getAngle() != null) {
            angle = sticker.getAngle().floatValue();
        }
        EditorConfig.pictogramAngle = angle;
        String colorHex;
        colorHex = "#DA1024";  // dark red
        // An empty color string counts as missing; otherwise AppUtils.toHexColor converts it
        // before Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        if (sticker != null && sticker.getColor1() != null && !sticker.getColor1().isEmpty()) {
            colorHex = AppUtils.toHexColor(sticker.getColor1());
        }
        int color = Color.parseColor(colorHex);
        EditorConfig.pictogramColor1 = color;

        // This default uses the #AARRGGBB form, which parseColor accepts as well as #RRGGBB.
        colorHex = "#ffef9a9a";  // default light red
        if (sticker != null && sticker.getColor2() != null && !sticker.getColor2().isEmpty()) {
            colorHex = AppUtils.toHexColor(sticker.getColor2());
        }
        color = Color.parseColor(colorHex);
        EditorConfig.pictogramColor2 = color;

        int size = 10;
        if (sticker != null && sticker.getTotalItem() != null) {
            size = sticker.getTotalItem();
        }
        EditorConfig.pictogramTotalItem = size;

        int fillCount = 7;
        if (sticker != null && sticker.getFillItemCount() != null) {
            fillCount = sticker.getFillItemCount();
        }
        EditorConfig.pictogramFillItemCount = fillCount;

        int columns= 10;
        if (sticker != null && sticker.getColumnCount() != null) {
            columns = sticker.getColumnCount();
        }
        EditorConfig.pictogramColumnCount = columns;

        int hSpacing = 0;
        if (sticker != null && sticker.getHorizontalSpacing() != null) {
            // Math.round on the float spacing rounds to the nearest int with halves going up: 2.5
            // gives 3 and 2.4 gives 2.
            hSpacing = Math.round(sticker.getHorizontalSpacing());
        }
        EditorConfig.pictogramHorizontalSpacing = hSpacing;

        int vSpacing = 0;
        if (sticker != null && sticker.getVerticalSpacing() != null) {
            vSpacing = Math.round(sticker.getVerticalSpacing());
        }
        EditorConfig.pictogramVerticalSpacing = vSpacing;

        float opacity = 100;
        if (sticker != null && sticker.getOpacity() != null) {
            // intValue truncates before the value is stored as a float, so an opacity of 55.9
            // becomes 55.0.
            opacity = sticker.getOpacity().intValue();
        }
        EditorConfig.pictogramOpacity = opacity;


    }
}
