/*
 * Hosts an EditCanvas fragment for erasing on an image and drives its toolbar: undo and redo with
 * counters, save, back, and an info button that opens UserGuideActivity. The launch intent's
 * extras are passed unchanged to the fragment as its arguments. Undo and redo move the last entry
 * between four parallel undo and redo lists held in eraserFragment, then redraw the canvas. The
 * fragment calls back into this activity through its eraserActivity field to dim buttons and
 * update counts. The system back key and the toolbar home item both go through confirmStopEditing.
 */
package com.ui.eraser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rollerbannermaker.R;
import com.ui.bg_remover_user_guide.UserGuideActivity;

import java.util.Vector;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConfirmDialogFragment;
import unnamed.EditCanvas;
import unnamed.EraserDialogTask;
import unnamed.TypedHolder;

public class EraserActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "EraserActivity";
    /**
     * Undo and redo act only through this field and do nothing while it is null.
     */
    public EditCanvas eraserFragment = null;
    public ImageView backButton, redoButton, undoButton;
    public TextView saveButton, undoCountText, redoCountText;

    @Override
    public final void onBackPressed() {
        confirmStopEditing();
    }

    public void onClick(View view) {
        // Back and Save do not act right away. Each posts an EraserDialogTask (mode 0 for back,
        // mode 1 for save) to run 300 ms later.
        switch (view.getId()) {
            case R.id.btnBack:
                new Handler().postDelayed(new EraserDialogTask(this, 0), 300);
                return;
            case R.id.btnSave:
                new Handler().postDelayed(new EraserDialogTask(this, 1), 300);
                return;
            case R.id.img_info:
                startActivity(new Intent(this, UserGuideActivity.class));
                return;
            case R.id.img_redo:
                EditCanvas editCanvas = this.eraserFragment;
                if (editCanvas != null) {
                    // Any stroke in progress is marked finished before the history lists change.
                    editCanvas.strokeInProgress = false;
                    int size = editCanvas.redoPaths.size();
                    if (size != 0) {
                        // Redo is dimmed before the move when exactly one entry remains, because
                        // the move empties the redo list.
                        if (size == 1 && AppUtils.isContextAlive(editCanvas.eraserActivity) && editCanvas.isAdded()) {
                            editCanvas.eraserActivity.setRedoEnabled(0.5f);
                        }
                        int lastIndex = size - 1;
                        // The four lists are parallel, with one stroke per index. Removing the
                        // same last index from each keeps them aligned. For example, with redo
                        // size 2, entry 1 of each list moves to the end of the matching undo list.
                        editCanvas.undoPoints.add((Vector) editCanvas.redoPoints.remove(lastIndex));
                        editCanvas.undoPaths.add((Path) editCanvas.redoPaths.remove(lastIndex));
                        editCanvas.undoBrushSizes.add((Integer) editCanvas.redoBrushSizes.remove(lastIndex));
                        editCanvas.undoEraseModes.add((Integer) editCanvas.redoEraseModes.remove(lastIndex));
                        if (AppUtils.isContextAlive(editCanvas.eraserActivity) && editCanvas.isAdded()) {
                            // After a redo there is at least one undo entry, so undo is re-enabled
                            // at full alpha.
                            editCanvas.eraserActivity.setUndoEnabled(1.0f);
                        }
                        editCanvas.redrawCanvas(false);
                    }
                    // Counts are refreshed even when the redo list was empty and nothing moved.
                    if (AppUtils.isContextAlive(editCanvas.eraserActivity) && editCanvas.isAdded()) {
                        editCanvas.eraserActivity.updateCounts(editCanvas.undoPaths.size(), editCanvas.redoPaths.size());
                        return;
                    }
                    return;
                }
                return;
            case R.id.img_undo:
                EditCanvas editCanvas2 = this.eraserFragment;
                if (editCanvas2 != null) {
                    editCanvas2.undoPaths.size();
                    editCanvas2.strokeInProgress = false;
                    int size2 = editCanvas2.undoPaths.size();
                    if (size2 != 0) {
                        // Mirror of redo. With one undo entry left, undo is dimmed, then entry 0
                        // of each undo list moves to the redo lists and redo is enabled.
                        if (size2 == 1 && AppUtils.isContextAlive(editCanvas2.eraserActivity) && editCanvas2.isAdded()) {
                            editCanvas2.eraserActivity.setUndoEnabled(0.5f);
                        }
                        int lastIndex2 = size2 - 1;
                        editCanvas2.redoPoints.add((Vector) editCanvas2.undoPoints.remove(lastIndex2));
                        editCanvas2.redoPaths.add((Path) editCanvas2.undoPaths.remove(lastIndex2));
                        editCanvas2.redoBrushSizes.add((Integer) editCanvas2.undoBrushSizes.remove(lastIndex2));
                        editCanvas2.redoEraseModes.add((Integer) editCanvas2.undoEraseModes.remove(lastIndex2));
                        if (AppUtils.isContextAlive(editCanvas2.eraserActivity) && editCanvas2.isAdded()) {
                            editCanvas2.eraserActivity.setRedoEnabled(1.0f);
                        }
                        editCanvas2.redrawCanvas(false);
                    }
                    if (AppUtils.isContextAlive(editCanvas2.eraserActivity) && editCanvas2.isAdded()) {
                        editCanvas2.eraserActivity.updateCounts(editCanvas2.undoPaths.size(), editCanvas2.redoPaths.size());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_function);

        undoButton = (ImageView) findViewById(R.id.img_undo);
        redoButton = (ImageView) findViewById(R.id.img_redo);
        undoCountText = (TextView) findViewById(R.id.undoCount);
        redoCountText = (TextView) findViewById(R.id.redoCount);
        saveButton = (TextView) findViewById(R.id.btnSave);
        backButton = (ImageView) findViewById(R.id.btnBack);

        (findViewById(R.id.img_info)).setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The launching intent must carry extras, because extras is dereferenced on the next line.
        Bundle extras = getIntent().getExtras();
        extras.getString("img_path");

        Fragment fragment = new EditCanvas();
        fragment.setArguments(extras);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Fades are used when the fragment enters and leaves; pops have no animation.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        // The tag is the class name, which confirmStopEditing uses to find the fragment again.
        transaction.replace(R.id.content_main, fragment, EditCanvas.class.getName());
        // Commits even after the activity's state has been saved, in which case the transaction
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (undoButton != null) {
            undoButton.setOnClickListener(null);
            undoButton = null;
        }
        if (redoButton != null) {
            redoButton.setOnClickListener(null);
            redoButton = null;
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }
        if (undoCountText != null) {
            undoCountText = null;
        }
        if (backButton != null) {
            backButton = null;
        }
        if (redoCountText != null) {
            redoCountText = null;
        }
        if (this.eraserFragment != null) {
            this.eraserFragment = null;
        }
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item asks for confirmation, then still falls through to the default handling.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        confirmStopEditing();
        return super.onOptionsItemSelected(item);
    }

    /** The back button: asks before leaving, like the system back. */
    public final void handleStopPause() {
        confirmStopEditing();
    }

    public final void confirmStopEditing() {
        EditCanvas editCanvas = (EditCanvas) this.getSupportFragmentManager().findFragmentByTag(EditCanvas.class.getName());
        // The dialog appears only when the fragment is found, its activity is alive and it is
        // added. Otherwise the request does nothing.
        if (editCanvas != null && AppUtils.isContextAlive(editCanvas.eraserActivity) && editCanvas.isAdded()) {
            ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newConfirmInstance(editCanvas.getString(R.string.dialog_confirm),
                    editCanvas.getString(R.string.stop_editing_dialog),
                    editCanvas.getString(R.string.yes), editCanvas.getString(R.string.no));
            // The dialog's listener is a TypedHolder built with the fragment and the value 23.
            confirmDialog.listener = new TypedHolder(editCanvas, 23);
            // The dialog is built against the fragment's activity, not directly against this one.
            Dialog dialog = confirmDialog.createDialog(editCanvas.eraserActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Exactly 0.5f marks the button as disabled and makes it unclickable. Any other alpha, such as
     * 1.0f, leaves it clickable.
     */
    public final void setRedoEnabled(float f) {
        View button = this.redoButton;
        if (button != null) {
            button.setAlpha(f);
            if (f == 0.5f) {
                this.redoButton.setClickable(false);
            } else {
                this.redoButton.setClickable(true);
            }
        }
    }

    public final void setUndoEnabled(float f) {
        View button = this.undoButton;
        if (button != null) {
            button.setAlpha(f);
            if (f == 0.5f) {
                this.undoButton.setClickable(false);
            } else {
                this.undoButton.setClickable(true);
            }
        }
    }

    /**
     * i is the undo count and i2 the redo count. A count of 0 or less hides its label (GONE, 8); a
     * positive count shows it (VISIBLE, 0) formatted through text_int, so a count of 3 displays
     * that number.
     */
    public final void updateCounts(int i, int i2) {
        View undoView = this.undoCountText;
        if (undoView != null) {
            if (i <= 0) {
                undoView.setVisibility(8);
            } else {
                undoView.setVisibility(0);
                this.undoCountText.setText(String.format(getString(R.string.text_int), i));
            }
        }
        View redoView = this.redoCountText;
        if (redoView != null) {
            if (i2 <= 0) {
                redoView.setVisibility(8);
                return;
            }
            redoView.setVisibility(0);
            this.redoCountText.setText(String.format(getString(R.string.text_int), i2));
        }
    }
}
