/*
 * Shows the pages of a saved multi-page design in a two-column grid and opens a CanvasResizeSheet
 * bottom sheet for them. onCreate reads the re-edit id and two flags from the intent, loads the
 * design through ReEditCardDao.getMultiPageData, and copies its page list into jsonObjects for the
 * grid adapter. The sheet is opened from the Next button, from a grid item click that carries a
 * Bundle, or at once when the design has exactly one page. Grid selections update selectedPageNo,
 * which is then passed to the sheet. The isProcessing flag and a delayed task on the handler are
 * shared between showCreateSheet and onDestroy.
 */
package com.ui.canvas_resize.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

import unnamed.AddImageAdapter;
import unnamed.ApiEndpoints;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CanvasResizeSheet;
import unnamed.CardDesign;
import unnamed.ConfirmDialogFragment;
import unnamed.IconRemoveEvent;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.ReEditCardDao;
import unnamed.TaskRunner;

public class CanvasAutoPostActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {
    /**
     * Static, so it is shared by every instance; onDestroy sets it to null.
     */
    public static String TAG = "CanvasAutoPostActivity";

    public ReEditCardDao designStore;
    public ImageView backButton, howToUseButton;
    public RecyclerView pagesRecycler;
    public TextView nextButton;
    public CardDesign design = null;
    public ImageLoader pageHelper;
    public Handler handler;
    /**
     * A reEditId of -1 means no design to load. selectedPageNo starts at 0 and changes only
     * through onItemClick(int, Object).
     */
    public int reEditId = -1, selectedPageNo = 0;
    public TaskRunner delayedTask;
    /**
     * isProcessing is set by showCreateSheet and is not cleared anywhere in this class.
     */
    public boolean cameFromMyDesign = false, isProcessing, isAvailableResizeData;
    /**
     * Filled once in onCreate and handed to the grid adapter as its data.
     */
    public final ArrayList jsonObjects = new ArrayList<>();

