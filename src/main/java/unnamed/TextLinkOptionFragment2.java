/*
 * Bottom sheet where the user picks a link type, types a link value and applies it through
 * linkListener.addStickerLink. onAttach stores the activity first, because onCreate uses it to
 * parse the link_types.json asset with Gson into hyperLinkTypes, and onCreateView/onViewCreated
 * then bind the views and click listeners. The static EditorConfig.currentLink is the link being
 * edited: refreshLinkViews fills the input and preview from it, and applyLink writes
 * selectedLinkType back into it. The link-type list lives in a PopupWindow opened by
 * showLinkPopup, and a row click returns to onItemClick, which updates selectedLinkType,
 * selectedIndex and the input type. The location button starts a separate screen for result, after
 * checking that a WebView can be built and Google Play services are available.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

public class TextLinkOptionFragment2 extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener, View.OnTouchListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Receives the result of applyLink through addStickerLink; onDestroy and onDetach set it to
     * null, so a late apply reaches no editor.
     */
    public EditorFragment linkListener;

    public Button applyButton;

    public EditText linkEditText;
    public TextView linkTextView;
    public ImageView socialIcon;
    public ImageView controlUpArrow;
    public ImageView controlDownArrow;
    public ImageView closeButton;
    public ImageView closeLeftButton;
    public ImageView clearButton;
    public RecyclerView recyclerView;

    /**
     * Trimmed input text as last read by applyLink; it is both the value sent to linkListener and
     * the value compared with the stored one to pick the operation type.
     */
    public String typedLink = "";

    public LinearLayout inputLayout;
    public LinearLayout popUpView;

    /**
     * Link type the input currently applies to: the current link when editing, otherwise the last
     * entry of the asset list, and replaced by each popup row click.
     */
    public StickerLinkJson selectedLinkType;
    /**
     * Raw list whose items are cast to StickerLinkJson wherever they are read; it stays empty when
     * the activity was not alive in onCreate.
     */
    public ArrayList hyperLinkTypes;
    public Gson gson;
    public CardView cardView;
    public PopupWindow popupWindow;

    public Context context;
    /**
     * Only compared against 15% of referenceHeight in onClick to decide whether the soft keyboard
     * is open; the check is skipped while either value is 0.
     */
    public int currentHeight;
    public int referenceHeight;

    /**
     * Position in hyperLinkTypes of the selected type; onItemClick compares it with the clicked
     * position so that re-picking the same row keeps the typed text.
     */
    public int selectedIndex = 0;

    public ImageLoader imageLoader;

    public LinkTypeAdapter adapter;
    public ImageView infoButton;
    /**
     * Stops repeated taps on the info button from stacking dialogs while true.
     */
    public boolean infoShown;
    public LinearLayout locationButton;
    public FragmentActivity activity;

    /**
     * Runs before onCreate, so the activity field is already set when onCreate reads the asset.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() != null) activity = getActivity();
    }

    /**
     * Null-safe and idempotent: a popup that is not showing is left alone.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApplyLink:
                applyLink();
                break;

            case R.id.btnClear:
                // No break here, so clearing the text also falls into the next case and closes the
                // popup.
                if (linkEditText != null) linkEditText.setText("");
            case R.id.edtInputLink:
                if (popupWindow != null) dismissPopup(popupWindow);
                break;

            case R.id.btnClose:
            case R.id.btnCloseLeft:
                if (popupWindow != null) dismissPopup(popupWindow);
                dismissSheet();
                break;

            case R.id.layPopUpView:
            case R.id.btnSocialIcon:
            case R.id.btnControlDownArrow:
            case R.id.btnControlUpArrow:
                // Keyboard-open heuristic: with referenceHeight 2000 the threshold is 300, so a
                // currentHeight of 800 hides the keyboard before the popup opens.
                if (currentHeight != 0 && referenceHeight != 0) {
                    if (currentHeight > referenceHeight * 0.15 && AppUtils.isContextAlive(activity)) {
                        hideKeyboard(activity, v);
                    }
                }
                // Toggle: a new popup is built when none exists or the last one was closed, and a
                // showing popup is dismissed.
                if (popupWindow == null) showLinkPopup();
                else if (popupWindow.isShowing()) popupWindow.dismiss();
                else showLinkPopup();
                break;
            case R.id.txtLink:
                if (linkTextView != null && AppUtils.isContextAlive(activity) && isAdded()) {
                    // The browser only opens when something has been typed; the URI comes from the
                    // preview text (prefix plus value), not from the raw input.
                    if (linkEditText != null && linkEditText.getText().toString().length() > 0) {
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                        launchBrowser.setData(Uri.parse(linkTextView.getText().toString()));
                        try {
                            startActivity(launchBrowser);
                        } catch (Throwable ignored) {
                            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                break;
            case R.id.btnInfo:
                if (!infoShown) {
                    infoShown = true;
                    // delayedTask was created in onCreate; onDestroy and onDetach remove it if it
                    // is still pending.
                    if (handler != null && delayedTask != null) handler.postDelayed(delayedTask, 500);
                    if (AppUtils.isContextAlive(getActivity())) {
                        DialogHostFragment dw = new DialogHostFragment();
                        if (!dw.isAdded()) {
                            dw.setCancelable(false);
                            dw.dialogMode = 1;
                            if (getActivity().getSupportFragmentManager() != null && !dw.isVisible())
                                dw.show(getActivity().getSupportFragmentManager(), "dw0");
                        }
                    }

                }

                break;

            case R.id.btnSelectLocation:
                if (linkEditText != null) {
                    linkEditText.setError(null);
                }
                // Re-checked before each step that touches the UI, because the fragment can be
                // detached while the checks below run.
                if (!AppUtils.isContextAlive(activity) || !this.isAdded())
                    return;

                // Make sure a WebView can be created before opening the location picker
                FragmentActivity context = activity;
                try {
                    WebView wv = new WebView(context);
                    wv.destroy();
                } catch (Throwable th) {
                    // The crash reporter records the failure, and the user is told that WebView is
                    // disabled instead of the picker opening.
                    if (FirebaseCrashlytics.getInstance() != null)
                        FirebaseCrashlytics.getInstance().recordException(th);
                    AppUtils.showWebViewDisabledDialog(activity);
                    return;
                }

                boolean servicesOk = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;

                // Without Play services the picker is not started, and a snackbar anchored on the
                // apply button shows the error.
                if (!servicesOk) {
                    String msg = getString(R.string.err_location_service);
                    try {
                        if (!AppUtils.isContextAlive(activity) || !this.isAdded())
                            return;

                        if (applyButton != null) {
                            Snackbar.make(applyButton, msg, Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Throwable throwable1) {
                        throwable1.printStackTrace();
                    }
                    return;
                }

                if (!AppUtils.isContextAlive(activity) || !this.isAdded()) {
                    return;
                }
                Intent signInIntent = new Intent(activity, BaseFragmentActivity.class);
                Bundle b = new Bundle();
                signInIntent.putExtra("bundle", b);
                signInIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 22);
                // Started from the activity rather than the fragment, so the result is delivered
                // to the activity's onActivityResult.
                activity.startActivityForResult(signInIntent, 121222);
                break;
        }
    }


    public Handler handler;
    public ActionRunnable delayedTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arg = getArguments();
        handler = new Handler();
        delayedTask = new ActionRunnable(this, 28);
        if (gson == null) gson = new Gson();

        // Starts as an empty list so that scrollToLinkType and the popup adapter still work when
        // the asset cannot be read.
        hyperLinkTypes = new ArrayList();
        if (AppUtils.isContextAlive(activity)) {
            String jsonData = AssetReader.readAssetFile(activity, "link_types.json");
            if (gson == null) gson = new Gson();
            LinkTypesResponse response = gson.fromJson(jsonData, LinkTypesResponse.class);
            hyperLinkTypes = response.getHyperLinkTypes();
        }
        // The same loader is reused to draw the selected type's icon in onItemClick and
        // refreshLinkViews.
        imageLoader = new ImageLoader(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_link_opt_fragment, container, false);

        linkEditText = rootView.findViewById(R.id.edtInputLink);
        applyButton = rootView.findViewById(R.id.btnApplyLink);
        closeButton = rootView.findViewById(R.id.btnClose);
        closeLeftButton = rootView.findViewById(R.id.btnCloseLeft);
        socialIcon = rootView.findViewById(R.id.btnSocialIcon);
        controlDownArrow = rootView.findViewById(R.id.btnControlDownArrow);
        controlUpArrow = rootView.findViewById(R.id.btnControlUpArrow);
        LinearLayout backBtnLay = rootView.findViewById(R.id.layLink);
        inputLayout = rootView.findViewById(R.id.layInputLink);
        linkTextView = rootView.findViewById(R.id.txtLink);
        clearButton = rootView.findViewById(R.id.btnClear);
        popUpView = rootView.findViewById(R.id.layPopUpView);
        infoButton = rootView.findViewById(R.id.btnInfo);
        locationButton = rootView.findViewById(R.id.btnSelectLocation);

        if (linkTextView != null) {
            linkTextView.setPaintFlags(linkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }

        if (applyButton != null) {
            // The label tells editing an existing non-empty link apart from adding a new one.
            if (EditorConfig.currentLink != null && !EditorConfig.currentLink.getLinkValue().isEmpty()) {
                applyButton.setText(getString(R.string.link_done));
            } else {
                applyButton.setText(getString(R.string.link_add));
            }
            applyButton.setSelected(true);
        }
        if (EditorConfig.currentLink != null) {
            selectedLinkType = EditorConfig.currentLink;
        } else {
            String jsonData = null;
            if (AppUtils.isContextAlive(activity)) {
                jsonData = AssetReader.readAssetFile(activity, "link_types.json");
                if (gson == null) gson = new Gson();
                LinkTypesResponse response = gson.fromJson(jsonData, LinkTypesResponse.class);
                // With no link being edited, the default type is the last entry in the asset's
                // list; an empty list here would throw.
                selectedLinkType = (StickerLinkJson) response.getHyperLinkTypes().get(response.getHyperLinkTypes().size() - 1);
            } else {
                selectedLinkType = null;
            }
        }

        if (locationButton != null) {
            // The location picker is offered only for link id 1, and only when the feature flag is
            // on; onItemClick repeats this check on every type change.
            if (selectedLinkType != null && selectedLinkType.getLinkId() == 1 && FeatureFlags.getInstance().isLocationPickerEnabled()) {
                locationButton.setVisibility(View.VISIBLE);
            } else {
                locationButton.setVisibility(View.GONE);
            }
        }

        // Must run after selectedLinkType is set, because updateInputType reads it to choose the
        // keyboard.
        refreshLinkViews();
        updateInputType();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both do this cleanup; the null checks make the second call a
        // no-op.
        if (linkListener != null) {
            linkListener = null;
        }
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (linkListener != null) {
            linkListener = null;
        }
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {

    }

    @Override
    public void onItemClick(int position, Object object) {
        // Any failure in here, such as a null icon URL, is caught and printed, and the popup then
        // stays open.
        try {
            selectedLinkType = (StickerLinkJson) object;
            String imgUrl = selectedLinkType.getLinkIcon();
            // An empty icon URL leaves the previous icon on screen.
            if (!imgUrl.isEmpty()) {
                ImageCallback imageCallback = new ImageCallback(22);
                imageLoader.loadImage(socialIcon, imgUrl, imageCallback);
            }
            if (locationButton != null) {
                if (selectedLinkType != null && selectedLinkType.getLinkId() == 1 && FeatureFlags.getInstance().isLocationPickerEnabled()) {
                    locationButton.setVisibility(View.VISIBLE);
                } else {
                    locationButton.setVisibility(View.GONE);
                }
            }

            if (linkEditText != null && linkTextView != null) {
                // Text, error, hint and prefix are reset only when a different row is picked;
                // picking the current row again keeps what was typed.
                if (selectedLinkType != null && selectedLinkType.getLinkPlaceholder() != null && selectedLinkType.getLinkPrefix() != null && selectedIndex != position) {
                    linkEditText.setText("");
                    linkEditText.setError(null);
                    linkEditText.setHint(selectedLinkType.getLinkPlaceholder());
                    linkTextView.setText(selectedLinkType.getLinkPrefix());
                }
            }
            selectedIndex = position;
            updateInputType();

            // Runs after selectedIndex and the input type are updated, so the popup closes on a
            // consistent state.
            dismissPopup(popupWindow);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, String title) {

    }

    @Override
    public void onItemChecked(int position, Boolean isChecked, Object object) {

    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the sheet leaves the foreground.
        if (AppUtils.isContextAlive(activity) && linkTextView != null)
            hideKeyboard(activity, linkTextView);
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popupWindow != null)
            dismissPopup(popupWindow);
        // Returning false lets the EditText still handle the touch for focus and cursor placement
        // after the popup is closed.
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null && view.getViewTreeObserver() != null) {
            // The listener gets this fragment and the root view, so it can react to size changes
            // of the layout.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(4, this, view));
        }
        if (applyButton != null) applyButton.setOnClickListener(this);
        if (closeButton != null) closeButton.setOnClickListener(this);
        if (closeLeftButton != null) closeLeftButton.setOnClickListener(this);
        if (controlDownArrow != null) controlDownArrow.setOnClickListener(this);
        if (controlUpArrow != null) controlUpArrow.setOnClickListener(this);
        if (socialIcon != null) socialIcon.setOnClickListener(this);
        if (linkEditText != null) linkEditText.setOnClickListener(this);
        if (linkTextView != null) linkTextView.setOnClickListener(this);
        if (popUpView != null) popUpView.setOnClickListener(this);
        if (infoButton != null) infoButton.setOnClickListener(this);
        if (locationButton != null) locationButton.setOnClickListener(this);
        if (clearButton != null) clearButton.setOnClickListener(this);

        String hyperLink = EditorConfig.currentLink != null ? EditorConfig.currentLink.getLinkValue() : "";
        Log.i("tp0", "onViewCreated: updateLink " + hyperLink);

        // With no existing link, the apply button stays invisible at first.
        if (hyperLink.isEmpty()) {
            if (applyButton != null) applyButton.setVisibility(View.INVISIBLE);
        } else {
            if (applyButton != null) applyButton.setVisibility(View.VISIBLE);
        }
        // The watcher is given the link value the sheet opened with.
        LinkTextWatcher linkTextWatcher = new LinkTextWatcher(this, hyperLink, 1);
        if (linkEditText != null) {
            linkEditText.addTextChangedListener(linkTextWatcher);
            linkEditText.setOnTouchListener(this);

            linkEditText.setOnEditorActionListener(new EditorActionDispatcher(this, 9));
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new KeyListener2(this, 6));
        }
        // Before the popup exists, recyclerView is null, so this call does not scroll anything or
        // change selectedIndex.
        scrollToLinkType(EditorConfig.currentLink);
    }

    public void applyLink() {
        AnalyticsManager.getInstance().logEvent(null, "submenu_text_link");
        // The popup, keyboard and sheet are all closed before the input is validated.
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        hideKeyboard(activity, linkTextView);
        dismissSheet();

        // Removal path: an existing non-empty link plus a blank input sends an empty value with
        // the flag false and operation 3, and then returns.
        if (EditorConfig.currentLink != null && !EditorConfig.currentLink.getLinkValue().isEmpty()) {
            // An emptied input removes the existing link
            if (linkEditText != null && linkEditText.getText().toString().trim().equals("")) {
                typedLink = linkEditText.getText().toString().trim();
                if (typedLink != null) {
                    if (linkListener != null && selectedLinkType != null)
                        linkListener.addStickerLink(selectedLinkType.getLinkId(), typedLink, selectedLinkType.getLinkIcon(), selectedLinkType.getLinkPrefix(), selectedLinkType.getLinkPlaceholder(), false, 3);
                    linkEditText.clearFocus();
                }
                return;
            }
        }

        // A blank input when there is no existing link only switches the box to the error border.
        if (linkEditText != null && linkEditText.getText().toString().trim().isEmpty()) {
            if (inputLayout != null)
                inputLayout.setBackground(ResourceUtils.getDrawable(activity, R.drawable.border_link_square_box_error));
            return;
        } else if (inputLayout != null) {
            inputLayout.setBackground(ResourceUtils.getDrawable(activity, R.drawable.border_link_square_box));
        }
        // The selected type becomes the current link before its stored value is compared with the
        // typed one.
        EditorConfig.currentLink = selectedLinkType;
        int operationType;
        if (linkEditText != null) {
            typedLink = linkEditText.getText().toString().trim();
        }
        // Operation types: 1 when the type has no stored value yet, 2 when the typed text differs
        // (stored "abc", typed "abd"), and 4 when it matches.
        if (selectedLinkType.getLinkValue().equals("")) {
            operationType = 1;
        } else if (!selectedLinkType.getLinkValue().equals(typedLink)) {
            operationType = 2;
        } else {
            operationType = 4;
        }
        if (typedLink != null && !typedLink.isEmpty() && linkEditText != null) {
            if (linkListener != null && selectedLinkType != null)
                linkListener.addStickerLink(selectedLinkType.getLinkId(), typedLink, selectedLinkType.getLinkIcon(), selectedLinkType.getLinkPrefix(), selectedLinkType.getLinkPlaceholder(), true, operationType);
            linkEditText.clearFocus();
        }

    }

    /**
     * Switches SettingsHolder, found by its class-name tag, back to its first tab before
     * closing. dismissAllowingStateLoss also works after state is saved. Any exception, such as a
     * null activity, is printed.
     */
    public void dismissSheet() {
        try {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(SettingsHolder.class.getName());
            if (fragment instanceof SettingsHolder) {
                SettingsHolder text = (SettingsHolder) fragment;
                if (text.tabLayout != null && text.tabLayout.getTabAt(0) != null)
                    (text.tabLayout.getTabAt(0)).select();
            }
            // The isAdded check keeps the dismiss from running on a fragment that is no longer in
            // its manager.
            if (this.isAdded()) dismissAllowingStateLoss();
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads EditorConfig.currentLink each time the sheet becomes visible to the user.
        if (isVisibleToUser) refreshLinkViews();
    }

    public void hideKeyboard(@Nullable FragmentActivity a, @Nullable View v) {
        if (!AppUtils.isContextAlive(a)) return;
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The flag 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showLinkPopup() {
        if (!AppUtils.isContextAlive(activity)) return;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View popupView = inflater.inflate(R.layout.popup_link_window, null);
        cardView = popupView.findViewById(R.id.lay_popup_card_view);
        recyclerView = popupView.findViewById(R.id.layRecyclerLinkOption);

        if (cardView != null) cardView.setCardElevation(5);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // These display metrics are read, but the popup size below does not depend on them.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Width wraps the list and the height is fixed at 310dp converted to pixels; the last
        // argument makes the popup focusable while it is being shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, (int) DisplayUtils.convertDpToPixel(activity, 310), true);
        popupWindow.showAsDropDown(inputLayout, 0, 0);
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
            // Turned non-focusable after it is shown, so the input keeps keyboard focus, while
            // touches outside still close the popup.
            popupWindow.setFocusable(false);
            popupWindow.setElevation(5);
            popupWindow.update();
        }
        if (recyclerView != null) {
            final RecyclerView.LayoutManager adapterLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(adapterLayoutManager);
            // Each opening builds a new adapter from hyperLinkTypes with this fragment as its item
            // listener, so row clicks reach onItemClick.
            adapter = new LinkTypeAdapter(context, new ImageLoader(context), hyperLinkTypes);
            ItemDividerDecoration decoration = new ItemDividerDecoration(ResourceUtils.getDrawable(context, R.drawable.divider), 0);
            recyclerView.addItemDecoration(decoration);
            if (adapter != null) {
                adapter.itemClickListener = this;
                StickerLinkJson defaultLinkType;
                // When no type is selected, the highlighted row falls back to
                // EditorConfig.defaultLinkJson.
                if (selectedLinkType != null)
                    defaultLinkType = selectedLinkType;
                else
                    defaultLinkType = EditorConfig.defaultLinkJson;

                // Tells the adapter which row to highlight, matched by link id rather than by
                // position.
                adapter.selectedLinkId = defaultLinkType.getLinkId();
                recyclerView.setAdapter(adapter);
                scrollToLinkType(selectedLinkType);
            }
        }
    }

    /**
     * Matches by link id, not by reference, scrolls to the first match and stores its index in
     * selectedIndex.
     */
    public void scrollToLinkType(StickerLinkJson newObj) {
        for (int i = 0; i < hyperLinkTypes.size(); i++) {
            // A null target or null item scrolls to the top and sets selectedIndex to 0; this only
            // takes effect once the list exists.
            if (hyperLinkTypes.get(i) == null || newObj == null) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    selectedIndex = 0;
                }
            } else if (newObj.getLinkId() == ((StickerLinkJson) hyperLinkTypes.get(i)).getLinkId()) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(i);
                    selectedIndex = i;
                }
                break;
            }
        }
    }

    /**
     * Puts the map location screen's URL in the input, less the selected type's prefix when it
     * starts with it (the Location type's "https://maps.google.com/maps?q=").
     */
    public void setLocationLink(String url) {
        if (url == null || linkEditText == null) return;
        String prefix = selectedLinkType != null ? selectedLinkType.getLinkPrefix() : null;
        // With prefix "p/", the URL "p/x" is put in the input as "x"; a URL without the prefix is
        // kept whole.
        linkEditText.setText(prefix != null && !prefix.isEmpty() && url.startsWith(prefix) ? url.substring(prefix.length()) : url);
    }

    public void refreshLinkViews() {
        try {
            final int currentOrientation = getResources().getConfiguration().orientation;
            // Only refreshes in portrait; in other orientations the views keep their current
            // contents.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (linkEditText != null) {
                    linkEditText.setText(EditorConfig.currentLink != null ? EditorConfig.currentLink.getLinkValue() : "");
                    linkEditText.setSelection(linkEditText.getText().length());
                }

                String socialIconURL = EditorConfig.currentLink != null ? EditorConfig.currentLink.getLinkIcon() : "";
                if (!socialIconURL.isEmpty()) {
                    ImageCallback callback1 = new ImageCallback(22);
                    imageLoader.loadImage(socialIcon, socialIconURL, callback1);
                }

                if (EditorConfig.currentLink != null && EditorConfig.currentLink.getLinkPlaceholder() != null && !EditorConfig.currentLink.getLinkPlaceholder().isEmpty()) {
                    linkEditText.setHint(EditorConfig.currentLink.getLinkPlaceholder());
                }

                if (linkTextView != null && EditorConfig.currentLink != null) {
                    if (!EditorConfig.currentLink.getLinkPrefix().isEmpty()) {
                        // A value that already has an http or https scheme is shown as it is;
                        // otherwise the type's prefix is added in front (prefix "p/" with value
                        // "abc" shows "p/abc").
                        if (EditorConfig.currentLink.getLinkValue().startsWith("https://") || EditorConfig.currentLink.getLinkValue().startsWith("http://"))
                            linkTextView.setText(EditorConfig.currentLink.getLinkValue());
                        else
                            linkTextView.setText(EditorConfig.currentLink.getLinkPrefix() + EditorConfig.currentLink.getLinkValue());
                    } else {
                        if (EditorConfig.currentLink.getLinkValue().startsWith("https://") || EditorConfig.currentLink.getLinkValue().startsWith("http://"))
                            linkTextView.setText(EditorConfig.currentLink.getLinkValue());
                        else
                            linkTextView.setText(EditorConfig.defaultPrefix + EditorConfig.currentLink.getLinkValue());
                    }
                }
            }

        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    public void updateInputType() {
        if (linkEditText != null && selectedLinkType != null) {
            // Link ids 4 and 6 get a numeric keyboard, and every other type gets plain text input.
            if (selectedLinkType.getLinkId() == 4 || selectedLinkType.getLinkId() == 6) {
                linkEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                linkEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }
}
