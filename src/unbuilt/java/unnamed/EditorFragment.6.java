package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;

// Part of the editor fragment: resource release, the panel and menu handlers, and the
// premium and confirmation dialog flow. Members declared in other parts and used here:
//   public final void animateToolbar(boolean visible)
//   public final void showExportDialog()
//   public final Fragment getEditorFragment()
//   public final boolean hasEditorFragment()
//   public final void hideHint()
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
	public EdgePanel thresholdEdgeFilter;
	public PageDialog pageDialog;
	public ImageView toolbarIcon;
	public TextView snackbarAnchor;
	public CardView cardPremiumBanner;
	public Handler handler;
	public CardView cardFormatProTag;
	public CardView cardPremiumExtra;
	public ImageLoader imageLoader;
	public ReEditCardDao designRepository;
	public TimestampFormatter dbHelper;
	public TemplateAdapter adapter;
	public Handler autoRepeatHandler;
	public ImageView frameImageView;
	public DragTouchHelper itemTouchHelper;
	public PostResumeAction adapterV2;
	public ImageView buttonCrop, backgroundImage;
	public ImageView menuIcon;
	public BlurPanel boxBlurFilter;
	public BackgroundEditHelper brightnessFilter;
	public ScalableImageView scalableImage;
	public PagePanel pageAdapter;
	public MyCardViewNew cardContainer;
	public BackgroundEditHelper contrastFilter;
	public Activity activity;
	public Gson gson;
	public ColorPanel colorPanel;
	public ImageView addIcon;
	public RecyclerView menuRecyclerView;
	public EffectPanel dilationFilter;
	public ImageView editIcon;
	public LinearLayout bottomBar;
	public BlendPanel dissolveBlendFilter;
	public EditorPagerAdapter pagerAdapter;
	public DialogHelper dialogHelper;
	public BackgroundEditHelper dataHolder;
	public ColorOptionPanel colorCallback;
	public ImageView btnCopy, btnShowSample, btnLock, btnLayer, arrowIcon, btnRedo;
	public ProFeatureDialog proFeatureDialog;
	public BackgroundEditHelper backgroundTool;
	public BlurPanel callback;
	public ColorPanel hazeFilter;
	public BackgroundEditHelper hueFilter;
	public SavePanel cloudSaveTask;
	public BlendPanel blendPanel;
	public BackgroundEditHelper deleteTask;
	public SavePanel deleteDialog;
	public BackgroundEditHelper opacityFilter;
	public SavePanel listener;
	public ActionHandler actionHandler;
	public EffectPanel effectCallback;
	public RgbPanel rgbFilter;
	public PanelHost bottomSheetHolder;
	public EdgePanel sobelEdgeFilter;
	public ThresholdPanel sobelThresholdFilter;
	public BackgroundEditHelper solarizeFilter;
	public ImageView previewIcon;
	public RefractionPanel sphereRefractionFilter;
	public LinearLayoutCompat btnAddText, btnAddDrawing, btnAddCustomText, btnAddImage, btnTextArt, btnMyArt, btnBackgroundImage, btnSticker, btnShapes;
	/**
	 * -1 means no item is selected.
	 */
	public int selectedIndex = -1;
	public ArrayList items = new ArrayList<>();
	public boolean adapterDirty = false;
	public ColorPickerState colorPickerState = new ColorPickerState();
	public ArrayList cardList = new ArrayList<>();
	public boolean buttonsEnabled = false;
	public boolean autoApply = true;
	public String currentText = "";
	public FilterItem currentFilter = null;
	public Bitmap originalBitmap = null;
	public Bitmap previewBitmap = null;
	public Bitmap backgroundBitmap = null;
	public float scaleFactor = 0.0F;
	public boolean toolbarToggled = false;
	public Bitmap overlayBitmap = null;

	/** Release all heavy resources. */
	public final void releaseResources() {
		if (activity != null) activity = null;

		// Release own objects
		if (imageLoader != null) imageLoader = null;
		if (gson != null) gson = null;
		if (adapter != null) adapter = null;
		// toggleWithDelay creates a new handler if it is needed after this.
		if (handler != null) handler = null;
		if (designRepository != null) designRepository = null;
		if (dbHelper != null) dbHelper = null;

		addIcon = null;
		btnCopy = null;
		btnShowSample = null;
		btnLock = null;
		btnLayer = null;
		arrowIcon = null;
		btnRedo = null;
		snackbarAnchor = null;
		scalableImage = null;
		frameImageView = null;
		buttonCrop = null;
		backgroundImage = null;
		cardContainer = null;
		bottomBar = null;
		btnAddText = null;
		btnAddDrawing = null;
		btnAddCustomText = null;
		btnAddImage = null;
		btnSticker = null;
		btnBackgroundImage = null;
		actionRow = null;
		btnShapes = null;
		btnTextArt = null;
		btnMyArt = null;

		designRepository = null;
		dbHelper = null;

		items = null;
		itemTouchHelper = null;
		colorPickerState = null;
		cardList = null;

		autoRepeatHandler = null;
		adapterV2 = null;

		// Static editor settings are reset only when the editor is not being rebuilt for a canvas
		// resize. On a resize they carry over to the next session; otherwise they would leak from
		// one design into the next.
		if (!isComeFromCanvasResize){
			EditorConfig.text = "";
			EditorConfig.prefix = "" ;
			EditorConfig.shadowText = "" ;
			EditorConfig.outlineText = "" ;
			EditorConfig.alignment = 0;
			EditorConfig.opacity = 50 ;
			EditorConfig.rotation = 0 ;
			EditorConfig.lineCount = 1;
			EditorConfig.spacing = 3;
			EditorConfig.layerName = "" ;
			EditorConfig.selectedLayer = -1 ;
			EditorConfig.strokeWidth = 0f ;
			EditorConfig.fontFamily = "" ;
			EditorConfig.pendingTemplate = null ;
			EditorConfig.savedShadow = EditorConfig.defaultShadow ;
			EditorConfig.savedGlow = EditorConfig.defaultGlow ;
			EditorConfig.savedBorder = EditorConfig.defaultBorder ;
			EditorConfig.savedHighlight = EditorConfig.defaultHighlight;
			EditorConfig.savedHighlightAlpha = EditorConfig.savedHighlight;
			EditorConfig.savedPreview = EditorConfig.defaultPreview ;
			EditorConfig.savedMask = EditorConfig.defaultMask ;
			EditorConfig.savedOverlay = EditorConfig.defaultOverlay ;

			BackgroundBorderState.enabled = false ;
			BackgroundBorderState.image = null ;
			BackgroundBorderState.colorIndex = -1 ;
			BackgroundBorderState.sizeLimit = 9999 ;
			BackgroundBorderState.tag = "" ;
			BackgroundBorderState.selectedIndex = -1 ;

			EditorConfig.selectedFrame = -1 ;
			EditorConfig.selectedFrameAlt = -1 ;
			EditorConfig.undoLimit = 20 ;
			EditorConfig.tempBitmap = null ;
			EditorConfig.tempPath = null ;
		}



		// Recycle bitmaps
		if (originalBitmap != null) { originalBitmap.recycle(); originalBitmap = null; }
		// A recycled bitmap throws if it is drawn again, so this must run only once no view draws
		// these bitmaps.
		if (previewBitmap != null) { previewBitmap.recycle(); previewBitmap = null; }
		if (backgroundBitmap != null) { backgroundBitmap.recycle(); backgroundBitmap = null; }
        if (cachedBitmap != null){  cachedBitmap.recycle ();  cachedBitmap = null ;  }
		if (overlayBitmap != null) { overlayBitmap.recycle(); overlayBitmap = null; }


		if (currentFilter != null) currentFilter = null;

		// actionHandler and backgroundListener are cancelled and released but not nulled, so a
		// second call acts on them again.
		if(actionHandler != null) actionHandler.cancel();
		if (backgroundListener != null) backgroundListener.release();

		if (adapter != null) adapter = null;

		// Nullify Helpers
		if (items != null) { items.clear(); items = null; }
		if (itemTouchHelper != null) itemTouchHelper = null;
		if (colorPickerState != null) colorPickerState = null;
		if (cardList != null) cardList = null;

		if (boxBlurFilter != null) boxBlurFilter = null;
		if (brightnessFilter != null) brightnessFilter = null;
		if (pageAdapter != null) pageAdapter = null;
		if (contrastFilter != null) contrastFilter = null;
		if (colorPanel != null) colorPanel = null;
		if (dilationFilter != null) dilationFilter = null;
		if (dissolveBlendFilter != null) dissolveBlendFilter = null;

		if (dialogHelper != null) dialogHelper = null;
		if (dataHolder != null) dataHolder = null;
		if (colorCallback != null) colorCallback = null;

		if (backgroundTool != null) backgroundTool = null;
		if (callback != null) callback = null;

		if (hazeFilter != null) hazeFilter = null;
		if (hueFilter != null) hueFilter = null;
		if (cloudSaveTask != null) cloudSaveTask = null;
		if (blendPanel != null) blendPanel = null;
		if (deleteTask != null) deleteTask = null;
		if (deleteDialog != null) deleteDialog = null;
		if (opacityFilter != null) opacityFilter = null;
		if (listener != null) listener = null;
		if (effectCallback != null) effectCallback = null;
		if (rgbFilter != null) rgbFilter = null;
		if (bottomSheetHolder != null) bottomSheetHolder = null;
		if (sobelEdgeFilter != null) sobelEdgeFilter = null;
		if (sobelThresholdFilter != null) sobelThresholdFilter = null;
		if (solarizeFilter != null) solarizeFilter = null;
		if (sphereRefractionFilter != null) sphereRefractionFilter = null;
		if (sizePanel != null) sizePanel = null;
		if (thresholdEdgeFilter != null) thresholdEdgeFilter = null;
		if (pageDialog != null) pageDialog = null;

		if (toolPanelC != null) toolPanelC = null;
		if (toolPanelD != null) toolPanelD = null;
		if (toolPanelE != null) toolPanelE = null;
		if (toolPanelF != null) toolPanelF = null;
		if (toolPanelG != null) toolPanelG = null;
	}

	public FrameLayout frameContainer;
	public LinearLayoutCompat actionRow;
	public SizePanel sizePanel;
	public ToolPanel toolPanelC;
    public BackgroundEditHelper toolPanelD;
    public ToolSheet toolPanelE;
    public ColorPanel toolPanelF;
    public PanelHost toolPanelG;
	public final ArrayList fontList = new ArrayList<>();
	public final ArrayList colorList = new ArrayList<>();
	public String fontName = "";
	public String fontName2 = "";
	public String filterName = "";

	public String currentFileName = "";
	public String lastPath = "";

	public ExportTask backgroundListener = null;
	public int columnCount = 1;
	public Bitmap cachedBitmap = null;
	public FileStorage fileStorage = null;
	public String lastSavedPath = "";

	/**
	 * When true, releaseResources keeps the static EditorConfig and BackgroundBorderState values
	 * instead of resetting them.
	 */
	public boolean isComeFromCanvasResize = false;



	public final void showBottomMenu() {
		try {
			// Already visible: the enter animation is not restarted.
			if (frameContainer != null && frameContainer.getVisibility() == View.VISIBLE) return;
			if (AppUtils.isContextAlive(activity) && isAdded() && frameContainer != null) {
				Animation animation;
				// Portrait slides the panel up from the bottom, and landscape slides it in from
				// the right.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
				} else {
					animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
				}
				if (frameContainer != null) {
					frameContainer.setVisibility(View.VISIBLE);
					frameContainer.startAnimation(animation);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * The column count is stored even with no pictogram sticker selected. The selected one is
	 * re-laid out via makeXYPosition before it is redrawn.
	 */
	public final void applyStickerColumns(int columns) {
		if (hasEditorFragment()) {
			// The editor fragment is cast without a check, so any other fragment type throws
			// ClassCastException.
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			EditorConfig.pictogramColumnCount = columns;
			StickerView stickerView = fragment.stickerView;
			if (stickerView != null) {
				Sticker currentSticker = stickerView.getCurrentSticker();
				if (currentSticker != null && currentSticker instanceof PictogramSticker) {
					PictogramSticker sticker = (PictogramSticker) currentSticker;
					sticker.setColumnCount(columns);
					sticker.makeXYPosition();
					fragment.stickerView.invalidate();
				}
			}
		}
	}

	/**
	 * While toolbarToggled is set, later calls do nothing. This method never clears the flag
	 * itself.
	 */
	public final void toggleWithDelay() {
		if (!toolbarToggled) {
			animateToolbar(!adapterDirty);
			toolbarToggled = true;

			// The handler is created lazily because releaseResources nulls it.
			if (handler == null) {
				handler = new Handler();
			}

			// Half a second (500 ms) after the toolbar animation starts, the PostResumeAction is
			// run.
			handler.postDelayed(new PostResumeAction(this, 8), 500); // 0.5 second delay
		}
	}

	/**
	 * Nothing changes unless all three cards exist. Ad-free users see none of them. Otherwise the
	 * banner is always hidden and the pro tag is always shown. The extra card is shown only when
	 * isPositive is false.
	 */
	public final void ProFeatureVisibility(boolean isPositive) {
		if (isPositive) {
			if (cardPremiumBanner != null
			&& cardFormatProTag != null
			&& cardPremiumExtra != null) {
				if (AppSettings.getListInstance().isPurchasedAdFree()) {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
				} else {
					cardPremiumBanner.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.VISIBLE);
				}
			}
		} else {
			if (cardPremiumBanner != null
			&& cardFormatProTag != null
			&& cardPremiumExtra != null) {
				if (AppSettings.getListInstance().isPurchasedAdFree()) {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
				} else {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.VISIBLE);
					cardPremiumExtra.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * selectedMainId 1 uses code 9 and 2 uses code 10. selectedIndex 1 removes the overlay and
	 * opens the color dialog, and 2 opens the picker. Users without ad-free only get an analytics
	 * event. defaultStickerType is set even for values that match no case.
	 */
	public final void applyPictogramColor(int selectedIndex, int selectedMainId) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.defaultStickerType = selectedMainId;
				switch (selectedMainId) {
					case 1:
						switch (selectedIndex) {
							case 1:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.removeLoadingOverlay();
									fragment.showColorDialog(9);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color1", "come_from", "s_color_pick", fragment);
									}
								}
								break;

							case 2:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.showColorPicker(9);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color1", "come_from", "c_color_pick", fragment);
									}
								}
								break;
						}
						break;

					case 2:
						switch (selectedIndex) {
							case 1:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.removeLoadingOverlay();
									fragment.showColorDialog(10);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color2", "come_from", "s_color_pick", fragment);
									}
								}
								break;

							case 2:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.showColorPicker(10);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color2", "come_from", "c_color_pick", fragment);
									}
								}
								break;
						}
						break;
				}
		}
	}

	public final void closeEditor() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.removeLoadingOverlay();
		}
		hideHint();
	}

	public final void applyMenuIndex(int selectedIndex) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.setStickerFill(selectedIndex);
		}
	}

	public final void deselectSticker() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.removeLoadingOverlay();
		}
		// -1 means no item is selected.
		selectedIndex = -1;
	}

	public final void showPremiumDialog() {
		// Both lists are emptied on every call and then handed to the dialog adapter, so nothing
		// from an earlier call remains.
		if(colorList!=null){
			colorList.clear();
		}
		if(fontList!=null){
			fontList.clear();
		}

		boolean ProFeatureAvaliable = false;

		// Every StickerEditorFragment is asked, with no early exit. If any one of them reports pro
		// features, the pro dialog is shown instead of the watermark or export path.
		if (pagerAdapter != null && pagerAdapter.fragments != null && !pagerAdapter.fragments.isEmpty()) {
			for (Fragment f : (ArrayList<Fragment>) pagerAdapter.fragments) {
				if (f != null && f instanceof StickerEditorFragment) {
					StickerEditorFragment fragment = (StickerEditorFragment) f;
					if (fragment.populateFeatureLists()) {
						ProFeatureAvaliable = true;
					}
				}
			}
		}

		if (ProFeatureAvaliable) {

			// With pro features found but no dialog host, the method returns and neither the
			// dialog nor export happens.
			if (proFeatureDialog == null) {
				return;
			}

			if (AppUtils.isContextAlive(activity) && isAdded()) {
				ProFeatureDialog dialogHost = proFeatureDialog;
				// The dialog is built on the dialog host's own activity, which is checked
				// separately from this fragment's activity.
				Activity hostActivity = (Activity) dialogHost.activity;
				try {
					if (AppUtils.isContextAlive(hostActivity)) {
						View view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_premium_feature_new, null);
						RecyclerView listAllProItem = (RecyclerView) view.findViewById(R.id.listAllProItem);
						CardView btnPremium = (CardView) view.findViewById(R.id.btnPremium);
						CardView btnNotNow = (CardView) view.findViewById(R.id.btnNotNow);
						ImageView btnCloseDialog = (ImageView) view.findViewById(R.id.btnCloseDialog);
						O2 builder = new O2(hostActivity);
						builder.setView(view);
						// Together with setCanceledOnTouchOutside(false), this means only the
						// buttons or the key listener can close the dialog.
						builder.setCancelable(false);
						Dialog dialog = builder.create();
						dialogHost.dialog = dialog;
						if (dialog.getWindow() != null) {
							((P2) dialogHost.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
						}
						ProItemAdapter proItemAdapter = new ProItemAdapter(0);
						new ArrayList<>();
						proItemAdapter.fontList = fontList;
						proItemAdapter.colorList = colorList;
						if (listAllProItem != null) {
							listAllProItem.setAdapter(proItemAdapter);
							listAllProItem.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
						}
						// The premium listener receives the string field values as they are at the
						// moment the dialog is built.
						btnPremium.setOnClickListener(new PremiumClickListener(dialogHost, fontName, fontName2, filterName, currentFileName, lastPath));
						btnNotNow.setOnClickListener(new ProDialogClickListener(dialogHost, 0));
						btnCloseDialog.setOnClickListener(new ProDialogClickListener(dialogHost, 1));
						if (AppUtils.isContextAlive(hostActivity)) {
							((P2) dialogHost.dialog).show();
						}
						((P2) dialogHost.dialog).setCanceledOnTouchOutside(false);
						Dialog proDialog = (P2) dialogHost.dialog;
						if (proDialog != null) {
							proDialog.setOnKeyListener(new DialogKeyListener(6));
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		} else {

			// Without pro features, users who have not bought ad-free are asked about removing the
			// watermark. Ad-free users go straight to export.
			if (AppSettings.getListInstance().isPurchasedAdFree() == false) {
				String tag = DialogConstants.TAG;
				ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.create("", getString(R.string.remove_watermark_description), getString(R.string.yes), getString(R.string.no));
				dialogFragment.listener = new DialogActionListener(this, 16);
				// This branch checks and uses baseActivity, not activity.
				if (AppUtils.isContextAlive(baseActivity)) {
					Dialog dialog = dialogFragment.build(baseActivity);
					if (dialog != null) dialog.show();
				}
			} else {
				showExportDialog();
			}

		}
	}

	public final void applyItemSpacing(int selectedIndex, int layoutOrientation) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			// 1 sets horizontal spacing and 2 sets vertical spacing. Any other value changes
			// nothing.
			if (layoutOrientation == 1) {
				EditorConfig.pictogramHorizontalSpacing = selectedIndex;
				StickerView stickerView = fragment.stickerView;
				if (stickerView != null) {
					Sticker currentSticker = stickerView.getCurrentSticker();
					if (currentSticker != null && currentSticker instanceof PictogramSticker) {
						PictogramSticker sticker = (PictogramSticker) currentSticker;
						// The stored spacing is unscaled, while the sticker gets it multiplied by
						// the view's scale. For example, index 4 at scaleX 1.5 gives 6.0.
						sticker.setItemSpacingHorizontal(fragment.stickerView.getScaleX() * selectedIndex);
						sticker.makeXYPosition();
						StickerView currentView = fragment.stickerView;
						if (currentView != null) {
							currentView.refreshCurrentSticker();
							fragment.stickerView.invalidate();
						}
					}
				}
			} else if (layoutOrientation == 2) {
				EditorConfig.pictogramVerticalSpacing = selectedIndex;
				StickerView stickerView = fragment.stickerView;
				if (stickerView != null) {
					Sticker currentSticker = stickerView.getCurrentSticker();
					if (currentSticker != null && currentSticker instanceof PictogramSticker) {
						PictogramSticker sticker = (PictogramSticker) currentSticker;
						sticker.setItemSpacingVertical(fragment.stickerView.getScaleY() * selectedIndex);
						sticker.makeXYPosition();
						StickerView currentView = fragment.stickerView;
						if (currentView != null) {
							currentView.refreshCurrentSticker();
							fragment.stickerView.invalidate();
						}
					}
				}
			}
		}
	}

	public final void clearSelection() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.clearSelection();
		}
		// closeEditor removes the loading overlay and hides the hint after the selection is
		// cleared.
		closeEditor();
	}

	public final void showSnackbar(String message) {
		// The message is dropped with no feedback if the anchor view is gone or the activity is no
		// longer alive.
		if (snackbarAnchor != null && AppUtils.isContextAlive(activity)) {
			Snackbar.make(snackbarAnchor, message, Snackbar.LENGTH_LONG).show();
		}
	}

	@Override
	public final void showErrorDialog(){
		try
		{
			// The dialog is shown only while the activity is alive and the fragment is attached.
			// Any failure while building it is only logged.
			if (AppUtils.isContextAlive(activity) && isAdded()) {
				ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.create( getString(R.string.oops), getString(R.string.something_went_wrong), getString(R.string.general_ok), "");
				// The negative button text is empty, so only the OK action applies.
				dialogFragment.listener = new ConfirmationDialogListener(this, 0);
				Dialog dialog = dialogFragment.build(activity);
				if (dialog != null) dialog.show();
			}
		}
		catch ( Throwable e ){e.printStackTrace();}
	}


	public final void applyTotalItems(int selectedIndex) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			EditorConfig.pictogramTotalItems = selectedIndex;
			StickerView stickerView = fragment.stickerView;
			if (stickerView != null) {
				Sticker currentSticker = stickerView.getCurrentSticker();
				if (currentSticker != null && currentSticker instanceof PictogramSticker) {
					PictogramSticker sticker = (PictogramSticker) currentSticker;
					// The sticker never gets fewer than one item, but EditorConfig keeps the raw
					// value. For example, 0 is stored as 0 while the sticker shows 1.
					sticker.setTotalItem(Math.max(1, selectedIndex));
					sticker.makeXYPosition();
					fragment.stickerView.invalidate();
				}
			}
			// keep the fill count within the new total
			if (selectedIndex < EditorConfig.pictogramFillCount) {
				// This runs even when no pictogram sticker is selected. With a total of 3 and a
				// fill count of 5, the fill drops to 3. With 0 it drops to 0, although the sticker
				// itself still holds one item.
				fragment.setStickerFill(selectedIndex);
			}
		}
	}


}
