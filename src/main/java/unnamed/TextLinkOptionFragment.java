/*
 * Runs a bottom sheet where the user picks a link type from a dropdown list, types a value, sees
 * it previewed as underlined link text and applies it to the editor. onAttach stores the activity,
 * onCreate parses link_types.json into hyperLinkTypes, onCreateView binds the views and picks the
 * starting type, and onViewCreated registers this fragment as click and touch listener for its
 * controls. Taps go through onClick; a row chosen in the popup list comes back through
 * onItemClick(int, Object), which updates selectedLinkType, selectedIndex and the keyboard type.
 * The static EditorState.currentStickerLink is shared state: onCreateView, onViewCreated and
 * refreshLinkUi read it, and applyLink overwrites it before reporting to listener.addStickerLink2
 * with a status code. onAttach has to run before onCreate, because the asset is read only while
 * the stored activity is alive.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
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

public class TextLinkOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener, View.OnTouchListener{

    /**
     * Fallback list position: scrollToLinkType resets selectedIndex to it when it meets a null
     * entry or a null type while a list view exists.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both are filled in onAttach; most UI work below first checks
     * AppUtils.isContextAlive(activity) because they can refer to a dead activity.
     */
    public Context context;
    public FragmentActivity activity;

    /**
     * Created in onCreate; the info button posts delayedRunnable through handler 500 ms later, and
     * onDestroy or onDetach removes the pending post and nulls both fields.
     */
    public Handler handler;
    public ActionRunnable delayedRunnable;
    
    public ImageLoader imageLoader;
    public EditText linkInput;
    public TextView linkText;
    public ImageView socialIcon, controlDownArrow, controlUpArrow, closeButton;
    public ImageView clearButton;
    public LinearLayout popUpView;
    public ImageView closeLeftButton, infoButton;
    /**
     * Set to true before the info dialog is opened, so later info taps open nothing; nothing in
     * this class sets it back to false.
     */
    public boolean infoDialogShown;

    public LinearLayout inputLayout;

    public Button applyButton;

    /**
     * Receives the applied link through addStickerLink2 in applyLink; it is set to null in
     * onDestroy and onDetach, so results reported after that are dropped.
     */
    public EditorFragment listener;

    /**
     * Trimmed text of the input as captured by applyLink; this is the value sent to the listener.
     */
    public String currentLinkValue = "";
    /**
     * Position in hyperLinkTypes of the selected type; onItemClick compares it with the tapped
     * position to decide whether the typed text must be cleared.
     */
    public int selectedIndex = DEFAULT_INDEX;
    public StickerLinkJson selectedLinkType;

    /**
     * Compared in onClick before the popup is toggled: when both are non-zero and visibleHeight
     * exceeds 15% of totalHeight the keyboard is hidden first, e.g. 400 against 2000 (limit 300)
     * hides it, 200 does not.
     */
    public int visibleHeight;
    public int totalHeight;

    public PopupWindow popupWindow;
    /**
     * Raw list of StickerLinkJson built in onCreate; it stays empty when the activity was not
     * alive then, which leaves the popup list empty and makes scrollToLinkType loop zero times.
     */
    public ArrayList hyperLinkTypes;
    public RecyclerView recyclerView;
    public LinkTypeAdapter adapter;
    public CardView popupCard;

    public Gson gson;
    public LinearLayout selectLocationButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() != null) {
            activity = getActivity();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.btnApplyLink:
                applyLink();
                break;
            case R.id.btnClose:
            case R.id.btnCloseLeft:
                // A showing dropdown is closed before the sheet itself, so it is not left on
                // screen after the sheet goes away.
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                dismissSheet();
                break;
            case R.id.btnClear:
                if (linkInput != null) {
                    linkInput.setText("");
                }
                // falls through: clearing the input also closes the popup
            case R.id.edtInputLink:
                // Tapping into the input closes the type list so it does not cover the text being
                // typed.
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                break;
            case R.id.btnSocialIcon:
            case R.id.btnControlDownArrow:
            case R.id.btnControlUpArrow:
            case R.id.layPopUpView:
                if (visibleHeight != 0 && totalHeight != 0) {
                    if (visibleHeight > totalHeight * 0.15 && AppUtils.isContextAlive(activity)) {
                        hideKeyboard(activity, view);
                    }
                }
                // Toggles the list: with no popup yet, or one that was dismissed, showPopup builds
                // a new PopupWindow and replaces the field; a showing one is simply dismissed.
                if (popupWindow == null) {
                    showPopup();
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopup();
                }
                break;
            case R.id.btnInfo:
                // The flag is set before anything else, so a second tap while the dialog is
                // opening is ignored.
                if (!this.infoDialogShown) {
                    this.infoDialogShown = true;
                    if (this.handler != null && this.delayedRunnable != null) {
                        this.handler.postDelayed(this.delayedRunnable, 500);
                    }
                    if (AppUtils.isContextAlive(getActivity())) {
                        // setCancelable(false) keeps the dialog from closing on back press or an
                        // outside tap; dialogType is set before show so the dialog reads it when
                        // it is created.
                        DialogHostFragment dialogHostFragment = new DialogHostFragment();
                        if (!dialogHostFragment.isAdded()) {
                            dialogHostFragment.setCancelable(false);
                            dialogHostFragment.dialogType = 1;
                            if (getActivity().getSupportFragmentManager() != null && !dialogHostFragment.isVisible()) {
                                dialogHostFragment.show(getActivity().getSupportFragmentManager(), "dw0");
                            }
                        }
                    }
                }
                break;
            case R.id.btnSelectLocation:
                EditText input = linkInput;
                if (input != null) {
                    // Clears any error icon left on the input before the location screen is
                    // opened.
                    input.setError(null);
                }
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    // Make sure a WebView can be created before opening the location page
                    try {
                        // The throwaway WebView is destroyed right away; if creating it throws,
                        // the failure is recorded to Crashlytics, a dialog is shown and the
                        // location screen is not opened.
                        new WebView(activity).destroy();
                    } catch (Throwable t) {
                        if (FirebaseCrashlytics.getInstance() != null) {
                            FirebaseCrashlytics.getInstance().recordException(t);
                        }
                        AppUtils.showWebViewDisabledDialog(activity);
                        return;
                    }
                    // Google Play services must be usable; otherwise a long snackbar anchored on
                    // the apply button shows the error and the branch returns without opening
                    // anything.
                    int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                    if (errorCode != ConnectionResult.SUCCESS) {
                        String msg = getString(R.string.err_location_service);
                        try {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                if (applyButton != null) {
                                    Snackbar.make(applyButton, msg, Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        return;

                    }
                }
                // Started through the activity's startActivityForResult, so the result is
                // delivered to the hosting activity's onActivityResult and not to this fragment.
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    //save the bundle in the intent
                    intent.putExtra("bundle", bundle);
                    //send the fragmentID to be loaded
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 22);
                    activity.startActivityForResult(intent, 221212);
                }
                break;
            case R.id.txtLink:
                // Opens the preview text, not the raw input, as a URI with ACTION_VIEW, and only
                // when the input is non-empty; if no app can handle it, the Throwable raised by
                // startActivity is turned into a toast.
                if (linkText == null) {
                    return;
                }
                if (!AppUtils.isContextAlive(activity) || !isAdded()) {
                    return;
                }
                if (linkInput != null && linkInput.getText().toString().length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkText.getText().toString()));
                    try {
                        startActivity(intent);
                    } catch (Throwable th) {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the posted runnable runs on the UI thread.
        handler = new Handler();
        delayedRunnable = new ActionRunnable(this, 9);
        if (gson == null) {
            gson = new Gson();
        }
        // Starts as an empty list so hyperLinkTypes is never null, even when the activity is not
        // alive and the asset is skipped.
        ArrayList<StickerLinkJson> linkTypes = new ArrayList<>();
        if (AppUtils.isContextAlive(activity)) {
            String jsonLinks = AssetReader.readAsset(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            // link_types.json is parsed into LinkTypesResponse and its hyperlink list is taken as
            // the source for the popup rows.
            linkTypes = gson.fromJson(jsonLinks, LinkTypesResponse.class).getHyperLinkTypes();
        }
        hyperLinkTypes = linkTypes;
        imageLoader = new ImageLoader(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_link_opt_fragment, container, false);
        linkInput = rootView.findViewById(R.id.edtInputLink);
        applyButton = rootView.findViewById(R.id.btnApplyLink);
        closeButton = rootView.findViewById(R.id.btnClose);
        closeLeftButton = rootView.findViewById(R.id.btnCloseLeft);
        socialIcon = rootView.findViewById(R.id.btnSocialIcon);
        controlDownArrow = rootView.findViewById(R.id.btnControlDownArrow);
        controlUpArrow = rootView.findViewById(R.id.btnControlUpArrow);
        LinearLayout layLink = rootView.findViewById(R.id.layLink);
        inputLayout = rootView.findViewById(R.id.layInputLink);
        linkText = rootView.findViewById(R.id.txtLink);
        clearButton = rootView.findViewById(R.id.btnClear);
        popUpView = rootView.findViewById(R.id.layPopUpView);
        infoButton = rootView.findViewById(R.id.btnInfo);
        selectLocationButton = rootView.findViewById(R.id.btnSelectLocation);
        TextView linkTextView = linkText;
        if (linkTextView != null) {
            // underline the link text
            linkTextView.setPaintFlags(linkTextView.getPaintFlags() | 8);
        }
        ImageView clearView = clearButton;
        if (clearView != null) {
            // The clear button starts hidden.
            clearView.setVisibility(View.GONE);
        }
        Button applyView = applyButton;
        // The label reads "add" when there is no current sticker link or its value is empty, and
        // "done" when a link already exists; setSelected(true) is applied in both cases.
        if (applyView != null && clearButton != null) {
            StickerLinkJson currentLink = EditorState.currentStickerLink;
            if (currentLink == null || currentLink.getLinkValue().isEmpty()) {
                applyButton.setText(getString(R.string.link_add));
            } else {
                applyButton.setText(getString(R.string.link_done));
            }
            applyButton.setSelected(true);
        }
        // The starting type is the editor's current sticker link; with none, the asset is parsed
        // again and its last entry is used; with a dead activity it stays null.
        StickerLinkJson currentLink = EditorState.currentStickerLink;
        if (currentLink != null) {
            selectedLinkType = currentLink;
        } else if (AppUtils.isContextAlive(activity)) {
            String jsonLinks = AssetReader.readAsset(activity, "link_types.json");
            if (gson == null) {
                gson = new Gson();
            }
            LinkTypesResponse linkTypesResponse = gson.fromJson(jsonLinks, LinkTypesResponse.class);
            selectedLinkType = linkTypesResponse.getHyperLinkTypes().get(linkTypesResponse.getHyperLinkTypes().size() - 1);
        } else {
            selectedLinkType = null;
        }
        LinearLayout locationButton = selectLocationButton;
        if (locationButton != null) {
            StickerLinkJson linkType = selectedLinkType;
            // The location button is visible only when the type's id is 1 and the feature flag is
            // on; onItemClick applies the same rule after each new choice.
            if (linkType == null || linkType.getLinkId() != 1 || !FeatureFlags.getInstance().isEnabled()) {
                selectLocationButton.setVisibility(View.GONE);
            } else {
                selectLocationButton.setVisibility(View.VISIBLE);
            }
        }
        // refreshLinkUi fills the input and preview from EditorState first, then updateInputType
        // sets the keyboard for the chosen type.
        refreshLinkUi();
        updateInputType();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.listener != null) {
            this.listener = null;
        }
        // Removing the callback stops the pending info-button action from running after the
        // fragment is destroyed.
        if (this.handler != null && this.delayedRunnable != null) {
            this.handler.removeCallbacks(this.delayedRunnable);
            this.handler = null;
            this.delayedRunnable = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
        if (this.handler != null && this.delayedRunnable != null) {
            this.handler.removeCallbacks(this.delayedRunnable);
            this.handler = null;
            this.delayedRunnable = null;
        }
    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public final void onItemClick(int position, String action) {
    }

    @Override
    public final void onItemClick(int position, Object data) {
        try {
            selectedLinkType = (StickerLinkJson) data;
            String itemIcon = selectedLinkType.getLinkIcon();
            // The row's icon, when it has one, is loaded into the social icon button so the closed
            // sheet shows the chosen type.
            if (!itemIcon.isEmpty()) {
                imageLoader.loadImage(socialIcon, itemIcon, new ImageCallback(13));
            }
            if (selectLocationButton != null) {
                StickerLinkJson linkType = selectedLinkType;
                if (linkType == null || linkType.getLinkId() != 1 || !FeatureFlags.getInstance().isEnabled()) {
                    selectLocationButton.setVisibility(View.GONE);
                } else {
                    selectLocationButton.setVisibility(View.VISIBLE);
                }
            }
            if (linkInput != null && linkText != null) {
                StickerLinkJson linkType = selectedLinkType;
                if (!(linkType == null || linkType.getLinkPlaceholder() == null || selectedLinkType.getLinkPrefix() == null)) {
                    // The input is cleared and its hint and preview replaced only when a different
                    // row is chosen; with selectedIndex 2, tapping row 2 keeps the typed text
                    // while tapping row 3 clears it.
                    if (this.selectedIndex != position) {
                        linkInput.setText("");
                        linkInput.setError(null);
                        linkInput.setHint(selectedLinkType.getLinkPlaceholder());
                        linkText.setText(selectedLinkType.getLinkPrefix());
                    }
                }
            }
            // Index, keyboard type and popup are updated even when the type has no placeholder or
            // prefix.
            this.selectedIndex = position;
            updateInputType();
            dismissPopup(popupWindow);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public final void onItemChecked(int i, Boolean bool, Object obj) {
    }

    @Override
    public final void onPause() {
        if (AppUtils.isContextAlive(activity)) {
            if (linkText != null) {
                hideKeyboard(activity, linkText);
            }
        }
        super.onPause();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(3, this, view));
        }
        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (closeLeftButton != null) {
            closeLeftButton.setOnClickListener(this);
        }
        if (controlDownArrow != null) {
            controlDownArrow.setOnClickListener(this);
        }
        if (controlUpArrow != null) {
            controlUpArrow.setOnClickListener(this);
        }
        if (socialIcon != null) {
            socialIcon.setOnClickListener(this);
        }
        if (linkInput != null) {
            linkInput.setOnClickListener(this);
        }
        if (linkText != null) {
            linkText.setOnClickListener(this);
        }
        if (popUpView != null) {
            popUpView.setOnClickListener(this);
        }
        if (infoButton != null) {
            infoButton.setOnClickListener(this);
        }
        if (selectLocationButton != null) {
            selectLocationButton.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }

        // The starting value comes from the current sticker link; empty means no link has been
        // applied yet.
        String inputLinkValue = "";
        StickerLinkJson currentLink =EditorState.currentStickerLink;
        if (currentLink != null) {
            inputLinkValue = currentLink.getLinkValue();
        }

        Log.i("Di0", "onViewCreated: updateLink " + inputLinkValue);

        // INVISIBLE keeps the button's space in the layout, so showing it later does not shift the
        // other views.
        if (inputLinkValue.isEmpty()) {
            if (applyButton != null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (applyButton != null) {
                applyButton.setVisibility(View.VISIBLE);
            }
        }

        // The watcher gets the starting value so it can compare later edits against it.
        LinkTextWatcher linkTextWatcher = new LinkTextWatcher(TextLinkOptionFragment.this, inputLinkValue, 0);

        if (linkInput != null) {
            linkInput.addTextChangedListener(linkTextWatcher);
            linkInput.setOnTouchListener(this);
            linkInput.setOnEditorActionListener(new EditorActionDispatcher(this, 8));
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new KeyListener2(this, 5));
        }
        // recyclerView is assigned only in showPopup, so this call scrolls or changes
        // selectedIndex only once a popup has been built before.
        scrollToLinkType(EditorState.currentStickerLink);
    }

    public final void applyLink() {
        // Closes the popup, keyboard and sheet before any checks, so the sheet goes away even when
        // the input is blank and nothing is reported.
        AnalyticsManager.getInstance().logEvent(null, "submenu_sticker_link");
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        hideKeyboard(activity, linkText);
        dismissSheet();
        StickerLinkJson linkJson = EditorState.currentStickerLink;
        // An existing link with an emptied input is reported with status 3
        if ((linkJson != null && !linkJson.getLinkValue().isEmpty()) && linkInput != null && linkInput.getText().toString().trim().equals("")) {
            // In this branch the trimmed text is always empty, so the listener receives an empty
            // value with the flag false, which clears the existing link.
            currentLinkValue = linkInput.getText().toString().trim();
            if (currentLinkValue != null) {
                if (listener != null) {
                    listener.addStickerLink2(selectedLinkType.getLinkId(), currentLinkValue, selectedLinkType.getLinkIcon(),
                            selectedLinkType.getLinkPrefix(), selectedLinkType.getLinkPlaceholder(), false, 3);
                }
                linkInput.clearFocus();
                return;
            }
            return;
        }
        int status =5;
        // A blank input with no existing link only marks the input box with the error border and
        // reports nothing.
        if (linkInput != null && linkInput.getText().toString().trim().isEmpty()) {
            if (inputLayout != null) {
                inputLayout.setBackground(ResourceUtils.getDrawable(activity, R.drawable.border_link_square_box_error));

            }
            return;
        } else {
            if (inputLayout != null) {
                inputLayout.setBackground(ResourceUtils.getDrawable(activity, R.drawable.border_link_square_box));
            }
            // The selected type becomes the editor's current link before the comparison below, so
            // the comparison reads selectedLinkType's own stored value: a type whose value is
            // empty gives 1; stored "abc" with typed "abc" gives 4, with typed "abd" gives 2.
            EditorState.currentStickerLink = selectedLinkType;

            if (linkInput != null) {
                currentLinkValue = linkInput.getText().toString().trim();
                // 1: new link, 2: changed link, 4: unchanged link
                if (EditorState.currentStickerLink.getLinkValue().equals("")) {
                    status = 1;
                } else {
                    if (EditorState.currentStickerLink.getLinkValue().equals(currentLinkValue)) {
                        status = 4;
                    } else {
                        status = 2;
                    }
                }
            }
        }

        // Only a non-empty trimmed value is reported, with the flag true and the status worked out
        // above.
        if (currentLinkValue != null && !currentLinkValue.isEmpty() && linkInput != null) {
            if (listener != null) {
                listener.addStickerLink2(selectedLinkType.getLinkId(), currentLinkValue, selectedLinkType.getLinkIcon(), selectedLinkType.getLinkPrefix(),
                        selectedLinkType.getLinkPlaceholder(), true, status);
            }
            linkInput.clearFocus();
        }
    }

    public final void dismissSheet() {
        // Returns an open ColorPickerDialog to its first tab, then closes this sheet with
        // dismissAllowingStateLoss, which does not throw after the activity has saved its state.
        try {
            Fragment colorPickFragment = getActivity().getSupportFragmentManager().findFragmentByTag(ColorPickerDialog.class.getName());
            if (colorPickFragment != null && colorPickFragment instanceof ColorPickerDialog)
                ((ColorPickerDialog)colorPickFragment).selectFirstTab();

            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshLinkUi();
        }
    }

    public final void hideKeyboard(FragmentActivity activity, View view) {
        // Hides the keyboard attached to view's window; view must be non-null, because its window
        // token is read whenever the activity is alive.
        if (AppUtils.isContextAlive(activity)) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void dismissPopup(PopupWindow popupWindow) {
        // Does nothing for a null popup or one that is not showing, so callers may call it at any
        // time.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public final void showPopup() {
        // Builds a new popup list each time, anchored under the input box, with a height of 310 dp
        // on tablets and phones alike.
        if (AppUtils.isContextAlive(activity)) {
            View popUpLayoutView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.popup_link_window, null);
            popupCard = popUpLayoutView.findViewById(R.id.lay_popup_card_view);
            recyclerView = popUpLayoutView.findViewById(R.id.layRecyclerLinkOption);
            if (popupCard != null) {
                popupCard.setCardElevation(5.0f);
            }
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            int listPopWindowHeight = 0;
            if (getResources().getBoolean(R.bool.isTablet)) {
                listPopWindowHeight = (int) DisplayUtils.convertDpToPixel(activity, 310.0f);
            } else {
                listPopWindowHeight = (int) DisplayUtils.convertDpToPixel(activity, 310.0f);
            }
            // Created focusable; once showing it is made non-focusable and outside-touchable, and
            // update() applies those changes to the window already on screen.
            popupWindow = new PopupWindow(popUpLayoutView, ViewGroup.LayoutParams.WRAP_CONTENT, listPopWindowHeight, true);
            popupWindow.showAsDropDown(inputLayout,0,0);
            if (popupWindow != null) {
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(false);
                popupWindow.setElevation(5.0f);
                popupWindow.update();
            }
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                // Each popup gets a new adapter over hyperLinkTypes, with this fragment as its
                // item listener.
                adapter = new LinkTypeAdapter(context, new ImageLoader(context), hyperLinkTypes);
                DrawableDividerDecoration dividerItemDecoration = new DrawableDividerDecoration(ResourceUtils.getDrawable(context, R.drawable.divider), 0);
                recyclerView.addItemDecoration(dividerItemDecoration);
                if (adapter != null) {
                    adapter.listener = this;
                    // The highlighted row uses the selected type's id, or
                    // EditorState.defaultStickerLink's id when no type is selected.
                    adapter.selectedLinkId = (selectedLinkType == null ? EditorState.defaultStickerLink : selectedLinkType).getLinkId();
                    recyclerView.setAdapter(adapter);
                    scrollToLinkType(selectedLinkType);
                }
            }
        }
    }

    public final void scrollToLinkType(StickerLinkJson selectedLinkType) {
        // Linear search by link id: the first match scrolls the list and sets selectedIndex, e.g.
        // ids [3, 1, 4] with id 4 gives position 2. A null entry or a null argument scrolls to 0
        // and resets the index, and the loop goes on; with no match nothing changes.
        for (int i = 0; i < hyperLinkTypes.size(); i++) {
            if (hyperLinkTypes.get(i) != null && selectedLinkType != null) {
                if (selectedLinkType.getLinkId() == ((StickerLinkJson) this.hyperLinkTypes.get(i)).getLinkId()) {
                    if (this.recyclerView != null) {
                        this.recyclerView.scrollToPosition(i);
                        this.selectedIndex = i;
                    }
                    return;
                }
            } else {
                if (this.recyclerView != null) {
                    this.recyclerView.scrollToPosition(0);
                    this.selectedIndex = DEFAULT_INDEX;
                }
            }
        }
    }

    /**
     * Puts the map location screen's URL in the input, less the selected type's prefix when it
     * starts with it (the Location type's "https://maps.google.com/maps?q=").
     */
    public final void setLocationLink(String url) {
        if (url == null || linkInput == null) return;
        String prefix = selectedLinkType != null ? selectedLinkType.getLinkPrefix() : null;
        linkInput.setText(prefix != null && !prefix.isEmpty() && url.startsWith(prefix) ? url.substring(prefix.length()) : url);
    }

    public final void refreshLinkUi() {
        // Fills the input with the current link's value, cursor at the end, and rebuilds the icon,
        // hint and preview; in landscape nothing is updated. Any throw is printed and swallowed.
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (linkInput != null) {
                    linkInput.setText(EditorState.currentStickerLink != null ? EditorState.currentStickerLink.getLinkValue() : "");
                    linkInput.setSelection(linkInput.getText().length());
                }
                String itemIcon = "";
                if (EditorState.currentStickerLink != null) {
                    itemIcon = EditorState.currentStickerLink.getLinkIcon();
                }
                if (!itemIcon.isEmpty()) {
                    imageLoader.loadImage(socialIcon, itemIcon, new ImageCallback(13));
                }
                if (!(EditorState.currentStickerLink == null || EditorState.currentStickerLink.getLinkPlaceholder() == null || EditorState.currentStickerLink.getLinkPlaceholder().isEmpty())) {
                    linkInput.setHint(EditorState.currentStickerLink.getLinkPlaceholder());
                }
                if (linkText != null && EditorState.currentStickerLink != null) {
                    if (!EditorState.currentStickerLink.getLinkPrefix().isEmpty()) {
                        if (EditorState.currentStickerLink.getLinkValue().startsWith("https://") || EditorState.currentStickerLink.getLinkValue().startsWith("http://")) {
                            linkText.setText(EditorState.currentStickerLink.getLinkValue());
                        } else {
                            linkText.setText(EditorState.currentStickerLink.getLinkPrefix() + EditorState.currentStickerLink.getLinkValue());
                        }
                    } else if (EditorState.currentStickerLink.getLinkValue().startsWith("https://") || EditorState.currentStickerLink.getLinkValue().startsWith("http://")) {
                        linkText.setText(EditorState.currentStickerLink.getLinkValue());
                    } else {
                        // A type with an empty prefix falls back to EditorState.defaultLinkPrefix.
                        linkText.setText(EditorState.defaultLinkPrefix + EditorState.currentStickerLink.getLinkValue());
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void updateInputType() {
        // Types with id 4 or 6 get the number keyboard and all others the text keyboard; with no
        // selected type the input type is left unchanged.
        if (this.linkInput != null) {
            StickerLinkJson linkType = this.selectedLinkType;
            if (linkType != null) {
                if (linkType.getLinkId() == 4 || this.selectedLinkType.getLinkId() == 6) {
                    this.linkInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    this.linkInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        }
    }
}
