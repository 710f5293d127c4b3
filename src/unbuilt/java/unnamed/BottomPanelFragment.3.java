package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Bottom panel of the editor. It owns the page pager, with one EditorFragment per BannerJson, and
 * sends tool taps to sub-screens or activities. It also builds the export dialog. Most editing
 * calls go to whichever page getEditorFragment() returns, and only when hasEditorFragment() is
 * true.
 */
public class BottomPanelFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler, ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback {

    public final int orientation = ApiConstants.apiVersion;
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public int selectedIndex = -1;

    public boolean adapterDirty = false;

    public LayerJson colorPickerState = new LayerJson();
    public ArrayList cardList = new ArrayList<BannerJson>();
    public PendingTask pendingTask = null;

    public Bitmap previewBitmap = null;
    public Bitmap thumbnailBitmap = null;

    public float alpha = 0.0f;
    public String fontName2 = "";

    public final ArrayList customFilters = new ArrayList();
    public boolean firstRun = true;
    public boolean isComeFromMyDesign = false;
    public final ArrayList jsonItemList = new ArrayList();

    public int currentPage = -1;
    public Activity activity;
    public ViewPager2 pageViewPager;
    public CardPageAdapter pagerAdapter;
    public TextView titleText;
    public ScrollingPagerIndicator pageIndicator;

    public ToolMenuAdapter toolMenuAdapter;
    public OptionMenuAdapter optionMenuAdapter;
    public SubMenuAdapter subMenuAdapter;
    public MenuItemAdapter menuItemAdapter;
    public MenuItemAdapter secondaryMenuAdapter;
    public EditorHelper editorHelper;

    public ImageView closeButton, toolIcon, bannerImage, backgroundImage, buttonCrop, bulletImage, numberingImage, btnLayerGuide;
    public ImageView boldButton, backgroundView, btnBullet18, btnBullet20;
    public ImageView btnCanvasZoomIn, btnCanvasZoomOut;

    public TextView typeJpeg, typePng, typePdf, typeSmallSize, typeHighQuality;
    public TextView txtOriginal, txtHD, dimensionOneLabel, dimensionTwoLabel;
    public LinearLayout typeDimOriginal, typeDimHD, pdfQualityType, dimensionType;
    public CardView proTagCard, cardFormatProTag, qualityProTagCard;
    public SwitchCompat autoSaveSwitch;
    public TextView setAsDefaultText;

    public int exportFormat = 2;
    public int qualityDefaultId = 70;
    public int dimensionDefaultId = 1;
    public int defaultQuality = 2;
    public boolean forcePdfExport = false;

    public CardSaveRequest designData;

    public boolean isComeFromCanvasResize = false;
    public boolean isComeFromCanvasAutoResize = false;
    public boolean isComeFromMyDesignCanvasResize = false;
    public float sampleWidth;
    public float sampleHeight;
    public float oldCardWidth;
    public float oldCardHeight;
    public int customRatioId = -1;
    public int isFreeTemplate = -1;

