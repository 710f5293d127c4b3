/*
 * Adapts one held object to many callback and writer roles. Each instance keeps a target and an
 * integer kind, and each interface method casts target to the type it expects before forwarding
 * work to it. Methods that serve several screens switch on kind to pick both the cast and the
 * branch, and unmatched kinds fall to a default branch: dialog button clicks, scroll toggles, list
 * selection and toString. The write methods form a field encoder that turns typed values into
 * calls on a CodedOutput target. The other methods pass dialog, menu, permission, picker, seek bar
 * and font events into fragment state, and one parses animation data from a network stream with an
 * optional file cache.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import com.core.database.providers.BusinessCardContentProvider;
import com.jaygoo.widget.RangeSeekBar;
import com.rollerbannermaker.R;
import com.ui.activity.EditorActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import kotlin.jvm.internal.Intrinsics;

/**
 * Most methods cast target without looking at kind. Calling a method whose expected type differs
 * from the held object throws ClassCastException, so each instance must be paired only with the
 * callbacks that match the object it was built around.
 */
public class PrimaryProvider implements DialogButtonListener,
   ContentInfoSource,
   PatternOptionListener,
   ScrollStateListener,
   ImagePickerCallback,
   GradientPickListener,
   ColorIndexListener,
   LoaderFactory,
   MenuPresenterCallback,
   FontCatalogListener,
   ResultCallback,
   ValueObserver,
   AssetFetcherSource,
   SeekBarStopListener,
   IntroDismissListener {
  /**
   * Chooses the branch in methods that serve several targets. Kinds 1, 12 and 20 select dialog
   * handlers, 23 selects the home search screen, and 14 makes toString wrap the ContentInfo. Every
   * other value falls to each switch's default branch.
   */
  public final int kind;
  /**
   * Set once by a constructor. Its runtime type depends on the constructor used: a map, a
   * DefaultHolder, a CodedOutput, a ContentInfo, a WorkDatabase, or whatever object is passed to
   * the two-argument constructor.
   */
  public final Object target;


  /**
   * Kind 21 gets an empty HashMap and any other kind gets a new DefaultHolder. The return in case
   * 21 stops control from falling into default, where the final field would be assigned a second
   * time.
   */
  public PrimaryProvider(int kind) {
    this.kind = kind;
    switch (kind) {
      case 21:
        target = new HashMap<>();
        return;
      default:
        target = new DefaultHolder();
    }
  }


  public PrimaryProvider(CodedOutput output) {
    this.kind = 13;
    // A null output throws NullPointerException with the message "output" before any field on it
    // is touched.
    java.util.Objects.requireNonNull(output, "output");
    target = output;
    // output.output receives this instance when it is also a TypedDelegate, and null otherwise.
    // writeGroup later passes that same field to the schema, so group bodies are written through
    // it.
    output.output = this instanceof TypedDelegate ? (TypedDelegate) this : null;
  }


  public PrimaryProvider(ContentInfo contentInfo) {
    this.kind = 14;
    // getClass() acts as the null check: a null argument throws NullPointerException before target
    // is set.
    contentInfo.getClass();
    target = contentInfo;
  }


  public PrimaryProvider(WorkDatabase workDatabase) {
    this.kind = 25;
    // A null database throws at once, and the exception names the "workDatabase" parameter.
    Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
    target = workDatabase;
  }


  /**
   * The caller picks kind, so this constructor can reach any branch of the switch-based methods.
   * The target must then match the type that branch casts to.
   */
  public PrimaryProvider(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  public PrimaryProvider(TypedHolder typedHolder, IconRemoveEvent listener) {
    // Kind 0 reaches the default branch of every kind switch. The holder kept as target supplies
    // the cache directory and cache writes for parseLottieComposition.
    this.kind = 0;
    target = typedHolder;
  }


  public PrimaryProvider(android.widget.TextView host, androidx.emoji2.viewsintegration.EmojiTextViewHelper helper) {
    // Kind 11 also reaches only default branches; the emoji helper is the object kept.
    this.kind = 11;
    target = helper;
  }


  public void writeInt32(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeInt32(fieldNumber, value);
  }


  public void writeInt64(int fieldNumber, long value) throws IOException {
    ((CodedOutput) target).writeInt64(fieldNumber, value);
  }


  public void writeFloat(int fieldNumber, float value) throws IOException {
    CodedOutput codedOutput = (CodedOutput) target;
    // getClass() throws NullPointerException for a null target before any conversion is done.
    codedOutput.getClass();
    // floatToRawIntBits keeps the exact bit pattern, NaN payloads included. For example, 1.0f
    // becomes 0x3F800000 and is written as a four-byte fixed field.
    codedOutput.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }


  public void writeGroup(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
    // The cast fails with ClassCastException unless value is a ProtoMessage.
    ProtoMessage message = (ProtoMessage) value;
    CodedOutput codedOutput = (CodedOutput) target;
    // The schema writes the message body between two writeUInt32 calls on the same field number,
    // with 3 before the body and 4 after it.
    codedOutput.writeUInt32(fieldNumber, 3);
    schema.writeTo(message, codedOutput.output);
    codedOutput.writeUInt32(fieldNumber, 4);
  }


  public void writeFixed32(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeFixed32(fieldNumber, value);
  }


  public void writeFixed64(int fieldNumber, long value) throws IOException {
    // Wire type 1: the tag, then the 8 bytes little-endian (CodedOutput has no fixed64 writer).
    CodedOutput codedOutput = (CodedOutput) target;
    // The tag packs the field number above wire type 1: field 2 gives (2 << 3) | 1 = 17.
    codedOutput.writeUInt32NoTag((fieldNumber << 3) | 1);
    // Each pass shifts right by 8·i and casts to byte, keeping the low eight bits. For 0x0102,
    // byte 0 is 02, byte 1 is 01 and the other six bytes are 00, which gives
    // least-significant-first order.
    for (int i = 0; i < 8; i++) {
      codedOutput.writeRawByte((byte) (value >>> (8 * i)));
    }
  }


  public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
    ((CodedOutput) target).writeMessageWithSchema(fieldNumber, (ProtoMessage) value, schema);
  }


  public void writeUInt32(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeInt32(fieldNumber, value);
  }


  public void writeUInt64(int fieldNumber, long value) throws IOException {
    ((CodedOutput) target).writeInt64(fieldNumber, value);
  }


  public void writeSInt32(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeEnum(fieldNumber, (value >> 31) ^ (value << 1));
  }


  public void writeSInt64(int fieldNumber, long value) throws IOException {
    ((CodedOutput) target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
  }


  public void writeEnum(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeEnum(fieldNumber, value);
  }


  /**
   * Unlike writeSInt64, the value goes to writeUInt64 as is, with no zigzag step.
   */
  public void writeRawInt64(int fieldNumber, long value) throws IOException {
    ((CodedOutput) target).writeUInt64(fieldNumber, value);
  }


  @Override
  public void onCancelled() {
  }


  /**
   * which carries the DialogInterface button codes: -1 positive, -2 negative, -3 neutral. The
   * target is cast per branch, so each kind needs its own dialog owner type.
   */
  @Override
  public void onDialogButtonClicked(DialogInterface dialog, int which) {
    switch (kind) {
      case 1: {
        // The neutral button only dismisses the dialog; the cache and both settings stay as they
        // were.
        if (which == -3) {
          if (dialog != null) {
            dialog.dismiss();
          }
        } else {
          CacheDialogFragment cacheDialogFragment = (CacheDialogFragment) target;
          if (which == -2) {
            // The host activity must be alive before its application context is read; otherwise
            // the click does nothing.
            if (AppUtils.isContextAlive(CacheDialogFragment.getHostActivity(cacheDialogFragment))) {
              // The request queue's cache is cleared before the flags are written, so
              // "is_cache_cleared" records a clear that has already happened.
              RequestQueueHolder.getInstance(
                  CacheDialogFragment.getHostActivity(cacheDialogFragment).getApplicationContext())
                  .getRequestQueue().getCache().clear();
              // Each flag is put and committed on its own; commit writes synchronously. The
              // negative button keeps API caching enabled, while the positive branch below turns
              // it off. Both branches record the clear.
              AppSettings clearedSettings = AppSettings.getListInstance();
              ((SharedPreferences.Editor) clearedSettings.editor).putBoolean("is_cache_cleared", true);
              ((SharedPreferences.Editor) clearedSettings.editor).commit();
              AppSettings cachingSettings = AppSettings.getListInstance();
              ((SharedPreferences.Editor) cachingSettings.editor).putBoolean("is_api_caching_enabled", true);
              ((SharedPreferences.Editor) cachingSettings.editor).commit();
            }
          } else if (which == -1 && AppUtils.isContextAlive(
              CacheDialogFragment.getHostActivity(cacheDialogFragment))) {
            RequestQueueHolder.getInstance(CacheDialogFragment.getHostActivity(
                    cacheDialogFragment).getApplicationContext()).getRequestQueue()
                .getCache().clear();
            AppSettings clearedSettings = AppSettings.getListInstance();
            ((SharedPreferences.Editor) clearedSettings.editor).putBoolean("is_cache_cleared", true);
            ((SharedPreferences.Editor) clearedSettings.editor).commit();
            AppSettings cachingSettings = AppSettings.getListInstance();
            ((SharedPreferences.Editor) cachingSettings.editor).putBoolean("is_api_caching_enabled", false);
            ((SharedPreferences.Editor) cachingSettings.editor).commit();
          }
        }
        return;
      }
      case 12: {
        CanvasResizeDialog resizeDialog = (CanvasResizeDialog) target;
        if (which == -3) {
          // The neutral button applies the custom ratio and then dismisses the dialog; no resize
          // is started.
          resizeDialog.applyCustomRatio();
          if (dialog != null) {
            dialog.dismiss();
          }
        } else {
          if (which == -1) {
            float selectedWidth = resizeDialog.selectedWidth;
            // The selection replaces the sample size only when both sides are nonzero. A selection
            // of width 500 and height 0 keeps the previous sample width and height.
            if (selectedWidth != 0.0f && resizeDialog.selectedHeight != 0.0f) {
              resizeDialog.sampleWidth = selectedWidth;
              resizeDialog.sampleHeight = resizeDialog.selectedHeight;
            }
            resizeDialog.customRatioId = EditorConfig.defaultCustomRatioId;
            CanvasRatio ratio = resizeDialog.selectedRatio;
            // A ratio without a number is treated as custom and replaced by customRatio before it
            // is marked as not an old resize card.
            if (ratio != null && ratio.getNo() == null) {
              resizeDialog.selectedRatio = resizeDialog.customRatio;
            }
            resizeDialog.selectedRatio.setOldResizeCard(false);
            EditorFragment editor = resizeDialog.editorFragment;
            // Nothing more happens unless an editor is attached and both sample sides are
            // positive.
            if (editor != null) {
              float width = resizeDialog.sampleWidth;
              if (width > 0.0f) {
                float height = resizeDialog.sampleHeight;
                if (height > 0.0f) {
                  // These values are read into locals before the editor's state changes, so the
                  // bundle below carries the dialog's values at click time.
                  int customRatioId = resizeDialog.customRatioId;
                  boolean isLockedRatio = resizeDialog.isLockedRatio;
                  CanvasRatio selectedRatio = resizeDialog.selectedRatio;
                  int selectedPageNo = resizeDialog.selectedPageNo;
                  editor.isComeFromCanvasResize = true;
                  // Float concatenation keeps decimals: width 1080.0 and height 1920.0 give
                  // "1080.0*1920.0".
                  AnalyticsParams.canvasSize = width + "*" + height;
                  CardDesign designData = editor.designData;
                  ArrayList jsonItemList = editor.jsonItemList;
                  // The editor's live item list is copied into the design before the design is
                  // serialized for either the update or the insert.
                  if (designData != null && jsonItemList != null && jsonItemList.size() > 0) {
                    editor.designData.setJsonListObjArrayList(jsonItemList);
                  }
                  // Without a database helper or table name, the method stops here. The resize
                  // flag and the analytics value stay set, and nothing is saved.
                  if (editor.dbHelper == null || BusinessCardContentProvider.tableName == null) {
                    return;
                  }
                  int reEditId = editor.reEditId;
                  // An existing saved row (reEditId not -1 and found by "id") is overwritten with
                  // the current design before the resized copy is created.
                  if (reEditId != -1 && PurchaseUtils.rowExists(reEditId, editor.dbHelper,
                      BusinessCardContentProvider.tableName, "id")) {
                    editor.getThumbnailLoader().updateJsonData(editor.reEditId,
                        editor.getGson().toJson(editor.designData));
                  }
                  // With a locked ratio, every item gets selectedRatio, and the list is written
                  // back into the design so the inserted copy carries it.
                  if (isLockedRatio && editor.designData != null && jsonItemList != null && jsonItemList.size() > 0) {
                    for (int i = 0; i < jsonItemList.size(); i++) {
                      ((BannerJson) jsonItemList.get(i)).setResizeRatioItem(selectedRatio);
                    }
                    editor.designData.setJsonListObjArrayList(jsonItemList);
                  }
                  // "New design" always makes a new row: an existing design was updated in place
                  // above and stays as it was. The resized copy opens in a new editor.
                    // insertJson returns the new row id as text. It becomes both the new reEditId
                    // and the id handed to the restarted editor. Text that is not numeric throws a
                    // NumberFormatException here.
                    int newReEditId = editor.reEditId = Integer.parseInt(
                        editor.getThumbnailLoader().insertJson(
                            editor.getGson().toJson(editor.designData,
                                CardDesign.class)));
                    // The new editor opens only while the activity is alive and the fragment is
                    // added. Otherwise the inserted row stays in the database with no navigation.
                    if (AppUtils.isContextAlive(editor.activity)
                        && editor.isAdded()) {
                      editor.showToast(editor.rootView);
                      Intent intent =
                          new Intent(editor.activity, EditorActivity.class);
                      Bundle bundle = new Bundle();
                      bundle.putInt("orientation", 1);
                      bundle.putInt("re_edit_id", newReEditId);
                      bundle.putSerializable("selected_canvas_json_obj", selectedRatio);
                      bundle.putBoolean("is_come_from_my_design",
                          editor.isComeFromMyDesign);
                      bundle.putBoolean("is_come_from_canvas_resize",
                          editor.isComeFromCanvasResize);
                      bundle.putBoolean("is_apply_changes_on_all_pages", isLockedRatio);
                      bundle.putInt("current_selected_page_no", selectedPageNo);
                      bundle.putFloat("sample_width", width);
                      bundle.putFloat("sample_height", height);
                      bundle.putInt("custom_ratio_id", customRatioId);
                      intent.putExtra("bundle", bundle);
                      // The new activity starts before the current one finishes, so the resized
                      // copy replaces the open editor on screen.
                      editor.startActivity(intent);
                      editor.activity.finish();
                      return;
                    }
                    return;
                }
              }
            }
          } else if (which == -2) {
            // The negative button prepares the size and ratio the same way as the positive one,
            // but resizes inside the current editor and saves no new row.
            float selectedWidth = resizeDialog.selectedWidth;
            if (selectedWidth != 0.0f && resizeDialog.selectedHeight != 0.0f) {
              resizeDialog.sampleWidth = selectedWidth;
              resizeDialog.sampleHeight = resizeDialog.selectedHeight;
            }
            resizeDialog.customRatioId = EditorConfig.defaultCustomRatioId;
            CanvasRatio ratio = resizeDialog.selectedRatio;
            if (ratio != null && ratio.getNo() == null) {
              resizeDialog.selectedRatio = resizeDialog.customRatio;
            }
            resizeDialog.selectedRatio.setOldResizeCard(false);
            float width = resizeDialog.sampleWidth;
            if (width > 0.0f) {
              float height = resizeDialog.sampleHeight;
              if (height > 0.0f) {
                boolean isLockedRatio = resizeDialog.isLockedRatio;
                CanvasRatio selectedRatio = resizeDialog.selectedRatio;
                EditorFragment editor = resizeDialog.editorFragment;
                if (editor != null) {
                  AnalyticsParams.canvasSize = width + "*" + height;
                  // All four resize-origin flags are cleared so the editor treats this as a plain
                  // in-place resize.
                  editor.isComeFromCanvasResize = false;
                  editor.isComeFromMyDesignCanvasResize = false;
                  editor.isComeFromCanvasAutoResize = false;
                  editor.isApplyChangesOnAllPages = false;
                  // With a locked ratio, the ratio goes to filterList and the pager is refreshed
                  // so all pages change. Otherwise updateCanvasSize resizes only with the given
                  // width, height and ratio.
                  if (editor.hasEditorFragment()) {
                    if (isLockedRatio) {
                      editor.isApplyChangesOnAllPages = true;
                      editor.filterList = selectedRatio;
                      editor.pagerAdapter.notifyDataSetChanged();
                    } else {
                      editor.updateCanvasSize(
                          width, height, false, selectedRatio);
                    }
                    editor.showToast(editor.rootView);
                  }
                }
              }
            }
          }
        }
        return;
      }
      case 20: {
        MapLocationFragment mapLocationFragment = (MapLocationFragment) target;
        if (which == -1) {
          if (dialog != null) {
            // cancel() is used rather than dismiss(), so any cancel listener set on the dialog
            // also runs.
            dialog.cancel();
          }
          MapLocationFragment.openLocationSettings(mapLocationFragment);
        } else if (which == -2) {
          if (dialog != null) {
            dialog.cancel();
          }
          // The negative button leaves the screen only if the host activity is alive and the
          // fragment is still added.
          if (AppUtils.isContextAlive(MapLocationFragment.getHostActivity(mapLocationFragment))
              && mapLocationFragment.isAdded()) {
            MapLocationFragment.getHostActivity(mapLocationFragment).finish();
          }
        }
        return;
      }
      default:
        // Only the positive button acts here. The cast happens after the which check, so other
        // buttons never touch target.
        if (which == -1) {
          if (dialog != null) {
            dialog.cancel();
          }
          MyDesignFragment myDesignFragment = (MyDesignFragment) target;
          // A missing date helper, design or re-edit id shows the failure message instead of
          // deleting, and only while the fragment's activity is alive and the fragment is added.
          if (myDesignFragment.dateHelper != null && myDesignFragment.currentDesign != null
              && myDesignFragment.currentDesign.getReEdit_Id() != null) {
            // deleteCard returns the number of rows removed. Any positive count reloads the full
            // list from the database, and zero shows the failure message.
            if (myDesignFragment.getDatabaseManager().deleteCard(
                myDesignFragment.currentDesign.getReEdit_Id()) > 0) {
              myDesignFragment.refreshDesignList(
                  myDesignFragment.getDatabaseManager().getAllMultiPageData());
            } else if (AppUtils.isContextAlive(myDesignFragment.activity)
                && myDesignFragment.isAdded()) {
              myDesignFragment.showMessage(myDesignFragment.activity.getString(
                  R.string.failed_template));
            }
          } else if (AppUtils.isContextAlive(myDesignFragment.activity)
              && myDesignFragment.isAdded()) {
            myDesignFragment.showMessage(myDesignFragment.activity.getString(
                R.string.failed_template));
          }
        }
    }
  }


  @Override
  public ClipData getClip() {
    // Reads from the wrapped ContentInfo; valid only for instances built around one, such as kind
    // 14.
    return ((ContentInfo) target).getClip();
  }


  @Override
  public void onTextSubmitted(String path) {
    BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) target;
    int orientation = backgroundPatternFragment.getResources().getConfiguration().orientation;
    // Only portrait orientation (Configuration value 1) updates the pattern controls; in landscape
    // the call does nothing.
    if (orientation == 1) {
      BackgroundBorderColorFragment backgroundBorderColorFragment =
          (BackgroundBorderColorFragment) backgroundPatternFragment.getParentFragment();
      // Without a parent fragment or its seek bar, nothing changes.
      if (backgroundBorderColorFragment == null || backgroundBorderColorFragment.patternSeekBar == null) {
        return;
      }
      // The listener is detached so that the setProgress calls below do not reach the fragment's
      // own range callback. It is attached again after the progress is set.
      backgroundBorderColorFragment.patternSeekBar.setOnRangeChangedListener(null);
      RangeSeekBar rangeSeekBar = backgroundBorderColorFragment.patternSeekBar;
      if (rangeSeekBar != null) {
        // The stored level maps to progress as 1→0, 2→25, 3→50, 4→75, 5→100, the inverse of
        // onRangeChanged. Any other level leaves the bar where it was.
        if (GradientStore.currentLevel == 1) {
          rangeSeekBar.setProgress(0.0f);
        } else if (GradientStore.currentLevel == 2) {
          rangeSeekBar.setProgress(25.0f);
        } else if (GradientStore.currentLevel == 3) {
          rangeSeekBar.setProgress(50.0f);
        } else if (GradientStore.currentLevel == 4) {
          rangeSeekBar.setProgress(75.0f);
        } else if (GradientStore.currentLevel == 5) {
          rangeSeekBar.setProgress(100.0f);
        }
      }
      backgroundBorderColorFragment.patternSeekBar.setOnRangeChangedListener(
          backgroundBorderColorFragment);
      // The general options are hidden (8, GONE) and the texture options shown (0, VISIBLE).
      backgroundBorderColorFragment.optionsLayout.setVisibility(8);
      backgroundBorderColorFragment.textureOptionLayout.setVisibility(0);
    }
  }


  @Override
  public void onResult(Object result) {
    Map permissionResults = (Map) result;
    // Keys and values come from the same map, so they iterate in matching order and index i of
    // both arrays refers to the same permission.
    String[] permissions = (String[]) permissionResults.keySet().toArray(new String[0]);
    ArrayList grants = new ArrayList(permissionResults.values());
    int[] grantResults = new int[grants.size()];
    for (int i = 0; i < grants.size(); i++) {
      // A true grant becomes 0 and a false one -1, the permission-granted and permission-denied
      // codes.
      grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
    }
    LaunchedFragmentRecords launchedRecords = (LaunchedFragmentRecords) target;
    // The oldest pending request is removed first, so results are matched to launches first in,
    // first out. The record is removed even when its fragment can no longer be found.
    StringIntPair launchedInfo = launchedRecords.launched.pollFirst();
    if (launchedInfo == null) {
      Log.w("FragmentManager", "No permissions were requested for " + this);
      return;
    }
    String fragmentWho = launchedInfo.key;
    Fragment fragment = launchedRecords.findByWho(fragmentWho);
    if (fragment == null) {
      Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
    } else {
      // The stored int is passed as the request code together with the rebuilt arrays.
      fragment.onRequestPermissionsResult(launchedInfo.value, permissions, grantResults);
    }
  }


  @Override
  public void onToggled(boolean showButton) {
    switch (kind) {
      case 23: {
        HomeSearchFragment homeSearchFragment = (HomeSearchFragment) target;
        View view = homeSearchFragment.scrollToTopButton;
        if (view != null) {
          // Visibility is set only when it differs from the wanted state, so repeated scroll
          // reports do not set the same value again.
          if (showButton) {
            if (view.getVisibility() != 0) {
              homeSearchFragment.scrollToTopButton.setVisibility(0);
            }
          } else if (view.getVisibility() != 8) {
            homeSearchFragment.scrollToTopButton.setVisibility(8);
          }
        }
        return;
      }
      default: {
        // Any kind other than 23 is treated as the tag search screen, and the button is reached
        // through its static accessor.
        SearchTagFragment textSearchFragment = (SearchTagFragment) target;
        if (SearchTagFragment.getBtnBottomTop(textSearchFragment) != null) {
          if (showButton) {
            if (SearchTagFragment.getBtnBottomTop(textSearchFragment).getVisibility() != 0) {
              SearchTagFragment.getBtnBottomTop(textSearchFragment).setVisibility(0);
            }
          } else if (SearchTagFragment.getBtnBottomTop(textSearchFragment).getVisibility() != 8) {
            SearchTagFragment.getBtnBottomTop(textSearchFragment).setVisibility(8);
          }
        }
        return;
      }
    }
  }


  @Override
  public void onDismissed() {
    IntroFragment introFragment = (IntroFragment) target;
    // Passes false to openMainActivity when the intro is dismissed.
    introFragment.openMainActivity(false);
  }


  @Override
  public int getFlags() {
    return ((ContentInfo) target).getFlags();
  }


  @Override
  public int getSource() {
    return ((ContentInfo) target).getSource();
  }


  @Override
  public void onListLoaded(ArrayList pickedImages) {
    int size;
    try {
      // A null list makes size() throw; the exception is logged and the method returns before
      // target is cast.
      size = pickedImages.size();
    } catch (Throwable th) {
      th.printStackTrace();
      return;
    }
    BackgroundFragment backgroundFragment = (BackgroundFragment) target;
    try {
      // An empty result shows the pick-failure message and stops, provided the gallery button
      // exists and the activity is alive.
      if (size == 0 && backgroundFragment.galleryButton != null
          && AppUtils.isContextAlive(backgroundFragment.activity)) {
        backgroundFragment.showSnackBar(
            backgroundFragment.activity.getString(R.string.err_failed_to_pick_img));
        return;
      }
      // Only the first image is used. If the list is empty but the guard above failed, get(0)
      // throws and the outer catch logs it.
      PickedImage pickedImage = (PickedImage) pickedImages.get(0);
      if (AppUtils.isContextAlive(backgroundFragment.activity) && backgroundFragment.isAdded()) {
        // The image is passed to the UI thread only while the activity is alive and the fragment
        // is added.
        backgroundFragment.activity.runOnUiThread(new FontTask(4, this, pickedImage));
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }


  @Override
  public void onEmpty() {
  }


  @Override
  public void onSelected(int count) {
    switch (this.kind) {
      case 23:
        HomeSearchFragment homeSearchFragment = (HomeSearchFragment) target;
        homeSearchFragment.templateRecyclerView.post(new DispatchRunnable4(count, 7, this));
        break;
      default:
        SearchTagFragment textSearchFragment = (SearchTagFragment) target;
        SearchTagFragment.getListBgImg(textSearchFragment)
            .post(new DispatchRunnable4(count, 9, this));
        break;
    }
  }


  @Override
  public void onGradientColorPicked(GradientInfo gradientInfo, int isFree) {
    Log.i("Y7", "onGradientColorPicked: gradient " + gradientInfo.toString());
    GradientColor gradientColor = new GradientColor();
    // A null or empty color array returns after the first log line, and the picker fragment is
    // left unchanged.
    if (gradientInfo.getColorArray() == null || gradientInfo.getColorArray().length <= 0) {
      return;
    }
    gradientColor.setAngle((float) gradientInfo.getAngle());
    gradientColor.setGradientRadius(gradientInfo.getGradientRadius());
    gradientColor.setGradientType(gradientInfo.getGradientType());
    // Color ints are stored as hex strings in the model.
    gradientColor.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
    gradientColor.setIsFree(isFree);
    Log.e("Y7", "onGradientColorPicked: obGradientColor: " + gradientColor);
    GradientPickerFragment gradientPickerFragment = (GradientPickerFragment) target;
    // The design is built before the adapter is notified, so the refreshed list shows the new
    // gradient.
    GradientPickerFragment.createGradientDesign(gradientPickerFragment, gradientColor);
    if (gradientPickerFragment.linearAdapter != null) {
      Log.i("GradientAdapter", "setSelectedPosition: colors " + gradientColor);
      gradientPickerFragment.linearAdapter.notifyDataSetChanged();
    }
  }


  @Override
  public void onColorIndexChanged(int index) {
    ColorFragment colorFragment = (ColorFragment) target;
    // getClass() throws NullPointerException for a null target.
    colorFragment.getClass();
    BottomPanelFragment bottomPanel = colorFragment.bottomPanel;
    if (bottomPanel != null) {
      // The open editor is closed first. The panel field is then read again, and the color index
      // is applied only if an editor fragment is still present.
      bottomPanel.closeEditor();
      BottomPanelFragment currentBottomPanel = colorFragment.bottomPanel;
      if (currentBottomPanel.hasEditorFragment()) {
        ((EditorFragment) currentBottomPanel.getEditorFragment()).applyCustomColor(index);
      }
    }
  }


  @Override
  public Loader2 createAssetProvider(ImageLoader registry) {
    // Requires target to be an AssetManager. Each call returns a new loader bound to it and to
    // this instance.
    return new AssetSourceLoader(0, (AssetManager) target, this);
  }


  @Override
  public void openBackgroundPatternPicker() {
    BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) target;
    Intent intent =
        new Intent(backgroundPatternFragment.activity, BackgroundPatternActivityPortrait.class);
    Bundle bundle = new Bundle();
    bundle.putInt("orientation", ApiConstants.apiVersion);
    intent.putExtra("bundle", bundle);
    // Request code 2712 lets the fragment's activity-result handling recognise the picked pattern.
    backgroundPatternFragment.startActivityForResult(intent, 2712);
  }


  @Override
  public ContentInfo getContentInfo() {
    // Returns the held ContentInfo itself, not a copy.
    return (ContentInfo) target;
  }


  @Override
  public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuModel, boolean allMenusAreClosing) {
    PopupHolder popupHost = (PopupHolder) target;
    popupHost.closeMenu(menuModel);
  }


  @Override
  public void loadFontCatalog() {
    TemplateSettings templateSettings = (TemplateSettings) target;
    try {
      ArrayList downloadedFontUrls = templateSettings.downloadedFontUrls;
      // In the first phase, if the selected URL is among the downloaded fonts, the selection
      // points to catalog 0 with font index -1, lastFontUrl is cleared, and the catalog search is
      // skipped.
      if (downloadedFontUrls != null && downloadedFontUrls.size() > 0) {
        String selectedFontUrl = EditorConfig.selectedFontUrl;
        if (selectedFontUrl != null && !selectedFontUrl.isEmpty()
            && templateSettings.downloadedFontUrls.contains(EditorConfig.selectedFontUrl)) {
          EditorConfig.selectedCatalogIndex = 0;
          EditorConfig.selectedFontIndex = -1;
          TemplateSettings.lastFontUrl = "";
          return;
        }
      }
    } catch (Throwable th) {
      // An exception in the first phase ends the method without searching the catalogs.
      th.printStackTrace();
      return;
    }
    ArrayList fontCatalogs = templateSettings.fontCatalogs;
    if (fontCatalogs == null) {
      return;
    }
    try {
      // A missing catalog map or an empty catalog list leaves the selection unchanged.
      if (templateSettings.fontCatalogMap == null || fontCatalogs.size() <= 0) {
        return;
      }
      // break leaves only the inner loop, so when several catalogs hold the same URL, the indices
      // end on the last match. When no font matches, the indices stay as they were.
      for (int catalogIndex = 0; catalogIndex < fontCatalogs.size(); catalogIndex++) {
        if (fontCatalogs.get(catalogIndex) != null && ((FontCatalog) fontCatalogs.get(catalogIndex)).getFontList() != null
            && ((FontCatalog) fontCatalogs.get(catalogIndex)).getFontList().size() > 0) {
          for (int fontIndex = 0; fontIndex < ((FontCatalog) fontCatalogs.get(catalogIndex)).getFontList().size(); fontIndex++) {
            // A null selected URL makes equals throw here; the exception is caught and logged
            // below.
            if (EditorConfig.selectedFontUrl.equals(
                ((FontInfo) ((FontCatalog) fontCatalogs.get(catalogIndex)).getFontList().get(fontIndex)).getFontUrl())) {
              EditorConfig.selectedCatalogIndex = catalogIndex;
              EditorConfig.selectedFontIndex = fontIndex;
              TemplateSettings.lastFontUrl = EditorConfig.selectedFontUrl;
              break;
            }
          }
        }
      }
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }


  @Override
  public void onFontSelected(String path) {
    BackgroundPatternFragment backgroundPatternFragment = (BackgroundPatternFragment) target;
    // The level is set to 3 (progress 50 in onTextSubmitted) before it is passed on, so choosing a
    // pattern resets its strength to the middle level.
    GradientStore.currentLevel = 3;
    BottomPanelFragment bottomPanelFragment = backgroundPatternFragment.bottomPanel;
    if (bottomPanelFragment != null) {
      bottomPanelFragment.updateBackground(9999, null, path, GradientStore.currentLevel);
    }
  }


  @Override
  public void onFragmentVisibilityChanged(Object visibilityEvent) {
    DialogFragment dialogFragment;
    // A null event or a fragment not in dialog mode returns early. The cast runs only after the
    // null check passes, because of short-circuit evaluation.
    if (visibilityEvent == null || !(dialogFragment = (DialogFragment) target).getShowsDialog()) {
      return;
    }
    View view = dialogFragment.requireView();
    // The view becomes the dialog's content, so it must not already belong to another parent;
    // otherwise this throws.
    if (view.getParent() != null) {
      throw new IllegalStateException("DialogFragment can not be attached to a container view");
    }
    if (dialogFragment.getDialog() != null) {
      // Level 3 is DEBUG, and the check avoids building the message when that level is not logged.
      if (Log.isLoggable("FragmentManager", 3)) {
        Log.d("FragmentManager",
            "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
      }
      dialogFragment.getDialog().setContentView(view);
    }
  }


  @Override
  public DataFetcher loadTypeface(AssetManager assetManager, String path) {
    // Each call returns a new AssetLoader for the path, with mode 1.
    return new AssetLoader(assetManager, path, 1);
  }


  public CompositionResult parseLottieComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
    // A missing content type is treated as JSON.
    if (contentType == null) {
      contentType = "application/json";
    }
    CacheFileType cacheFileType = CacheFileType.JSON;
    CompositionResult result;
    // Before the extension check, the part after the first "?" is removed, so "anim.lottie?v=2" is
    // tested as "anim.lottie". A zip content type matches the same way.
    if (contentType.contains("application/zip")
        || contentType.contains("application/x-zip")
        || contentType.contains("application/x-zip-compressed")
        || url.split("\\?")[0].endsWith(".lottie")) {
      ErrorLogger.reset();
      cacheFileType = CacheFileType.ZIP;
      // With a cache key, the stream is first written to a cache file and parsed from that file,
      // using url as the key. Without one, the stream is parsed directly with a null key.
      if (cacheKey != null) {
        File cacheFile = ((TypedHolder) target).writeToCache(url, inputStream, cacheFileType);
        result = CompositionParser.parseZip(context, new ZipInputStream(new FileInputStream(cacheFile)), url);
      } else {
        result = CompositionParser.parseZip(context, new ZipInputStream(inputStream), null);
      }
    } else if (contentType.contains("application/gzip")
        || contentType.contains("application/x-gzip")
        || url.split("\\?")[0].endsWith(".tgs")) {
      ErrorLogger.reset();
      cacheFileType = CacheFileType.GZIP;
      if (cacheKey != null) {
        File cacheFile = ((TypedHolder) target).writeToCache(url, inputStream, cacheFileType);
        result = CompositionParser.parseJson(new GZIPInputStream(new FileInputStream(cacheFile)), url);
      } else {
        result = CompositionParser.parseJson(new GZIPInputStream(inputStream), null);
      }
    } else {
      ErrorLogger.reset();
      if (cacheKey == null) {
        result = CompositionParser.parseJson(inputStream, null);
      } else {
        File cacheFile = ((TypedHolder) target).writeToCache(url, inputStream, cacheFileType);
        result = CompositionParser.parseJson(new FileInputStream(cacheFile.getAbsolutePath()), url);
      }
    }
    
    // Only a successful parse with caching renames the cache file. A null result leaves the
    // temporary file where it is.
    if (cacheKey != null && result.data != null) {
      TypedHolder typedHolder = (TypedHolder) target;
      String tempFileName = TypedHolder.buildCacheFileName(url, cacheFileType, true);
      File tempFile = new File(typedHolder.getNetworkCacheDir(), tempFileName);
      String absolutePath = tempFile.getAbsolutePath();
      // replace removes every ".temp" in the whole path, so a path ending in "anim.temp" becomes
      // one ending in "anim".
      String finalPath = absolutePath.replace(".temp", "");
      File finalFile = new File(finalPath);
      boolean renamed = tempFile.renameTo(finalFile);
      finalFile.toString();
      ErrorLogger.reset();
      // A failed rename is only logged as a warning; the parsed result is still returned.
      if (!renamed) {
        StringBuilder sb = new StringBuilder("Unable to rename cache file ");
        sb.append(tempFile.getAbsolutePath());
        sb.append(" to ");
        sb.append(finalFile.getAbsolutePath());
        sb.append(".");
        ErrorLogger.logWarning(sb.toString());
      }
    }
    
    return result;
  }


  @Override
  public final String toString() {
    switch (kind) {
      // Only kind 14 prints the wrapped ContentInfo; every other kind uses Object's default text.
      case 14:
        StringBuilder sb = new StringBuilder("ContentInfoCompat{");
        sb.append((ContentInfo) target);
        sb.append("}");
        return sb.toString();
      default:
        return super.toString();
    }
  }


  public void writeBool(int fieldNumber, boolean value) throws IOException {
    ((CodedOutput) target).writeBool(fieldNumber, value);
  }


  @Override
  public void onRangeChanged(RangeSeekBar rangeSeekBar) {
    // The progress is truncated to an int. Only 0, 25, 50, 75 and 100 map to font size levels 1 to
    // 5, so 49.6 becomes 49 and changes nothing. A missing bottom panel also skips the update.
    switch (((int) rangeSeekBar.getRangeSeekBarState()[0].value)) {
      case 0: {
        BottomPanelFragment bottomPanelFragment = ((TextSizeFragment) target).bottomPanel;
        if (bottomPanelFragment != null) {
          TextSizeFragment.applyFontSizeLevel(bottomPanelFragment, 1, ((TextSizeFragment) target).fontSizeGroup);
        }
        break;
      }
      case 25: {
        BottomPanelFragment bottomPanelFragment = ((TextSizeFragment) target).bottomPanel;
        if (bottomPanelFragment != null) {
          TextSizeFragment.applyFontSizeLevel(bottomPanelFragment, 2, ((TextSizeFragment) target).fontSizeGroup);
        }
        break;
      }
      case 50: {
        BottomPanelFragment bottomPanelFragment = ((TextSizeFragment) target).bottomPanel;
        if (bottomPanelFragment != null) {
          TextSizeFragment.applyFontSizeLevel(bottomPanelFragment, 3, ((TextSizeFragment) target).fontSizeGroup);
        }
        break;
      }
      case 75: {
        BottomPanelFragment bottomPanelFragment = ((TextSizeFragment) target).bottomPanel;
        if (bottomPanelFragment != null) {
          TextSizeFragment.applyFontSizeLevel(bottomPanelFragment, 4, ((TextSizeFragment) target).fontSizeGroup);
        }
        break;
      }
      case 100: {
        BottomPanelFragment bottomPanelFragment = ((TextSizeFragment) target).bottomPanel;
        if (bottomPanelFragment != null) {
          TextSizeFragment.applyFontSizeLevel(bottomPanelFragment, 5, ((TextSizeFragment) target).fontSizeGroup);
        }
        break;
      }
    }
  }


  @Override
  public boolean onOpenMenu(androidx.appcompat.view.menu.MenuBuilder menuModel) {
    // Returns true whether or not the window has a callback. When a callback exists, the opened
    // menu is reported to it with feature id 108.
    Window.Callback callback = ((PopupHolder) target).window.getCallback();
    if (callback != null) {
      callback.onMenuOpened(108, menuModel);
      return true;
    }
    return true;
  }


  public void writeBytes(int fieldNumber, RopeSegment value) throws IOException {
    ((CodedOutput) target).writeMessage(fieldNumber, value);
  }


  public void writeDouble(int fieldNumber, double value) throws IOException {
    CodedOutput codedOutput = (CodedOutput) target;
    // getClass() throws NullPointerException for a null target before any bits are written.
    codedOutput.getClass();
    // The raw bits go through writeFixed64 as eight little-endian bytes. For example, 1.0 is
    // 0x3FF0000000000000, written as six 00 bytes followed by F0 and 3F.
    writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }


  public void writeRawUInt32(int fieldNumber, int value) throws IOException {
    ((CodedOutput) target).writeFixed32(fieldNumber, value);
  }
}
