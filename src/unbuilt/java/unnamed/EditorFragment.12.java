package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Host screen of the editor. It wires every toolbar view to this one click or touch listener and
 * builds one StickerEditorFragment per page of designDataZ2 inside pageViewPager.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback,
        AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {

    /**
     * Static, so it is shared by every instance of this fragment. Each onViewCreated with a live
     * activity overwrites it, and until then it keeps the float default of 0.
     */
    public static float density;
    public ImageView toolIcon01;
    public ImageView backButton;
    public ImageView bgImageTop;
    public ImageView closeIcon;
    public RelativeLayout bottomBarLayoutC0;
    public ImageView btnBullet2;
    public ImageView bgImageLeft;
    public ImageView bottomImageView;
    public ImageView bgImageRight;
    public RelativeLayout bottomToolbar;
    public ImageView bgImageBottom;
    public TextView snackbarAnchor;
    public MaterialButton continueButton;
    public ImageView btnBullet5;
    public TextView labelG;
    public Button actionButtonG0;
    public ImageView btnBullet6;
    public TextView labelH;
    public Button actionButtonH0;
    public ImageView btnBullet7;
    public TextView captionText;
    public Button actionButtonI0;
    public ImageView btnBullet8;
    public TextView labelJ;
    public ImageView btnBullet9;
    public TextView labelK;
    public ImageView btnBullet10;
    public TextView labelL;
    public ImageView alignIcon;
    public Typeface primaryTypeface;
    public TextView hintText;
    public ImageView btnBullet12;
    public Typeface defaultTypeface;
    public TextView counterText;
    public ImageView alignLeftIcon;
    public TextView labelO;
    public ImageView alignRightIcon;
    public TextView counterText2;
    public ImageView btnBullet15;
    public TextView labelQ;
    public ImageView btnBullet16;
    public TextView labelR;
    public ImageView btnBullet17;
    public TextView labelS;
    public ImageView btnBullet18;
    public ImageView btnCanvasZoomOut;
    public ImageView btnBullet19;
    public ImageView btnCanvasZoomIn;
    public ImageView btnBullet20;
    public Handler repeatHandler;
    public ImageView btnBullet21;
    public PostResumeAction adapterV2;
    public ImageView btnBullet22;
    public int touchedViewId;
    public ImageView bannerImage;
    public ImageView btnBullet23;
    public ImageView btnLayerGuide;
    public MultiPageJson designDataZ2;
    public View rootView;
    public Activity activity;
    public ImageView addIcon;
    public ViewPager2 pageViewPager;
    public ImageView addIcon2;
    public SearchTask searchTask;
    public EditorPagerAdapter pagerAdapter;
    public LinearLayout bottomContainer;
    public float sampleWidth;
    public LinearLayoutCompat btnAddText;
    public BackgroundEditHelper dataHolder;
    public ScrollingPagerIndicator pageIndicator;
    public float sampleHeight;
    public LinearLayoutCompat btnText;
    public ImageView btnPageNext;
    public float oldCardWidth;
    public ImageView btnCopy;
    public LinearLayoutCompat btnAddImage;
    public ImageView btnPagePrevious;
    public float oldCardHeight;
    public LinearLayoutCompat btnSticker;
    public LinearLayoutCompat btnBackgroundImage;
    public RelativeLayout layClickView;
    public LinearLayoutCompat actionRow;
    public RelativeLayout filterContainer;
    public CanvasRatio filterList;
    public LinearLayoutCompat btnShapes;
    public CloudSaveTask cloudSaveTask;
    public LinearLayoutCompat btnTextArt;
    public ImageView btnLock;
    public LinearLayoutCompat btnMyArt;
    public BackgroundEditHelper deleteTask;
    public ImageView btnLayer;
    public LinearLayoutCompat btnAddDrawing;
    public CloudSaveTask secondCloudSaveTask;
    public ImageView arrowIcon;
    public LinearLayoutCompat btnPictogram;
    public ImageView btnRedo;
    public LinearLayoutCompat btnAddPage;
    public LinearLayoutCompat btnAddLink;
    public LinearLayoutCompat alignLayout;
    public LinearLayoutCompat arrangeLayout;
    public ImageView toolIconV0;
    public ImageView toolIconW0;
    public ImageView toolIconX0;
    public ImageView toolIconY0;
    public ImageView toolIconZ0;
    public LinearLayout optionsLayout;
    public final int orientation = ApiEndpoints.apiVersion;
    /**
     * -1 means no re-edit id. deleteTemplateZipFromDrive2 then skips the Drive lookup entirely.
     */
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public ArrayList cardList = new ArrayList<>();
    public float alphaH1 = 0;
    public final ArrayList colorList = new ArrayList<>();
    public String fontName2 = "";
    public String currentFileName = "";
    public String lastPath = "";
    public boolean pageChanging = false;
    public ExportTask backgroundListener = null;
    public boolean isComeFromMyDesign = false;
    public String lastAction = "";
    public final ArrayList jsonItemList = new ArrayList<>();
    public boolean isComeFromCanvasResize = false;
    public boolean isApplyChangesOnAllPages = false;
    public boolean isComeFromCanvasAutoResize = false;
    public boolean isComeFromMyDesignCanvasResize = false;
    public int customRatioId = -1;
    /**
     * Index of the page that a single-page resize applies to. A value of -1 is turned into 0
     * before the pages are built.
     */
    public int currentSelectedPageNo = 0;
    public int isFreeTemplate = -1;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                // Stop repeating the held action
                if (repeatHandler != null) repeatHandler.removeCallbacksAndMessages(null);
                view.setPressed(false);
            }
        } else {
            // Start repeating the action of the held view
            touchedViewId = view.getId();
            // adapterV2 only exists after onViewCreated has run. A DOWN before that still records
            // the id and the pressed state but starts nothing.
            if (repeatHandler != null && adapterV2 != null) {
                // Pending callbacks are cleared first, so a second DOWN cannot start a second
                // repeat chain beside the first.
                repeatHandler.removeCallbacksAndMessages(null);
                repeatHandler.postDelayed(adapterV2, 0L);
            }
            view.setPressed(true);
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        Log.i("cP", "addAnalyticEventOnEditorScreenOpenClick: ");
        
        Bundle r = AnalyticsBundleFactory.create();
        AnalyticsManager.getInstance().logEvent(r, "open_editor_screen");

        updateRemoveButton();

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            Log.i("cP", "onCreate:getEditorScreenOpenCount "
                    + ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("editor_screen_open_count", 0));
            // The dialog needs more than 2 app opens, an even editor open count, and an entry that
            // is not a my-design canvas resize. Open counts of 3 and 4 show it, 3 and 5 do not.
            if (AppSettings.getListInstance().getAppOpenCount() > 2
                    && ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("editor_screen_open_count", 0) % 2 == 0
                    && !isComeFromMyDesignCanvasResize) {
                // Only one dialog is shown, picked in priority order 3, 2, 1. An unset preference
                // reads as true, so a dialog still counts as pending until its flag is stored as
                // false.
                if (FeatureFlags.getInstance().isEnabled()) {
                    if (AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)) {
                        showWhatsNewDialog(3);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("ai_remover_show_me_dialog", true)) {
                        showWhatsNewDialog(2);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && !((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("ai_remover_show_me_dialog", true)
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("hylink_show_me_dialog", true)) {
                        showWhatsNewDialog(1);
                    }
                } else {
                    if (AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)) {
                        showWhatsNewDialog(3);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && !((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("hylink_show_me_dialog", true)) {
                        showWhatsNewDialog(1);
                    }
                }
            }
        }

        // Record whether this is a fresh install.
        if (AppSettings.getListInstance().getFreshAppInstallCount() == 0) {
            if (AppSettings.getListInstance().isFirstTime()) {
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.editor).putInt("is_fresh_app_install", 1);
                ((SharedPreferences.Editor) settings.editor).commit();
            } else {
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.editor).putInt("is_fresh_app_install", 2);
                ((SharedPreferences.Editor) settings.editor).commit();
            }
        }

        if (AppUtils.isContextAlive(activity)) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            density = displaymetrics.density;
        }
        if (AppUtils.isContextAlive(activity)) {
            // Both typefaces load the same font resource.
            primaryTypeface = FontResolver.getFont(com.rollerbannermaker.R.font.azo_sans_medium, activity);
            defaultTypeface = FontResolver.getFont(com.rollerbannermaker.R.font.azo_sans_medium, activity);
        }

        // A TextView only scrolls a marquee while it is selected, so these labels are selected
        // once here.
        if (labelG != null) labelG.setSelected(true);
        if (labelH != null) labelH.setSelected(true);
        if (captionText != null) captionText.setSelected(true);
        if (labelJ != null) labelJ.setSelected(true);
        if (labelK != null) labelK.setSelected(true);
        if (labelL != null) labelL.setSelected(true);
        if (hintText != null) hintText.setSelected(true);
        if (counterText != null) counterText.setSelected(true);
        if (labelO != null) labelO.setSelected(true);
        if (counterText2 != null) counterText2.setSelected(true);
        if (labelQ != null) labelQ.setSelected(true);
        if (labelR != null) labelR.setSelected(true);
        if (labelS != null) labelS.setSelected(true);

        // The align row is shown only when the feature flag is on. The flag also changes which
        // what's-new dialogs can appear.
        if (FeatureFlags.getInstance().isEnabled()) {
            if (alignLayout != null) alignLayout.setVisibility(View.VISIBLE);
        } else {
            if (alignLayout != null) alignLayout.setVisibility(View.GONE);
        }

        // Ad-free purchasers lose these five tool icons. bgImageRight follows the same rule
        // further down.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (toolIconV0 != null) toolIconV0.setVisibility(View.GONE);
            if (toolIconW0 != null) toolIconW0.setVisibility(View.GONE);
            if (toolIconX0 != null) toolIconX0.setVisibility(View.GONE);
            if (toolIconY0 != null) toolIconY0.setVisibility(View.GONE);
            if (toolIconZ0 != null) toolIconZ0.setVisibility(View.GONE);
        } else {
            if (toolIconV0 != null) toolIconV0.setVisibility(View.VISIBLE);
            if (toolIconW0 != null) toolIconW0.setVisibility(View.VISIBLE);
            if (toolIconX0 != null) toolIconX0.setVisibility(View.VISIBLE);
            if (toolIconY0 != null) toolIconY0.setVisibility(View.VISIBLE);
            if (toolIconZ0 != null) toolIconZ0.setVisibility(View.VISIBLE);
        }

        if (continueButton != null) continueButton.setOnClickListener(this);
        if (btnPictogram != null) btnPictogram.setOnClickListener(this);
        if (btnCopy != null) btnCopy.setOnClickListener(this);
        if (addIcon != null) addIcon.setOnClickListener(this);
        if (snackbarAnchor != null)
            snackbarAnchor.setOnClickListener(this);
        if (btnLock != null) btnLock.setOnClickListener(this);
        if (btnLayer != null) btnLayer.setOnClickListener(this);
        if (backButton != null) backButton.setOnClickListener(this);
        if (closeIcon != null) closeIcon.setOnClickListener(this);
        if (bgImageLeft != null) bgImageLeft.setOnClickListener(this);
        if (bannerImage != null) bannerImage.setOnClickListener(this);
        if (arrowIcon != null) arrowIcon.setOnClickListener(this);
        if (btnRedo != null) btnRedo.setOnClickListener(this);
        if (btnAddPage != null) btnAddPage.setOnClickListener(this);
        if (btnPageNext != null) btnPageNext.setOnClickListener(this);
        if (btnPagePrevious != null) btnPagePrevious.setOnClickListener(this);
        if (alignLayout != null) alignLayout.setOnClickListener(this);
        if (arrangeLayout != null) arrangeLayout.setOnClickListener(this);
        if (btnAddText != null) btnAddText.setOnClickListener(this);
        if (btnAddLink != null) btnAddLink.setOnClickListener(this);
        if (btnAddImage != null) btnAddImage.setOnClickListener(this);
        if (btnText != null) btnText.setOnClickListener(this);
        if (btnSticker != null) btnSticker.setOnClickListener(this);
        if (actionRow != null) actionRow.setOnClickListener(this);
        if (btnShapes != null) btnShapes.setOnClickListener(this);
        if (btnTextArt != null) btnTextArt.setOnClickListener(this);
        if (btnMyArt != null) btnMyArt.setOnClickListener(this);
        if (btnBackgroundImage != null) btnBackgroundImage.setOnClickListener(this);
        if (btnAddDrawing != null) btnAddDrawing.setOnClickListener(this);
        if (toolIcon01 != null) toolIcon01.setOnClickListener(this);
        if (bgImageTop != null) bgImageTop.setOnClickListener(this);
        if (btnBullet2 != null) btnBullet2.setOnClickListener(this);
        if (bottomImageView != null) bottomImageView.setOnClickListener(this);
        if (bgImageBottom != null) bgImageBottom.setOnClickListener(this);
        if (btnBullet5 != null) btnBullet5.setOnClickListener(this);
        if (btnBullet6 != null) btnBullet6.setOnClickListener(this);
        if (btnBullet7 != null) btnBullet7.setOnClickListener(this);
        if (btnBullet8 != null) btnBullet8.setOnClickListener(this);
        if (btnBullet9 != null) btnBullet9.setOnClickListener(this);
        if (btnBullet10 != null) btnBullet10.setOnClickListener(this);
        if (alignIcon != null) alignIcon.setOnClickListener(this);
        if (btnBullet12 != null) btnBullet12.setOnClickListener(this);
        if (alignLeftIcon != null) alignLeftIcon.setOnClickListener(this);
        if (alignRightIcon != null) alignRightIcon.setOnClickListener(this);
        if (btnBullet15 != null) btnBullet15.setOnClickListener(this);
        if (btnBullet16 != null) btnBullet16.setOnClickListener(this);
        if (btnBullet17 != null) btnBullet17.setOnClickListener(this);
        if (btnBullet18 != null) btnBullet18.setOnClickListener(this);
        if (btnBullet19 != null) btnBullet19.setOnClickListener(this);
        if (btnBullet20 != null) btnBullet20.setOnClickListener(this);
        if (btnBullet21 != null) btnBullet21.setOnClickListener(this);
        if (btnBullet22 != null) btnBullet22.setOnClickListener(this);
        if (btnBullet23 != null) btnBullet23.setOnClickListener(this);
        if (addIcon2 != null) addIcon2.setOnClickListener(this);
        if (btnLayerGuide != null) btnLayerGuide.setOnClickListener(this);
        if (bottomBarLayoutC0 != null) bottomBarLayoutC0.setOnClickListener(this);
        if (actionButtonG0 != null) actionButtonG0.setOnClickListener(this);
        if (actionButtonH0 != null) actionButtonH0.setOnClickListener(this);
        if (actionButtonI0 != null) actionButtonI0.setOnClickListener(this);
        if (bottomContainer != null) bottomContainer.setOnClickListener(this);
        // The zoom buttons take a touch listener instead of a click listener, so that holding them
        // repeats through onTouch.
        if (btnCanvasZoomIn != null) btnCanvasZoomIn.setOnTouchListener(this);
        if (btnCanvasZoomOut != null) btnCanvasZoomOut.setOnTouchListener(this);
        // Created only after all listeners are attached. onTouch checks for null until this line
        // has run.
        adapterV2 = new PostResumeAction(this, 2);
        updateZoomButtonAlpha();

        // Setup pager pages with fail-safe checks
        if (designDataZ2 != null && jsonItemList != null) {
            // This is an alias, not a copy: addAll grows jsonItemList itself.
            ArrayList tempArrayList = jsonItemList;
            if (designDataZ2.getJsonListObjArrayList() != null)
                tempArrayList.addAll(designDataZ2.getJsonListObjArrayList());

            // Check if we need to resize the canvas
            if (isComeFromCanvasResize) {
                if (isApplyChangesOnAllPages) {
                    // If coming from canvas resize with all pages, proceed with existing logic
                    addPagesToPager(tempArrayList);
                } else {
                    // Resize only the selected page while building the pages
                    if (currentSelectedPageNo == -1) {
                        // -1 falls back to the first page, so a resize always has a target page.
                        currentSelectedPageNo = 0;
                    }
                    try {
                        if (AppUtils.isContextAlive(activity) && pageViewPager != null && pagerAdapter != null
                                && tempArrayList.size() > 0) {
                            for (int i = 0; i < tempArrayList.size(); i++) {
                                JsonListObj jsonListObj = (JsonListObj) tempArrayList.get(i);
                                Bundle args = new Bundle();
                                args.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                                args.putBoolean("is_come_from_canvas_resize", isComeFromCanvasResize);
                                args.putBoolean("is_come_from_my_design_canvas_resize", isComeFromMyDesignCanvasResize);
                                args.putBoolean("is_come_from_canvas_auto_resize", isComeFromCanvasAutoResize);
                                args.putBoolean("is_apply_changes_on_all_pages", isApplyChangesOnAllPages);
                                if (isApplyChangesOnAllPages) {
                                    args.putFloat("sample_width", sampleWidth);
                                    args.putFloat("sample_height", sampleHeight);
                                } else if (i == currentSelectedPageNo) {
                                    args.putFloat("sample_width", sampleWidth);
                                    args.putFloat("sample_height", sampleHeight);
                                } else {
                                    args.putFloat("sample_width", jsonListObj.getWidth());
                                    args.putFloat("sample_height", jsonListObj.getHeight());
                                }
                                if (isApplyChangesOnAllPages) {
                                    jsonListObj.setResizeRatioItem(filterList);
                                } else if (i == currentSelectedPageNo) {
                                    jsonListObj.setResizeRatioItem(filterList);
                                }
                                args.putFloat("old_card_width", oldCardWidth);
                                args.putFloat("old_card_height", oldCardHeight);
                                args.putInt("custom_ratio_id", customRatioId);
                                args.putInt("re_edit_id", reEditId);
                                args.putInt("orientation", orientation);
                                args.putInt("page_number", i);
                                args.putBoolean("is_fresh_card", isFreshCard);
                                args.putInt("is_free_template", isFreeTemplate);
                                // Set before putSerializable so that the object placed in args
                                // already carries the free flag.
                                jsonListObj.setIsFree(isFreeTemplate);
                                args.putSerializable("json_obj", jsonListObj);
                                StickerEditorFragment pageFragment = new StickerEditorFragment();
                                pageFragment.setArguments(args);
                                // The callback and page index are set as fields on the fragment,
                                // not carried in args like the other values.
                                pageFragment.editorCallback = this;
                                pageFragment.pageIndex = i;
                                // fragmentList and titleList grow together, one entry per page,
                                // with an empty title.
                                pagerAdapter.fragmentList.add(pageFragment);
                                pagerAdapter.titleList.add("");
                            }
                            if (pageViewPager != null) {
                                // Posted, so these run after this method returns and after the
                                // adapter lists are filled.
                                pageViewPager.post(new PostResumeAction(this, 11));
                                if (!isComeFromCanvasResize) {
                                    pageViewPager.post(new SetCurrentPageAction(this, currentSelectedPageNo, 0));
                                } else if (!isApplyChangesOnAllPages) {
                                    // Mode 1 moves the pager to the page that was resized.
                                    pageViewPager.post(new SetCurrentPageAction(this, currentSelectedPageNo, 1));
                                }
                            }
                            if (pageViewPager != null) {
                                pageViewPager.a(new PageChangeCallback(this, 0));
                            }
                            if (pageIndicator != null && pageViewPager != null) {
                                // Attached only after the pages exist, so the indicator counts the
                                // full page list.
                                pageIndicator.attachToPager(pageViewPager, new AppSettings(this));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Normal page addition for non-resize scenarios
                addPagesToPager(tempArrayList);
            }
        }
        // Swiping between pages is enabled here only when the current page sits at its minimum
        // zoom.
        if (hasEditorFragment() && ((StickerEditorFragment) getEditorFragment()).getZoomLevel() == ((StickerEditorFragment) getEditorFragment()).getMinZoom()) {
            if (pageViewPager != null) {
                pageViewPager.setUserInputEnabled(true);
            }
        }

        if (layClickView != null) {
            layClickView.setOnTouchListener(new TouchHandler(this, 0));
        }
        if (filterContainer != null) {
            filterContainer.setOnTouchListener(new TouchHandler(this, 1));
        }
        if (bottomToolbar != null) {
            bottomToolbar.setOnTouchListener(new TouchHandler(this, 2));
        }
        // Page setup is finished before the recycler and background filter are loaded.
        setupRecyclerView();
        if (bgImageRight != null) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                bgImageRight.setVisibility(View.GONE);
            } else {
                bgImageRight.setVisibility(View.VISIBLE);
            }
        }
        loadBackgroundFilter();
        // A fresh Handler on the calling thread runs action 9 after 200 ms, once the view setup
        // above is done.
        new Handler().postDelayed(new PostResumeAction(this, 9), 200);
    }

    /**
     * The argument selects a mode, not a color. 1 opens the color dialog and 2 opens the picker,
     * while any other value does nothing. Without ad-free, both modes open the purchase screen
     * with the same source tags.
     */
    public final void onShadowColorPickRequested(int currentColor) {
        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (currentColor == 1) {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    // The loading overlay is removed before the dialog opens. The picker path does
                    // not remove it.
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(5);
                } else {
                    // The purchase screen opens only while the page fragment's activity is alive.
                    // Otherwise the request is dropped silently.
                    if (AppUtils.isContextAlive(fragment.baseActivity))
                        BundleUtils.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_shadow_color", fragment);
                }
            } else if (currentColor == 2) {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.showColorPicker(5);
                } else {
                    if (AppUtils.isContextAlive(fragment.baseActivity))
                        BundleUtils.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_shadow_color", fragment);
                }
            }
        }
    }

    /**
     * isLocal true goes to deleteLocalTemplate. False passes the path to shareImage.
     */
    public final void handleDeleteTemplate(String path, boolean isLocal) {
        if (isLocal) deleteLocalTemplate();
        else shareImage(path, "");
    }

    /**
     * The progress bar is shown before either path runs. With no reEditId, no Drive record is
     * looked up and handleDeleteTemplate runs at once.
     */
    public final void deleteTemplateZipFromDrive2(String path, boolean isLocal) {

        showProgressBar();
        if (reEditId != -1) {

            DriveDataInformation driveDataInformation = getThumbnailLoader().getSyncTemplateInfo(reEditId);
            // If the sync record is missing, or any of its four fields is null or empty, the
            // template is treated as never synced and only the local files are removed.
            if (driveDataInformation == null ||
                    driveDataInformation.getGdaFileId() == null || driveDataInformation.getGdaFileId().isEmpty() ||
                    driveDataInformation.getZipName() == null || driveDataInformation.getZipName().isEmpty() ||
                    driveDataInformation.getSyncTime() == null || driveDataInformation.getSyncTime().isEmpty() ||
                    driveDataInformation.getUniqueId() == null || driveDataInformation.getUniqueId().isEmpty()) {

                deleteTemplateFiles2(isLocal);
            } else {

                driveDataInformation.toString();

                // Recorded before the Drive delete starts.
                lastAction = "deleteTemplateZipFromDrive() > deleteSingleFile()";
                if (isLocal) {
                    // The same file id is deleted either way. isLocal only chooses which request
                    // code reports the result.
                    DriveManager.getInstance().deleteSingleFile2(driveDataInformation.getGdaFileId(), CopyRequestInfo.DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP);
                } else {
                    DriveManager.getInstance().deleteSingleFile2(driveDataInformation.getGdaFileId(), CopyRequestInfo.DELETE_SAVED_TEMPLATE_ZIP);
                }
            }
        } else {
            // The pending-delete flag is cleared before handing off, because no Drive call follows
            // on this path.
            setDeletePending(false);
            handleDeleteTemplate(path, isLocal);
        }
    }

    /**
     * Does nothing when no editor page exists.
     */
    public final void setDesignFlag(boolean isDesign) {
        if (hasEditorFragment())
            ((StickerEditorFragment) getEditorFragment()).setShadowEnabled(isDesign);
    }

    public final void showWatermarkRewardedAd() {

        // This local shadows the activity field. The purchase screen receives the current
        // getActivity() result, not the stored field.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Returns before building the bundle when the activity is gone, so no purchase screen
        // opens.
        if (!AppUtils.isContextAlive(getActivity())) {
            // Activity is not available - avoid proceeding
            return;
        }

        Bundle bundle = BundleUtils.createBundle("come_from", "water_mark", "screen_name", "editor_screen");
        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new DialogAction(27));
    }
}
