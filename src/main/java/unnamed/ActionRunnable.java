/*
 * Bundles many small jobs behind one Runnable. The int kind picks a branch in run(), and target is
 * cast to whatever type that branch needs, so a kind paired with the wrong target fails with a
 * ClassCastException when it runs. Several kinds are self-reposting ticks: they act on a position,
 * then post themselves again through a Handler created on first use. Other kinds capture the
 * editor's card view into bitmaps and pass them to save, export or thumbnail steps, or draw them
 * onto PdfDocument pages. One kind drains a locked task queue and renames the worker thread for
 * each entry.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.SplashActivity;
import com.ui.fragment.intro.activity.IntroActivity;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several small editor and UI tasks, selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Branch selector read by run(). Values 0 to 28 each pick a case; any other value falls
     * through to the default icon-tint branch.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and acts on. Its required type depends on kind, and
     * nothing checks the pairing before run().
     */
    public final Object target;

    /**
     * Takes target before kind. Neither argument is validated, so a mismatch only shows when run()
     * casts target.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs queued entries one after another, naming the current thread after each while it runs.
    private final void runTaskLoop() {
        // Kind 24. The target must be a TaskQueue; its monitor guards activeCount, poll() and
        // completeTask.
        TaskQueue taskQueue = (TaskQueue) this.target;
        QueueEntry entry;
        // activeCount is raised and the first entry polled in one synchronized block. On an empty
        // queue the method returns below with activeCount still raised and the thread name not yet
        // changed.
        synchronized (taskQueue) {
            taskQueue.activeCount++;
            entry = taskQueue.poll();
        }
        if (entry == null) {
            return;
        }
        // Saves the worker's own name so the finally block can restore it however the loop ends.
        Thread thread = Thread.currentThread();
        String originalName = thread.getName();
        try {
            while (true) {
                // Each entry supplies the name the thread carries while that entry runs.
                thread.setName(entry.threadName);
                Logger logger = ((TaskQueue) this.target).logger;
                TaskWrapper wrapper = entry.wrapper;
                Intrinsics.checkNotNull(wrapper);
                // Timing and log lines are produced only when the queue's logger accepts FINE.
                // Otherwise nanoTime stays -1 and is never read.
                boolean loggable = logger.isLoggable(Level.FINE);
                long nanoTime = -1;
                if (loggable) {
                    CallbackRouter router = wrapper.inner.router;
                    nanoTime = System.nanoTime();
                    DisplayUtils.logTask(logger, entry, wrapper, "starting");
                }
                long runResult;
                try {
                    // execute() returns a long, which is later passed to completeTask as the run's
                    // result.
                    runResult = entry.execute();
                } catch (Throwable error) {
                    if (loggable) {
                        CallbackRouter router = wrapper.inner.router;
                        DisplayUtils.logTask(logger, entry, wrapper, "failed a run in " + DisplayUtils.formatNanos(System.nanoTime() - nanoTime));
                    }
                    throw error;
                }
                if (loggable) {
                    CallbackRouter router = wrapper.inner.router;
                    DisplayUtils.logTask(logger, entry, wrapper, "finished run in " + DisplayUtils.formatNanos(System.nanoTime() - nanoTime));
                }
                QueueEntry nextEntry;
                // Completing the entry and polling the next one happen under one lock, so each
                // completion is paired with the next poll. A null poll ends the loop.
                synchronized (taskQueue) {
                    TaskQueue.completeTask(taskQueue, entry, runResult, true);
                    nextEntry = taskQueue.poll();
                }
                if (nextEntry == null) {
                    return;
                }
                entry = nextEntry;
            }
        } catch (Throwable e) {
            synchronized (taskQueue) {
                TaskQueue.completeTask(taskQueue, entry, -1, false);
            }
            throw e;
        } finally {
            // Restores the name saved before the loop, on both normal return and failure.
            thread.setName(originalName);
        }
    }

    /**
     * Kind 22. Renders the card at twice the template size, then scales that bitmap down onto a
     * PDF page whose size is the template size times 72/300.
     */
    private final void renderPdfHighRes() {
        // The target must be a PdfTask holding the editor, the open PdfDocument and the page
        // number.
        PdfTask task = (PdfTask) this.target;
        try {
            StickerEditorFragment editor = task.editor;
            int pageNumber = task.pageNumber;
            editor.resetEditor();

            // Capture mode is switched on only when all three sticker views exist. If any one is
            // null, none of them is changed.
            if (editor.stickerView != null && editor.frameStickerView != null && editor.stickerView2 != null) {
                editor.stickerView.setCaptureMode(true);
                editor.stickerView2.setCaptureMode(true);
                editor.frameStickerView.setCaptureMode(true);
            }

            editor.resetAllStickerViews();
            editor.hideEmptyImageLayouts();
            View cardView = editor.cardView;
            Canvas canvas = new Canvas();
            // The bitmap is twice the template size on each axis. For example, a 1000 x 500
            // template gives a 2000 x 1000 ARGB_8888 bitmap at four bytes per pixel.
            editor.originalBitmap = Bitmap
                    .createBitmap((int) editor.templateData.getWidth() * 2, (int) editor.templateData.getHeight() * 2, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(editor.originalBitmap);
            // Maps the view's laid-out size onto the doubled bitmap. With a 500 px wide card view
            // and a 1000 wide template, the x scale is (1000 / 500) * 2 = 4.
            canvas.scale((editor.templateData.getWidth() / cardView.getWidth()) * 2, (editor.templateData.getHeight() / cardView.getHeight()) * 2);
            cardView.draw(canvas);
            editor.setViewsHardwareLayer(false);
            // The page size is the template size times 72/300. A 1000 x 500 template gives a 240 x
            // 120 page after the int casts below.
            float width = (editor.templateData.getWidth() / 300f) * 72f;
            float height = (editor.templateData.getHeight() / 300f) * 72f;
            editor.templateData.getWidth();
            editor.templateData.getHeight();
            // A PdfDocument page must be finished before another can be started on the same
            // document. The page number comes from the task.
            PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder((int) width, (int) height, pageNumber);
            PdfDocument.PageInfo pageInfo = builder.create();
            PdfDocument document = task.pdfDocument;
            PdfDocument.Page page = document.startPage(pageInfo);

            if (page != null) {
                Canvas pageCanvas = page.getCanvas(); // Get the canvas to draw the page.
                // White paint under the bitmap means transparent card pixels appear white on the
                // page.
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ffffff")); // Set the background color
                pageCanvas.drawPaint(paint); // Fill the canvas with the background color

                // For ratio-three templates, the captured bitmap is replaced by its circular
                // version before it is drawn and exported.
                if (editor.isRatioThreeSupported()) {
                    editor.originalBitmap = StickerEditorFragment.toCircleBitmap(editor.originalBitmap);
                }

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(editor.originalBitmap,
                        editor.originalBitmap.getWidth(),
                        editor.originalBitmap.getHeight(),
                        true);
                // These factors shrink the doubled bitmap to the page. Continuing the example, 240
                // / 2000 = 0.12 on each axis.
                float pageScaleX = width / (float) editor.originalBitmap.getWidth();
                float pageScaleY = height / (float) editor.originalBitmap.getHeight();

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(pageScaleX, pageScaleY, 0.0f, 0.0f);
                // setMatrix replaces the page canvas transform, so the bitmap drawn at (0,0) fills
                // the page from the top-left corner.
                pageCanvas.setMatrix(scaleMatrix);

                // FILTER_BITMAP_FLAG makes the downscale filtered rather than nearest-pixel
                // sampled.
                Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                pageCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);
                // The page is finished first. exportPdfPage then receives the same document and
                // page number together with the full-size bitmap.
                document.finishPage(page);
                StickerEditorFragment.exportPdfPage(editor, editor.originalBitmap, document, pageNumber);
            }

            // Reached whenever no exception is thrown, including when startPage returned null and
            // nothing was exported.
            editor.isSampleReady = true;
        } catch (Throwable e) {
            ImageView imageView = task.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            task.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }

    }

    /**
     * Kind 21. Captures cardView2 at template size into originalBitmap. It then draws cardView2
     * itself onto the PDF page rather than a bitmap, adding a circle overlay for ratio-three
     * templates.
     */
    private final void renderPdfWithBackground() {
        PdfTask task = (PdfTask) this.target;
        try {
            StickerEditorFragment editor = task.editor;
            int pageNumber = task.pageNumber;
            editor.resetEditor();

            // Each sticker view is switched to capture mode on its own, and null ones are skipped.
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                stickerView.setCaptureMode(true);
            }

            StickerView stickerView2 = editor.stickerView2;
            if (stickerView2 != null) {
                stickerView2.setCaptureMode(true);
            }

            StickerView frameStickerView = editor.frameStickerView;
            if (frameStickerView != null) {
                frameStickerView.setCaptureMode(true);
            }

            // Without a cardView the method returns here, after capture mode was enabled, with no
            // page started.
            if (editor.cardView == null) {
                return;
            }

            BannerJson templateData = editor.templateData;
            // A zero or negative template size skips all rendering, and the method then ends
            // without touching hardware layers.
            if (templateData != null && templateData.getWidth() > 0 && editor.templateData.getHeight() > 0) {
                View cardView = editor.cardView2;
                Canvas canvas = new Canvas();
                // The bitmap matches the template size exactly, for example 1000 x 500 pixels.
                editor.originalBitmap = Bitmap
                        .createBitmap((int) editor.templateData.getWidth(),
                                (int) editor.templateData.getHeight(), Bitmap.Config.ARGB_8888);

                if (editor.isRatioThreeSupported()) {
                    editor.originalBitmap = StickerEditorFragment.toCircleBitmap(editor.originalBitmap);
                }

                canvas.setBitmap(editor.originalBitmap);
                // Maps cardView2's laid-out size to the template size, so the whole view fills the
                // bitmap.
                canvas.scale(
                        editor.templateData.getWidth() / (float) cardView.getWidth(),
                        editor.templateData.getHeight() / (float) cardView.getHeight());

                cardView.draw(canvas);
                float width = (editor.templateData.getWidth() / 300f) * 72f;
                float height = (editor.templateData.getHeight() / 300f) * 72f;
                int pageWidth = (int) width;
                // Measures the view with an exact width equal to the page width and a height spec
                // of 0, which is size 0 with UNSPECIFIED mode.
                cardView.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), 0);
                PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(pageWidth, (int) height, pageNumber);
                PdfDocument.PageInfo pageInfo = builder.create();

                PdfDocument pdfDocument = task.pdfDocument;
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                if (page != null) {
                    Canvas pageCanvas = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    pageCanvas.drawPaint(paint);
                    // Scales cardView2's drawing straight onto the page. A 500 px wide view on a
                    // 240 point page gives an x scale of 0.48.
                    float scaleX = width / (float) cardView.getWidth();
                    float scaleY = height / (float) cardView.getHeight();

                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                    pageCanvas.setMatrix(matrix);

                    cardView.draw(pageCanvas);
                    // For ratio-three templates, the ic_circle_canvas drawable is drawn over the
                    // card. It is sized to the view's bounds and transformed by the same page
                    // matrix.
                    if (editor.isRatioThreeSupported()) {
                        Drawable circleDrawable = editor.getResources().getDrawable(R.drawable.ic_circle_canvas);
                        circleDrawable.setBounds(0, 0, cardView.getWidth(), cardView.getHeight());
                        circleDrawable.draw(pageCanvas);
                    }
                    // After the page is finished, invalidate and requestLayout make the view
                    // redraw and lay out again following the measure call.
                    pdfDocument.finishPage(page);
                    cardView.invalidate();
                    cardView.requestLayout();
                }
                // Export receives the template-size bitmap, circle-cropped again here for
                // ratio-three templates.
                if (editor.isRatioThreeSupported()) {
                    editor.originalBitmap = StickerEditorFragment.toCircleBitmap(editor.originalBitmap);
                }

                // Export runs even when startPage returned null, using the bitmap captured above.
                StickerEditorFragment.exportPdfPage(editor, editor.originalBitmap, pdfDocument, pageNumber);
                editor.setViewsHardwareLayer(false);
            }
        } catch (Throwable e) {
            ImageView imageView = task.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            task.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }
    }

    /**
     * Kind 20. Follows the same flow as kind 22 but captures at 1x template size, so a 1000 px
     * wide template gives a page scale of 240 / 1000 = 0.24.
     */
    private final void renderPdfScaled() {
        PdfTask task = (PdfTask) this.target;
        try {
            StickerEditorFragment editor = task.editor;
            int pageNumber = task.pageNumber;
            editor.resetEditor();

            StickerView stickerView = editor.stickerView;
            // All three sticker views must exist for capture mode to be set. If one is missing,
            // all of them are left unchanged.
            if (stickerView != null && editor.frameStickerView != null && editor.stickerView2 != null) {
                stickerView.setCaptureMode(true);
                editor.stickerView2.setCaptureMode(true);
                editor.frameStickerView.setCaptureMode(true);
            }

            // These calls run before cardView.draw, so their effects show up in the captured
            // pixels.
            editor.resetAllStickerViews();
            editor.hideEmptyImageLayouts();
            View cardView = editor.cardView;
            Canvas canvas = new Canvas();
            editor.originalBitmap = Bitmap
                    .createBitmap((int) editor.templateData.getWidth(), (int) editor.templateData.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(editor.originalBitmap);
            // Multiplying by 1 leaves the factor unchanged. A 1000 wide template over a 500 px
            // view gives 2.
            float scaleX = editor.templateData.getWidth() / (float) cardView.getWidth() * 1;
            float scaleY = (editor.templateData.getHeight() / (float) cardView.getHeight()) * 1;
            canvas.scale(scaleX, scaleY);
            cardView.draw(canvas);
            // Hardware layers are turned off once the capture is drawn, before the PDF page is
            // built.
            editor.setViewsHardwareLayer(false);
            // Page units are template pixels times 72/300, truncated by the int casts below.
            float width = (editor.templateData.getWidth() / 300f) * 72f;
            float height = (editor.templateData.getHeight() / 300f) * 72f;
            editor.templateData.getWidth();
            editor.templateData.getHeight();
            PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder((int) width, (int) height, pageNumber);
            PdfDocument.PageInfo pageInfo = builder.create();
            PdfDocument document = task.pdfDocument;
            // Any earlier page in this PdfDocument must already be finished. The task provides the
            // page number.
            PdfDocument.Page page = document.startPage(pageInfo);

            if (page != null) {
                Canvas pageCanvas = page.getCanvas(); // Get the canvas to draw the page.
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ffffff")); // Set the background color
                pageCanvas.drawPaint(paint); // Fill the canvas with the background color

                // Ratio-three templates are exported and drawn from the circular version of the
                // capture.
                if (editor.isRatioThreeSupported()) {
                    editor.originalBitmap = StickerEditorFragment.toCircleBitmap(editor.originalBitmap);
                }

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(editor.originalBitmap,
                        editor.originalBitmap.getWidth(),
                        editor.originalBitmap.getHeight(),
                        true);
                // Scales the 1x bitmap to the page. A 1000 px wide bitmap on a 240 point page
                // gives 0.24.
                float pageScaleX = width / (float) editor.originalBitmap.getWidth();
                float pageScaleY = height / (float) editor.originalBitmap.getHeight();

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(pageScaleX, pageScaleY, 0.0f, 0.0f);
                pageCanvas.setMatrix(scaleMatrix);

                Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                pageCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, bitmapPaint);
                document.finishPage(page);
                // Export gets the same document, page number and capture after the page is
                // finished.
                StickerEditorFragment.exportPdfPage(editor, editor.originalBitmap, document, pageNumber);
            }

            editor.isSampleReady = true;
        } catch (Throwable e) {
            ImageView imageView = task.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            task.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }

    }

    /**
     * Kind 28. Clears infoShown on a TextLinkOptionFragment2 target.
     */
    private final void resetPendingFlag() {
        ((TextLinkOptionFragment2) this.target).infoShown = false;
    }

    /**
     * Kind 27. A PanelPollerD tick: it calls onUpperBound at maxPosition, onLowerBound at 0 and
     * nothing in between, then posts itself again.
     */
    private final void scheduleTick() {
        PanelPollerD panelPollerD = (PanelPollerD) this.target;
        int position = panelPollerD.position;
        // maxPosition is tested first, so if it equals 0, only onUpperBound runs.
        if (position == panelPollerD.maxPosition) {
            panelPollerD.onUpperBound();
        } else if (position == 0) {
            panelPollerD.onLowerBound();
        }

        // new Handler() binds to the looper of the thread running this tick. It is created once
        // and then reused.
        if (panelPollerD.handler == null) {
            panelPollerD.handler = new Handler();
        }

        // The stored kind-27 runnable is reused, so the same object is posted on every tick
        // instead of a new one each time.
        if (panelPollerD.repeatRunnable == null) {
            panelPollerD.repeatRunnable = new ActionRunnable(panelPollerD, 27);
        }

        // The repost is unconditional, so the tick fires again every repeatDelay ms for as long as
        // this runnable stays posted on the handler.
        panelPollerD.handler.postDelayed(panelPollerD.repeatRunnable, panelPollerD.repeatDelay);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target to the type its kind expects. Kinds 0 to 28 have their own case,
        // and any other value tints sticker icons.
        Object target = this.target;
        switch (this.kind) {
            // Kind 0. At maxPosition the editor zooms in and at 0 it zooms out, both only while
            // the host is alive and the fragment is added. The tick then reposts.
            case 0:
                PollingFragment pollingFragment = (PollingFragment) target;
                int position = pollingFragment.position;
                if (position == pollingFragment.maxPosition) {
                    // Both the host context check and isAdded must pass. Otherwise no zoom
                    // happens, but the tick is still rescheduled below.
                    if (AppUtils.isContextAlive(pollingFragment.host) && pollingFragment.isAdded()) {
                        EditorFragment editor = pollingFragment.editor;
                        if (editor != null && editor.hasEditorFragment()) {
                            ((StickerEditorFragment) editor.getEditorFragment()).zoomIn();
                        }
                    }

                } else if (position == 0 && AppUtils.isContextAlive(pollingFragment.host) && pollingFragment.isAdded()) {
                    EditorFragment editor = pollingFragment.editor;
                    if (editor != null && editor.hasEditorFragment()) {
                        ((StickerEditorFragment) editor.getEditorFragment()).zoomOut();
                    }
                }
                // Handler and runnable are created on first use and reused. The repost happens on
                // every run, whatever the position or fragment state, every delayMillis ms.
                if (pollingFragment.handler == null) {
                    pollingFragment.handler = new Handler();
                }

                if (pollingFragment.delayedRunnable == null) {
                    pollingFragment.delayedRunnable = new ActionRunnable(pollingFragment, 0);
                }

                pollingFragment.handler.postDelayed(pollingFragment.delayedRunnable, pollingFragment.delayMillis);
                return;
            // Kind 1. The target is the kind-2 ActionRunnable that posted this one, so its target
            // is the LayoutReadyListener wrapping a TrialOfferFragment.
            case 1:
                ActionRunnable layoutReadyRunnable = (ActionRunnable) target;
                // The activity and isAdded checks guard the fragment. A failed check or a null
                // scrollContainer ends the chain without posting anything.
                if (AppUtils.isActivityAlive(((TrialOfferFragment) ((LayoutReadyListener) layoutReadyRunnable.target).target).activity)) {
                    LayoutReadyListener layoutReadyListener = (LayoutReadyListener) layoutReadyRunnable.target;
                    if (((TrialOfferFragment) layoutReadyListener.target).isAdded()) {
                        View scrollContainer = ((TrialOfferFragment) layoutReadyListener.target).scrollContainer;
                        if (scrollContainer == null) {
                            return;
                        }

                        // Posts a KindRunnable of kind 28 on the scroll container, holding this
                        // runnable.
                        scrollContainer.post(new KindRunnable(this, 28));
                        return;
                    }
                    return;
                }
                return;
            // Kind 2. After the activity and fragment checks, waits 500 ms on the scroll
            // container, then runs kind 1 with this runnable as its target.
            case 2:
                LayoutReadyListener layoutReadyListener = (LayoutReadyListener) target;
                if (AppUtils.isActivityAlive(((TrialOfferFragment) layoutReadyListener.target).activity)) {
                    TrialOfferFragment trialOfferFragment = (TrialOfferFragment) layoutReadyListener.target;
                    if (trialOfferFragment.isAdded()) {
                        View scrollContainer = trialOfferFragment.scrollContainer;
                        if (scrollContainer == null) {
                            return;
                        }

                        scrollContainer.postDelayed(new ActionRunnable(this, 1), 500);
                        return;
                    }
                    return;
                }
                return;
            // Kind 3. The started flag makes the setup run once per fragment; later runs do
            // nothing.
            case 3:
                CelebrationDialogFragment celebrationDialogFragment = (CelebrationDialogFragment) target;
                if (!celebrationDialogFragment.started) {
                    celebrationDialogFragment.started = true;
                    // Existing emitters are cleared so that only the one built below remains.
                    celebrationDialogFragment.confettiView.emitters.clear();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                    ConfettiConfig confettiConfig = new ConfettiConfig();
                    // 600000 seconds converted to milliseconds gives 600,000,000 ms as the config
                    // duration.
                    confettiConfig.durationMillis = TimeUnit.MILLISECONDS.convert(600000, timeUnit);
                    // The emit rate is 1/150, about 0.00667.
                    confettiConfig.emitRate = 1.0f / 150;
                    ActionRouter actionRouter = new ActionRouter(confettiConfig);
                    actionRouter.setColors(celebrationDialogFragment.colors);

                    actionRouter.resetRange();
                    actionRouter.setGradients(EmptyContext2.INSTANCE, SharedBounds.instance);
                    actionRouter.resetPadding();
                    actionRouter.resetAngle();
                    actionRouter.resetScale();
                    // setDuration receives 1500, separately from the config duration set above.
                    actionRouter.setDuration(1500);
                    actionRouter.setStyles(ShapeSet.DEFAULT);
                    Vector2 spawnStart = new Vector2(-50.0f, -50.0f);

                    Vector2 spawnEnd = new Vector2(celebrationDialogFragment.confettiView.getWidth() + 50.0f, -50.0f);

                    SpawnArea spawnArea = new SpawnArea(spawnStart, spawnEnd);
                    actionRouter.setListener(spawnArea);
                    // The emitter takes actionRouter.target cast to SpinConfig, so the router must
                    // hold that type by this point.
                    Emitter emitter = new Emitter((SpinConfig) actionRouter.target);

                    celebrationDialogFragment.confettiView.addEmitter(emitter);

                }
                return;
            // Kind 4. Hands the CallbackOwner to its own dispatcher.
            case 4:
                CallbackOwner callbackOwner = (CallbackOwner) target;
                callbackOwner.dispatcher.dispatch(callbackOwner);
                return;
            // Kind 5. The service name string is the input method service, and flag 0 passes no
            // extra show options.
            case 5:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) target;
                // The soft keyboard is requested only while the search field has the focus.
                if (searchAutoComplete.hasFocus()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                }
                return;
            // Kind 6. Checks the position against max, 0, mid and low in that order, and calls
            // shiftSticker with 4, 3, 2 or 1 for the first match. Any other position only reposts.
            case 6:
                PanelPollerA panelPollerA = (PanelPollerA) target;
                int positionA = panelPollerA.position;
                // The first match wins: if midPosition equals maxPosition, only shiftSticker(4)
                // runs.
                if (positionA == panelPollerA.maxPosition) {
                    EditorFragment editor = panelPollerA.editor;
                    if (editor != null) {
                        editor.shiftSticker(4);
                    }
                } else if (positionA == 0) {
                    EditorFragment editor = panelPollerA.editor;
                    if (editor != null) {
                        editor.shiftSticker(3);
                    }
                } else if (positionA == panelPollerA.midPosition) {
                    EditorFragment editor = panelPollerA.editor;
                    if (editor != null) {
                        editor.shiftSticker(2);
                    }
                } else if (positionA == panelPollerA.lowPosition) {
                    EditorFragment editor = panelPollerA.editor;
                    if (editor != null) {
                        editor.shiftSticker(1);
                    }
                }

                // Same handler and kind-6 runnable, created on first use and reposted every
                // repeatDelay ms.
                if (panelPollerA.handler == null) {
                    panelPollerA.handler = new Handler();
                }

                if (panelPollerA.repeatRunnable == null) {
                    panelPollerA.repeatRunnable = new ActionRunnable(panelPollerA, 6);
                }

                panelPollerA.handler.postDelayed(panelPollerA.repeatRunnable, panelPollerA.repeatDelay);
                return;
            // Kind 7. The is_welcome_guide_show preference chooses between the main screen and the
            // intro. The splash activity finishes on both paths.
            case 7:
                if (((SharedPreferences) AppSettings.getListInstance().context).getBoolean("is_welcome_guide_show", false)) {
                    SplashActivity splashActivity = (SplashActivity) target;
                    Intent intent = new Intent(splashActivity, NEWBusinessCardMainActivity.class);
                    // The extra tells the main activity it was started from the splash screen.
                    intent.putExtra("come_from_splash_screen", true);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    return;
                }
                // On the first pass the flag is written and committed synchronously before the
                // intro starts, so later runs take the branch above.
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.delegate).putBoolean("is_welcome_guide_show", true);
                ((SharedPreferences.Editor) settings.delegate).commit();
                SplashActivity splashActivity = (SplashActivity) target;

                splashActivity.startActivity(new Intent(splashActivity, IntroActivity.class));
                splashActivity.finish();
                return;
            // Kind 8. invalidateSpanAssignments makes the staggered layout manager drop its cached
            // span assignments and recompute them.
            case 8:
                ((StaggeredGridLayoutManager) target).invalidateSpanAssignments();
                return;
            // Kind 9. Clears infoDialogShown on a TextLinkOptionFragment.
            case 9:
                ((TextLinkOptionFragment) target).infoDialogShown = false;
                return;
            // Kind 10. Tests direction against DIRECTION_RIGHT, 0, DIRECTION_BOTTOM and
            // DIRECTION_TOP in that order and makes one move call for the first match. A null
            // callback skips the move.
            case 10:
                StickerControlsFragment stickerControlsFragment = (StickerControlsFragment) target;
                int direction = stickerControlsFragment.direction;
                if (direction == stickerControlsFragment.DIRECTION_RIGHT) {
                    EditorFragment editor = stickerControlsFragment.callback;
                    if (editor != null) {
                        editor.moveRight();
                    }
                } else if (direction == 0) {
                    EditorFragment editor = stickerControlsFragment.callback;
                    if (editor != null) {
                        editor.moveLeft();
                    }
                } else if (direction == stickerControlsFragment.DIRECTION_BOTTOM) {
                    EditorFragment editor = stickerControlsFragment.callback;
                    if (editor != null) {
                        editor.moveDown();
                    }
                } else if (direction == stickerControlsFragment.DIRECTION_TOP) {
                    EditorFragment editor = stickerControlsFragment.callback;
                    if (editor != null) {
                        editor.moveUp();
                    }
                }

                // The handler and kind-10 runnable are made once, and each repeat issues one move
                // call every repeatDelay ms.
                if (stickerControlsFragment.handler == null) {
                    stickerControlsFragment.handler = new Handler();
                }

                if (stickerControlsFragment.repeatRunnable == null) {
                    stickerControlsFragment.repeatRunnable = new ActionRunnable(stickerControlsFragment, 10);
                }

                stickerControlsFragment.handler.postDelayed(stickerControlsFragment.repeatRunnable, stickerControlsFragment.repeatDelay);
                return;
            // Kind 11. Clears hasCustomFilter on the handler's editor.
            case 11:
                ((EditorActionHandler) target).editor.hasCustomFilter = false;
                return;
            // Kind 12. The image field is cast to CustomImageView before the editor shows its
            // image menu.
            case 12:
                ImageLoadCallback2 imageLoadCallback = (ImageLoadCallback2) target;
                imageLoadCallback.editor.showImageMenu((CustomImageView) imageLoadCallback.image);
                return;
            // Kind 13. The host must be a StickerEditorFragment and the target a CustomImageView.
            case 13:
                StickerLoadListener stickerLoadListener = (StickerLoadListener) target;
                ((StickerEditorFragment) stickerLoadListener.host).showImageMenu((CustomImageView) stickerLoadListener.target);
                return;
            // Kind 14. The helper's secondary field is cast to StickerEditorFragment to refresh
            // the undo and redo buttons.
            case 14:
                ((StickerEditorFragment) ((PagerCallbackHelper) target).secondary).updateUndoRedoButtons();
                return;
            // Kind 15. Captures the card at template size into bitmapLogo and saves it off the
            // main thread with the runnable's level.
            case 15:
                BorderLayoutRunnable sampleRunnable = (BorderLayoutRunnable) target;
                // Reset, hide and capture-mode steps run before the try, so a failure in them is
                // not caught by the handler below.
                sampleRunnable.host.resetAllStickerViews();
                StickerEditorFragment sampleEditor = sampleRunnable.host;
                sampleEditor.hideEmptyImageLayouts();
                sampleEditor.resetEditor();
                StickerView stickerView = sampleEditor.stickerView;
                if (stickerView != null) {
                    stickerView.setCaptureMode(true);
                }

                StickerView stickerView2 = sampleEditor.stickerView2;
                if (stickerView2 != null) {
                    stickerView2.setCaptureMode(true);
                }

                StickerView frameStickerView = sampleEditor.frameStickerView;
                if (frameStickerView != null) {
                    frameStickerView.setCaptureMode(true);
                }

                try {
                    if (sampleEditor.cardView != null) {
                        BannerJson templateData = sampleEditor.templateData;
                        // Template width and height must both be positive. Otherwise, or with no
                        // cardView, clearEditorState runs and nothing is saved.
                        if (templateData != null && templateData.getWidth() > 0 && sampleEditor.templateData.getHeight() > 0) {
                            View cardView = sampleEditor.cardView;
                            Canvas canvas = new Canvas();
                            // A 1000 x 500 template gives a 1000 x 500 bitmap. The scale below is
                            // the template size over the view size.
                            sampleEditor.bitmapLogo = Bitmap
                                    .createBitmap((int) sampleEditor.templateData.getWidth(), (int) sampleEditor.templateData.getHeight(),
                                            Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(sampleEditor.bitmapLogo);
                            float scaleX = sampleEditor.templateData.getWidth() / (float) cardView.getWidth() * 1;
                            float scaleY = sampleEditor.templateData.getHeight() / (float) cardView.getHeight() * 1;
                            canvas.scale(scaleX, scaleY);

                            cardView.draw(canvas);
                            // For ratio-three templates, the circular version is what gets saved.
                            if (sampleEditor.isRatioThreeSupported()) {
                                sampleEditor.bitmapLogo = StickerEditorFragment.toCircleBitmap(sampleEditor.bitmapLogo);
                            }

                            SampleImageSaveTask saveTask = new SampleImageSaveTask(sampleEditor, sampleEditor.bitmapLogo, sampleRunnable.level);
                            // AsyncJob runs the save on Defaults.defaultAdapter and delivers the
                            // result to ConfirmListener on the main thread. This method does not
                            // wait for it.
                            new AsyncJob(saveTask).runOn(Defaults.defaultAdapter).observeOn(UiSchedulers.mainThread()).subscribe(new ConfirmListener(sampleEditor));
                            // Hardware layers off, preview visible and isSampleReady true are all
                            // set right after scheduling, before the save finishes.
                            sampleEditor.setViewsHardwareLayer(false);
                            ImageView previewImage = sampleEditor.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(0);
                            }

                            sampleEditor.isSampleReady = true;
                            return;
                        }
                    }
                    sampleEditor.clearEditorState();
                } catch (Throwable e) {
                    sampleEditor.clearEditorState();
                    ImageView previewImage = sampleEditor.previewImage;
                    if (previewImage != null) {
                        previewImage.setVisibility(0);
                    }

                    sampleEditor.setViewsHardwareLayer(false);
                    e.printStackTrace();
                }
                return;
            // Kind 16. Builds a one-eighth-size page thumbnail, inserts it into the shared
            // thumbnail list and asks the editor listener to reprocess pages.
            case 16:
                RefreshRunnable refreshRunnable = (RefreshRunnable) target;
                refreshRunnable.editor.resetAllStickerViews();
                StickerEditorFragment thumbnailEditor = refreshRunnable.editor;
                thumbnailEditor.hideEmptyImageLayouts();
                thumbnailEditor.resetEditor();
                StickerView thumbnailStickerView = thumbnailEditor.stickerView;
                if (thumbnailStickerView != null) {
                    thumbnailStickerView.setCaptureMode(true);
                }

                StickerView thumbnailStickerView2 = thumbnailEditor.stickerView2;
                if (thumbnailStickerView2 != null) {
                    thumbnailStickerView2.setCaptureMode(true);
                }

                StickerView thumbnailFrameStickerView = thumbnailEditor.frameStickerView;
                if (thumbnailFrameStickerView != null) {
                    thumbnailFrameStickerView.setCaptureMode(true);
                }

                try {
                    if (thumbnailEditor.cardView != null) {
                        BannerJson templateData = thumbnailEditor.templateData;
                        if (templateData != null && templateData.getWidth() > 0 && thumbnailEditor.templateData.getHeight() > 0.0f) {
                            View cardView = thumbnailEditor.cardView;
                            Canvas canvas = new Canvas();
                            // Width is one eighth of the template width; height keeps the aspect
                            // ratio, rounded. For example, 1600 x 900 gives width 200 and height
                            // round(900 * 200 / 1600) = round(112.5) = 113.
                            float width = thumbnailEditor.templateData.getWidth() / 8.0f * 1;
                            float height = Math.round(thumbnailEditor.templateData.getHeight() * width / thumbnailEditor.templateData.getWidth());
                            thumbnailEditor.bitmapLogo = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(thumbnailEditor.bitmapLogo);
                            // These factors shrink the view's laid-out size into the 200 x 113
                            // bitmap from the example.
                            float scaleX = (width / cardView.getWidth()) * 1;
                            float scaleY = (height / cardView.getHeight()) * 1;
                            canvas.scale(scaleX, scaleY);

                            cardView.draw(canvas);

                            if (thumbnailEditor.isRatioThreeSupported()) {
                                thumbnailEditor.bitmapLogo = StickerEditorFragment.toCircleBitmap(thumbnailEditor.bitmapLogo);
                            }

                            Bitmap thumbnail = thumbnailEditor.bitmapLogo;
                            // isSampleReady stays false while the thumbnail is inserted and the
                            // pages are processed. It becomes true again on success or failure.
                            thumbnailEditor.isSampleReady = false;
                            int pageIndex = thumbnailEditor.pageNumber;
                            // The thumbnail is inserted only when the editor has an adapter and
                            // the cache list exists. ArrayList.add at an index beyond the list
                            // size throws IndexOutOfBoundsException, which the catch below
                            // handles.
                            if (thumbnailEditor.adapter != null) {
                                ArrayList thumbnails = PageThumbnailCache.instance.entries;
                                if (thumbnails != null) {
                                    thumbnails.add(pageIndex, thumbnail);
                                }
                            }

                            // processPages is called on the listener, cast to EditorFragment,
                            // after the insertion.
                            EditorCallback2 editorListener = thumbnailEditor.editorListener;
                            if (editorListener != null) {
                                ((EditorFragment) editorListener).processPages();
                            }

                            ImageView previewImage = thumbnailEditor.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(0);
                            }

                            // Placeholders and layout visibility are updated only on the success
                            // path.
                            thumbnailEditor.isSampleReady = true;
                            thumbnailEditor.hideEmptyImagePlaceholders();
                            thumbnailEditor.updateLayoutVisibility();
                            return;
                        }
                    }
                } catch (Throwable e) {
                    ImageView previewImage = thumbnailEditor.previewImage;
                    if (previewImage != null) {
                        previewImage.setVisibility(0);
                    }

                    thumbnailEditor.isSampleReady = true;
                    thumbnailEditor.setViewsHardwareLayer(false);
                    e.printStackTrace();
                }
                return;
            // Kind 17. Clears colorFlag on the listener's host editor.
            case 17:
                ((StickerEditorFragment) ((StickerLoadListener) target).host).colorFlag = false;
                return;
            // Kind 18. Applies a stored transform to the view: type 1 resets the layout and type 2
            // applies it. Type 3 rebuilds position, rotation and size from nine matrix values, and
            // other types do nothing.
            case 18:
                MatrixUpdater matrixUpdater = (MatrixUpdater) target;
                // Both the scale type and the values must be non-null, even for types 1 and 2,
                // which never read the values.
                if (matrixUpdater.transform.getIsScaleType() != null && matrixUpdater.transform.getValues() != null) {
                    int scaleType = matrixUpdater.transform.getIsScaleType();
                    if (scaleType == 1) {
                        matrixUpdater.view.resetLayout();
                        return;
                    } else if (scaleType == 2) {
                        matrixUpdater.view.applyLayout();
                        return;
                    } else if (scaleType == 3) {
                        float[] values = matrixUpdater.transform.getValues();
                        Matrix matrix = new Matrix();
                        // setValues reads a 3x3 matrix in row order, so values[2] and values[5]
                        // are the x and y translation.
                        matrix.setValues(values);

                        float matrixScale = matrixUpdater.view.getMatrixScale(matrix);
                        float matrixAngle = matrixUpdater.view.getMatrixAngle(matrix);
                        matrixUpdater.view.setRotation(matrixAngle);
                        // Size is the matrix scale times 4 times the background bitmap size. A
                        // scale of 0.5 on a 300 px wide bitmap gives 600 px.
                        float width = (matrixScale * 4) * matrixUpdater.editor.backgroundBitmap2.getWidth();
                        float height = (matrixScale * 4) * matrixUpdater.editor.backgroundBitmap2.getHeight();
                        // Translation is multiplied by the same factor of 4, so an x of 25 places
                        // the view at 100.
                        matrixUpdater.view.setX(values[2] * 4);
                        matrixUpdater.view.setY(values[5] * 4);
                        // With the pivot at the top-left, the rotation set above turns the view
                        // about its corner.
                        matrixUpdater.view.setPivotX(0.0f);
                        matrixUpdater.view.setPivotY(0.0f);
                        matrixUpdater.view.getLayoutParams().width = (int) width;
                        matrixUpdater.view.getLayoutParams().height = (int) height;
                        // invalidate and requestLayout apply the new layout-param width and
                        // height.
                        matrixUpdater.view.invalidate();
                        matrixUpdater.view.requestLayout();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Kind 19. Captures the card at canvasScale times the template size into
            // originalBitmap. When the frame is shown, it makes a second capture into bitmapTop,
            // then saves both.
            case 19:
                BorderLayoutRunnable collageRunnable = (BorderLayoutRunnable) target;
                try {
                    StickerEditorFragment collageEditor = collageRunnable.host;
                    // When backgroundMode is 1 and the template background colour string is
                    // exactly #00000000, scalableImage gets a white background before the capture.
                    if (collageEditor.backgroundMode == 1 && collageEditor.templateData != null && collageEditor.templateData.getBackgroundJson() != null && collageEditor.templateData.getBackgroundJson().getBackgroundColor() != null && collageEditor.templateData.getBackgroundJson().getBackgroundColor().equals("#00000000") && collageEditor.scalableImage != null) {
                        collageEditor.scalableImage.setBackgroundColor(collageEditor.getResources().getColor(R.color.white));
                    }
                    collageEditor.resetEditor();
                    StickerView collageStickerView = collageEditor.stickerView;
                    if (collageStickerView != null) {
                        collageStickerView.setCaptureMode(true);
                    }

                    StickerView collageStickerView2 = collageEditor.stickerView2;
                    if (collageStickerView2 != null) {
                        collageStickerView2.setCaptureMode(true);
                    }

                    StickerView collageFrameStickerView = collageEditor.frameStickerView;
                    if (collageFrameStickerView != null) {
                        collageFrameStickerView.setCaptureMode(true);
                    }

                    View cardView = collageEditor.cardView;
                    Canvas canvas = new Canvas();
                    // canvasScale multiplies both dimensions. With scale 2, a 1000 x 500 template
                    // gives a 2000 x 1000 bitmap and a view scale of (1000 / view width) * 2.
                    int scale = collageEditor.canvasScale;
                    collageEditor.originalBitmap = Bitmap.createBitmap((int) collageEditor.templateData.getWidth() * scale, (int) collageEditor.templateData.getHeight() * scale, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(collageEditor.originalBitmap);
                    float scaleX = collageEditor.templateData.getWidth() / (float) cardView.getWidth() * scale;
                    float scaleY = (collageEditor.templateData.getHeight() / (float) cardView.getHeight()) * scale;
                    canvas.scale(scaleX, scaleY);
                    cardView.draw(canvas);
                    // When the frame is not hidden, the toolbar and panel layouts are set GONE (8)
                    // before cardView is drawn again. So bitmapTop is taken after those changes
                    // and originalBitmap before them.
                    if (!collageEditor.frameHidden) {
                        View toolbarLayout = collageEditor.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setVisibility(8);
                        }

                        View panelLayout = collageEditor.panelLayout;
                        if (panelLayout != null) {
                            panelLayout.setVisibility(8);
                        }

                        View topCardView = collageEditor.cardView;
                        Canvas topCanvas = new Canvas();
                        collageEditor.bitmapTop = Bitmap
                                .createBitmap((int) collageEditor.templateData.getWidth() * scale, (int) collageEditor.templateData.getHeight() * scale, Bitmap.Config.ARGB_8888);
                        topCanvas.setBitmap(collageEditor.bitmapTop);
                        float topScaleX = (collageEditor.templateData.getWidth() / (float) topCardView.getWidth()) * scale;
                        float topScaleY = (collageEditor.templateData.getHeight() / (float) topCardView.getHeight()) * scale;
                        topCanvas.scale(topScaleX, topScaleY);
                        topCardView.draw(topCanvas);
                    }

                    // For ratio-three templates both captures are circle-cropped, bitmapTop only
                    // when it was drawn.
                    if (collageEditor.isRatioThreeSupported()) {
                        collageEditor.originalBitmap = StickerEditorFragment.toCircleBitmap(collageEditor.originalBitmap);
                        if (!collageEditor.frameHidden) {
                            collageEditor.bitmapTop = StickerEditorFragment.toCircleBitmap(collageEditor.bitmapTop);
                        }
                    }

                    // saveCollageImage gets null as its last argument when the frame is hidden.
                    if (!collageEditor.frameHidden) {
                        StickerEditorFragment.saveCollageImage(collageEditor, collageEditor.originalBitmap, collageRunnable.level, collageEditor.bitmapTop);
                    } else {
                        StickerEditorFragment.saveCollageImage(collageEditor, collageEditor.originalBitmap, collageRunnable.level, null);
                    }
                    ImageView previewImage = collageEditor.previewImage;
                    if (previewImage != null) {
                        previewImage.setVisibility(0);
                    }

                    // Preview shown, isSampleReady set and hardware layers off happen only after
                    // saveCollageImage returns.
                    collageEditor.isSampleReady = true;
                    collageEditor.setViewsHardwareLayer(false);
                    return;
                } catch (Throwable e) {
                    ImageView previewImage = collageRunnable.host.previewImage;
                    if (previewImage != null) {
                        previewImage.setVisibility(0);
                    }

                    collageRunnable.host.setViewsHardwareLayer(false);
                    e.printStackTrace();
                    return;
                }
            // Kinds 20 to 22 are the PDF page renderers and share a PdfTask target.
            case 20:
                renderPdfScaled();
                return;
            case 21:
                renderPdfWithBackground();
                return;
            case 22:
                renderPdfHighRes();
                return;
            // Kind 23. Clears colorFlag on the adapter's fragment.
            case 23:
                ((StickerListenerAdapter) target).fragment.colorFlag = false;
                return;
            // Kind 24 drains the TaskQueue on whichever thread runs this runnable.
            case 24:
                runTaskLoop();
                return;
            // Kind 25. Uses the same position order as kind 6, but calls moveStickerBy with 4, 3,
            // 2 or 1.
            case 25:
                PanelPollerB panelPollerB = (PanelPollerB) target;
                int positionB = panelPollerB.position;
                if (positionB == panelPollerB.maxPosition) {
                    EditorFragment editor = panelPollerB.editor;
                    if (editor != null) {
                        editor.moveStickerBy(4);
                    }
                } else if (positionB == 0) {
                    EditorFragment editor = panelPollerB.editor;
                    if (editor != null) {
                        editor.moveStickerBy(3);
                    }
                } else if (positionB == panelPollerB.midPosition) {
                    EditorFragment editor = panelPollerB.editor;
                    if (editor != null) {
                        editor.moveStickerBy(2);
                    }
                } else if (positionB == panelPollerB.lowPosition) {
                    EditorFragment editor = panelPollerB.editor;
                    if (editor != null) {
                        editor.moveStickerBy(1);
                    }
                }
                // Handler and kind-25 runnable are created on first use and reposted every
                // repeatDelay ms.
                if (panelPollerB.handler == null) {
                    panelPollerB.handler = new Handler();
                }

                if (panelPollerB.repeatRunnable == null) {
                    panelPollerB.repeatRunnable = new ActionRunnable(panelPollerB, 25);
                }

                panelPollerB.handler.postDelayed(panelPollerB.repeatRunnable, panelPollerB.repeatDelay);
                return;
            // Kind 26. Runs the same bound checks as kind 27 on a PanelPollerC and reposts itself
            // as kind 26.
            case 26:
                PanelPollerC panelPollerC = (PanelPollerC) target;
                int positionC = panelPollerC.position;
                if (positionC == panelPollerC.maxPosition) {
                    panelPollerC.onUpperBound();
                } else if (positionC == 0) {
                    panelPollerC.onLowerBound();
                }
                if (panelPollerC.handler == null) {
                    panelPollerC.handler = new Handler();
                }

                if (panelPollerC.repeatRunnable == null) {
                    panelPollerC.repeatRunnable = new ActionRunnable(panelPollerC, 26);
                }

                panelPollerC.handler.postDelayed(panelPollerC.repeatRunnable, panelPollerC.repeatDelay);
                return;
            case 27:
                scheduleTick();
                return;
            case 28:
                resetPendingFlag();
                return;
            // Any kind outside 0 to 28 lands here with a StickerFragment target. Each of the ten
            // icons reads its own EditorConfig flag, and null icons are skipped.
            default:
                // Dimmed icons are tinted gray, the others black.
                boolean firstDimmed = EditorConfig.firstIconDimmed;
                StickerFragment stickerFragment = (StickerFragment) target;
                if (!firstDimmed) {
                    ImageView firstIcon = stickerFragment.firstIcon;
                    if (firstIcon != null) {
                        // SRC_ATOP keeps the icon's own alpha shape and replaces its colour with
                        // the filter colour.
                        firstIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView firstIcon = stickerFragment.firstIcon;
                    if (firstIcon != null) {
                        firstIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.secondIconDimmed) {
                    ImageView secondIcon = stickerFragment.secondIcon;
                    if (secondIcon != null) {
                        secondIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView secondIcon = stickerFragment.secondIcon;
                    if (secondIcon != null) {
                        secondIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.thirdIconDimmed) {
                    ImageView thirdIcon = stickerFragment.thirdIcon;
                    if (thirdIcon != null) {
                        thirdIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView thirdIcon = stickerFragment.thirdIcon;
                    if (thirdIcon != null) {
                        thirdIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.fourthIconDimmed) {
                    ImageView fourthIcon = stickerFragment.fourthIcon;
                    if (fourthIcon != null) {
                        fourthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView fourthIcon = stickerFragment.fourthIcon;
                    if (fourthIcon != null) {
                        fourthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.fifthIconDimmed) {
                    ImageView fifthIcon = stickerFragment.fifthIcon;
                    if (fifthIcon != null) {
                        fifthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView fifthIcon = stickerFragment.fifthIcon;
                    if (fifthIcon != null) {
                        fifthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.sixthIconDimmed) {
                    ImageView sixthIcon = stickerFragment.sixthIcon;
                    if (sixthIcon != null) {
                        sixthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView sixthIcon = stickerFragment.sixthIcon;
                    if (sixthIcon != null) {
                        sixthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.seventhIconDimmed) {
                    ImageView seventhIcon = stickerFragment.seventhIcon;
                    if (seventhIcon != null) {
                        seventhIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView seventhIcon = stickerFragment.seventhIcon;
                    if (seventhIcon != null) {
                        seventhIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.eighthIconDimmed) {
                    ImageView eighthIcon = stickerFragment.eighthIcon;
                    if (eighthIcon != null) {
                        eighthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView eighthIcon = stickerFragment.eighthIcon;
                    if (eighthIcon != null) {
                        eighthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.ninthIconDimmed) {
                    ImageView ninthIcon = stickerFragment.ninthIcon;
                    if (ninthIcon != null) {
                        ninthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView ninthIcon = stickerFragment.ninthIcon;
                    if (ninthIcon != null) {
                        ninthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                // The tenth check is written the other way round but maps dimmed and not dimmed to
                // the same colours as the others, and every path returns.
                if (EditorConfig.tenthIconDimmed) {
                    ImageView tenthIcon = stickerFragment.tenthIcon;
                    if (tenthIcon != null) {
                        tenthIcon.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                        return;
                    }
                    return;
                }
                ImageView tenthIcon = stickerFragment.tenthIcon;
                if (tenthIcon != null) {
                    tenthIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    return;
                }
                return;
        }
    }
}
