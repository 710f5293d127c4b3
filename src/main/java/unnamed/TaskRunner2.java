/*
 * Runs one of many small callbacks from a single Runnable type, chosen by an integer kind that
 * fixes how the target and payload objects are cast. Callers build an instance with one of the
 * constructors and post it to a handler, executor or view, so the chosen branch runs on that
 * thread. Some branches create further instances to move work between threads: kind 22 posts kind
 * 21 to the main looper, and kind 25 hands kind 26 to a background executor. Kinds 16 and 17 can
 * schedule the same instance again, and kind 17 keeps its next queued task in payload.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Each kind expects particular runtime types in target and payload, and run casts them without
 * checking. A caller that pairs a kind with objects of other types gets a ClassCastException when
 * the task runs, not when it is built.
 */
public final class TaskRunner2 implements Runnable {
    /**
     * Values 0 to 28 have their own branch in run. Any other value falls to the default branch,
     * which handles a picked image for the icons picker activity.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because kind 17 replaces it with the next queued task on each pass of its loop.
     */
    public Object payload;

    /**
     * General form: the arguments go into kind, target and payload in that order.
     */
    public TaskRunner2(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.payload = object2;
    }

    /**
     * Always builds kind 6. The view goes into payload and the rect into target, which is the
     * order case 6 casts them in.
     */
    public TaskRunner2(DrawHelper drawHelper, View view, Rect rect) {
        this.kind = 6;
        this.payload = view;
        this.target = rect;
    }

    /**
     * Same fields as the general constructor, but payload comes first and target third, so callers
     * must watch the argument order.
     */
    public TaskRunner2(Object object, int n, Object object2, boolean bl) {
        this.kind = n;
        this.payload = object;
        this.target = object2;
    }

    /**
     * Always builds kind 16, with the helper as target and the drag state as payload, as case 16
     * expects.
     */
    public TaskRunner2(DragTouchHelper dragTouchHelper, DragState dragState, int n) {
        this.kind = 16;
        this.target = dragTouchHelper;
        this.payload = dragState;
    }

