/*
 * Bundles many unrelated callbacks into one class. The int kind chosen at construction says what
 * target holds, and each callback casts target to the type it expects, so a method only works on
 * an instance built with the matching kind or target. Some kinds serve menus, dialogs, activity
 * results and editor fragments. Kind 28 wraps an input stream in a markable buffer used by
 * getValue and cleanup, while getUInt8, read and skip read target as an InputStream. Kind 14 holds
 * a StateCell that getState and setState share, and getInstance keeps one lazily built kind-0
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallbackAdapter implements MenuPresenterCallback, SelectionCallback, ItemClickListener, OnDialogButtonListener, HoverListener, StreamRewinder, ByteReader, ResultCallback, ActivityResultListener, ValueSource, PickerCallback {
   /**
    * Set once by getInstance under the class lock; volatile so a thread that sees it non-null also
    * sees a fully constructed instance.
    */
   public static volatile MultiCallbackAdapter instance;
   /**
    * Selects which branch each multi-purpose callback takes and so which type target must hold.
    */
   public final int kind;
   public  Object target;

   public MultiCallbackAdapter(int kind) {
      this.kind = kind;
      // Kinds 3 and 22 leave target null, and 14 starts the state cell at IdleState. Every other
      // kind, including 0 from getInstance, gets a fresh SharedState.
      switch(this.kind) {
      case 3:
         break;
      case 14:
         IdleState idle = IdleState.INSTANCE;
         this.target = new StateCell(idle);
         break;
      case 22:
         this.target = null;
         break;
      default:
         this.target = new SharedState();
      }

   }

   public MultiCallbackAdapter(InputStream stream, ByteArrayPool byteArrayPool) {
      this.kind = 28;
      MarkableBufferedStream buffered = new MarkableBufferedStream(stream, byteArrayPool);
      this.target = buffered;
      // The mark limit is 5,242,880 bytes (5 MiB), so getValue can rewind to the start as long as
      // no more than that has been read since construction.
      buffered.mark(5242880);
   }

   public MultiCallbackAdapter(EditText editText) {
      kind = 17;
      target = new AnimationTarget(editText);
   }


   public MultiCallbackAdapter(TypedDelegate delegate) {
      this.kind = 24;
      // The delegate's map is copied before wrapping, so later changes to it are not seen through
      // target, and the wrapper rejects modification.
      HashMap map = (HashMap)delegate.target;
      this.target = Collections.unmodifiableMap(new HashMap(map));
   }

   public MultiCallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public MultiCallbackAdapter(boolean value) {
      this.kind = 5;
      this.target = new AtomicBoolean(value);
   }

   public MultiCallbackAdapter(byte[] bytes) {
      this.kind = 12;
      Encoder encoder = Encoders.DEFAULT;
      this.target = bytes;
   }

   public static MultiCallbackAdapter getInstance() {
      // Double-checked locking: the outer check skips the lock once the instance exists, and the
      // inner one stops two threads that both passed the outer check from building two instances.
      if (MultiCallbackAdapter.instance == null) {
         synchronized(MultiCallbackAdapter.class) {
            if (MultiCallbackAdapter.instance == null) {
               MultiCallbackAdapter.instance = new MultiCallbackAdapter(0);
            }
         }
      }

      return MultiCallbackAdapter.instance;
   }

   public static MultiCallbackAdapter createCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
      // The argument order differs: obtain takes hierarchical before selectionMode, so the last
      // two parameters swap places when passed on. Kind 1 marks the wrapped CollectionInfo.
      return new MultiCallbackAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 1);
   }

   /**
    * Only valid when target is the MarkableBufferedStream set by the stream constructor.
    */
   @Override
   public final void cleanup() {
      ((MarkableBufferedStream)this.target).release();
   }

   public final void onColorChanged(int color) {
      Log.e("B7", "OnColorChanged: color" + color);
      // Masks off the alpha byte before formatting, so 0xFF336699 keeps 0x336699 and logs as
      // #336699.
      String message = "OnColorChanged Color : " + String.format("#%06X", new Object[]{16777215 & color});
      Log.e("B7", message);
      ColorBackgroundFragment.toggleColor((ColorBackgroundFragment)this.target, color);
   }

   @Override
   public final void onDialogButtonClick(DialogInterface dialog, int which) {
      // which holds DialogInterface button constants: -1 is the positive button and -2 the
      // negative.
      switch(this.kind) {
      case 11:
         BillingManager billing = (BillingManager)this.target;
         if (which == -1) {
            try {
               AppUtils.openInCustomTab(billing.activity, "https://play.google.com/store/account/subscriptions");
            } catch (ActivityNotFoundException e) {
               // Without an app that can open the page, a long toast is shown instead.
               Toast.makeText(billing.activity, R.string.err_no_app_found, 1).show();
            }
         }

         // Runs for any button, so the showing flag is cleared however the dialog is answered
         // through this listener.
         dialog.dismiss();
         billing.isDialogShowing = false;
         break;
      case 23:
         MapLocationFragment mapFragment = (MapLocationFragment)this.target;
         // Negative cancels the dialog and finishes the host activity if it is still alive and the
         // fragment is added. Positive cancels it and opens the app settings, and any other button
         // does nothing.
         if (which != -2) {
            if (which == -1) {
               if (dialog != null) {
                  dialog.cancel();
               }

               MapLocationFragment.openAppSettings(mapFragment);
            }
         } else {
            if (dialog != null) {
               dialog.cancel();
            }

            if (AppUtils.isContextAlive(MapLocationFragment.getHostActivity(mapFragment)) && mapFragment.isAdded()) {
               MapLocationFragment.getHostActivity(mapFragment).finish();
            }
         }
         break;
      default:
         // The default kind acts only on the positive button.
         if (which == -1) {
            BottomSheetDeleteListener listener = (BottomSheetDeleteListener)this.target;
            ReEditCardDao dao = listener.host.getDatabaseManager();
            MyDesignFragment host = listener.host;
            DriveDataInformation syncInfo = dao.getSyncTemplateInfo(host.currentDesign.getReEdit_Id());
            // Offers the sync dialog when the design can be synced and the preference, which
            // defaults to true, is still on; otherwise the design is deleted directly.
            if (AppUtils.canSyncItem(host.activity, syncInfo, host.currentDesign.getReEdit_Id()) && ((SharedPreferences)AppSettings.getListInstance().context).getBoolean("is_showing_sync_dialog", true)) {
               MyDesignFragment.showSyncTemplateDialog(host, 4);
            } else {
               MyDesignFragment.handleTemplateDelete(host);
            }
         }
      }

   }

   public final void onTextureSelected(String texture) {
      // When the texture fragment has no parent, nothing is updated.
      TextureOptionsFragment parentFragment = (TextureOptionsFragment)((TextureFragment)this.target).getParentFragment();
      if (parentFragment != null) {
         parentFragment.updateSlider(EditorConfig.sliderValue);
         parentFragment.seekBar.setOnRangeChangedListener(new TypedDelegate(parentFragment, 7));
         View applyButton = parentFragment.applyButton;
         if (applyButton != null) {
            applyButton.setOnClickListener(parentFragment);
         }

         parentFragment.textureName = texture;
         View placeholderView = parentFragment.placeholderView;
         // Visibility 8 is GONE and 0 is VISIBLE. The placeholder and loading views are hidden and
         // the controls shown, but only when all three views exist.
         if (placeholderView != null && parentFragment.loadingView != null && parentFragment.controlsView != null) {
            placeholderView.setVisibility(8);
            parentFragment.loadingView.setVisibility(8);
            parentFragment.controlsView.setVisibility(0);
         }
      }

   }

   /**
    * Returns one unsigned byte, 0 to 255. End of stream (-1) throws EndOfStreamException instead
    * of being returned as a value.
    */
   @Override
   public final short getUInt8() throws IOException {
      int value = ((InputStream)this.target).read();
      if (value == -1) {
         throw new EndOfStreamException();
      } else {
         return (short)value;
      }
   }

   @Override
   public final void onActivityResult(Object resultObject) {
      switch(this.kind) {
      case 21:
         ActivityResult activityResult = (ActivityResult)resultObject;
         LaunchedFragmentRecords manager = (LaunchedFragmentRecords)this.target;
         // Launch records are taken oldest first, and an empty queue only logs a warning.
         StringIntPair pair = (StringIntPair)manager.launched.pollFirst();
         if (pair == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
         }

         LaunchedFragmentRecords store = manager;
         String who = pair.key;
         Fragment fragment = store.findByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
         }

         int resultCode = activityResult.resultCode;
         // The result goes to the fragment with the request code stored in the record.
         fragment.onActivityResult(pair.value, resultCode, activityResult.data);
         break;
      case 26:
         ActivityResult searchResult = (ActivityResult)resultObject;
         // -1 is Activity.RESULT_OK. Only the first recognized phrase is used, and an empty phrase
         // is ignored.
         if (searchResult.resultCode == -1) {
            Intent data = searchResult.data;
            if (data != null) {
               ArrayList results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
               if (results != null && results.size() > 0) {
                  String spoken = (String)results.get(0);
                  if (!spoken.isEmpty()) {
                     HomeSearchFragment searchFragment = (HomeSearchFragment)this.target;
                     TextView searchInput = searchFragment.searchInput;
                     if (searchInput != null) {
                        searchInput.setText(spoken);
                        searchFragment.searchInput.setSelection(spoken.length());
                        // The text is set and the cursor moved to its end before the search runs
                        // and the suggestions close.
                        searchFragment.applySearchQuery(spoken);
                        searchFragment.dismissSuggestions();
                     }
                  }
               }
            }
         }
         break;
      default:
         // Same voice-result flow as kind 26, but aimed at the tag search field.
         ActivityResult tagResult = (ActivityResult)resultObject;
         if (tagResult.resultCode == -1) {
            Intent data = tagResult.data;
            if (data != null) {
               ArrayList results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
               if (results != null && results.size() > 0) {
                  String spoken = (String)results.get(0);
                  if (!spoken.isEmpty()) {
                     SearchTagFragment tagFragment = (SearchTagFragment)this.target;
                     if (SearchTagFragment.getSearchTagText(tagFragment) != null) {
                        SearchTagFragment.getSearchTagText(tagFragment).setText(spoken);
                        SearchTagFragment.getSearchTagText(tagFragment).setSelection(spoken.length());
                        tagFragment.performSearch(spoken);
                        tagFragment.dismissSearchDropDown();
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      // For a submenu, the panel is looked up by its root menu, and the root is reported as closed
      // before the panel is closed with true.
      MenuBuilder rootMenu = menu.getRootMenu();
      boolean isSubMenu;
      if (rootMenu != menu) {
         isSubMenu = true;
      } else {
         isSubMenu = false;
      }

      if (isSubMenu) {
         menu = rootMenu;
      }

      PopupHolder holder = (PopupHolder)this.target;
      MenuPanel[] panels = holder.panels;
      // A null panels array counts as empty, so no panel is found and nothing closes.
      int count = panels != null ? panels.length : 0;
      int index = 0;
      MenuPanel panel;
      while(true) {
         if (index >= count) {
            panel = null;
            break;
         }

         panel = panels[index];
         if (panel != null && panel.menu == menu) {
            break;
         }

         ++index;
      }

      if (panel != null) {
         if (isSubMenu) {
            holder.callOnPanelClosed(panel.featureId, panel, rootMenu);
            holder.closePanel(panel, true);
         } else {
            holder.closePanel(panel, allMenusAreClosing);
         }
      }

   }

   @Override
   public final boolean onMenuOpened(MenuBuilder menuBuilder) {
      // Only the root menu notifies the window callback, and only when the holder has an action
      // bar and is not destroyed; true is returned in every case.
      if (menuBuilder == menuBuilder.getRootMenu()) {
         PopupHolder holder = (PopupHolder)this.target;
         if (holder.hasActionBar) {
            Window.Callback callback = holder.window.getCallback();
            if (callback != null && !holder.isDestroyed) {
               callback.onMenuOpened(108, menuBuilder);
            }
         }
      }

      return true;
   }

   /**
    * Posts the selection to the recycler view's message queue instead of handling it inline.
    */
   @Override
   public final void onSelected(int pos) {
      ((BackgroundListFragment)this.target).recyclerView.post(new DispatchRunnable4(pos, 1,this));
   }

   @Override
   public final void onToggled(boolean visible) {
      BackgroundListFragment fragment = (BackgroundListFragment)this.target;
      View image;
      // Visibility changes only when it differs from the wanted state: true makes the image
      // VISIBLE (0), and false makes it GONE (8).
      if (visible) {
         image = fragment.bottomTopImage;
         if (image != null && image.getVisibility() != 0) {
            fragment.bottomTopImage.setVisibility(0);
            return;
         }

         return;
      }

      image = fragment.bottomTopImage;
      if (image != null && image.getVisibility() != 8) {
         fragment.bottomTopImage.setVisibility(8);
      }

   }

   @Override
   public final void onClosed() {
      ((IntroFragment)this.target).openMainActivity(true);
   }

   /**
    * Big-endian: Java evaluates the left operand first, so the first byte read becomes the high
    * byte. For example, 0x12 then 0x34 gives 0x1234.
    */
   @Override
   public final int getUInt16() throws IOException {
      return this.getUInt8() << 8 | this.getUInt8();
   }

   public final Object createState() {
      FileHandle handle = (FileHandle)this.target;
      return new HandleState((HandleSource) handle.source, (HandleOptions) handle.options);
   }

   /**
    * Cancels what postAtTime scheduled, since those runnables are posted with the menu as their
    * token.
    */
   @Override
   public final void removeCallbacks(MenuBuilder menuBuilder, MenuItemImpl menuItem) {
      ((CascadingPopup)this.target).handler.removeCallbacksAndMessages(menuBuilder);
   }

   /**
    * Rewinds the buffered stream to the mark set in the constructor and returns it, so the next
    * reader starts from the beginning.
    */
   @Override
   public final Object getValue() {
      MarkableBufferedStream stream = (MarkableBufferedStream)this.target;
      stream.reset();
      return stream;
   }

   /**
    * Clears every pending callback first, then looks for the menu in menuInfos.
    */
   @Override
   public final void postAtTime(MenuBuilder menu, MenuItemImpl item) {
      CascadingPopup popup = (CascadingPopup)this.target;
      Handler handler = popup.handler;
      int index = 0;
      handler.removeCallbacksAndMessages(null);
      ArrayList menuInfos = popup.menuInfos;
      int size = menuInfos.size();

      while(true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((CascadingPopup.MenuInfo)menuInfos.get(index)).target) {
            break;
         }

         ++index;
      }

      // If the menu is found, a HoverRunnable carrying the following entry (null for the last one)
      // runs 200 ms later, tokened by the menu. An unknown menu schedules nothing.
      if (index != -1) {
         int nextIndex = index + 1;
         CascadingPopup.MenuInfo next;
         if (nextIndex < menuInfos.size()) {
            next = (CascadingPopup.MenuInfo)menuInfos.get(nextIndex);
         } else {
            next = null;
         }

         HoverRunnable runnable = new HoverRunnable(this, next, item, menu);
         long uptime = SystemClock.uptimeMillis() + 200L;
         popup.handler.postAtTime(runnable, menu, uptime);
      }

   }

   public final LoadState getState() {
      return (LoadState) ((StateCell)this.target).getValue();
   }

   @Override
   public final void onItemChecked(int position, Boolean checked) {
      boolean purchased = AppSettings.getListInstance().isPurchasedAdFree();
      PatternFragment fragment = (PatternFragment)this.target;
      // Only ad-free buyers get the gradient picker; the dialog cannot be cancelled.
      if (purchased) {
         Activity activity = fragment.activity;
         GradientPickerDialog dialog = GradientPickerDialog.newInstance(GradientPickerDialog.defaultStyle, activity);
         dialog.listener = new TypedHolder2(fragment, 9);
         dialog.setCancelable(false);
         GradientConfig gradient = EditorConfig.selectedGradient;
         if (gradient != null) {
            dialog.setColors(AppUtils.parseColorArray(gradient.getColorList()));
            // Maps the stored type to the dialog's numbering: 0 to 1, 1 to 2, 2 to 3. Any other
            // value leaves the dialog type unset, and with no stored gradient the type is 1.
            int gradientType = EditorConfig.selectedGradient.getGradientType();
            if (gradientType != 0) {
               if (gradientType != 1) {
                  if (gradientType == 2) {
                     dialog.setGradientType(3);
                  }
               } else {
                  dialog.setGradientType(2);
               }
            } else {
               dialog.setGradientType(1);
            }
         } else {
            dialog.setGradientType(1);
         }

         dialog.show();
      } else {
         // Other users are sent to the purchase screen, with the source recorded in the bundle,
         // provided the activity is still alive.
         androidx.fragment.app.FragmentActivity hostActivity = fragment.getActivity();
         if (AppUtils.isContextAlive(fragment.getActivity())) {
            Bundle bundle = BundleUtils.bundleOf("come_from", "g_color_pick", "extra_parameter_2", "sub_menu_background_gradient");
            bundle.putString("screen_name", "editor_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(hostActivity, bundle, new Callback2(15));
         }
      }

   }

   @Override
   public final void onItemChecked(int position, Boolean checked, Object item) {
   }

   @Override
   public final void onItemClick(int position, Bundle bundle) {
   }

   /**
    * Applies the tapped gradient to the editor; item must be a GradientConfig.
    */
   @Override
   public final void onItemClick(int position, Object item) {
      EditorFragment editor = ((PatternFragment)this.target).editor;
      if (editor != null) {
         GradientConfig gradient = (GradientConfig)item;
         editor.setGradient(gradient);
      }

   }

   @Override
   public final void onItemClick(int position, String value) {
   }

   /**
    * Redraws the adapter when there is one, then tells the session state to refresh.
    */
   @Override
   public final void onResult(Object result) {
      Boolean value = (Boolean)result;
      SessionState state = (SessionState)this.target;
      androidx.recyclerview.widget.RecyclerView.Adapter adapter = state.adapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      state.refresh(true);
   }

   /**
    * Sets the background with type 3 and the texture, then re-marks EditorConfig.selectedTexture
    * in the list and redraws it.
    */
   public final void onTextCommitted(String texture) {
      TextureFragment fragment = (TextureFragment)this.target;
      EditorFragment editor = fragment.editor;
      if (editor != null) {
         editor.setBackground(3, texture);
      }

      int selectedTab = EditorConfig.selectedTab;
      fragment.adapter.items.size();
      fragment.adapter.setSelected(EditorConfig.selectedTexture);
      fragment.adapter.notifyDataSetChanged();
   }

   /**
    * Opens the pattern catalog with the API version passed under orientation. The result returns
    * to the fragment with request code 2712.
    */
   public final void openBackgroundPicker() {
      TextureFragment fragment = (TextureFragment)this.target;
      Intent intent = new Intent(fragment.activity, BackgroundPatternActivityPortrait.class);
      Bundle bundle = new Bundle();
      bundle.putInt("orientation", ApiEndpoints.apiVersion);
      intent.putExtra("bundle", bundle);
      fragment.startActivityForResult(intent, 2712);
   }

   /**
    * Keeps reading until length bytes fill buffer from index 0 or the stream ends, because a
    * single read may return fewer bytes.
    */
   @Override
   public final int read(byte[] buffer, int length) throws IOException {
      int total = 0;
      int lastRead = 0;

      while(total < length) {
         lastRead = ((InputStream)this.target).read(buffer, total, length - total);
         if (lastRead == -1) {
            break;
         }

         total += lastRead;
      }

      // Throws only when nothing was read and the stream is at its end; a short count otherwise
      // signals end of stream. With length 0 it returns 0 without reading.
      if (total == 0 && lastRead == -1) {
         throw new EndOfStreamException();
      } else {
         return total;
      }
   }

   /**
    * Lock-free update: reads the cell, works out the next state, and retries if another thread
    * changed the cell in between.
    */
   public final void setState(LoadState newState) {
      Intrinsics.checkNotNullParameter(newState, "newState");

      while(true) {
         StateCell cell = (StateCell)this.target;
         Object expected = cell.getValue();
         LoadState current = (LoadState)expected;
         Object updated;
         // Reset and idle accept any new state. Loading only moves forward: progress 40 to 60 is
         // taken, but 60 to 40 stays at 60. Completed never changes, and any other state throws.
         if (current instanceof ResetState) {
            updated = newState;
         } else if (Intrinsics.areEqual(current, IdleState.INSTANCE)) {
            updated = newState;
         } else if (current instanceof LoadingState) {
            updated = current;
            if (newState.progress > current.progress) {
               updated = newState;
            }
         } else {
            if (!(current instanceof CompletedState)) {
               throw new UnmatchedStateException();
            }

            updated = current;
         }

         // A null expected or new value is swapped for AssetReader.NULL before compareAndSet.
         NullMarker nullMarker = AssetReader.NULL;
         Object expectedValue = expected;
         if (expected == null) {
            expectedValue = nullMarker;
         }

         Object updatedValue = updated;
         if (updated == null) {
            updatedValue = nullMarker;
         }

         if (cell.compareAndSet(expectedValue, updatedValue)) {
            return;
         }
      }
   }

   /**
    * Negative counts skip nothing. When skip makes no progress, one byte is read to tell end of
    * stream from a pause. The result is the number of bytes actually skipped: count 10 with the
    * stream ending after 6 returns 6.
    */
   @Override
   public final long skip(long count) throws IOException {
      if (count < 0L) {
         return 0L;
      } else {
         long remaining = count;

         while(remaining > 0L) {
            InputStream stream = (InputStream)this.target;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
               remaining -= skipped;
            } else {
               if (stream.read() == -1) {
                  break;
               }

               --remaining;
            }
         }

         return count - remaining;
      }
   }
}
