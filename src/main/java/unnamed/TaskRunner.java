/*
 * Runs one of many small jobs, chosen by the integer taskType given at construction, and casts
 * target to the type that job expects. The jobs cover thread and reference-queue work, fling
 * scrolling, restoring a pager selection, held-button repeats, zoom steps, font loading, animator
 * reversal and GL texture release. Several jobs keep themselves going by posting again: the fling
 * job reposts this same object on each animation frame, and the held-control jobs post a runner
 * stored on their target after a delay. The font job posts a new runner that wraps this one, so
 * the follow-up job reaches the same holder on the UI thread. Jobs share state only through their
 * targets and static EditorConfig values such as currentIndex, selectedCategoryIndex and
 * selectedRatioNo.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenBgRemovalActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TaskRunner implements Runnable {
    /**
     * The object the job acts on. Its class must match what the case for taskType casts it to, or
     * run throws ClassCastException. Case 20 expects another TaskRunner whose own target is a
     * FontPickerHolder.
     */
    public final Object target;
    /**
     * Selects the job in run. Values 0 to 28 pick the listed cases, and any other value treats
     * target as a TextureHolder.
     */
    public final int taskType;

    /**
     * Both fields are final, so an instance always does the same job on the same object. That is
     * what lets the repeating jobs post one instance again and again.
     */
    public TaskRunner(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.taskType) {
            case 0: {
                // 10 is the background thread priority. It changes the calling thread and stays in
                // effect after the wrapped runnable returns.
                Process.setThreadPriority(10);
                ((Runnable) target).run();
                return;
            }
            case 1: {
                // Drains the reference queue for as long as the thread lives
                ActiveResources imageLoader = (ActiveResources) target;
                // Throws NullPointerException at once when target is null, before the loop starts.
                imageLoader.getClass();
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so this branch returns
                            // only when the thread is interrupted. Each enqueued reference goes to cleanupReference.
                            imageLoader.cleanupReference((ResourceWeakReference) ((ReferenceQueue) imageLoader.referenceQueue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that the exception cleared; the return then
                        // ends both loops and the job.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                FlingAnimator animator = (FlingAnimator) target;
                // Runs once per animation frame while running is true. Clearing running ends the
                // chain, because this branch then posts nothing.
                if (animator.running) {
                    boolean needsStart = animator.needsStart;
                    ClampedScroller scroller = animator.scroller;
                    if (needsStart) {
                        // First frame only: records the start time and sets lastTime, which the
                        // check below requires to be non-zero. Setting deadline to -1 keeps the
                        // timeout test off until a positive deadline is set.
                        animator.needsStart = false;
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.deadline = -1L;
                        scroller.lastTime = startTime;
                        scroller.progress = 0.5F;
                    }
                    // Stops when a deadline has been set and the clock is past deadline plus
                    // timeout, or when the animator reports no more frames.
                    if (scroller.deadline > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.deadline + scroller.timeout || !animator.hasMoreFrames()) {
                        animator.running = false;
                    } else {
                        boolean cancelTouch = animator.cancelTouch;
                        View view = animator.view;
                        if (cancelTouch) {
                            animator.cancelTouch = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent only once per start, because
                            // cancelTouch is cleared just before.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        if (scroller.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.interpolate(currentTime);
                        long elapsed = currentTime - scroller.lastTime;
                        scroller.lastTime = currentTime;
                        // The factor 4v - 4v² is 0 at v = 0 and at v = 1, and peaks at 1 when v =
                        // 0.5. For example, 16 ms elapsed at v = 0.5 with scale 10 scrolls 16 × 1
                        // × 10 = 160 pixels. The int cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.scale);
                        animator.listView.scrollListBy(delta);
                        WeakHashMap drawableCache = StyledDrawableUtils.drawableCache;
                        // Reposts this same runner for the next frame, so the loop lasts until the
                        // stop test above fires or running is found false.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 3: {
                View overlayView = ((BgRemoveShareImgActivity) target).overlayView;
                if (overlayView != null) {
                    // 8 is View.GONE, so the overlay is hidden and takes no layout space.
                    overlayView.setVisibility(8);
                }
                return;
            }
            case 4: {
                RateRunnable rateRunnable = (RateRunnable) target;
                // Hands the stored success, error and source values to dispatch, in that order.
                rateRunnable.activityRef.dispatch(rateRunnable.success, rateRunnable.error, rateRunnable.source);
                return;
            }
            case 5: {
                ((CanvasAutoPostActivity) target).isProcessing = false;
                return;
            }
            case 6: {
                ((CanvasResizeSheet) target).howToOpened = false;
                return;
            }
            case 7: {
                OwnerRef ownerRef = (OwnerRef) target;
                TabLayout tabLayout = ((CanvasResizeSheet) ownerRef.owner).tabLayout;
                // Does nothing until the tab layout has at least one tab and the pager exists. It
                // also does nothing while selectedCategoryIndex is null.
                if (tabLayout != null && tabLayout.getTabCount() > 0 && ((CanvasResizeSheet) ownerRef.owner).viewPager != null) {
                    // The tab and number of the preset that the custom-size dialog matched.
                    Integer selectedPage = EditorConfig.selectedCategoryIndex;
                    if (selectedPage != null) {
                        Integer defaultPage = EditorConfig.noSelection;
                        // A matched preset's tab is shown with that preset marked. Without a
                        // match the pager resets to page 0 and noSelection is passed as the
                        // number.
                        if (!selectedPage.equals(defaultPage)) {
                            ((CanvasResizeSheet) ownerRef.owner).viewPager.setCurrentItem(selectedPage);
                            CanvasResizeSheet sheet = (CanvasResizeSheet) ownerRef.owner;
                            RatioPagerAdapter pagerAdapter = sheet.pagerAdapter;
                            if (pagerAdapter != null) {
                                Fragment currentFragment = pagerAdapter.currentFragment;
                                // applySelection runs only when the adapter's current fragment is
                                // a RatioListFragment. Otherwise the pager still moves, but no
                                // preset is marked.
                                if (currentFragment != null && currentFragment instanceof RatioListFragment) {
                                    ((RatioListFragment) currentFragment).applySelection(EditorConfig.selectedRatioNo, sheet.scrollX, sheet.scrollY);
                                }
                            }
                        } else {
                            ((CanvasResizeSheet) ownerRef.owner).viewPager.setCurrentItem(0);
                            CanvasResizeSheet sheet = (CanvasResizeSheet) ownerRef.owner;
                            RatioPagerAdapter pagerAdapter = sheet.pagerAdapter;
                            if (pagerAdapter != null) {
                                Fragment currentFragment = pagerAdapter.currentFragment;
                                if (currentFragment != null && currentFragment instanceof RatioListFragment) {
                                    ((RatioListFragment) currentFragment).applySelection(defaultPage, sheet.scrollX, sheet.scrollY);
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Same restore as the case above, for CanvasResizeDialog. Here the current fragment
            // must be a RatioPageFragment, and it also receives the dialog's selectedWidth,
            // selectedHeight and itemList.
            case 8: {
                OwnerRef ownerRef = (OwnerRef) target;
                TabLayout tabLayout = ((CanvasResizeDialog) ownerRef.owner).tabLayout;
                if (tabLayout != null && tabLayout.getTabCount() > 0 && ((CanvasResizeDialog) ownerRef.owner).viewPager != null) {
                    Integer selectedPage = EditorConfig.selectedCategoryIndex;
                    if (selectedPage != null) {
                        Integer defaultPage = EditorConfig.noSelection;
                        if (!selectedPage.equals(defaultPage)) {
                            ((CanvasResizeDialog) ownerRef.owner).viewPager.setCurrentItem(selectedPage);
                            CanvasResizeDialog dialog = (CanvasResizeDialog) ownerRef.owner;
                            RatioPagerAdapter pagerAdapter = dialog.pagerAdapter;
                            if (pagerAdapter != null) {
                                Fragment currentFragment = pagerAdapter.currentFragment;
                                if (currentFragment != null && currentFragment instanceof RatioPageFragment) {
                                    ((RatioPageFragment) currentFragment).applySelection(EditorConfig.selectedRatioNo, dialog.selectedWidth, dialog.selectedHeight, dialog.itemList);
                                }
                            }
                        } else {
                            ((CanvasResizeDialog) ownerRef.owner).viewPager.setCurrentItem(0);
                            CanvasResizeDialog dialog = (CanvasResizeDialog) ownerRef.owner;
                            RatioPagerAdapter pagerAdapter = dialog.pagerAdapter;
                            if (pagerAdapter != null) {
                                Fragment currentFragment = pagerAdapter.currentFragment;
                                if (currentFragment != null && currentFragment instanceof RatioPageFragment) {
                                    ((RatioPageFragment) currentFragment).applySelection(defaultPage, dialog.selectedWidth, dialog.selectedHeight, dialog.itemList);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                // Only the two exception messages matched below are swallowed, so finishing after
                // state save, or with a null fragment host handler, ends quietly. Any other
                // IllegalStateException or NullPointerException is rethrown.
                try {
                    // The activity's own default back handling: leave the screen.
                    ((ComponentActivity) target).finishAfterTransition();
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            }
            case 10: {
                SeekBarControlFragment fragment = (SeekBarControlFragment) target;
                // DIRECTION_RIGHT steps forward. Direction 0 sets loadingState to 1, and calls
                // setProgress with 1 only when the bar is not already at 0. Any other direction
                // changes nothing, but the job still reposts.
                int direction = fragment.direction;
                if (direction == fragment.DIRECTION_RIGHT) {
                    fragment.stepForward();
                } else if (direction == 0) {
                    EditorConfig.loadingState = 1;
                    ProgressBar seekBar = fragment.seekBar;
                    if (seekBar != null && seekBar.getProgress() != 0) {
                        BundleUtils.setProgress(fragment.seekBar, 1);
                    }
                }
                // Keep repeating while the control is held
                if (fragment.handler == null) {
                    // A Handler built with no arguments binds to the looper of the thread running
                    // this job, so the repeats arrive on that thread.
                    fragment.handler = new Handler();
                }
                Handler handler = fragment.handler;
                if (fragment.repeatRunnable == null) {
                    // The runner is created once and then reused, so the same object is posted on
                    // every repeat.
                    fragment.repeatRunnable = new TaskRunner(fragment, 10);
                }
                // Nothing in this job stops the cycle: each run posts the next one after
                // repeatDelay milliseconds.
                handler.postDelayed(fragment.repeatRunnable, fragment.repeatDelay);
                return;
            }
            case 11: {
                ViewTransitionTask task = (ViewTransitionTask) target;
                // The parent finishes its transition for the child before onEnd is called.
                task.parent.endViewTransition(task.child);
                task.callback.onEnd();
                return;
            }
            case 12: {
                ListDispatcher.dispatch(4, (ArrayList) target);
                return;
            }
            case 13: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                // onDismiss is skipped when getDialog returns null.
                if (dialogFragment.getDialog() != null) dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            }
            case 14: {
                ListViewBase listView = (ListViewBase) target;
                // The selector is cleared first, so the drawable-state refresh runs with no
                // selector set.
                listView.selector = null;
                listView.drawableStateChanged();
                return;
            }
            case 15: {
                int requestCode = EditActivity.requestCode;
                EditActivity activity = (EditActivity) target;
                activity.getClass();
                // The Next button is re-enabled only while the activity passes isContextAlive; a
                // null button is skipped.
                if (AppUtils.isContextAlive(activity)) {
                    View nextButton = activity.nextButton;
                    if (nextButton != null) {
                        nextButton.setEnabled(true);
                    }
                }
                return;
            }
            case 16: {
                MediaStateTask task = (MediaStateTask) target;
                // stateRight moves right, 0 moves left, stateNudge moves down and stateUp moves
                // up, tested in that order. A move is skipped when editor is null, and a state
                // that matches none of these still reposts.
                int state = task.state;
                if (state == task.stateRight) {
                    EditorFragment editor = task.editor;
                    if (editor != null) {
                        editor.moveRight();
                    }
                } else if (state == 0) {
                    EditorFragment editor = task.editor;
                    if (editor != null) {
                        editor.moveLeft();
                    }
                } else if (state == task.stateNudge) {
                    EditorFragment editor = task.editor;
                    if (editor != null) {
                        editor.moveDown();
                    }
                } else if (state == task.stateUp) {
                    EditorFragment editor = task.editor;
                    if (editor != null) {
                        editor.moveUp();
                    }
                }
                // Keep repeating while the control is held
                if (task.handler == null) {
                    // Lazy creation as in the seek-bar repeat. This case always posts
                    // task.repeatRunnable again after repeatDelay.
                    task.handler = new Handler();
                }
                Handler handler = task.handler;
                if (task.repeatRunnable == null) {
                    task.repeatRunnable = new TaskRunner(task, 16);
                }
                handler.postDelayed(task.repeatRunnable, task.repeatDelay);
                return;
            }
            case 17: {
                // The flag is cleared first and unconditionally, so it ends up false even when the
                // activity is gone or the fragment is not added and the menu is left alone.
                EditCanvas.refreshPending = false;
                EditCanvas editCanvas = (EditCanvas) target;
                if (AppUtils.isContextAlive(editCanvas.activity) && editCanvas.isAdded()) {
                    editCanvas.activity.supportInvalidateOptionsMenu();
                }
                return;
            }
            case 18: {
                AnimatorTask task = (AnimatorTask) target;
                int state = task.state;
                ValueAnimator animator = task.animator;
                // State 1 cancels the running animator before reversing it, and state 2 reverses
                // it as it is. Any other state leaves the animator and state untouched. Both
                // reversing paths set state 3.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                task.state = 3;
                // Animates from the current animated value back to 0 over 500 ms. getAnimatedValue
                // must hold a Float, or the cast fails.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 19: {
                FileChooserTask task = (FileChooserTask) target;
                FileChooserRequest listener = task.listener;
                ArrayList files = task.files;
                ObFontCustomFragment fragment = (ObFontCustomFragment) listener.owner;
                try {
                    AppLog.verbose(ObFontCustomFragment.TAG, "onFilesChosen() " + files.size());
                    // The chosen files are passed on only while the fragment's activity is alive
                    // and the fragment is added. TaskRunner2 type 25 then runs on the UI thread
                    // with the same listener and list. Any Throwable, including one from a null
                    // file list, is printed and dropped.
                    if (ActivityStateChecker.isAlive(fragment.activity) && fragment.isAdded()) {
                        fragment.activity.runOnUiThread(new TaskRunner2(25, listener, files));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 20: {
                TaskRunner outer = (TaskRunner) target;
                try {
                    Object layoutState = GridLayoutManager.DEFAULT_SPAN_COUNT;
                    // outer is the font-loading runner from the case below, so its target is the
                    // holder.
                    FontPickerHolder holder = (FontPickerHolder) outer.target;
                    // Two managers are built on every run: a 2-span grid with orientation 0
                    // (horizontal) and a 1-span grid with orientation 1 (vertical).
                    LinearLayoutManager gridManager = new GridLayoutManager(holder.activity, 2, 0, false);
                    LinearLayoutManager listManager = new GridLayoutManager(holder.activity, 1, 1, false);
                    if (AppUtils.isContextAlive(holder.activity)) {
                        // Orientation 1 is portrait. Portrait gets the horizontal two-row grid,
                        // and any other orientation gets the single vertical column. No manager is
                        // set when the activity is not alive, but the adapter below still updates.
                        if (holder.activity.getResources().getConfiguration().orientation == 1) {
                            gridManager.setOrientation(0);
                            holder.recycler.setLayoutManager(gridManager);
                        } else {
                            listManager.setOrientation(1);
                            holder.recycler.setLayoutManager(listManager);
                        }
                    }
                    FontAdapter adapter = holder.adapter;
                    // The font load sets currentIndex when a loaded path equals currentFontPath.
                    // Otherwise currentIndex keeps whatever value it already had.
                    adapter.selectedIndex = EditorConfig.currentIndex;
                    adapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 21: {
                // Loads every bundled font from the assets folder
                FontPickerHolder holder = (FontPickerHolder) target;
                try {
                    AssetManager assets = holder.activity.getApplicationContext().getAssets();
                    String[] names = new String[0];
                    try {
                        // If the listing fails, names stays the empty array; a null result is
                        // skipped too. Either way no fonts load, and the follow-up job is still
                        // posted.
                        names = assets.list("fonts");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (names != null) {
                        int length = names.length;
                        for (int index = 0; index < length; index++) {
                            String name = names[index];
                            try {
                                FontEntry entry = new FontEntry();
                                // A font that fails to load is printed and skipped, so later fonts
                                // still load.
                                entry.typeface = Typeface.createFromAsset(assets, "fonts/" + name);
                                entry.path = "fonts/" + name;
                                holder.fontList.add(entry);
                                if (holder.currentFontPath.equals(entry.path)) {
                                    // The index counts only fonts actually added. If the first
                                    // font fails and the third name matches, the list size is 2
                                    // after adding it, so currentIndex becomes 1.
                                    EditorConfig.currentIndex = holder.fontList.size() - 1;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (AppUtils.isContextAlive(holder.activity)) {
                        // Passes this runner as the target, not the holder. Case 20 reads the
                        // holder back through outer.target on the UI thread.
                        holder.activity.runOnUiThread(new TaskRunner(this, 20));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 22: {
                ((Fragment) target).startPostponedEnterTransition();
                return;
            }
            case 23: {
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                return;
            }
            case 24: {
                androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) target;
                // End of the restore grace period: the adapter rebinds and drops fragments it no longer shows.
                adapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                FullScreenActivity activity = (FullScreenActivity) target;
                // pressedId picks the step direction. Any other id skips zooming, but the buttons
                // and the hide timer are still refreshed.
                switch (activity.pressedId) {
                    case R.id.btnCanvasZoomIn: {
                        PreviewZoomLayout zoomLayout = activity.zoomLayout;
                        if (zoomLayout != null) {
                            zoomLayout.setZoomAnimationDuration(1);
                            PreviewZoomLayout layout = activity.zoomLayout;
                            // Each run zooms in by 0.01 and clamps at the limit. At 3.995 with
                            // maxScale 4.0, the next value 4.005 is over the limit, so the scale
                            // is set to exactly 4.0.
                            float nextZoom = layout.getCurrentZoom() + 0.01F;
                            float maxScale = layout.maxScale;
                            if (nextZoom <= maxScale) {
                                layout.setScale(layout.getCurrentZoom() + 0.01F);
                                break;
                            }
                            layout.setScale(maxScale);
                        }
                        break;
                    }
                    case R.id.btnCanvasZoomOut: {
                        PreviewZoomLayout zoomLayout = activity.zoomLayout;
                        if (zoomLayout != null) {
                            zoomLayout.setZoomAnimationDuration(1);
                            PreviewZoomLayout layout = activity.zoomLayout;
                            float nextZoom = layout.getCurrentZoom() - 0.01F;
                            float minScale = layout.minScale;
                            // Zooming out steps by 0.01 and clamps at minScale in the same way.
                            if (nextZoom >= minScale) {
                                layout.setScale(layout.getCurrentZoom() - 0.01F);
                                break;
                            }
                            layout.setScale(minScale);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Dim the zoom buttons once a zoom limit is reached
                ImageView zoomInButton = activity.zoomInButton;
                if (zoomInButton != null) {
                    PreviewZoomLayout zoomLayout = activity.zoomLayout;
                    // With no zoomLayout, the zoom counts as 1.0 and the maximum as 4.0. Button
                    // alpha is 152 at or past the limit and 255 otherwise.
                    float currentZoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                    PreviewZoomLayout layout = activity.zoomLayout;
                    zoomInButton.setImageAlpha(currentZoom >= (layout != null ? layout.getMaxZoom() : 4.0F) ? 152 : 255);
                }
                ImageView zoomOutButton = activity.zoomOutButton;
                if (zoomOutButton != null) {
                    PreviewZoomLayout zoomLayout = activity.zoomLayout;
                    zoomOutButton.setImageAlpha((zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F) <= activity.getMinZoom() ? 152 : 255);
                }
                Handler hideHandler = activity.hideHandler;
                if (hideHandler != null) {
                    TaskRunner hideRunnable = activity.hideRunnable;
                    if (hideRunnable != null) {
                        // hideRunnable is posted with no delay after every step.
                        hideHandler.postDelayed(hideRunnable, 0L);
                    }
                }
                PreviewZoomLayout zoomLayout = activity.zoomLayout;
                float currentZoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                PreviewZoomLayout layout = activity.zoomLayout;
                // Away from both limits the job returns here. At either limit, every pending
                // callback and message on hideHandler is removed, including the hideRunnable just
                // posted if it has not run yet.
                if (!(currentZoom >= (layout != null ? layout.getMaxZoom() : 4.0F))) {
                    PreviewZoomLayout currentLayout = activity.zoomLayout;
                    if (!((currentLayout != null ? currentLayout.getBtnCurrentZoom() : 1.0F) <= activity.getMinZoom())) {
                        return;
                    }
                }
                String tag = FullScreenActivity.TAG;
                Handler handler = activity.hideHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                return;
            }
            case 26: {
                // Same zoom step, clamping and hide-handler logic as the FullScreenActivity case,
                // except that the dimmed alpha is 128.
                FullScreenBgRemovalActivity activity = (FullScreenBgRemovalActivity) target;
                switch (activity.pressedId) {
                    case R.id.btnCanvasZoomIn: {
                        PreviewZoomLayout zoomLayout = activity.zoomLayout;
                        if (zoomLayout != null) {
                            zoomLayout.setZoomAnimationDuration(1);
                            PreviewZoomLayout layout = activity.zoomLayout;
                            float nextZoom = layout.getCurrentZoom() + 0.01F;
                            float maxScale = layout.maxScale;
                            if (nextZoom <= maxScale) {
                                layout.setScale(layout.getCurrentZoom() + 0.01F);
                                break;
                            }
                            layout.setScale(maxScale);
                        }
                        break;
                    }
                    case R.id.btnCanvasZoomOut: {
                        PreviewZoomLayout zoomLayout = activity.zoomLayout;
                        if (zoomLayout != null) {
                            zoomLayout.setZoomAnimationDuration(1);
                            PreviewZoomLayout layout = activity.zoomLayout;
                            float nextZoom = layout.getCurrentZoom() - 0.01F;
                            float minScale = layout.minScale;
                            if (nextZoom >= minScale) {
                                layout.setScale(layout.getCurrentZoom() - 0.01F);
                                break;
                            }
                            layout.setScale(minScale);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Dim the zoom buttons once a zoom limit is reached
                ImageView zoomInButton = activity.zoomInButton;
                if (zoomInButton != null) {
                    PreviewZoomLayout zoomLayout = activity.zoomLayout;
                    float currentZoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                    PreviewZoomLayout layout = activity.zoomLayout;
                    zoomInButton.setImageAlpha(currentZoom >= (layout != null ? layout.getMaxZoom() : 4.0F) ? 128 : 255);
                }
                ImageView zoomOutButton = activity.zoomOutButton;
                if (zoomOutButton != null) {
                    PreviewZoomLayout zoomLayout = activity.zoomLayout;
                    zoomOutButton.setImageAlpha((zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F) <= activity.getMinZoom() ? 128 : 255);
                }
                Handler hideHandler = activity.hideHandler;
                if (hideHandler != null) {
                    TaskRunner hideRunnable = activity.hideRunnable;
                    if (hideRunnable != null) {
                        hideHandler.postDelayed(hideRunnable, 0L);
                    }
                }
                PreviewZoomLayout zoomLayout = activity.zoomLayout;
                float currentZoom = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0F;
                PreviewZoomLayout layout = activity.zoomLayout;
                if (!(currentZoom >= (layout != null ? layout.getMaxZoom() : 4.0F))) {
                    PreviewZoomLayout currentLayout = activity.zoomLayout;
                    if (!((currentLayout != null ? currentLayout.getBtnCurrentZoom() : 1.0F) <= activity.getMinZoom())) {
                        return;
                    }
                }
                String tag = FullScreenBgRemovalActivity.TAG;
                Handler handler = activity.hideHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                return;
            }
            // Cases 27 and 28 do the same thing: they call execute on BlurParams.
            case 27: {
                ((BlurParams) target).execute();
                return;
            }
            case 28: {
                ((BlurParams) target).execute();
                return;
            }
            default: {
                // Deletes the texture named by holder.textureId through GLES20, which needs a GL
                // context current on the running thread. textureId is then set to -1, so the
                // holder no longer names the deleted texture.
                int[] textureIds = new int[1];
                TextureHolder holder = (TextureHolder) target;
                textureIds[0] = holder.textureId;
                GLES20.glDeleteTextures(1, textureIds, 0);
                holder.textureId = -1;
                return;
            }
        }
    }
}