    /**
     * Does nothing unless the activity is alive, the pager and adapter exist and the list has at
     * least one entry. Pages are appended to the adapter, not swapped in. Any exception is printed
     * and dropped, so a failure partway can leave only some pages added.
     */
    public final void addPagesToPager(ArrayList arrayList) {
        try {
            if (ActivityUtils.isContextAlive(activity) && arrayList != null && this.pageViewPager != null && this.pagerAdapter != null && arrayList.size() > 0) {

                // Every page gets the same shared flags and sizes. Only page_number and
                // currentStickerIndex differ, and both equal the list index.
                for (int i = 0; i < arrayList.size(); ++i) {
                    BannerJson bannerJson = (BannerJson) arrayList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_come_from_my_design", this.isComeFromMyDesign);
                    bundle.putBoolean("is_come_from_canvas_resize", this.isComeFromCanvasResize);
                    bundle.putBoolean("is_come_from_my_design_canvas_resize", this.isComeFromMyDesignCanvasResize);
                    bundle.putBoolean("is_come_from_canvas_auto_resize", this.isComeFromCanvasAutoResize);
                    bundle.putFloat("sample_width", this.sampleWidth);
                    bundle.putFloat("sample_height", this.sampleHeight);
                    bundle.putFloat("old_card_width", this.oldCardWidth);
                    bundle.putFloat("old_card_height", this.oldCardHeight);
                    bundle.putInt("custom_ratio_id", this.customRatioId);
                    bundle.putInt("re_edit_id", this.reEditId);
                    bundle.putInt("orientation", this.orientation);
                    bundle.putBoolean("is_fresh_card", this.isFreshCard);
                    bundle.putInt("page_number", i);
                    bundle.putInt("is_free_template", this.isFreeTemplate);
                    // The free flag is written into the BannerJson itself before it is serialized,
                    // so the page's copy agrees with is_free_template.
                    bannerJson.setIsFree(this.isFreeTemplate);
                    bundle.putSerializable("json_obj", bannerJson);
                    EditorFragment carePageFragment = new EditorFragment();
                    carePageFragment.setArguments(bundle);
                    // The page reports edits back to this panel through editorListener.
                    carePageFragment.editorListener = this;
                    carePageFragment.currentStickerIndex = i;
                    CardPageAdapter cardPageAdapter = this.pagerAdapter;
                    // The fragments and titles lists grow in step, one empty title per page, so
                    // index i means the same page in both.
                    cardPageAdapter.fragments.add(carePageFragment);
                    cardPageAdapter.titles.add("");
                }
                ViewPager2 viewPager2 = this.pageViewPager;
                if (viewPager2 != null) {
                    final int i2 = 10;
                    // Posted rather than run inline, so DelayedAction runs after the pager has
                    // handled the pages just added. The value 10 is passed to it unchanged.
                    viewPager2.post(new DelayedAction(this, i2));
                }
                ViewPager2 viewPager23 = this.pageViewPager;
                if (viewPager23 != null) {
                    viewPager23.registerOnPageChangeCallback(new PageChangeListener(this, 1));
                }
                CardPageAdapter cardPageAdapter2 = this.pagerAdapter;
                if (cardPageAdapter2 != null && this.titleText != null) {
                    // The title shows the total page count after appending. For example, three
                    // banners added to an empty adapter show "3".
                    String valueOf = String.valueOf(cardPageAdapter2.fragments.size());
                    this.titleText.setText(valueOf);
                }
                ScrollingPagerIndicator scrollingPagerIndicator = this.pageIndicator;
                if (scrollingPagerIndicator != null) {
                    ViewPager2 viewPager24 = this.pageViewPager;
                    if (viewPager24 != null) {
                        // The indicator is attached last, once every page is already in the
                        // adapter.
                        final PrefsManager prefsManager = new PrefsManager(this);
                        scrollingPagerIndicator.attachToPager(viewPager24, prefsManager);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The font name goes into the shared EditorState2 and the page is marked dirty even when no
     * text sticker is selected. Only a selected TextSticker gets the new typeface.
     */
    public final void applyTextStyle(int i, String str, Typeface typeface) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            editorFragment.getClass();
            EditorState2.fontName = str;
            editorFragment.backgroundDirty = true;
            try {
                StickerView stickerView = editorFragment.stickerView2;
                if (stickerView != null) {
                    Sticker sticker = stickerView.getCurrentSticker();
                    if (sticker != null && (sticker instanceof TextSticker)) {
                        ((TextSticker) sticker).setTypeface(i, str, typeface);
                        ((TextSticker) sticker).resizeText();
                        editorFragment.stickerView2.postInvalidate();
                        // The edit is recorded with action code 11 only after the sticker is
                        // redrawn. The sticker list is then refreshed so it shows the new style.
                        editorFragment.applyEditAction(11, sticker);
                        editorFragment.refreshStickerList();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Alpha 128 dims a button and 255 shows it fully. Zoom-in dims at or above the maximum and
     * zoom-out at or below the minimum. For example, with a maximum of 4.0 and f = 4.0, only
     * zoom-in dims. A null zoomLayout leaves both buttons as they were.
     */
    public final void updateZoomButtons(ZoomLayout zoomLayout, float f) {
        ImageView imageView;
        ImageView imageView2;
        int i = 255;
        if (btnCanvasZoomIn != null && zoomLayout != null) {
            imageView2 = btnCanvasZoomIn;
            imageView2.setImageAlpha(f >= zoomLayout.getMaxZoom() ? 128 : 255);
        }
        if (btnCanvasZoomOut != null && zoomLayout != null) {
            imageView = btnCanvasZoomOut;
            i = f <= zoomLayout.getMinZoom() ? 128 : 255;
            imageView.setImageAlpha(i);
        }
    }

    /**
     * Shows nothing if the view is null or the fragment is detached.
     */
    public final void showToast(View view) {
        if (view != null) {
            if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                final LayoutInflater layoutInflater = getLayoutInflater();
                if (layoutInflater != null) {
                    // The inflation root comes from the given view. If no custom_toast_layout is
                    // found, the layout is inflated without a parent.
                    View inflate = layoutInflater.inflate(R.layout.view_custom_toast, (ViewGroup) view.findViewById(R.id.custom_toast_layout));
                    if (inflate != null) {
                        Toast toast = new Toast(this.activity);
                        // 0 is Toast.LENGTH_SHORT. Gravity 81 is Gravity.BOTTOM |
                        // Gravity.CENTER_HORIZONTAL, placed 60 px above the bottom edge.
                        toast.setDuration(0);
                        toast.setGravity(81, 0, 60);
                        toast.setView(inflate);
                        toast.show();
                    }
                }
            }
        }
    }

    /**
     * Mode 1 opens the colour dialog and mode 2 the colour picker, both only for ad-free
     * purchasers. Other users are sent to the purchase screen, with different come_from labels for
     * the two modes. Mode 3 applies the value -2 with no purchase check. Any other mode is
     * ignored.
     */
    public final void handleColorPick(int i) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            editorFragment.getClass();
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        editorFragment.removeLoadingOverlay();
                        int i2 = -2;
                        // The shared stickerPick is set before applyCustomColor, so both hold -2
                        // when the page applies it.
                        EditorState2.stickerPick = i2;
                        editorFragment.applyCustomColor(i2);
                        return;
                    }
                    return;
                }
                if (PrefsManager.getListInstance().isPurchasedAdFree()) {
                    editorFragment.showColorPicker(12);
                } else if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                    Analytics.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_1", "sub_menu_frame_sticker_fill", editorFragment);
                }
            } else if (PrefsManager.getListInstance().isPurchasedAdFree()) {
                editorFragment.removeLoadingOverlay();
                editorFragment.showColorDialog(12);
            } else if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                Analytics.openPurchaseScreen("come_from", "s_color_pick", "extra_parameter_1", "sub_menu_frame_sticker_fill", editorFragment);
            }
        }
    }

