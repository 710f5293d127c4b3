/*
 * Shows editor settings as a bottom sheet: four switches for snapping, grid lines, haptics and
 * safe area, each with a row and a guide icon, and buttons that close the sheet, open the purchase
 * screen or start BaseFragmentActivity. The lifecycle sets it up in order: onAttach caches the
 * activity, onCreate reads the click source from the arguments, onCreateView looks up the views,
 * and onViewCreated restores switch states from shared preferences and then wires listeners. Each
 * registration is null-checked, so a layout lacking a view just loses that control. Switch changes
 * go to SettingSwitchListener with one index per switch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

public class EditorSettingSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Cached in onAttach and set to null in onDetach and onDestroy; the premium, watermark and
     * learn-screen paths check it with AppUtils.isContextAlive before use.
     */
    public FragmentActivity activity;
    public LinearLayout linearSnapping, linearGridLines, linearHaptic, linearSafeArea;
    public SwitchCompat switchSnapping, switchGridLines, switchHaptic, switchSafeArea;
    public ImageView imgGuideSnapping, imgGuideGridLines, imgGuideHaptic, imgGuideSafeArea;
    public LinearLayout btnWhatsNew, btnHowToUse, btnRemoveWatermark, btnGetPremium;
    public RelativeLayout bottomContainer;
    public ImageView btnClose;
    public CoordinatorLayout layCoordinate;
    /**
     * Stays null unless assigned from outside; when set and holding an editor fragment, the
     * premium and watermark buttons reset that editor and remove its loading overlay before the
     * sheet closes.
     */
    public EditorFragment premiumPresenter = null;
    public LinearLayout.LayoutParams layoutParams;
    public CardView premiumCard;
    /**
     * Read from the click_from argument in onCreate; forwarded to the purchase screen as
     * extra_parameter_2 only when non-null and non-empty.
     */
    public String clickSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.bottom_sheet_editor_setting, container, false);
        bottomContainer = view.findViewById(R.id.bottomContainer);
        btnClose = view.findViewById(R.id.btnClose);
        layCoordinate = view.findViewById(R.id.layCoordinate);
        premiumCard = view.findViewById(R.id.cardPremium);

        switchSnapping = view.findViewById(R.id.switchSnapping);
        linearSnapping = view.findViewById(R.id.linearSnapping);
        imgGuideSnapping = view.findViewById(R.id.imgGuideSnapping);

        switchGridLines = view.findViewById(R.id.switchGridLines);
        linearGridLines = view.findViewById(R.id.linearGridLines);
        imgGuideGridLines = view.findViewById(R.id.imgGuideGridLines);

        switchHaptic = view.findViewById(R.id.switchHaptic);
        linearHaptic = view.findViewById(R.id.linearHaptic);
        imgGuideHaptic = view.findViewById(R.id.imgGuideHaptic);

        switchSafeArea = view.findViewById(R.id.switchSafeArea);
        linearSafeArea = view.findViewById(R.id.linearSafeArea);
        imgGuideSafeArea = view.findViewById(R.id.imgGuideSafeArea);

        btnWhatsNew = view.findViewById(R.id.btnWhatsNew);
        btnHowToUse = view.findViewById(R.id.btnHowToUse);
        btnRemoveWatermark = view.findViewById(R.id.btnRemoveWatermark);
        btnGetPremium = view.findViewById(R.id.btnGetPremium);
        layCoordinate = view.findViewById(R.id.layCoordinate);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference on destroy as well as on detach keeps the sheet from holding its
        // activity afterwards.
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Static counters, so one value is shared by every sheet instance in the process.
     */
    public static int shownCount = 0;
    public static int openCount = 0;
    public static int dismissCount = 0;

    /**
     * Builds the purchase bundle and opens the purchase screen with an IconRemoveEvent carrying
     * 27, doing nothing when the current activity is not alive; for example, source
     * editor_setting_opt_premium with a null clickSource yields only come_from and screen_name
     * editor_screen.
     */
    public void sendEditorEvent(String sourcePremium) {
        // Uses getActivity() instead of the cached field, so it reflects the fragment's current
        // host.
        FragmentActivity activity = getActivity();
        if (AppUtils.isContextAlive(getActivity())) {
            Bundle bundle = new Bundle();
            // An empty source omits come_from; a null source throws NullPointerException.
            if (!sourcePremium.isEmpty())
                bundle.putString("come_from", sourcePremium);
            if (this.clickSource != null && !this.clickSource.isEmpty()) {
                bundle.putString("extra_parameter_2", this.clickSource);
            }
            bundle.putString("screen_name", "editor_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new IconRemoveEvent(27));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The premium card is hidden once the ad-free purchase is recorded and shown otherwise,
        // re-evaluated each time the view is created.
        if (premiumCard != null) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                premiumCard.setVisibility(View.GONE);
            } else {
                premiumCard.setVisibility(View.VISIBLE);
            }
        }

        if (btnClose != null)
            btnClose.setOnClickListener(this);

        if (btnWhatsNew != null)
            btnWhatsNew.setOnClickListener(this);

        if (btnRemoveWatermark != null)
            btnRemoveWatermark.setOnClickListener(this);

        if (btnHowToUse != null)
            btnHowToUse.setOnClickListener(this);

        if (btnGetPremium != null)
            btnGetPremium.setOnClickListener(this);

        // Missing preference keys default to enabled for snapping, grid lines and haptics, and to
        // disabled for safe area.
        if (switchSnapping != null) {
            switchSnapping.setChecked(((SharedPreferences) AppSettings.getListInstance().sharedPreferences).getBoolean("is_canvas_snapping_enable", true));
        }

        if (switchGridLines != null) {
            switchGridLines.setChecked(((SharedPreferences) AppSettings.getListInstance().sharedPreferences).getBoolean("is_canvas_gridlines_enable", true));
        }

        if (switchHaptic != null) {
            switchHaptic.setChecked(((SharedPreferences) AppSettings.getListInstance().sharedPreferences).getBoolean("is_haptic_enable", true));
        }

        if (switchSafeArea != null) {
            switchSafeArea.setChecked(((SharedPreferences) AppSettings.getListInstance().sharedPreferences).getBoolean("is_safe_area_enable", false));
        }

        if (linearSnapping != null)
            linearSnapping.setOnClickListener(this);

        if (linearGridLines != null)
            linearGridLines.setOnClickListener(this);

        if (linearHaptic != null)
            linearHaptic.setOnClickListener(this);

        if (linearSafeArea != null)
            linearSafeArea.setOnClickListener(this);

        if (imgGuideSnapping != null)
            imgGuideSnapping.setOnClickListener(this);

        if (imgGuideGridLines != null)
            imgGuideGridLines.setOnClickListener(this);

        if (imgGuideHaptic != null)
            imgGuideHaptic.setOnClickListener(this);

        if (imgGuideSafeArea != null)
            imgGuideSafeArea.setOnClickListener(this);

        // Change listeners are attached only after the saved states are restored above, so
        // restoring does not fire them; indexes 0 to 3 map to snapping, grid lines, haptics and
        // safe area.
        if (switchSnapping != null) {
            switchSnapping.setOnCheckedChangeListener(new SettingSwitchListener(this, 0));
        }

        if (switchGridLines != null) {
            switchGridLines.setOnCheckedChangeListener(new SettingSwitchListener(this, 1));
        }

        if (switchHaptic != null) {
            switchHaptic.setOnCheckedChangeListener(new SettingSwitchListener(this, 2));
        }

        if (switchSafeArea != null) {
            switchSafeArea.setOnCheckedChangeListener(new SettingSwitchListener(this, 3));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            clickSource = args.getString("click_from");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the show
        // listener, sheet state callback and key listener are attached before the dialog is
        // returned.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new BottomSheetOnShowListener(this, 1));
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.addBottomSheetCallback(new SheetStateCallback(this));
        dialog.setOnKeyListener(new DialogKeyListener(this, 4));
        return dialog;
    }

    /**
     * Dismisses only while the fragment is added, using dismissAllowingStateLoss so it also works
     * after the host's state is saved; any exception is printed and swallowed so a failed dismiss
     * does not break the caller.
     */
    public void dismissSafely() {
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose: {
                dismissSafely();
            }
            break;
            case R.id.btnGetPremium: {
                // Requires a live activity and an attached fragment; the editor is reset first,
                // then the sheet closes, then the purchase screen opens with source
                // editor_setting_opt_premium.
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (premiumPresenter != null && premiumPresenter.hasEditorFragment()) {
                        // The cast assumes the presenter's editor fragment is a
                        // StickerEditorFragment.
                        StickerEditorFragment editorFragment = (StickerEditorFragment) premiumPresenter.getEditorFragment();
                        editorFragment.resetEditor();
                        editorFragment.removeLoadingOverlay();
                    }
                    dismissSafely();
                    sendEditorEvent("editor_setting_opt_premium");
                }
            }
            break;
            case R.id.btnRemoveWatermark: {
                // Same sequence as the premium button, reporting editor_setting_opt_water_mark as
                // the source.
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (premiumPresenter != null && premiumPresenter.hasEditorFragment()) {
                        StickerEditorFragment editorFragment = (StickerEditorFragment) premiumPresenter.getEditorFragment();
                        editorFragment.resetEditor();
                        editorFragment.removeLoadingOverlay();
                    }
                    dismissSafely();
                    sendEditorEvent("editor_setting_opt_water_mark");
                }
            }
            break;
            case R.id.btnHowToUse: {
                // Closes the sheet, then starts BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP
                // set to 18 through the cached activity.
                dismissSafely();
                Intent intentSignup = new Intent(activity, BaseFragmentActivity.class);
                intentSignup.putExtra("EXTRA_FRAGMENT_SIGNUP", 18);
                activity.startActivity(intentSignup);
            }
            break;
            case R.id.btnWhatsNew: {
                // Only closes the sheet.
                dismissSafely();
            }
            break;
            // Tapping a row flips its switch; setChecked then fires that switch's
            // SettingSwitchListener, so row taps and direct toggles take the same path.
            case R.id.linearSnapping:
                if (switchSnapping != null)
                    switchSnapping.setChecked(!switchSnapping.isChecked());
                break;
            case R.id.linearGridLines:
                if (switchGridLines != null)
                    switchGridLines.setChecked(!switchGridLines.isChecked());
                break;
            case R.id.linearHaptic:
                if (switchHaptic != null)
                    switchHaptic.setChecked(!switchHaptic.isChecked());
                break;
            case R.id.linearSafeArea:
                if (switchSafeArea != null)
                    switchSafeArea.setChecked(!switchSafeArea.isChecked());
                break;
            // Each guide icon sends its own question as learn_tools_tag, with an empty
            // learn_design_tag, to openLearnScreen.
            case R.id.imgGuideSnapping: {
                Bundle bundle = new Bundle();
                bundle.putString("learn_design_tag", "");
                bundle.putString("learn_tools_tag", "How does snapping work?");
                openLearnScreen(bundle);
            }
            break;
            case R.id.imgGuideGridLines: {
                Bundle bundle = new Bundle();
                bundle.putString("learn_design_tag", "");
                bundle.putString("learn_tools_tag", "How does gridline work?");
                openLearnScreen(bundle);
            }
            break;
            case R.id.imgGuideHaptic: {
                Bundle bundle = new Bundle();
                bundle.putString("learn_design_tag", "");
                bundle.putString("learn_tools_tag", "How does haptic work?");
                openLearnScreen(bundle);
            }
            break;
            case R.id.imgGuideSafeArea: {
                Bundle bundle = new Bundle();
                bundle.putString("learn_design_tag", "");
                bundle.putString("learn_tools_tag", "How does safe area work?");
                openLearnScreen(bundle);
            }
            break;
        }
    }

    /**
     * Nests the tag bundle under the bundle extra, sets EXTRA_FRAGMENT_SIGNUP to 12 and starts it
     * via the fragment's startActivity; nothing happens when the activity is not alive.
     */
    public void openLearnScreen(Bundle tagBundle) {
        if (AppUtils.isContextAlive(activity)) {
            Intent intentLogin = new Intent(activity, BaseFragmentActivity.class);
            intentLogin.putExtra("bundle", tagBundle);
            intentLogin.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
            startActivity(intentLogin);
        }
    }
}
