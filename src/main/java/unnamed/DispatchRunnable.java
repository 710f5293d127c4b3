/*
 * Runs one of many small UI, database, analytics and timing tasks against a single target object,
 * with an integer type code choosing both the task and the class the target must have. run() casts
 * the target to the class its code expects, so a mismatched pair fails with a ClassCastException
 * when the task runs, not when it is built. Several codes post a cached instance of this class
 * back to a Handler after a delay, which gives repeating press-and-hold loops. Another code
 * reposts itself on the next animation frame to auto-scroll during a drag. The database
 * invalidation code works together with queryInvalidatedTableIds, which reads the modified table
 * ids for the same target.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rd.PageIndicatorView;
import com.rollerbannermaker.R;
import com.ui.fragment.intro.activity.IntroActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs on the target.
    public final int type;
    /**
     * The object a task acts on; its runtime class must match what the chosen type expects, for
     * example an InvalidationTracker for type 8.
     */
    public final Object target;

    /**
     * Pairs a target with a type code; nothing checks that they match, so a wrong pair only fails
     * when run() casts the target.
     */
    public DispatchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Builds a type 14 task for the given runner; the exception argument is not stored, so run()
     * never sees it.
     */
    public DispatchRunnable(TaskRunner2 taskRunner2, Exception exc) {
        this.type = 14;
        this.target = taskRunner2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts true so that the resolved analytics host counts as blocked unless it proves to be
        // a routable address; only type 3 reads it.
        boolean blocked = true;
        switch (this.type) {
            case 0:
                // Rebuilds a 256-entry per-channel lookup texture from the layer's curve lists.
                LayerState layerState = (LayerState) this.target;
                GLES20.glActiveTexture(33987);
                GLES20.glBindTexture(3553, layerState.textureIds[0]);
                // All four lists need at least 256 entries; if any is shorter, the texture is
                // bound but its contents are left unchanged.
                if (layerState.redDelta.size() >= 256 && layerState.greenDelta.size() >= 256 && layerState.blueDelta.size() >= 256 && layerState.baseCurve.size() >= 256) {
                    byte[] table = new byte[1024];
                    // Entry i maps input level i to clamp(i + channelDelta[i] + baseCurve[i], 0,
                    // 255); for example, i = 100 with a blue delta of 20 and a base of -30 gives
                    // 90.
                    for (int i = 0; i < 256; i++) {
                        // Four bytes per entry, in red, green, blue, alpha order, so the 256
                        // entries fill exactly 1024 bytes.
                        int offset = i * 4;
                        float f = (float) i;
                        table[offset + 2] = (byte) (((int) Math.min(Math.max(((Float) layerState.blueDelta.get(i)).floatValue() + f + ((Float) layerState.baseCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                        table[offset + 1] = (byte) (((int) Math.min(Math.max(((Float) layerState.greenDelta.get(i)).floatValue() + f + ((Float) layerState.baseCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                        table[offset + 0] = (byte) (((int) Math.min(Math.max(((Float) layerState.redDelta.get(i)).floatValue() + f + ((Float) layerState.baseCurve.get(i)).floatValue(), 0.0f), 255.0f)) & 255);
                        // Alpha is always -1, which as an unsigned byte is 255, fully opaque.
                        table[offset + 3] = -1;
                    }
                    // Uploads the table as a 256 by 1 image into the texture just bound, replacing
                    // its previous contents.
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(table));
                    return;
                }
                return;
            case 1:
                // Scrolls the owner's template list back to its first item and expands the app bar
                // with animation; each step is skipped if its view is null.
                RecyclerView recyclerView = ((HomeClickListener) this.target).owner.templateList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                AppBarLayout appBarLayout = ((HomeClickListener) this.target).owner.appBarLayout;
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true, true);
                    return;
                }
                return;
            case 2:
                ((MyDesignFragment) this.target).hasPendingRefresh = false;
                return;
            case 3:
                try {
                    System.nanoTime();
                    // Resolves the analytics host by name; a loopback or any-local address is
                    // taken to mean the name is being redirected by a blocker.
                    InetAddress byName = InetAddress.getByName("api.mixpanel.com");
                    if (!byName.isLoopbackAddress() && !byName.isAnyLocalAddress()) {
                        blocked = false;
                    }
                    // Publishes the result through a static flag; if resolution throws, the catch
                    // below returns and leaves the flag at its previous value.
                    AdBlockerCheck.adBlockerEnabled = blocked;
                    if (blocked) {
                        Preconditions.warn("MixpanelAPI.Message", "AdBlocker is enabled. Won't be able to use Mixpanel services.");
                        byName.getHostAddress();
                        new IOException("api.mixpanel.com is blocked");
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                // Hands the stored item to the stored executor, which decides when and on which
                // thread it runs.
                ExecutorTask delayedTask = (ExecutorTask) this.target;
                delayedTask.executor.execute(delayedTask.item);
                return;
            case 5:
                ((IntroActivity) this.target).scrollView.fullScroll(130);
                return;
            case 6:
                ScrollView scrollView = ((ScrollHolder) ((ImageLoadCallback) this.target).holder).scrollView;
                if (scrollView != null) {
                    scrollView.fullScroll(130);
                    return;
                }
                return;
            case 7:
                IntroFragment introFragment = (IntroFragment) this.target;
                // Moves the pager to its second page with smooth scrolling, then turns on
                // auto-swipe whether or not a pager was found.
                if (IntroFragment.getViewPager(introFragment) != null) {
                    IntroFragment.getViewPager(introFragment).setCurrentItem(1, true);
                }
                IntroFragment.enableViewPagerAutoSwipe(introFragment);
                return;
            case 8:
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                // Holds the database read lock for the whole check, so no holder of the write lock
                // can proceed while it runs.
                Lock readLock = invalidationTracker.database.readWriteLock.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                // Stays null when no refresh is due; otherwise it receives the invalidated table
                // ids, or an empty set after a failure.
                Set emptySet = null;
                try {
                    // Three gates, checked in order: pending work, then claiming the refresh by
                    // switching pendingRefresh from true to false, then no transaction already
                    // open. If another run already claimed the refresh, compareAndSet fails and
                    // this run skips the query.
                    if (invalidationTracker.hasPendingWork() && ((InvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false) && !((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        SqliteDatabase writableDatabase = ((InvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();
                        // The query runs in its own transaction, and the finally block ends it
                        // even when the query throws; it counts as successful only if
                        // setTransactionSuccessful was reached.
                        writableDatabase.beginTransaction();
                        try {
                            emptySet = queryInvalidatedTableIds();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                } catch (IllegalStateException e) {
                    // A failing database is logged and treated as no invalidated tables instead of
                    // throwing to the posting thread; this also covers the IllegalStateException
                    // that queryInvalidatedTableIds raises when the clock is null.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    emptySet = EmptySet.INSTANCE;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    emptySet = EmptySet.INSTANCE;
                } finally {
                    readLock.unlock();
                    ((InvalidationTracker) this.target).getClass();
                }
                // Observers are called after the read lock is released, each with the same set,
                // while the observers lock is held so the collection does not change mid-iteration
                // under code that takes the same lock.
                if (emptySet != null && !emptySet.isEmpty()) {
                    InvalidationTracker tracker = (InvalidationTracker) this.target;
                    synchronized (tracker.observers) {
                        Iterator it = tracker.observers.iterator();
                        while (true) {
                            Iterator linkedNodeIterator = it;
                            if (!linkedNodeIterator.hasNext()) {
                                return;
                            }
                            ((TableObserver) ((Map.Entry) linkedNodeIterator.next()).getValue()).onTablesInvalidated(emptySet);
                        }
                    }
                }
                return;
            case 9:
                // Auto-scrolls the list while a dragged item is pushed past its visible edges,
                // then reposts itself for the next animation frame.
                DragTouchHelper dragTouchHelper = (DragTouchHelper) this.target;
                // With no selected item, nothing happens and the task is not reposted, which ends
                // the loop.
                if (dragTouchHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = dragTouchHelper.scrollStartTime;
                    // Long.MIN_VALUE marks that no scroll is in progress, so the first frame
                    // counts zero elapsed time.
                    long elapsed = startTime == Long.MIN_VALUE ? 0 : currentTimeMillis - startTime;
                    RecyclerView.LayoutManager layoutManager = dragTouchHelper.recyclerView.getLayoutManager();
                    if (dragTouchHelper.tempRect == null) {
                        dragTouchHelper.tempRect = new Rect();
                    }
                    // Fills tempRect with the decoration insets around the dragged item, so the
                    // edge tests below include them.
                    layoutManager.calculateItemDecorationsForChild(dragTouchHelper.selected.itemView, dragTouchHelper.tempRect);
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // The item's current left is its start position plus the drag offset;
                        // paddingLeft is then how far its decorated left edge sits from the padded
                        // list start, and it is negative once the edge has passed it.
                        int left = (int) (dragTouchHelper.initialLeft + dragTouchHelper.dx);
                        int paddingLeft = (left - dragTouchHelper.tempRect.left) - dragTouchHelper.recyclerView.getPaddingLeft();
                        float dx = dragTouchHelper.dx;
                        // A drag to the left keeps its overshoot past the left edge; otherwise only the right edge counts.
                        if (!(dx < 0.0f) || paddingLeft >= 0) {
                            if (dx > 0.0f) {
                                // Right-edge case: for example, left 300, width 100, right inset 0
                                // and a list width of 380 with no padding give an overflow of 20
                                // px; a result of zero or less means no scroll.
                                paddingLeft = (left + dragTouchHelper.selected.itemView.getWidth()) + dragTouchHelper.tempRect.right;
                                int visibleRight = dragTouchHelper.recyclerView.getWidth() - dragTouchHelper.recyclerView.getPaddingRight();
                                int overflowX = paddingLeft - visibleRight;
                                if (overflowX > 0) {
                                    paddingLeft = overflowX;
                                } else {
                                    paddingLeft = 0;
                                }
                            } else {
                                // No horizontal drag means no horizontal scroll.
                                paddingLeft = 0;
                            }
                        }
                        scrollX = paddingLeft;
                    } else {
                        scrollX = 0;
                    }
                    int scrollY;
                    if (layoutManager.canScrollVertically()) {
                        // Same test on the vertical axis, using top and bottom edges, heights and
                        // paddings.
                        int top = (int) (dragTouchHelper.initialTop + dragTouchHelper.dy);
                        int paddingTop = (top - dragTouchHelper.tempRect.top) - dragTouchHelper.recyclerView.getPaddingTop();
                        float dy = dragTouchHelper.dy;
                        // As on the horizontal axis, an upward drag keeps a negative top
                        // overshoot; otherwise only the bottom overflow counts.
                        if (!(dy < 0.0f) || paddingTop >= 0) {
                            if (dy > 0.0f) {
                                int height = (top + dragTouchHelper.selected.itemView.getHeight()) + dragTouchHelper.tempRect.bottom;
                                int visibleBottom = dragTouchHelper.recyclerView.getHeight() - dragTouchHelper.recyclerView.getPaddingBottom();
                                int overflowY = height - visibleBottom;
                                if (overflowY > 0) {
                                    paddingTop = overflowY;
                                } else {
                                    paddingTop = 0;
                                }
                            } else {
                                paddingTop = 0;
                            }
                        }
                        scrollY = paddingTop;
                    } else {
                        scrollY = 0;
                    }
                    if (scrollX != 0) {
                        dragTouchHelper.recyclerView.getWidth();
                        // The raw overshoot is turned into this frame's scroll step by the
                        // scroller, which is given the item's width and the elapsed time.
                        scrollX = dragTouchHelper.scroller.computeScrollDelta(dragTouchHelper.recyclerView, dragTouchHelper.selected.itemView.getWidth(), scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        dragTouchHelper.recyclerView.getHeight();
                        scrollY = dragTouchHelper.scroller.computeScrollDelta(dragTouchHelper.recyclerView, dragTouchHelper.selected.itemView.getHeight(), scrollY, elapsed);
                    }
                    // With nothing to scroll, the start time is reset so the next overshoot counts
                    // time from zero, and the task stops without reposting.
                    if (scrollX == 0 && scrollY == 0) {
                        dragTouchHelper.scrollStartTime = Long.MIN_VALUE;
                        return;
                    }
                    // Records the first frame of a scroll; later frames keep the same start, so
                    // the elapsed time keeps growing.
                    if (dragTouchHelper.scrollStartTime == Long.MIN_VALUE) {
                        dragTouchHelper.scrollStartTime = currentTimeMillis;
                    }
                    dragTouchHelper.recyclerView.scrollBy(scrollX, scrollY);
                    RecyclerView.ViewHolder selected = dragTouchHelper.selected;
                    if (selected != null) {
                        // Tells the helper the dragged holder has moved, since the list scrolled
                        // under it.
                        dragTouchHelper.notifyScrolled(selected);
                    }
                    // Drops any pending post of the helper's scroll runnable before this instance
                    // is posted for the next frame.
                    dragTouchHelper.recyclerView.removeCallbacks(dragTouchHelper.scrollRunnable);
                    View view = dragTouchHelper.recyclerView;
                    WeakHashMap weakHashMap = StyledDrawableUtils.viewTags;
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 10:
                Object pendingData;
                // Takes the pending value and resets it to NOT_SET under the data lock, then
                // applies it with setValue after the lock is released.
                synchronized (((PostedLiveData) this.target).mDataLock) {
                    pendingData = ((PostedLiveData) this.target).mPendingData;
                    ((PostedLiveData) this.target).mPendingData = PostedLiveData.NOT_SET;
                }
                ((PostedLiveData) this.target).setValue(pendingData);
                return;
            // Restores the eraser tool's reset icon and label colour.
            case 11:
                ((CanvasHolder) this.target).resetButton.setImageResource(R.drawable.er_ic_reset_all);
                ((CanvasHolder) this.target).labelText.setTextColor(ResourceUtils.getColor(((CanvasHolder) this.target).context, R.color.color_eraser_tool_label));
                return;
            case 12:
                // Runs only while a session is started and tracking is on; started is cleared
                // first, so each session is closed once.
                if (((SessionTimer) this.target).started && ((SessionTimer) this.target).trackingEnabled) {
                    ((SessionTimer) this.target).started = false;
                    try {
                        // Session length in milliseconds since the static start time; it is
                        // recorded only when it falls within [minDuration, maxDuration) and the
                        // tracker is enabled.
                        double sessionLength = System.currentTimeMillis() - SessionTimer.sessionStartMillis;
                        SessionConfig sessionConfig = ((SessionTimer) this.target).config;
                        if (sessionLength >= sessionConfig.minDuration && sessionLength < sessionConfig.maxDuration && ((SessionTimer) this.target).tracker.enabled) {
                            // Converts to seconds rounded to one decimal: 12345 ms gives 12.345,
                            // times 10 is 123.45, which rounds to 123, giving 12.3.
                            double seconds = ((double) Math.round((sessionLength / 1000.0d) * 10.0d)) / 10.0d;
                            JSONObject properties = new JSONObject();
                            properties.put("$ae_session_length", seconds);
                            ((SessionTimer) this.target).tracker.people.increment("$ae_total_app_sessions", 1.0d);
                            ((SessionTimer) this.target).tracker.people.increment("$ae_total_app_session_length", seconds);
                            ((SessionTimer) this.target).tracker.track("$ae_session", properties, true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Flushes queued events whenever the flusher reports pending work, whether or
                    // not this session was recorded.
                    if (((SessionTimer) this.target).tracker.flusher.hasPending) {
                        ((SessionTimer) this.target).tracker.flush();
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((ImageFragment) this.target).loading = false;
                return;
            case 14:
                // The runner's own target holds the activity, and the crop is finished through
                // that activity.
                AnimationTarget animationTarget = (AnimationTarget) ((TaskRunner2) this.target).target;
                int stateId = ObCShapeMainActivity.STATE_ID;
                ((ObCShapeMainActivity) animationTarget.activity).finishCrop();
                return;
            case 15:
                ((ObCShapeMainActivity) this.target).isCropping = false;
                return;
            case 16:
                // Press-and-hold loop: calls onComplete at maxStep or onReset at step 0, then
                // reposts after delay; the step value itself is not changed here.
                RepeatTaskA repeatTaskA = (RepeatTaskA) this.target;
                int stepA = repeatTaskA.step;
                if (stepA == repeatTaskA.maxStep) {
                    repeatTaskA.onComplete();
                } else if (stepA == 0) {
                    repeatTaskA.onReset();
                }
                // The handler is created on first use, bound to the looper of the thread running
                // this task, and reused after that.
                if (((RepeatTaskA) this.target).handler == null) {
                    ((RepeatTaskA) this.target).handler = new Handler();
                }
                Handler handler = ((RepeatTaskA) this.target).handler;
                // Posts a cached runnable of the same type rather than this instance, so every
                // later tick reuses one posted object.
                if (((RepeatTaskA) this.target).runnable == null) {
                    ((RepeatTaskA) this.target).runnable = new DispatchRunnable(this.target, 16);
                }
                handler.postDelayed(((RepeatTaskA) this.target).runnable, ((RepeatTaskA) this.target).delay);
                return;
            case 17:
                // Same loop as type 16 for a RepeatTaskB target, reposting with type 17.
                RepeatTaskB repeatTaskB = (RepeatTaskB) this.target;
                int stepB = repeatTaskB.step;
                if (stepB == repeatTaskB.maxStep) {
                    repeatTaskB.onComplete();
                } else if (stepB == 0) {
                    repeatTaskB.onReset();
                }
                if (((RepeatTaskB) this.target).handler == null) {
                    ((RepeatTaskB) this.target).handler = new Handler();
                }
                Handler handlerB = ((RepeatTaskB) this.target).handler;
                if (((RepeatTaskB) this.target).runnable == null) {
                    ((RepeatTaskB) this.target).runnable = new DispatchRunnable(this.target, 17);
                }
                handlerB.postDelayed(((RepeatTaskB) this.target).runnable, ((RepeatTaskB) this.target).delay);
                return;
            case 18:
                CatalogHost catalogHost = (CatalogHost) this.target;
                // Sets the sheet's peek height to content height minus header height, for example
                // 900 - 120 = 780 px; it is skipped while any view or the behavior is null, or
                // while either view reports a measured height of 0.
                if (catalogHost.sheetContent != null && catalogHost.headerView != null && catalogHost.sheetBehavior != null && catalogHost.sheetContent.getMeasuredHeight() != 0 && catalogHost.headerView.getMeasuredHeight() != 0) {
                    ((CatalogHost) this.target).peekHeightPx = ((CatalogHost) this.target).sheetContent.getMeasuredHeight() - ((CatalogHost) this.target).headerView.getMeasuredHeight();
                    ((CatalogHost) this.target).sheetBehavior.setPeekHeight(((CatalogHost) this.target).peekHeightPx);
                    return;
                }
                return;
            case 19:
                // Serializes the response to JSON with the shared Gson instance and saves it as a
                // cached string.
                CachePrefs.get().saveString(FontConfigManager.getInstance().getGson().toJson((DataResponse) this.target));
                return;
            case 20:
                // Clears the host's running flag.
                ObFontMainClickListener obFontMainClickListener = (ObFontMainClickListener) this.target;
                obFontMainClickListener.host.isRunning = false;
                return;
            case 21:
                // Same effect as type 20.
                ObFontMainClickListener fontClickListener = (ObFontMainClickListener) this.target;
                fontClickListener.host.isRunning = false;
                return;
            case 22:
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) this.target;
                int iconsStateId = ObIconsPickerIconsActivity.STATE_ID;
                obIconsPickerIconsActivity.getClass();
                // Collects the icon name, the click source and whether the icon pack loaded any
                // icons into a bundle; null or empty strings are left out.
                Bundle bundle = new Bundle();
                if (obIconsPickerIconsActivity.iconName != null && !obIconsPickerIconsActivity.iconName.isEmpty()) {
                    bundle.putString("name", obIconsPickerIconsActivity.iconName);
                }
                if (IconPickerSettings.getInstance().clickFrom != null && !IconPickerSettings.getInstance().clickFrom.isEmpty()) {
                    bundle.putString("click_from", IconPickerSettings.getInstance().clickFrom);
                }
                ItemAdapter itemAdapter = obIconsPickerIconsActivity.adapter;
                // The result is failed when the adapter, its icon pack or the icon list is
                // missing, or the list is empty; otherwise it is success.
                if (itemAdapter == null || ((IconPack) itemAdapter.dataSource) == null || ((IconPack) obIconsPickerIconsActivity.adapter.dataSource).getIconArrayList() == null || ((IconPack) obIconsPickerIconsActivity.adapter.dataSource).getIconArrayList().size() <= 0) {
                    bundle.putString("extra_parameter_2", "failed");
                    return;
                } else {
                    bundle.putString("extra_parameter_2", "success");
                    return;
                }
            // Moves the slider to its stored pending position.
            case 23:
                ((SliderController) this.target).setPosition(((SliderController) this.target).pendingPosition, false);
                return;
            case 24:
                // Same loop as type 16, calling onMaxStep and onStart instead, and reposting with
                // type 24.
                RepeatTaskC repeatTaskC = (RepeatTaskC) this.target;
                int stepC = repeatTaskC.step;
                if (stepC == repeatTaskC.maxStep) {
                    repeatTaskC.onMaxStep();
                } else if (stepC == 0) {
                    repeatTaskC.onStart();
                }
                if (((RepeatTaskC) this.target).handler == null) {
                    ((RepeatTaskC) this.target).handler = new Handler();
                }
                Handler handlerC = ((RepeatTaskC) this.target).handler;
                if (((RepeatTaskC) this.target).runnable == null) {
                    ((RepeatTaskC) this.target).runnable = new DispatchRunnable(this.target, 24);
                }
                handlerC.postDelayed(((RepeatTaskC) this.target).runnable, ((RepeatTaskC) this.target).delay);
                return;
            // Cancels any running animation on the indicator and starts a 250 ms fade to
            // transparent.
            case 25:
                ((PageIndicatorView) this.target).getClass();
                ((PageIndicatorView) this.target).animate().cancel();
                ((PageIndicatorView) this.target).animate().alpha(0.0f).setDuration(250L);
                return;
            // Sets the photo picker background to colour 0, fully transparent.
            case 26:
                ((PhotoPickerActivity) this.target).backgroundView.setBackgroundColor(0);
                return;
            case 27:
                PictogramControlFragment pictogramControlFragment = (PictogramControlFragment) this.target;
                // Repeats a move on the editor while a direction is held: direction 0 means left,
                // and the others are compared with the fragment's direction fields; a null
                // listener skips the move, but the loop still reposts.
                int direction = pictogramControlFragment.pressedDirection;
                if (direction == pictogramControlFragment.rightDirection) {
                    EditorFragment editorFragment = pictogramControlFragment.listener;
                    if (editorFragment != null) {
                        editorFragment.moveRight();
                    }
                } else if (direction == 0) {
                    EditorFragment editorFragment = pictogramControlFragment.listener;
                    if (editorFragment != null) {
                        editorFragment.moveLeft();
                    }
                } else if (direction == pictogramControlFragment.bottomDirection) {
                    EditorFragment editorFragment = pictogramControlFragment.listener;
                    if (editorFragment != null) {
                        editorFragment.moveDown();
                    }
                } else if (direction == pictogramControlFragment.topDirection) {
                    EditorFragment editorFragment = pictogramControlFragment.listener;
                    if (editorFragment != null) {
                        editorFragment.moveUp();
                    }
                }
                if (pictogramControlFragment.repeatHandler == null) {
                    pictogramControlFragment.repeatHandler = new Handler();
                }
                Handler repeatHandler = pictogramControlFragment.repeatHandler;
                if (pictogramControlFragment.repeatRunnable == null) {
                    pictogramControlFragment.repeatRunnable = new DispatchRunnable(pictogramControlFragment, 27);
                }
                repeatHandler.postDelayed(pictogramControlFragment.repeatRunnable, pictogramControlFragment.repeatDelay);
                return;
            case 28:
                ProgressRepeater progressRepeater = (ProgressRepeater) this.target;
                // Steps the progress bar by one per tick, up unless it is already at max and down
                // unless it is at 0, so a value inside [0, max] stays there.
                int progressDirection = progressRepeater.pressedDirection;
                if (progressDirection == progressRepeater.incrementDirection) {
                    ProgressBar progressBar = progressRepeater.progressBar;
                    if (progressBar != null && progressBar.getProgress() != progressRepeater.progressBar.getMax()) {
                        progressRepeater.progressBar.setProgress(progressRepeater.progressBar.getProgress() + 1);
                    }
                } else if (progressDirection == 0) {
                    ProgressBar progressBar = progressRepeater.progressBar;
                    if (progressBar != null && progressBar.getProgress() != 0) {
                        progressRepeater.progressBar.setProgress(progressRepeater.progressBar.getProgress() - 1);
                    }
                }
                if (progressRepeater.handler == null) {
                    progressRepeater.handler = new Handler();
                }
                Handler progressHandler = progressRepeater.handler;
                if (progressRepeater.runnable == null) {
                    progressRepeater.runnable = new DispatchRunnable(progressRepeater, 28);
                }
                progressHandler.postDelayed(progressRepeater.runnable, progressRepeater.delay);
                return;
            default:
                // Handles type 29, which this case reposts itself with, and any code not listed
                // above.
                ContinuousAdjuster continuousAdjuster = (ContinuousAdjuster) this.target;
                int adjusterDirection = continuousAdjuster.pressedDirection;
                if (adjusterDirection == continuousAdjuster.incrementDirection) {
                    continuousAdjuster.increment();
                } else if (adjusterDirection == 0) {
                    ProgressBar progressBar = continuousAdjuster.progressBar;
                    if (progressBar != null && progressBar.getProgress() != 0) {
                        ProgressBar currentBar = continuousAdjuster.progressBar;
                        if (currentBar != null) {
                            // Decreases by 2 per tick, for example from 10 to 8; nothing happens
                            // at 0, while a progress of 1 passes -1 to setProgressValue.
                            continuousAdjuster.setProgressValue(currentBar.getProgress() - 2);
                        }
                    }
                }
                if (continuousAdjuster.handler == null) {
                    continuousAdjuster.handler = new Handler();
                }
                Handler adjusterHandler = continuousAdjuster.handler;
                if (continuousAdjuster.runnable == null) {
                    continuousAdjuster.runnable = new DispatchRunnable(continuousAdjuster, 29);
                }
                adjusterHandler.postDelayed(continuousAdjuster.runnable, continuousAdjuster.delay);
                return;
        }
    }

    /**
     * Reads the id in the first column of each row flagged invalidated = 1 in the modification log
     * and returns the ids as a set; case 8 calls it inside its transaction.
     */
    public Set queryInvalidatedTableIds() {
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        SetBuilder setBuilder = new SetBuilder();
        Cursor query = invalidationTracker.database.query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 2), null);
        try {
            while (query.moveToNext()) {
                setBuilder.add(query.getInt(0));
            }
        } catch (Throwable error) {
            // close the cursor with the failure attached, then rethrow it
            try {
                throw error;
            } finally {
                GsonProvider.closeCursor(query, error);
            }
        }
        // On the normal path the cursor is closed with no error attached.
        GsonProvider.closeCursor(query, null);
        Set build = setBuilder.build();
        // A non-empty result needs the tracker's clock; if the clock is null this throws
        // IllegalStateException, which case 8 catches.
        if (!build.isEmpty()) {
            if (((InvalidationTracker) this.target).clock == null) {
                throw new IllegalStateException("Required value was null.");
            }
            PlaybackClock playbackClock = ((InvalidationTracker) this.target).clock;
            if (playbackClock != null) {
                playbackClock.getCount();
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
        return build;
    }
}