    public void onClick(View view) {
        // Taps that arrive after the activity is no longer alive are ignored.
        if (AppUtils.isContextAlive(this)) {
            int id = view.getId();
            if (id == R.id.btnBack) {
                // Back always reports RESULT_OK to the caller.
                setResult(Activity.RESULT_OK);
                finish();
            } else if (id == R.id.btnHowToUse) {
                ConfirmDialogFragment infoDialog = ConfirmDialogFragment.newInfoInstance(getString(R.string.auto_resize_info_title),
                        getString(R.string.auto_resize_info_msg),
                        getString(R.string.auto_resize_info_ok));
                // The info dialog's listener is an IconRemoveEvent built with the value 1.
                infoDialog.listener = new IconRemoveEvent(1);
                if (AppUtils.isContextAlive(this)) {
                    Dialog dialog = infoDialog.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            } else if (id == R.id.btnNext) {
                showCreateSheet();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auto_post_generator);

        pageHelper = new ImageLoader(getApplicationContext());
        designStore = new ReEditCardDao(this);
        // Both static indexes are reset to 0 each time this screen is created.
        ApiEndpoints.noSelectionIndex = 0;
        ApiEndpoints.invalidIndex = 0;

        backButton = (ImageView) findViewById(R.id.btnBack);
        howToUseButton = (ImageView) findViewById(R.id.btnHowToUse);
        nextButton = (TextView) findViewById(R.id.btnNext);
        pagesRecycler = (RecyclerView) findViewById(R.id.recyclerPages);

        handler = new Handler();
        delayedTask = new TaskRunner(this, 5);
        if (getIntent() != null) {
            reEditId = getIntent().getIntExtra("re_edit_id", -1);
            cameFromMyDesign = getIntent().getBooleanExtra("is_come_from_my_design_click", false);
            isAvailableResizeData = getIntent().getBooleanExtra("is_available_canvas_resize_data", false);
            int editId = this.reEditId;
            ReEditCardDao store = this.designStore;
            CardDesign loadedDesign = null;
            // The design stays null when there is no store, the id is -1, or the DAO returns null.
            // With a null design, showCreateSheet does nothing and the grid is empty.
            if (!(store == null || editId == -1)) {
                CardDesign designMultiPageData = store.getMultiPageData(editId);
                if (designMultiPageData != null) {
                    loadedDesign = designMultiPageData;
                }
            }
            this.design = loadedDesign;
        }
        CardDesign currentDesign = this.design;
        ArrayList pages = this.jsonObjects;
        // Pages are copied only when the design exists and its page list is non-null. Otherwise
        // jsonObjects stays empty.
        if (currentDesign != null && currentDesign.getJsonListObjArrayList() != null) {
            pages.addAll(this.design.getJsonListObjArrayList());
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (howToUseButton != null) {
            howToUseButton.setOnClickListener(this);
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }
        if (AppUtils.isContextAlive(this)) {
            if (nextButton != null) {
                // The label starts as "next"; showCreateSheet changes it to btnCreate.
                nextButton.setText(getString(R.string.auto_post_screen_btn_next));
            }
        }
        // A one-page design skips the selection step and opens the sheet during onCreate, before
        // the grid is set up. This runs through the same isProcessing guard.
        if (pages != null && pages.size() == 1) {
            showCreateSheet();
        }
        if (pagesRecycler != null && pages != null && AppUtils.isContextAlive(this)) {
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            pagesRecycler.setLayoutManager(manager);
            // The adapter gets its own ImageLoader and the resize-data flag from the intent. The
            // trailing true is a constructor option whose meaning is not visible in this file.
            AddImageAdapter pageAdapter = new AddImageAdapter(this, new ImageLoader(this), pages, isAvailableResizeData, true);
            pageAdapter.itemClickListener = this;
            pagesRecycler.setAdapter(pageAdapter);
            // Removing the item animator stops the default change animations when rows update.
            pagesRecycler.setItemAnimator(null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (howToUseButton != null) {
            howToUseButton.setOnClickListener(null);
            howToUseButton = null;
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
        // The pending delayed task is removed before the handler is dropped, so it cannot run
        // after destroy. This happens only when both the handler and the task exist.
        if (handler != null && delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
        if (pageHelper != null) {
            this.pageHelper = null;
        }
        if (TAG != null) {
            TAG = null;
        }
    }

    /**
     * These checked and string-click callbacks are deliberately left empty.
     */
    @Override
    public final void onItemChecked(int i, Boolean b) {
    }

    @Override
    public final void onItemChecked(int i, Boolean b, Object o1) {
    }

    @Override
    public final void onItemClick(int i, Bundle bundle) {
        showCreateSheet();
    }

    /**
     * The reported index becomes the page passed to the sheet. For example, an index of 2 followed
     * by Next gives current_selected_page_no = 2.
     */
    @Override
    public final void onItemClick(int o1, Object o2) {
        selectedPageNo = o1;
    }

    @Override
    public final void onItemClick(int i, String s) {
    }

    /**
     * The first call sets isProcessing, and later calls do nothing until it is cleared, so
     * repeated taps open at most one sheet. Each passing call also posts delayedTask 500 ms later.
     */
    public final void showCreateSheet() {
        if (!isProcessing && design != null) {
            isProcessing = true;
            if (handler != null && delayedTask != null) {
                handler.postDelayed(delayedTask, 500L);
            }
            // isProcessing is already set when this check runs. If the activity is gone or
            // nextButton is null, no sheet opens and later calls still do nothing.
            if (AppUtils.isContextAlive(this)) {
                if (nextButton != null) {
                    nextButton.setText(getString(R.string.btnCreate));
                    CanvasResizeSheet sheet = new CanvasResizeSheet();
                    // These placeholder arguments are replaced by the filled bundle a few lines
                    // below.
                    sheet.setArguments(new Bundle());
                    // A freshly constructed fragment is never added yet, so this check always
                    // passes here.
                    if (!sheet.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("re_edit_id", design.getReEdit_Id());
                        bundle.putInt("current_selected_page_no", selectedPageNo);
                        bundle.putBoolean("is_come_from_my_design_click", cameFromMyDesign);
                        // A non-cancelable sheet cannot be dismissed by the back key or an outside
                        // tap, only by its own controls.
                        sheet.setCancelable(false);
                        // Gives the sheet a direct reference back to this activity.
                        sheet.postActivity = this;
                        sheet.setArguments(bundle);
                        if (getSupportFragmentManager() != null && !sheet.isVisible()) {
                            sheet.setStyle(0, R.style.AppBottomSheetDialogTheme);
                            // The sheet is shown under the fragment tag "ud" with the
                            // AppBottomSheetDialogTheme style.
                            sheet.show(getSupportFragmentManager(), "ud");
                        }
                    }
                }
            }
        }
    }
}