    /**
     * Tapping the tool that is already selected refreshes the existing sub-screen instead of
     * replacing it. That screen is found by its class name as the fragment tag. If the lookup
     * fails, nothing happens. Tools 4 and 8 always start an activity and always update
     * selectedIndex.
     */
    public final void openToolScreen(int selected, Bundle bundle) {
        boolean edit;
        int orientation = this.orientation;

        if (selected == 3) {
            if (this.selectedIndex != 3) {
                this.selectedIndex = 3;
                SettingsHolder textFragment = new SettingsHolder();
                textFragment.host = this;
                // firstRun is passed on as is.
                textFragment.firstRun = firstRun;
                textFragment.setArguments(bundle);
                replaceFragment(textFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        SettingsHolder allEffectFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(SettingsHolder.class.getName());
                        if (allEffectFragment != null) {
                            allEffectFragment.refreshFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 4) {
            selectedIndex = 4;
            Intent saveFileAsFragmentIntent = new Intent(this.activity, StickerActivityPortrait.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("orientation", orientation);
            bundle1.putBoolean("sticker_replace", false);
            bundle1.putInt("logo_sticker_type", EditorState2.logoStickerType);
            saveFileAsFragmentIntent.putExtra("bundle", bundle1);
            // Tools 4 and 8 both use request code 1712, so the result alone does not show which
            // activity returned it.
            startActivityForResult(saveFileAsFragmentIntent, 1712);
        } else if (selected == 6) {
            if (this.selectedIndex != 6) {
                this.selectedIndex = 6;
                ColorPickerDialog colorsFragment = new ColorPickerDialog();
                colorsFragment.editorListener = this;
                colorsFragment.setArguments(bundle);
                replaceFragment(colorsFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        ColorPickerDialog colorsFragment1 = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                        if (colorsFragment1 != null) {
                            colorsFragment1.refreshFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 7) {
            if (this.selectedIndex != 7) {
                // The width and height stay 0 when there is no page or the page has no
                // currentJson.
                float bannerWidth = 0.0f;
                float bannerHeight = 0.0f;
                if (hasEditorFragment()) {
                    BannerJson widthJson = ((EditorFragment) getEditorFragment()).currentJson;
                    bannerWidth = widthJson != null ? widthJson.getWidth() : 0.0f;
                    BannerJson heightJson = ((EditorFragment) getEditorFragment()).currentJson;
                    if (heightJson != null) {
                        bannerHeight = heightJson.getHeight();
                    }
                }

                Bundle bundle1 = new Bundle();
                final BackgroundOptionsFragment changeBackgroundFragment = new BackgroundOptionsFragment();
                changeBackgroundFragment.callback = this;
                changeBackgroundFragment.filterList = this.customFilters;
                // The extra tabs are shown when either a selected image path or a selected image
                // URL is non-empty. The refresh branch below repeats this test, so change both
                // together.
                if (EditorState2.selectedImagePath != null && !EditorState2.selectedImagePath.isEmpty()) {
                    edit = true;
                } else if (EditorState2.selectedImageUrl == null || EditorState2.selectedImageUrl.isEmpty()) {
                    edit = false;
                } else {
                    edit = true;
                }

                changeBackgroundFragment.extendedTabs = edit;

                bundle1.putFloat("sample_width", bannerWidth);
                bundle1.putFloat("sample_height", bannerHeight);
                changeBackgroundFragment.setArguments(bundle1);
                replaceFragment(changeBackgroundFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        final BackgroundOptionsFragment changeBackgroundFragment1 = (BackgroundOptionsFragment) supportFragmentManager.findFragmentByTag(BackgroundOptionsFragment.class.getName());
                        if (changeBackgroundFragment1 != null) {
                            boolean edit1;
                            if (EditorState2.selectedImagePath != null && !EditorState2.selectedImagePath.isEmpty()) {
                                edit1 = true;
                            } else if (EditorState2.selectedImageUrl == null || EditorState2.selectedImageUrl.isEmpty()) {
                                edit1 = false;
                            } else {
                                edit1 = true;
                            }
                            changeBackgroundFragment1.refreshFragments(edit1);
                        }
                    }
                }
            }
        } else if (selected == 8) {
            selectedIndex = 8;
            Intent addNewStickersFragmentIntent = new Intent(this.activity, MyArtActivityPortrait.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("orientation", orientation);
            bundle1.putInt("logo_sticker_type", EditorState2.logoStickerType);
            addNewStickersFragmentIntent.putExtra("bundle", bundle1);
            startActivityForResult(addNewStickersFragmentIntent, 1712);
        } else if (selected == 10) {
            if (this.selectedIndex != 10) {
                this.selectedIndex = 10;
                PictogramMainFragment pictogramsFragment = new PictogramMainFragment();
                pictogramsFragment.listener = this;
                // needsRefresh takes firstRun, as SettingsHolder does above.
                pictogramsFragment.needsRefresh = firstRun;
                pictogramsFragment.setArguments(bundle);
                replaceFragment(pictogramsFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        PictogramMainFragment pictogramsFragment1 = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(PictogramMainFragment.class.getName());
                        if (pictogramsFragment1 != null) {
                            pictogramsFragment1.restoreState(bundle);
                        }
                    }
                }
            }
        } else if (selected == 11) {
            if (this.selectedIndex != 11) {
                this.selectedIndex = 11;
                FrameStickerFragment frameStickerFragment = new FrameStickerFragment();
                frameStickerFragment.callback = this;
                frameStickerFragment.setArguments(bundle);
                replaceFragment(frameStickerFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FrameStickerFragment frameStickerFragment1 = (FrameStickerFragment) supportFragmentManager.findFragmentByTag(FrameStickerFragment.class.getName());
                        if (frameStickerFragment1 != null) {
                            frameStickerFragment1.refreshSubFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 12) {
            // selectedIndex becomes 12 even when the sheet below is not shown.
            selectedIndex = 12;
            // Canvas resize sheet, shown only when the design has pages
            if (ActivityUtils.isContextAlive(getActivity()) && designData != null && designData.getJsonListObjArrayList() != null && designData.getJsonListObjArrayList().size() > 0) {
                // The caller's bundle gets these keys added, so bundle must not be null on this
                // path.
                bundle.putInt("current_selected_page_no", currentPage);
                bundle.putBoolean("is_come_from_my_design_canvas_resize", isComeFromMyDesignCanvasResize);
                // totalPages is static and is written before the sheet is created, so the sheet
                // can read it.
                PageControllerB.totalPages = designData.getJsonListObjArrayList().size();
                PageControllerB fragment = new PageControllerB();
                fragment.setArguments(new Bundle());
                if (!fragment.isAdded()) {
                    // The sheet cannot be cancelled.
                    fragment.setCancelable(false);
                    fragment.editorFragment = this;
                    fragment.setArguments(bundle);
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        if (!fragment.isVisible()) {
                            fragment.setStyle(0, R.style.CanvasResizeBottomSheetDialogTheme);
                            // The sheet is shown under the tag "Cd".
                            fragment.show(getActivity().getSupportFragmentManager(), "Cd");
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call re-inflates the layout and rebinds the view fields, so they always point at the
     * newest dialog.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isContextAlive(this.activity)) {
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_export_screen, null);
            this.typeJpeg = (TextView) inflate.findViewById(R.id.typeJpeg);
            this.typePng = (TextView) inflate.findViewById(R.id.typePng);
            this.typePdf = (TextView) inflate.findViewById(R.id.typePdf);
            this.typeSmallSize = (TextView) inflate.findViewById(R.id.typeSmallSize);
            this.typeHighQuality = (TextView) inflate.findViewById(R.id.typeHighQuality);
            this.typeDimOriginal = (LinearLayout) inflate.findViewById(R.id.typeDimOriginal);
            this.txtOriginal = (TextView) inflate.findViewById(R.id.txtOriginal);
            this.dimensionOneLabel = (TextView) inflate.findViewById(R.id.txtDimOriginal);
            this.typeDimHD = (LinearLayout) inflate.findViewById(R.id.typeDimHD);
            this.txtHD = (TextView) inflate.findViewById(R.id.txtHD);
            this.dimensionTwoLabel = (TextView) inflate.findViewById(R.id.txtDimHD);
            this.pdfQualityType = (LinearLayout) inflate.findViewById(R.id.pdfQualityType);
            this.dimensionType = (LinearLayout) inflate.findViewById(R.id.dimensionType);
            
            CardView layFormat = inflate.findViewById(R.id.lay_format);
            if (layFormat != null) {
                layFormat.setBackgroundColor(Color.TRANSPARENT);
            }
            
            this.qualityProTagCard = inflate.findViewById(R.id.lay_quality_pro_tag);
            if (this.qualityProTagCard != null) {
                this.qualityProTagCard.setBackgroundColor(Color.TRANSPARENT);
                // The three pro tags are always hidden here.
                this.qualityProTagCard.setVisibility(View.GONE);
            }
            
            this.cardFormatProTag = inflate.findViewById(R.id.lay_format_pro_tag);
            if (this.cardFormatProTag != null) {
                this.cardFormatProTag.setBackgroundColor(Color.TRANSPARENT);
                this.cardFormatProTag.setVisibility(View.GONE);
            }
            
            CardView cardDefault = inflate.findViewById(R.id.lay_btn_save);
            this.proTagCard = inflate.findViewById(R.id.lay_pro_tag);
            if (this.proTagCard != null) {
                this.proTagCard.setBackgroundColor(Color.TRANSPARENT);
                this.proTagCard.setVisibility(View.GONE);
            }
            
            this.autoSaveSwitch = (SwitchCompat) inflate.findViewById(R.id.setAsDefault);
            this.setAsDefaultText = (TextView) inflate.findViewById(R.id.txtv_set_as_default);
            RelativeLayout btnSave = (RelativeLayout) inflate.findViewById(R.id.btnSave);
            ImageView imageView17 = (ImageView) inflate.findViewById(R.id.btnClose);
            SwitchCompat switchCompat = this.autoSaveSwitch;
            if (switchCompat != null) {
                switchCompat.setOnClickListener(new ExportOptionClickListener(this, 0));
            }
            TextView textView = this.setAsDefaultText;
            if (textView != null) {
                textView.setOnClickListener(new ExportOptionClickListener(this, 1));
            }
            // The dimension labels are filled only when currentPage is a valid index in both the
            // adapter and jsonItemList. For example, a 600 x 300 page shows " (600 X 300)" for the
            // first label and " (1200 X 600)" for the HD label.
            if (this.currentPage != -1) {
                CardPageAdapter cardPageAdapter = this.pagerAdapter;
                if (cardPageAdapter != null && this.currentPage < cardPageAdapter.fragments.size() && this.jsonItemList != null && this.jsonItemList.size() > 0 && this.currentPage < this.jsonItemList.size()) {
                    BannerJson bannerJson = (BannerJson) this.jsonItemList.get(this.currentPage);
                    if (bannerJson != null && this.dimensionOneLabel != null && this.dimensionTwoLabel != null) {
                        this.dimensionOneLabel.setText(" (" + ((int) (bannerJson.getWidth() * 1.0f)) + " X " + ((int) (bannerJson.getHeight() * 1.0f)) + ")");
                        this.dimensionTwoLabel.setText(" (" + ((int) (bannerJson.getWidth() * 2.0f)) + " X " + ((int) (bannerJson.getHeight() * 2.0f)) + ")");
                    }
                }
            }
            // A forced PDF export sets format 3 and quality 2 whatever is saved. The switch is
            // checked only when the saved format is 3 and the saved quality is 2. qualityDefaultId
            // and dimensionDefaultId keep their earlier values, which start at 70 and 1.
            if (this.forcePdfExport) {
                this.exportFormat = 3;
                this.defaultQuality = 2;
                updateOptionTabs(3);
                if (((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_format", 2) == 3 && ((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_quality", 1) == 2) {
                    SwitchCompat switchCompat2 = this.autoSaveSwitch;
                    if (switchCompat2 != null) {
                        switchCompat2.setChecked(true);
                    }
                } else {
                    SwitchCompat switchCompat3 = this.autoSaveSwitch;
                    if (switchCompat3 != null) {
                        switchCompat3.setChecked(false);
                    }
                }
            } else {
                // Otherwise the saved choices are restored, with defaults of format 2, quality 1
                // and dimension 1. The switch is then always checked.
                this.exportFormat = ((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_format", 2);
                this.qualityDefaultId = ((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_quality", 1);
                this.defaultQuality = ((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_quality", 1);
                this.dimensionDefaultId = ((SharedPreferences) PrefsManager.getListInstance().context).getInt("selected_dimension", 1);
                updateOptionTabs(this.exportFormat);
                SwitchCompat switchCompat4 = this.autoSaveSwitch;
                if (switchCompat4 != null) {
                    switchCompat4.setChecked(true);
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            create.show();
            // The window is available after show(). A transparent window background leaves only
            // the layout's own background visible.
            if (create.getWindow() != null) {
                create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Tapping outside does not close the dialog. Back can still cancel it, because
            // cancelable is left at its default.
            create.setCanceledOnTouchOutside(false);
            imageView17.setOnClickListener(new CloseDialogClick(create, 5));
            this.typeJpeg.setOnClickListener(new ExportOptionClickListener(this, 2));
            this.typePng.setOnClickListener(new ExportOptionClickListener(this, 3));
            this.typePdf.setOnClickListener(new ExportOptionClickListener(this, 4));
            this.typeDimOriginal.setOnClickListener(new ExportOptionClickListener(this, 5));
            this.typeDimHD.setOnClickListener(new ExportOptionClickListener(this, 6));
            this.typeSmallSize.setOnClickListener(new ExportOptionClickListener(this, 7));
            this.typeHighQuality.setOnClickListener(new ExportOptionClickListener(this, 8));
            // Save gets the dialog so that the click handler has a reference to it.
            btnSave.setOnClickListener(new LinkDialogClick(this, create, 1));
        }
    }

    /**
     * A selected text sticker passes its original text with the flag true. No selection passes an
     * empty string with false. A selected sticker that is not text changes nothing.
     */
    public final void refreshStickerText() {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            if (editorFragment.stickerView2 != null) {
                Sticker sticker = editorFragment.stickerView2.getCurrentSticker();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        editorFragment.updateBorderState(((TextSticker) sticker).getOriginalText(), true);
                    }
                } else {
                    editorFragment.updateBorderState("", false);
                }
            }
        }
    }

    public final void updateZoomButtonAlpha() {
        if (hasEditorFragment()) {
            if (btnCanvasZoomIn != null) {
                // When the page has no zoomLayout, 4.0 is used as the maximum. For example, at
                // zoom 4.0 with no layout, zoom-in is dimmed to 128.
                btnCanvasZoomIn.setImageAlpha((((EditorFragment) getEditorFragment()).getZoomLevel() >= (((EditorFragment) getEditorFragment()).zoomLayout != null ? ((EditorFragment) getEditorFragment()).zoomLayout.getMaxZoom() : 4.0f)) ? 128 : 255);
            }
            if (btnCanvasZoomOut != null) {
                btnCanvasZoomOut.setImageAlpha((((EditorFragment) getEditorFragment()).getZoomLevel() <= ((EditorFragment) getEditorFragment()).getMinZoom()) ? 128 : 255);
            }
        }
    }

    /**
     * The yes and no answers go to ExitConfirmListener. Any exception while building or showing
     * the dialog is printed and dropped.
     */
    public final void showExitConfirmation() {
        try {
            if (ActivityUtils.isContextAlive(this.activity) && isAdded()) {
                AlertDialogBuilder dialogBuilder = AlertDialogBuilder.newInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                dialogBuilder.listener = new ExitConfirmListener(this);
                final Dialog dialog = dialogBuilder.createDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void handleSaveOption(int i) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            // These three modes are set before the branch, so they change for any value of i, even
            // when neither branch runs.
            editorFragment.pickerMode = 5;
            editorFragment.currentMode = 4;
            editorFragment.cropMode = 2;
            if (i == 1) {
                // cameraMode is static, so it is shared by every EditorFragment.
                EditorFragment.cameraMode = 1;
                editorFragment.requestStorageAccess();
            } else if (i == 2) {
                EditorFragment.cameraMode = 2;
                if (ActivityUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                    ArrayList arrayList = new ArrayList();
                    // Read access is always requested. Write access is added only below API 29.
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT < 33 && Build.VERSION.SDK_INT < 29) {
                        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    // onSameThread() makes Dexter call the listeners on the thread that ran
                    // check(). Without this option Dexter uses the main thread.
                    Dexter.withContext(editorFragment.activity).withPermissions(arrayList).withListener(new StoragePermissionListener(editorFragment, 1)).withErrorListener(new CallbackDispatcher(9)).onSameThread().check();
                }
            }
        }
    }
}