    @Override
    public final void run() {
        // Each branch ends with its own return, so no case falls through to the next one.
        switch (this.kind) {
            case 0: {
                ActionMenuHolder holder = (ActionMenuHolder) this.target;
                androidx.appcompat.view.menu.MenuBuilder menu = holder.menu;
                // The menu is switched before any popup work, and this also happens when the
                // anchor is no longer in a window.
                if (menu != null) {
                    menu.changeMenuMode();
                }
                View anchorView = (View) holder.anchorView;
                // A null window token means the anchor is not attached. Showing a popup against it
                // would fail, so in that case no popup is recorded.
                if (anchorView != null && anchorView.getWindowToken() != null) {
                    PopupHolder popup = (PopupHolder) this.payload;
                    // A popup that is already showing is only recorded as active. One that is not
                    // showing is shown only when it has content, so an empty popup leaves
                    // activePopup unchanged.
                    if (!popup.isShowing()) {
                        if (popup.contentView != null) {
                            popup.show(0, 0, false, false);
                            holder.activePopup = popup;
                        }
                    } else {
                        holder.activePopup = popup;
                    }
                }
                // Cleared on every path through this branch, whether or not a popup was shown.
                holder.pendingPopup = null;
                return;
            }
            case 1: {
                ((LifecycleHolder) this.payload).pending = this.target;
                return;
            }
            case 2: {
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((LifecycleHolder) this.target);
                return;
            }
            case 3: {
                try {
                    // Only the method reached through this field takes a reason string. When it is
                    // null, the two-argument stop method is used instead.
                    Method stopWithReason = Recreator.performStopWithReason;
                    Object token = this.target;
                    Object activityThread = this.payload;
                    if (stopWithReason != null) {
                        // Both calls pass FALSE as the second argument. Which method is called
                        // depends only on whether the three-argument one was found.
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    Recreator.performStop.invoke(activityThread, token, Boolean.FALSE);
                } catch (RuntimeException runtimeException) {
                    // only the platform's own stop failure is passed on
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                            && runtimeException.getMessage().startsWith("Unable to stop")) {
                        // The check requires the exact class RuntimeException, so a subclass with
                        // the same message is swallowed. For example, an IllegalStateException
                        // saying "Unable to stop activity" is dropped, while a plain
                        // RuntimeException with that message is rethrown.
                        throw runtimeException;
                    }
                } catch (Throwable throwable) {
                    // Reflection errors such as an inaccessible method or a wrapped invocation
                    // exception end up here and are logged, not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                }
                return;
            }
            case 4: {
                TypedDelegate delegate = (TypedDelegate) this.target;
                ParcelableSnapshot picked = (PickedImage) this.payload;
                // A null payload means no image came back. The fragment then only shows a message,
                // and only while its galleryButton reference is still set.
                if (picked != null) {
                    ((BackgroundFragment) delegate.target).handlePickedImage(picked.originalPath);
                } else {
                    BackgroundFragment fragment = (BackgroundFragment) delegate.target;
                    if (fragment.galleryButton != null) {
                        fragment.showSnackBar("Failed to choose image");
                    }
                }
                return;
            }
            case 5: {
                FontCallback callback = (FontCallback) ((CallbackRouter) this.payload).target;
                // The callback is read from the router at run time and may be null; in that case
                // the typeface is dropped.
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) this.target);
                }
                return;
            }
            case 6: {
                DrawHelper.applyBounds((Rect) this.target, (View) this.payload);
                return;
            }
            case 7: {
                ((TransitionRunner) this.payload).complete();
                // The message is built only when verbose logging (level 2) is enabled for the tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager",
                            "Transition for operation " + this.target + "has completed");
                }
                return;
            }
            case 8: {
                LogConfig logger = LogConfig.get();
                String tag = WorkLauncher.TAG;
                WorkItem work = (WorkItem) this.payload;
                // Logged before scheduling, so the log line shows up even if schedule throws.
                logger.debug(tag, "Scheduling work " + work.id);
                ((WorkLauncher) this.target).processor.schedule(work);
                return;
            }
            case 9: {
                DebounceState state = (DebounceState) this.target;
                // count holds the taps gathered before this task ran. Two or more taps give
                // onMultiClick, exactly one gives onSingleClick, and zero gives neither.
                int count = state.count;
                ClickCallbacks callbacks = state.callbacks;
                if (count >= 2) {
                    callbacks.onMultiClick();
                }
                // This reads state.count again instead of the local copy, so a change made inside
                // onMultiClick is seen here.
                if (state.count == 1) {
                    callbacks.onSingleClick();
                }
                // Reset after the callbacks, so the next burst of taps starts counting from zero.
                // For example, three taps give one onMultiClick, then count is 0.
                state.count = 0;
                return;
            }
            case 10: {
                ViewHolderState state = (ViewHolderState) this.target;
                ResultListener listener = state.listener;
                if (listener != null) {
                    // The listener is optional. The clean-up below runs even when it is null.
                    listener.onItemUpdated((TaskResult) this.payload);
                }
                // All four pending references are cleared so the state no longer holds the
                // finished request or its callbacks.
                state.pendingRequest = null;
                state.listener = null;
                state.pendingCallback = null;
                state.pendingData = null;
                ((ConcurrentHashMap) SessionRegistry.tasks().activeTasks).remove(Integer.valueOf(state.taskId));
                return;
            }
            case 11: {
                TouchSession session = TouchSession.getInstance();
                // Must run on the main thread. View tree observers and the draw listener belong to
                // that thread.
                ThreadChecker.assertMainThread();
                session.firstDrawDone.set(true);
                OnDrawHolder holder = (OnDrawHolder) this.target;
                holder.tracker.finished = true;
                View view = holder.view;
                OnDrawHolder listener = (OnDrawHolder) this.payload;
                // This runs as a posted task because the platform does not allow removing an
                // OnDrawListener from inside its own onDraw call.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                // Called after finished is set, so the tracker drops its listeners only once it is
                // marked done.
                holder.tracker.listeners.clear();
                return;
            }
            case 12: {
                TextureHolder holder = (TextureHolder) this.target;
                TextureProgram previous = holder.program;
                holder.program = (TextureProgram) this.payload;
                // The old program is destroyed before the new one is set up. The first swap finds
                // null and skips this.
                if (previous != null) {
                    previous.destroy();
                }
                // These GLES20 calls need a current GL context, so this branch must run on the
                // renderer's GL thread.
                holder.program.init();
                GLES20.glUseProgram(holder.program.programHandle);
                // The shared vertex and texture-coordinate buffers are bound to each new program,
                // because a new program starts without them.
                holder.program.setBuffers(holder.positionBuffer, holder.texCoordBuffer);
                return;
            }
            case 13: {
                Bitmap source = (Bitmap) this.payload;
                TextureHolder holder = (TextureHolder) this.target;
                Bitmap padded = null;
                // an odd width is padded with one transparent column before upload
                if (source.getWidth() % 2 == 1) {
                    // For example, a 101-pixel-wide source gives a 102-pixel-wide padded copy at
                    // the same height and density, with the source drawn at the left edge.
                    padded = Bitmap.createBitmap(source.getWidth() + 1, source.getHeight(), Bitmap.Config.ARGB_8888);
                    padded.setDensity(source.getDensity());
                    Canvas canvas = new Canvas(padded);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(source, 0.0F, 0.0F, null);
                }
                // The old texture id is passed in, and the returned id replaces it.
                holder.textureId = ScrollOffsetUtils.createTexture(padded != null ? padded : source, holder.textureId);
                if (padded != null) {
                    // Only the temporary padded copy is recycled. The caller's source bitmap is
                    // left alone.
                    padded.recycle();
                }
                // The recorded size is the source's, not the padded copy's. In the 101-pixel
                // example textureWidth stays 101 although the uploaded texture is 102 wide.
                holder.textureWidth = source.getWidth();
                holder.textureHeight = source.getHeight();
                holder.upload();
                return;
            }
            case 14: {
                GuardedExecutor executor = (GuardedExecutor) this.target;
                // The policy is set on the current thread and stays in place after this task. Any
                // later network access on this thread kills the process.
                if (executor.enableStrictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                            .penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable throwable) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                    }
                }
                return;
            }
            case 15: {
                ((RequestHandler) this.payload).handleRequest((QueuedRequest) this.target);
                return;
            }
            case 16: {
                DragTouchHelper helper = (DragTouchHelper) this.target;
                RecyclerView recyclerView = helper.recyclerView;
                // The branch stops without posting again when the RecyclerView is gone or
                // detached, when the state is overridden, or when the holder has no adapter
                // position (-1). So the retry loop below ends in those cases.
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    DragState state = (DragState) this.payload;
                    if (!state.overridden) {
                        RecyclerView.ViewHolder viewHolder = state.viewHolder;
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            RecyclerView.ItemAnimator itemAnimator = helper.recyclerView.getItemAnimator();
                            // While the item animator is running, or while any pending animation
                            // has not ended, control falls to the re-post below.
                            if (itemAnimator == null || !itemAnimator.isRunning()) {
                                ArrayList pendingAnimations = helper.pendingAnimations;
                                int size = pendingAnimations.size();
                                int n = 0;
                                // Stops at the first pending animation that has not ended. For
                                // example, with three pending and the second still running, n is
                                // 1, which is less than 3, so the task is posted again.
                                while (n < size && ((DragState) pendingAnimations.get(n)).ended) {
                                    ++n;
                                }
                                // all pending animations have ended: the swiped item can be handed over
                                if (n >= size) {
                                    ItemTouchCallback callback = helper.callback;
                                    // Kinds 0 and 1 leave the removal to the listener. Any other
                                    // kind removes the row from the adapter's list itself and
                                    // reports only that one position as removed.
                                    switch (callback.kind) {
                                        case 0: {
                                            ((SimpleDragListener) callback.adapter).onItemRemoved(viewHolder.getBindingAdapterPosition());
                                            return;
                                        }
                                        case 1: {
                                            ((SimpleDragListener) callback.adapter).onItemRemoved(viewHolder.getBindingAdapterPosition());
                                            return;
                                        }
                                        default: {
                                            int position = viewHolder.getBindingAdapterPosition();
                                            DragAdapter adapter = (DragAdapter) callback.adapter;
                                            adapter.items.remove(position);
                                            adapter.notifyItemRemoved(position);
                                            return;
                                        }
                                    }
                                }
                            }
                            // Posting this same instance makes the whole check run again on a
                            // later pass of the main loop, until the animations have settled or
                            // one of the exit conditions above holds.
                            helper.recyclerView.post(this);
                        }
                    }
                }
                return;
            }
            case 17: {
                int n = 0;
                BoundedDispatcher dispatcher;
                ParentDispatcher parent;
                // runs up to 16 queued tasks before yielding back to the parent dispatcher
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable throwable) {
                        // A throwable from a queued task is reported and swallowed, so the
                        // remaining tasks still run.
                        AppLog.reportUncaught(EmptyContext.INSTANCE, throwable);
                    }
                    dispatcher = (BoundedDispatcher) this.target;
                    // A null next task means the queue is empty. The loop then ends without going
                    // back to the parent.
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // n counts finished tasks. With 20 queued, tasks 1 to 16 run, then payload
                    // holds task 17 and the parent is asked.
                    if (++n < 16) {
                        continue;
                    }
                    parent = dispatcher.parent;
                    // If the parent declines, the loop goes on. Because n is never reset, the
                    // parent is asked again after every later task.
                    if (parent.needsDispatch(dispatcher)) {
                        break;
                    }
                }
                // This instance is handed back with payload already set to the next task, so that
                // task runs first when it is dispatched again.
                parent.dispatchTask(dispatcher, this);
                return;
            }
            case 18: {
                AsyncTaskState task = (AsyncTaskState) this.target;
                Object result = this.payload;
                // Exactly one of the two owner callbacks is called, chosen by the cancelled flag
                // at the moment this runs.
                if (task.cancelled.get()) {
                    task.owner.dispatchOnCancelled(task, result);
                } else {
                    task.owner.dispatchOnLoadComplete(task, result);
                }
                // Set after the callback returns, so during the callback the status is not yet
                // FINISHED.
                task.status = Status.FINISHED;
                return;
            }
            case 19: {
                ImageFragment imageFragment = (ImageFragment) ((CallbackHandler) this.target).target;
                ArrayList<PickedImage> arrayList = (ArrayList<PickedImage>) this.payload;
                if (arrayList != null && arrayList.size() > 0) {
                    // The image folder is created before any copy so each destination has a
                    // directory.
                    imageFragment.storage().createFolder(imageFragment.imageDir);
                    imageFragment.storage().folderExists(imageFragment.imageDir);
                    for (PickedImage pickedImage : arrayList) {
                        String localPath = pickedImage.localPath;
                        if (localPath != null && !localPath.isEmpty()) {
                            String extension = FileUtils.getExtension(pickedImage.localPath);
                            // The extension check ignores case, so "photo.Jpg" passes. Files with
                            // other extensions fall through to the invalid-file toast.
                            if (extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("TIFF")
                                    || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("JPG")) {
                                // File.getName keeps only the last path segment of the display
                                // name. Empty, "." and ".." are rejected, so each copy lands
                                // directly inside imageDir.
                                String fileName = new File(String.valueOf(pickedImage.displayName)).getName();
                                if (!fileName.isEmpty() && !fileName.equals(".") && !fileName.equals("..")) {
                                    imageFragment.storage().copyFile(pickedImage.localPath,
                                            imageFragment.imageDir + "/" + fileName);
                                    continue;
                                }
                            }
                        }
                        // Shown once for each rejected item, so picking three bad files gives
                        // three toasts.
                        imageFragment.showToast(imageFragment.getString(R.string.select_valid_file));
                    }
                    imageFragment.hideProgress();
                    ArrayList savedImages = imageFragment.getSavedImages();
                    if (savedImages.size() > 0) {
                        savedImages.size();
                        // The saved list is reversed in place before it becomes the adapter's
                        // data.
                        Collections.reverse(savedImages);
                        ArrayList items = imageFragment.items;
                        items.clear();
                        // A null first entry comes before the saved images, so saved images start
                        // at index 1 in items.
                        items.add(null);
                        items.addAll(savedImages);
                        RecyclerView.Adapter adapter = imageFragment.adapter;
                        // With no adapter attached, items is still rebuilt, but the list and
                        // selection are not refreshed.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            imageFragment.updateEmptyState();
                            imageFragment.updateSelection();
                        }
                    }
                    return;
                }
                // Reached for a null or empty list: only the progress is hidden and a failure
                // toast shown.
                imageFragment.hideProgress();
                imageFragment.showToast(imageFragment.getString(R.string.failed_choose_img));
                imageFragment.getString(R.string.failed_choose_img);
                return;
            }
            case 20: {
                ImagePickerHolder holder = (ImagePickerHolder) this.target;
                ParcelableSnapshot picked = (PickedImage) this.payload;
                // A missing or empty original path skips the checks and goes to the failure
                // message at the end of this branch.
                if (picked != null && picked.originalPath != null && !picked.originalPath.isEmpty()) {
                    String extension = FileUtils.getExtension(picked.originalPath);
                    // Only png, jpg and jpeg pass, ignoring case. Any other extension hides the
                    // progress bar and shows an invalid-file message.
                    if (!extension.equalsIgnoreCase("png") && !extension.equalsIgnoreCase("jpg")
                            && !extension.equalsIgnoreCase("jpeg")) {
                        holder.activity.hideProgressBar();
                        NEWBusinessCardMainActivity activity = holder.activity;
                        activity.showMessage(activity.getString(R.string.plz_select_valid_file));
                        return;
                    }
                    NEWBusinessCardMainActivity activity = holder.activity;
                    String path = picked.originalPath;
                    String pathExtension = FileUtils.getExtension(path);
                    // Like the check above, this one ignores case, so "PNG" or "JPG" is accepted
                    // here too.
                    if (!pathExtension.equalsIgnoreCase("jpg") && !pathExtension.equalsIgnoreCase("png") && !pathExtension.equalsIgnoreCase("jpeg")) {
                        activity.hideProgressBar();
                        activity.showMessage("Please select valid file");
                        return;
                    }
                    if (!path.isEmpty()) {
                        File file = new File(path);
                        file.length();
                        // The progress bar is hidden before the remover check, so it is gone even
                        // when the remover is not opened.
                        activity.hideProgressBar();
                        file.length();
                        // The remover is set up only when its manager exists, the activity is
                        // still alive and a session is present. Otherwise the branch returns with
                        // nothing opened.
                        if (BgRemoverManager.getInstance() != null && ActivityUtils.isActivityAlive(activity)
                                && SessionRegistry.session() != null) {
                            BgRemoverManager config = BgRemoverManager.getInstance();
                            // All config fields are filled before openLibrary, which is given only
                            // the activity and null.
                            config.authToken = SessionRegistry.session().getAuthToken();
                            config.isLoaded = true;
                            config.context = activity;
                            config.fromPicker = true;
                            config.sourceName = path;
                            config.sourceType = VideoSourceType.EXTERNAL;
                            // The app id is stored as a numeric string resource; parseInt throws
                            // NumberFormatException if it is not a valid integer.
                            config.appId = Integer.parseInt(activity.getString(R.string.bg_remover_app_id));
                            BgRemoverManager.openLibrary(activity, null);
                        }
                        return;
                    }
                    if (ActivityUtils.isActivityAlive(activity)) {
                        Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                holder.activity.hideProgressBar();
                NEWBusinessCardMainActivity activity = holder.activity;
                activity.showMessage(activity.getString(R.string.failed_to_choose_img));
                return;
            }
            case 21: {
                // target is the kind 22 instance that posted this one. Its own target holds the
                // activity and the file path.
                AnimationTarget animationTarget = (AnimationTarget) ((TaskRunner2) this.target).target;
                ImageSize imageSize = (ImageSize) this.payload;
                // -1 marks a dimension not yet known. inJustDecodeBounds reads only the image
                // header into options, without decoding any pixels.
                if (imageSize.height == -1) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageSize.path, options);
                    imageSize.width = options.outWidth;
                    imageSize.height = options.outHeight;
                }
                int height = imageSize.height;
                if (imageSize.width == -1) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageSize.path, options);
                    imageSize.width = options.outWidth;
                    imageSize.height = options.outHeight;
                }
                int width = imageSize.width;
                // unknown or oversized dimensions fall back to 1920
                int maxHeight = height > 1920 || height == 0 ? 1920 : height;
                int maxWidth = width > 1920 || width == 0 ? 1920 : width;
                String filePath = (String) animationTarget.filePath;
                ((ObCShapeMainActivity) animationTarget.activity).openShapeEditor(maxHeight, maxWidth, filePath);
                return;
            }
            case 22: {
                Thread.currentThread().getName();
                try {
                    String path = (String) this.payload;
                    ImageSize imageSize = new ImageSize();
                    imageSize.path = path;
                    imageSize.width = -1;
                    imageSize.height = -1;
                    // The size lookup and the editor launch happen in kind 21 on the main looper.
                    // This instance goes along as target so kind 21 can reach its target.
                    new Handler(Looper.getMainLooper()).post(new TaskRunner2(21, this, imageSize));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A failure while building the request is also sent to the main looper,
                    // wrapped with this instance.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, exception));
                }
                return;
            }
            case 23: {
                StickerInfo stickerInfo = (StickerInfo) this.payload;
                ((ObCShapeStickerView) this.target).addSticker(stickerInfo);
                return;
            }
            case 24: {
                ArrayList fonts = (ArrayList) this.payload;
                // A null or empty list leaves the cached font JSON untouched.
                if (fonts != null && fonts.size() > 0) {
                    String json = CachePrefs.getInstance().getFontJson();
                    FontConfigManager manager = (FontConfigManager) this.target;
                    DataResponse response = manager.getGson().fromJson(json, DataResponse.class);
                    // Nothing is written back unless the cached JSON parses into a response with
                    // at least one font family.
                    if (response != null && response.getData() != null && response.getData().getFontFamily() != null
                            && BundleUtils.countFamilies(response) > 0) {
                        Iterator<FontCatalog> iterator = response.getData().getFontFamily().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                AppLog.verbose("ObFontConfigManager", " >>> run <<< : Add into List -> ");
                                // 22071995 is the catalog id of user-added fonts
                                FontCatalog newCatalog = new FontCatalog();
                                newCatalog.setCatalogId(22071995);
                                newCatalog.setName("Custom");
                                newCatalog.setIsFree(1);
                                newCatalog.setIsOffline(0);
                                newCatalog.setFontList(fonts);
                                // Reached only when no catalog matched. The new catalog goes to
                                // index 0, so it is listed first.
                                response.getData().getFontFamily().add(0, newCatalog);
                                break;
                            }
                            FontCatalog catalog = iterator.next();
                            // A matching catalog gets its list replaced in place, and the break
                            // skips the insertion.
                            if (catalog.getCatalogId().intValue() == 22071995) {
                                catalog.getFontList().clear();
                                catalog.getFontList().addAll(fonts);
                                break;
                            }
                        }
                        // The whole response is written back as JSON, replacing the cached string.
                        CachePrefs.getInstance().setFontJson(manager.getGson().toJson(response));
                        return;
                    }
                }
                return;
            }
            case 25: {
                ObFontCustomFragment fragment = (ObFontCustomFragment) ((FileChooserRequest) this.target).owner;
                ArrayList<ParcelableSnapshot> files = (ArrayList<ParcelableSnapshot>) this.payload;
                // A null or empty list skips all copying and goes to the failure toast below.
                if (files != null && files.size() > 0) {
                    boolean folderCreated = fragment.storage().createFolder(fragment.fontDir);
                    AppLog.verbose(ObFontCustomFragment.TAG, "copyAllTypefaces: isMyArtFolderCreate : " + folderCreated);
                    boolean dirExists = fragment.storage().folderExists(fragment.fontDir);
                    AppLog.verbose(ObFontCustomFragment.TAG, "copyAllTypefaces: dirExists : " + dirExists);
                    for (ParcelableSnapshot file : files) {
                        String originalPath = file.originalPath;
                        if (originalPath != null && !originalPath.isEmpty()) {
                            String path = file.originalPath;
                            // The extension is the text after the last dot, in lower case. A path
                            // with no dot yields the whole path, which fails the ttf or otf check.
                            String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
                            if (extension.equalsIgnoreCase("ttf") || extension.equalsIgnoreCase("otf")) {
                                String displayName = file.displayName;
                                if (displayName != null && !displayName.isEmpty()) {
                                    String name = file.displayName;
                                    String baseName = "";
                                    if (name != null && !name.isEmpty()) {
                                        // The regex removes only the last dot and what follows, so
                                        // "My.Font.ttf" becomes "My.Font".
                                        baseName = name.replaceFirst("[.][^.]+$", "");
                                        AppLog.verbose(ObFontCustomFragment.TAG,
                                                " >>> destinationFontFileName <<< :  FileNameWithoutExtension -> "
                                                + baseName);
                                        boolean valid = false;
                                        try {
                                            // Only ASCII letters, digits and underscores are
                                            // allowed in the base name, so "My Font" with its
                                            // space fails.
                                            valid = Pattern.matches("^[A-Za-z0-9_]+$", baseName);
                                            if (valid) {
                                                AppLog.verbose(ObFontCustomFragment.TAG,
                                                        " >>> isValidFontFileName <<< :  Match found -> ");
                                            } else {
                                                AppLog.verbose(ObFontCustomFragment.TAG,
                                                        " >>> isValidFontFileName <<< :  Match not found -> ");
                                            }
                                        } catch (PatternSyntaxException exception) {
                                            exception.printStackTrace();
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                        // names with other characters are replaced by a generated one
                                        if (!valid) {
                                            // Removing the hyphens from a UUID string leaves 32
                                            // hex digits, and the first 13 are kept. The
                                            // milliseconds make the name unique for each call.
                                            String uuidString = UUID.randomUUID().toString().replace("-", "")
                                                    .substring(0, 13);
                                            AppLog.verbose("Ey0", "generateUniqueFileName: UUIdString:" + uuidString);
                                            baseName = "".concat(uuidString).concat("_").concat("font_file")
                                                    .concat("_file_" + System.currentTimeMillis());
                                            AppLog.verbose(ObFontCustomFragment.TAG,
                                                    " >>> destinationFontFileName <<< :  newFileName -> "
                                                    + baseName);
                                        }
                                    }
                                    String sourceName = file.displayName;
                                    // The extension comes from the display name, not the source
                                    // path, and is lower-cased. So "Bold.TTF" gives ".ttf".
                                    String fileExtension = "."
                                            .concat(sourceName.substring(sourceName.lastIndexOf(".") + 1, sourceName.length())
                                            .toLowerCase());
                                    AppLog.verbose(ObFontCustomFragment.TAG,
                                            " >>> destinationFontFileName <<< :  fileExtension -> " + fileExtension);
                                    String fileName = baseName.concat(fileExtension);
                                    String destination = fragment.fontDir.concat(File.separator).concat(fileName);
                                    // An existing file at the destination is never overwritten;
                                    // the user gets the already-exists toast instead.
                                    if (!fragment.storage().fileExists(destination)) {
                                        boolean copied = fragment.storage().copyFile(file.originalPath, destination);
                                        AppLog.debug(ObFontCustomFragment.TAG, "copyAllTypefaces: result : " + copied);
                                        // The picked entry is changed to the new name and path
                                        // before kind 26 runs, so the font record points at the
                                        // copy.
                                        file.displayName = fileName;
                                        file.originalPath = destination;
                                        if (copied) {
                                            // Font registration runs on the AsyncTask executor,
                                            // off this thread. Only a successful copy sets the
                                            // custom-font flag.
                                            AsyncTask.execute(new TaskRunner2(26, fragment, file));
                                            CachePrefs.getInstance().setCustomFontAdded(true);
                                            // Progress is hidden and a toast shown for each file,
                                            // not once for the batch.
                                            fragment.hideProgress();
                                            fragment.showToast(fragment.getString(ObFontStrings.ob_font_custom_success));
                                            continue;
                                        }
                                        AppLog.debug(ObFontCustomFragment.TAG,
                                                "copyAllTypefaces: THIS IS NOT TYPEFACE : " + file.originalPath);
                                        fragment.hideProgress();
                                        fragment.showToast(fragment.getString(ObFontStrings.ob_font_err_valid_font));
                                        continue;
                                    }
                                    fragment.hideProgress();
                                    fragment.showToast(fragment.getString(ObFontStrings.ob_font_err_exist));
                                    continue;
                                }
                            }
                        }
                        AppLog.debug(ObFontCustomFragment.TAG,
                                "copyAllTypefaces: THIS IS NOT TYPEFACE : " + file.originalPath);
                        fragment.hideProgress();
                        fragment.showToast(fragment.getString(ObFontStrings.ob_font_err_valid_font));
                    }
                    return;
                }
                fragment.hideProgress();
                fragment.showToast(fragment.getString(ObFontStrings.ob_font_failed_choose_font));
                AppLog.debug(ObFontCustomFragment.TAG, "Failed to choose font");
                return;
            }
            case 26: {
                ParcelableSnapshot file = (ParcelableSnapshot) this.payload;
                String originalPath = file.originalPath;
                if (originalPath != null && !originalPath.isEmpty()) {
                    // The URL is built from the font folder and the display name that kind 25
                    // replaced with the copied file's name.
                    String fontUrl = StorageUtils.toUri(((ObFontCustomFragment) this.target).fontDir + "/" + file.displayName);
                    String sourcePath = file.originalPath;
                    String fontName;
                    try {
                        // The family name is read from the copied file. Any failure falls back to
                        // the name "Custom".
                        fontName = (String) FontNameReader.read(sourcePath).familyName;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        fontName = "Custom";
                    }
                    FontInfo fontInfo = new FontInfo();
                    fontInfo.setFontUrl(fontUrl);
                    fontInfo.setCatalogId(22071995);
                    fontInfo.setFontName(fontName);
                    fontInfo.setFontFile(file.displayName);
                    fontInfo.setFontId(0);
                    String json = CachePrefs.getInstance().getFontJson();
                    DataResponse response = FontConfigManager.getInstance().getGson().fromJson(json, DataResponse.class);
                    // The new font is dropped unless the cached JSON parses into a response with
                    // at least one font family.
                    if (response != null && response.getData() != null && response.getData().getFontFamily() != null
                            && BundleUtils.countFamilies(response) > 0) {
                        Iterator<FontCatalog> iterator = response.getData().getFontFamily().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                // With no matching catalog, a new one is named after this font and
                                // holds just this font.
                                FontCatalog newCatalog = new FontCatalog();
                                newCatalog.setCatalogId(22071995);
                                newCatalog.setName(fontName);
                                newCatalog.setIsFree(1);
                                newCatalog.setIsOffline(0);
                                ArrayList<FontInfo> list = new ArrayList<>();
                                list.add(fontInfo);
                                newCatalog.setFontList(list);
                                response.getData().getFontFamily().add(0, newCatalog);
                                break;
                            }
                            FontCatalog catalog = iterator.next();
                            // Only the catalog with the user-font id is changed. Every other
                            // catalog is skipped.
                            if (catalog.getCatalogId().intValue() != 22071995) {
                                continue;
                            }
                            if (catalog.getFontList() != null) {
                                // The new font goes first in the list. Once the list holds more
                                // than one font, the catalog is renamed "Custom".
                                catalog.getFontList().add(0, fontInfo);
                                if (catalog.getFontList().size() > 1) {
                                    catalog.setName("Custom");
                                }
                            }
                            // After the break the loop ends. A matching catalog with a null font
                            // list gets nothing added, but the response is still passed on.
                            break;
                        }
                        // The changed response is not written back here. It is passed in a kind 19
                        // DispatchRunnable on the AsyncTask executor.
                        AsyncTask.execute(new DispatchRunnable(response, 19));
                        return;
                    }
                }
                return;
            }
            case 27: {
                ((PurchaseListener) ((PurchaseResultRunnable) this.target).listener).onSuccess((String) this.payload);
                return;
            }
            case 28: {
                ((PurchaseListener) ((PurchaseResultRunnable) this.target).listener).onError((Exception) this.payload);
                return;
            }
            default: {
                CallbackHandler handler = (CallbackHandler) this.target;
                PickedImage pickedImage = (PickedImage) this.payload;
                if (pickedImage != null) {
                    String originalPath = pickedImage.originalPath;
                    // The original path is used first. The alternate path is tried only when the
                    // original is null or empty.
                    if (originalPath != null && !originalPath.isEmpty()) {
                        ObIconsPickerIconsActivity.onImagePicked((ObIconsPickerIconsActivity) handler.target, pickedImage.originalPath);
                    } else {
                        String alternatePath = pickedImage.alternatePath;
                        if (alternatePath != null && !alternatePath.isEmpty()) {
                            ObIconsPickerIconsActivity.onImagePicked((ObIconsPickerIconsActivity) handler.target, pickedImage.alternatePath);
                        } else {
                            // Neither path is usable: progress is hidden and a failure toast
                            // shown, as for a null result, but without the log line.
                            ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) handler.target;
                            activity.hideProgress();
                            ObIconsPickerIconsActivity host = (ObIconsPickerIconsActivity) handler.target;
                            host.showToast(host.getString(ObStrings.obIconsPicker_failed_choose_image));
                        }
                    }
                } else {
                    ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) handler.target;
                    activity.hideProgress();
                    ObIconsPickerIconsActivity host = (ObIconsPickerIconsActivity) handler.target;
                    host.showToast(host.getString(ObStrings.obIconsPicker_failed_choose_image));
                    // Only a null result writes this verbose log entry.
                    PickerLog.verbose("ObIconsPickerIconsActivity", "Failed to choose image");
                }
                return;
            }
        }
    }
}
