package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.rollerbannermaker.R;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;

public class EditorFragment extends BaseFragment2
        implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener,
        EditorCallback2 {


    public boolean hasSelection = false;
    public ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public DragTouchHelper itemTouchHelper;
    public boolean adapterDirty = false;
    public Activity activity;
    public OptionsPanel optionsPanel;
    public PreviewPanel previewPanel;
    public LayerPanel layerPanel;

    public boolean autoApply = true;
    public AnimationTarget2 currentFilter = null;
    public Bitmap originalBitmap = null;
    public Bitmap previewBitmap = null;
    public float alpha = 0.0f;
    public String fontName = "";
    public Bitmap cachedBitmap = null;
    public Bitmap overlayBitmap = null;

    public RelativeLayout bottomBarLayout;

    public LinearLayout bottomContainer;

    public ImageView closeButton;

    public ImageView boldButton;

    public ImageView backgroundView;

    public ImageView previewImage;

    public ImageView iconImage;

    public ImageView actionImage;

    public TextView titleText;

    public final void replaceFragment(BaseFragment2 baseFragment) {
        try {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        // The whole back stack is popped first, so only the new fragment remains
                        // stacked after the replace.
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim, 0, 0);
                    // The back stack name and the tag are both the class name, so a lookup by
                    // class name finds this fragment.
                    transaction.addToBackStack(baseFragment.getClass().getName());
                    transaction.replace(R.id.layoutTextFragment, baseFragment, baseFragment.getClass().getName());
                    // Allowing state loss keeps the commit from throwing after the activity has
                    // saved its state. The transaction may then be dropped on restore.
                    transaction.commitAllowingStateLoss();
                    showBottomMenu();
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    public final void applyTextAlign(int i) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            stickerEditorFragment.backgroundDirty = true;
            // The shared alignment is stored before the view check. The choice still applies to
            // later text when no sticker view exists yet.
            EditorConfig.textAlign = i;
            if (stickerEditorFragment.stickerView2 == null) {
                return;
            }
            stickerEditorFragment.refreshPanel();
            Sticker currentSticker = stickerEditorFragment.stickerView2.getCurrentSticker();
            // Only text stickers are realigned. They are resized afterwards because alignment can
            // change the text bounds.
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                ((TextSticker) currentSticker).setTextAlign(i);
                ((TextSticker) currentSticker).resizeText();
                stickerEditorFragment.stickerView2.postInvalidate();
                stickerEditorFragment.applyEditAction(11, currentSticker);
            }
        }
    }

    public final void refreshMenu() {
        if (adapterDirty) {
            toggleWithDelay();
        }
    }

    public final void applyIcon(Object object) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
        stickerEditorFragment.backgroundDirty = true;
        if (object instanceof IconItem) {
            IconItem iconItem = (IconItem) object;
            EditorConfig.iconName = iconItem.getOriginalIconName();
            // An icon id of -1 goes to cropping, using crop mode 5, and returns. The sticker is
            // not set from the name in this case.
            if (iconItem.getIconId() == -1) {
                stickerEditorFragment.captureResult = iconItem.getOriginalIconName();
                stickerEditorFragment.cropMode = 5;
                stickerEditorFragment.startCrop();
                return;
            }
        }
        // Non-IconItem objects reach here with the previously stored icon name.
        stickerEditorFragment.setStickerFromUrl(EditorConfig.iconName);
    }

    public final void onOptionSelected(int i, GradientConfig gradientConfig, String str, int i2) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyOption(i, gradientConfig, str, i2);
        }
    }

    public final void hidePanel() {
        if (adapterDirty) {
            if (bottomBarLayout == null || adapter == null) return;
            bottomBarLayout.setVisibility(View.GONE);
            adapter.expanded = false;
            // The mode is static, so this collapse affects every TemplateAdapter, not only this
            // one.
            TemplateAdapter.mode = 1;
            adapter.notifyDataSetChanged();
        }
    }

    public final void addStickerLink2(int i, String str, String str2, String str3, String str4, Boolean bool, int i2) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            stickerEditorFragment.backgroundDirty = true;

            // Only codes 1, 2 and 3 show a toast. Any other value adds or updates the link
            // silently. The toast fires even when there is no view, no link text or no mask
            // sticker.
            if (i2 == 1) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_add_msg));
            } else if (i2 == 2) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_update_msg));
            } else if (i2 == 3) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_remove_msg));
            }

            StickerView stickerView = stickerEditorFragment.stickerView2;
            if (stickerView == null || str == null) {
                return;
            }
            Sticker currentSticker = stickerView.getCurrentSticker();
            // Only mask stickers carry links. Other sticker types are left unchanged.
            if (currentSticker != null && (currentSticker instanceof MaskSticker)) {
                // This is the on-screen size, where the base size is multiplied by current scale
                // over temp scale. For example, width 200, current 1.5 and temp 0.5 gives 600.
                float width2 = (((float) currentSticker.getWidth()) * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                float height = (((float) currentSticker.getHeight()) * currentSticker.getCurrentScale()) / currentSticker.getTempScale();

                double angle = currentSticker.getCurrentAngle();
                float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                // The mapped bound points alternate x,y for four corners. So min is the smallest x
                // (even indices) and max is the largest y (odd indices) of the rotated box.
                float min = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                float max = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                currentSticker.getCurrentScale();
                currentSticker.getTempScale();
                // Angle is NaN-guarded because the link stores a number. NaN becomes 0.0, so an
                // undefined rotation is saved as unrotated.
                StickerLinkJson stickerLink = new StickerLinkJson(i, str, str2, str3, str4, Float.valueOf(min), Float.valueOf(max), Float.valueOf(height), Float.valueOf(width2), Double.valueOf(Double.isNaN(angle) ? 0.0d : angle));
                stickerLink.toString();
                currentSticker.setStickerLink(stickerLink);
                currentSticker.setISStickerLinkAdded(bool);
                stickerEditorFragment.stickerView2.postInvalidate();
                stickerEditorFragment.applyEditAction(7, currentSticker);
            }
        }
    }

    public final void openColorPicker(int i) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
        // Modes 1 and 2 open a picker only for ad-free purchases. Otherwise they only log an
        // event, and only while the activity is alive.
        if (i == 1) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                stickerEditorFragment.removeLoadingOverlay();
                stickerEditorFragment.showColorDialog(1);
            } else {
                if (!AppUtils.isContextAlive(stickerEditorFragment.activity)) {
                    return;
                }
                BundleUtils.logEvent("extra_parameter_2", "sub_menu_text_background_solid", "come_from", "s_color_pick", stickerEditorFragment);
            }
        } else if (i == 2) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                stickerEditorFragment.showColorPicker(1);
                return;
            }
            if (!AppUtils.isContextAlive(stickerEditorFragment.activity)) {
                return;
            }
            BundleUtils.logEvent("extra_parameter_2", "sub_menu_text_background_solid", "come_from", "c_color_pick", stickerEditorFragment);
        } else if (i == 3) {
            stickerEditorFragment.removeLoadingOverlay();
            EditorConfig.backgroundMode = 0;
            stickerEditorFragment.applyOption(0, null, "", 1);
        }
    }

    public final void setupRecyclerView() {
        // The list is reversed in place. Calling this twice restores the original order.
        Collections.reverse(items);
        items.size();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ArrayList arrayList = this.items;
        Activity activity = this.activity;
        TemplateAdapter templateAdapter = new TemplateAdapter();
        templateAdapter.expanded = false;
        templateAdapter.items = arrayList;
        templateAdapter.activity = activity;
        adapter = templateAdapter;
        templateAdapter.clickListener = new DialogClickListener(this);
        templateAdapter.actionHandler = new ActionHandler(this, 5);
        recyclerView.setAdapter(templateAdapter);

        // The touch callback needs the adapter, so it must be built after the adapter is assigned.
        this.itemTouchHelper = new DragTouchHelper(new ItemTouchCallback(this.adapter, 0));
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        updateLayerButton();
    }


}
