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
     * Selects the branch in run(). The target must be of the type that branch casts to; a
     * mismatched pair fails with ClassCastException when run. Values outside 0–28, including
     * negative ones, fall to the default branch, which tints StickerFragment icons.
     */
    public final int kind;
    public final Object target;

    /**
     * The target's type depends on kind; see run() for the cast each kind performs.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs queued entries one after another, naming the current thread after each while it runs.
    private final void runTaskLoop() {
        // The target must be a TaskQueue, and every read or write of its state here happens inside
        // synchronized (taskQueue). activeCount is raised before the first poll, even when poll()
        // then returns null and the method exits early.
        TaskQueue taskQueue = (TaskQueue) this.target;
        QueueEntry executorConfig;
        synchronized (taskQueue) {
            taskQueue.activeCount++;
            executorConfig = taskQueue.poll();
        }
        if (executorConfig == null) {
            return;
        }
        // The worker thread's own name is saved here and restored in the finally block, so a
        // thread reused from a pool goes back to its old name after running entries under their
        // threadName.
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        try {
            while (true) {
                thread.setName(executorConfig.threadName);
                Logger logger = ((TaskQueue) this.target).logger;
                TaskWrapper wrapper = executorConfig.wrapper;
                Intrinsics.checkNotNull(wrapper);
                // The FINE level is checked once per entry. The start time and the "starting",
                // "finished" and "failed" log lines are produced only when it is enabled, so
                // nanoTime stays -1 otherwise and is never used.
                boolean loggable = logger.isLoggable(Level.FINE);
                long nanoTime = -1;
                if (loggable) {
                    CallbackRouter router = wrapper.inner.router;
                    nanoTime = System.nanoTime();
                    DisplayUtils.logTask(logger, executorConfig, wrapper, "starting");
                }
                long runResult;
                try {
                    runResult = executorConfig.execute();
                } catch (Throwable error) {
                    if (loggable) {
                        CallbackRouter router5 = wrapper.inner.router;
                        DisplayUtils.logTask(logger, executorConfig, wrapper, "failed a run in " + DisplayUtils.formatNanos(System.nanoTime() - nanoTime));
                    }
                    throw error;
                }
                if (loggable) {
                    CallbackRouter router3 = wrapper.inner.router;
                    DisplayUtils.logTask(logger, executorConfig, wrapper, "finished run in " + DisplayUtils.formatNanos(System.nanoTime() - nanoTime));
                }
                TaskQueue taskQueue3 = (TaskQueue) this.target;
                QueueEntry executorConfig2;
                synchronized (taskQueue3) {
                    // Completing this entry and polling the next one happen under one lock. No
                    // other thread can see the queue between the two steps. The loop ends only
                    // when poll() returns null.
                    TaskQueue.completeTask(taskQueue3, executorConfig, runResult, true);
                    executorConfig2 = taskQueue3.poll();
                }
                if (executorConfig2 == null) {
                    return;
                }
                executorConfig = executorConfig2;
            }
        } catch (Throwable e) {
            TaskQueue taskQueue4 = (TaskQueue) this.target;
            synchronized (taskQueue4) {
                // On any failure from execute(), the entry that was running is completed with
                // result -1 and a false flag before the throwable is rethrown. Entries still
                // queued are not run by this call.
                TaskQueue.completeTask(taskQueue4, executorConfig, -1, false);
            }
            throw e;
        } finally {
            thread.setName(name);
        }
    }

    /**
     * Renders the card view into a bitmap at twice the template size, then draws that bitmap
     * scaled down onto a PDF page sized in points. Any failure is caught: the preview image is
     * shown again, the hardware layer is switched off, and the stack trace is printed.
     */
    private final void renderPdfHighRes() {
        PdfTask data = (PdfTask) this.target;
        try {
            StickerEditorFragment editorFragment = data.editor;
            int pageNumber = data.pageNumber;
            editorFragment.resetEditor();

            StickerEditorFragment editorFragment2 = data.editor;
            if (editorFragment2.stickerView != null && editorFragment2.frameStickerView != null && editorFragment2.stickerView2 != null) {
                editorFragment2.stickerView.setCaptureMode(true);
                editorFragment2.stickerView2.setCaptureMode(true);
                editorFragment2.frameStickerView.setCaptureMode(true);
            }

            editorFragment2.resetAllStickerViews();
            editorFragment2.hideEmptyImageLayouts();
            View view = editorFragment2.cardView;
            Canvas canvas = new Canvas();
            // The bitmap is twice the template size in each direction. For a 1500×1000 template it
            // is 3000×2000, and the canvas scale includes the same factor 2, so the view fills the
            // whole bitmap.
            editorFragment2.originalBitmap = Bitmap
                    .createBitmap((int) editorFragment2.templateData.getWidth() * 2, (int) editorFragment2.templateData.getHeight() * 2, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(editorFragment2.originalBitmap);
            canvas.scale((editorFragment2.templateData.getWidth() / view.getWidth()) * 2, (editorFragment2.templateData.getHeight() / view.getHeight()) * 2);
            view.draw(canvas);
            editorFragment2.setViewsHardwareLayer(false);
            // The page size is in PDF points (1/72 inch), taking the template's pixels as 300 per
            // inch. A 1500-pixel width gives 1500 / 300 × 72 = 360 points. The (int) cast
            // truncates the fraction.
            float width = (editorFragment2.templateData.getWidth() / 300f) * 72f;
            float height = (editorFragment2.templateData.getHeight() / 300f) * 72f;
            editorFragment2.templateData.getWidth();
            editorFragment2.templateData.getHeight();
            PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder((int) width, (int) height, pageNumber);
            PdfDocument.PageInfo pageInfo = builder.create();
            PdfDocument document = data.pdfDocument;
            PdfDocument.Page page = document.startPage(pageInfo);

            if (page != null) {
                Canvas ttCanvas = page.getCanvas(); // Get the canvas to draw the page.
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ffffff")); // Set the background color
                ttCanvas.drawPaint(paint); // Fill the canvas with the background color

                if (editorFragment2.isRatioThreeSupported()) {
                    editorFragment2.originalBitmap = StickerEditorFragment.toCircleBitmap(editorFragment2.originalBitmap);
                }

                Bitmap tt = Bitmap.createScaledBitmap(editorFragment2.originalBitmap,
                        editorFragment2.originalBitmap.getWidth(),
                        editorFragment2.originalBitmap.getHeight(),
                        true);
                // The scale maps the full bitmap onto the page. With the 3000-pixel bitmap above
                // and a 360-point page it is 360 / 3000 = 0.12. It uses the bitmap's size after
                // any circle crop.
                float scale_wdt = width / (float) editorFragment2.originalBitmap.getWidth();
                float scale_hgt = height / (float) editorFragment2.originalBitmap.getHeight();

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(scale_wdt, scale_hgt, 0.0f, 0.0f);
                ttCanvas.setMatrix(scaleMatrix);

                Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                ttCanvas.drawBitmap(tt, 0.0f, 0.0f, bitmapPaint);
                document.finishPage(page);
                // exportPdfPage runs only when startPage returned a page. isSampleReady is still
                // set to true on the line after this block when it did not.
                StickerEditorFragment.exportPdfPage(editorFragment2, editorFragment2.originalBitmap, document, pageNumber);
            }

            editorFragment2.isSampleReady = true;
        } catch (Throwable e) {
            ImageView imageView = data.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            data.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other two PDF paths, the view is drawn straight onto the page canvas rather than
     * through a bitmap. The bitmap at template size is built only for exportPdfPage. The method
     * returns early, before any drawing, when cardView is null. Nothing is drawn when the template
     * is missing or has a non-positive width or height.
     */
    private final void renderPdfWithBackground() {
        PdfTask data = (PdfTask) this.target;
        try {
            StickerEditorFragment editorFragment = data.editor;
            int pageNumber = data.pageNumber;
            editorFragment.resetEditor();

            StickerEditorFragment editorFragment2 = data.editor;
            StickerView stickerView = editorFragment2.stickerView;
            if (stickerView != null) {
                stickerView.setCaptureMode(true);
            }

            StickerView stickerView2 = editorFragment2.stickerView2;
            if (stickerView2 != null) {
                stickerView2.setCaptureMode(true);
            }

            StickerView stickerView3 = editorFragment2.frameStickerView;
            if (stickerView3 != null) {
                stickerView3.setCaptureMode(true);
            }

            if (editorFragment2.cardView == null) {
                return;
            }

            BannerJson templateData = editorFragment2.templateData;
            // Both template dimensions must be positive. Otherwise createBitmap would be asked for
            // an empty bitmap and the scale factors would be zero.
            if (templateData != null && templateData.getWidth() > 0 && editorFragment2.templateData.getHeight() > 0) {
                View view = editorFragment2.cardView2;
                Canvas canvas = new Canvas();
                editorFragment2.originalBitmap = Bitmap
                        .createBitmap((int) editorFragment2.templateData.getWidth(),
                                (int) editorFragment2.templateData.getHeight(), Bitmap.Config.ARGB_8888);

                // Here the circle crop is applied before the view is drawn into the bitmap. It is
                // applied again at the check after the page is finished, before export.
                if (editorFragment2.isRatioThreeSupported()) {
                    editorFragment2.originalBitmap = StickerEditorFragment.toCircleBitmap(editorFragment2.originalBitmap);
                }

                canvas.setBitmap(editorFragment2.originalBitmap);
                canvas.scale(
                        editorFragment2.templateData.getWidth() / (float) view.getWidth(),
                        editorFragment2.templateData.getHeight() / (float) view.getHeight());

                view.draw(canvas);
                float width = (editorFragment2.templateData.getWidth() / 300f) * 72f;
                float height = (editorFragment2.templateData.getHeight() / 300f) * 72f;
                int pageWidth = (int) width;
                // The view is remeasured at exactly the page width. The height spec 0 is
                // MeasureSpec.UNSPECIFIED with size 0. This changes the view's measured size,
                // which the invalidate and requestLayout after finishPage ask to be redone.
                view.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), 0);
                PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(pageWidth, (int) height, pageNumber);
                PdfDocument.PageInfo pageInfo = builder.create();

                PdfDocument pdfDocument = data.pdfDocument;
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                if (page != null) {
                    Canvas canvas2 = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    canvas2.drawPaint(paint);
                    // These factors map view pixels onto page points. A 540-pixel-wide view on a
                    // 720-point page gives 720 / 540 ≈ 1.33. The scaling is set on the matrix
                    // before view.draw, so the whole view fits the page.
                    float scaleX = width / (float) view.getWidth();
                    float scaleY = height / (float) view.getHeight();

                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                    canvas2.setMatrix(matrix);

                    view.draw(canvas2);
                    if (editorFragment2.isRatioThreeSupported()) {
                        // The circle drawable is bounded in view pixels, not page points, because
                        // the scale matrix set above is still active on this canvas.
                        Drawable d = editorFragment2.getResources().getDrawable(R.drawable.ic_circle_canvas);
                        d.setBounds(0, 0, view.getWidth(), view.getHeight());
                        d.draw(canvas2);
                    }
                    pdfDocument.finishPage(page);
                    view.invalidate();
                    view.requestLayout();
                }
                if (editorFragment2.isRatioThreeSupported()) {
                    editorFragment2.originalBitmap = StickerEditorFragment.toCircleBitmap(editorFragment2.originalBitmap);
                }

                StickerEditorFragment.exportPdfPage(editorFragment2, editorFragment2.originalBitmap, pdfDocument, pageNumber);
                editorFragment2.setViewsHardwareLayer(false);
            }
        } catch (Throwable e) {
            ImageView imageView = data.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            data.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }
    }

    /**
     * This works like renderPdfHighRes, but the bitmap is at template size (scale factor 1) rather
     * than double. The page size in points and the export step are the same.
     */
    private final void renderPdfScaled() {
        PdfTask data = (PdfTask) this.target;
        try {
            StickerEditorFragment editorFragment = data.editor;
            int pageNumber = data.pageNumber;
            editorFragment.resetEditor();

            StickerEditorFragment editorFragment2 = data.editor;
            StickerView stickerView = editorFragment2.stickerView;
            if (stickerView != null && editorFragment2.frameStickerView != null && editorFragment2.stickerView2 != null) {
                stickerView.setCaptureMode(true);
                editorFragment2.stickerView2.setCaptureMode(true);
                editorFragment2.frameStickerView.setCaptureMode(true);
            }

            editorFragment2.resetAllStickerViews();
            editorFragment2.hideEmptyImageLayouts();
            View view = editorFragment2.cardView;
            Canvas canvas = new Canvas();
            editorFragment2.originalBitmap = Bitmap
                    .createBitmap((int) editorFragment2.templateData.getWidth(), (int) editorFragment2.templateData.getHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(editorFragment2.originalBitmap);
            // The factor maps view pixels to template pixels. A 600-pixel-wide view and a
            // 1200-pixel template give 2. The trailing "* 1" leaves it unchanged.
            float scaleX = editorFragment2.templateData.getWidth() / (float) view.getWidth() * 1;
            float scaleY = (editorFragment2.templateData.getHeight() / (float) view.getHeight()) * 1;
            canvas.scale(scaleX, scaleY);
            view.draw(canvas);
            editorFragment2.setViewsHardwareLayer(false);
            float width = (editorFragment2.templateData.getWidth() / 300f) * 72f;
            float height = (editorFragment2.templateData.getHeight() / 300f) * 72f;
            editorFragment2.templateData.getWidth();
            editorFragment2.templateData.getHeight();
            PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder((int) width, (int) height, pageNumber);
            PdfDocument.PageInfo pageInfo = builder.create();
            PdfDocument document = data.pdfDocument;
            PdfDocument.Page page = document.startPage(pageInfo);

            if (page != null) {
                Canvas ttCanvas = page.getCanvas(); // Get the canvas to draw the page.
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#ffffff")); // Set the background color
                ttCanvas.drawPaint(paint); // Fill the canvas with the background color

                if (editorFragment2.isRatioThreeSupported()) {
                    editorFragment2.originalBitmap = StickerEditorFragment.toCircleBitmap(editorFragment2.originalBitmap);
                }

                Bitmap tt = Bitmap.createScaledBitmap(editorFragment2.originalBitmap,
                        editorFragment2.originalBitmap.getWidth(),
                        editorFragment2.originalBitmap.getHeight(),
                        true);
                float scale_wdt = width / (float) editorFragment2.originalBitmap.getWidth();
                float scale_hgt = height / (float) editorFragment2.originalBitmap.getHeight();

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(scale_wdt, scale_hgt, 0.0f, 0.0f);
                ttCanvas.setMatrix(scaleMatrix);

                Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                ttCanvas.drawBitmap(tt, 0.0f, 0.0f, bitmapPaint);
                document.finishPage(page);
                StickerEditorFragment.exportPdfPage(editorFragment2, editorFragment2.originalBitmap, document, pageNumber);
            }

            editorFragment2.isSampleReady = true;
        } catch (Throwable e) {
            ImageView imageView = data.editor.previewImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }

            data.editor.setViewsHardwareLayer(false);
            e.printStackTrace();
        }

    }

    private final void resetPendingFlag() {
        ((TextLinkOptionFragment2) this.target).infoShown = false;
    }

    /**
     * Calls onUpperBound at maxPosition and onLowerBound at 0, then re-posts the shared kind-27
     * runnable after repeatDelay. The check against maxPosition comes first, so if maxPosition is
     * 0 only onUpperBound runs.
     */
    private final void scheduleTick() {
        PanelPollerD panelPollerD = (PanelPollerD) this.target;
        int i = panelPollerD.position;
        if (i == panelPollerD.maxPosition) {
            panelPollerD.onUpperBound();
        } else if (i == 0) {
            panelPollerD.onLowerBound();
        }

        // new Handler() binds to the Looper of the calling thread, so the first call must come
        // from a thread that has one.
        if (panelPollerD.handler == null) {
            panelPollerD.handler = new Handler();
        }

        Handler handler = panelPollerD.handler;
        // One runnable instance is created lazily and reused on every tick.
        // Handler.removeCallbacks with that same instance therefore cancels the pending repeat.
        if (panelPollerD.repeatRunnable == null) {
            panelPollerD.repeatRunnable = new ActionRunnable(panelPollerD, 27);
        }

        handler.postDelayed(panelPollerD.repeatRunnable, panelPollerD.repeatDelay);
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // This repeats while the handler keeps it posted: it zooms in at maxPosition and
                // out at position 0, and re-posts itself after delayMillis. Zoom calls need a live
                // host and an attached fragment. The re-post happens either way.
                PollingFragment pollingFragment = (PollingFragment) obj;
                int i = pollingFragment.position;
                if (i == pollingFragment.maxPosition) {
                    if (AppUtils.isContextAlive(pollingFragment.host) && pollingFragment.isAdded()) {
                        EditorFragment editorFragment = pollingFragment.editor;
                        if (editorFragment != null && editorFragment.hasEditorFragment()) {
                            ((StickerEditorFragment) editorFragment.getEditorFragment()).zoomIn();
                        }
                    }

                } else if (i == 0 && AppUtils.isContextAlive(pollingFragment.host) && pollingFragment.isAdded()) {
                    EditorFragment editorFragment2 = pollingFragment.editor;
                    if (editorFragment2 != null && editorFragment2.hasEditorFragment()) {
                        ((StickerEditorFragment) editorFragment2.getEditorFragment()).zoomOut();
                    }
                }
                if (pollingFragment.handler == null) {
                    pollingFragment.handler = new Handler();
                }

                Handler handler = pollingFragment.handler;
                if (pollingFragment.delayedRunnable == null) {
                    pollingFragment.delayedRunnable = new ActionRunnable(pollingFragment, 0);
                }

                handler.postDelayed(pollingFragment.delayedRunnable, pollingFragment.delayMillis);
                return;
            case 1:
                // The target here is the kind-2 runnable, whose own target is a
                // LayoutReadyListener. Liveness and isAdded() are checked again because up to 500
                // ms have passed since kind 2 posted this.
                ActionRunnable actionRunnable = (ActionRunnable) obj;
                if (AppUtils.isActivityAlive(((TrialOfferFragment) ((LayoutReadyListener) actionRunnable.target).target).activity)) {
                    LayoutReadyListener layoutReadyListener = (LayoutReadyListener) actionRunnable.target;
                    if (((TrialOfferFragment) layoutReadyListener.target).isAdded()) {
                        View view = ((TrialOfferFragment) layoutReadyListener.target).scrollContainer;
                        if (view == null) {
                            return;
                        }

                        view.post(new KindRunnable(this, 28));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LayoutReadyListener layoutReadyListener2 = (LayoutReadyListener) obj;
                if (AppUtils.isActivityAlive(((TrialOfferFragment) layoutReadyListener2.target).activity)) {
                    TrialOfferFragment trialOfferFragment = (TrialOfferFragment) layoutReadyListener2.target;
                    if (trialOfferFragment.isAdded()) {
                        View view2 = trialOfferFragment.scrollContainer;
                        if (view2 == null) {
                            return;
                        }

                        // `this` (the kind-2 runnable) becomes the target of the kind-1 runnable,
                        // which reaches the TrialOfferFragment through it after the delay.
                        view2.postDelayed(new ActionRunnable(this, 1), 500);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                CelebrationDialogFragment celebrationDialogFragment = (CelebrationDialogFragment) obj;
                // The started flag makes this run only once per dialog fragment. Later runs return
                // without touching the emitters.
                if (!celebrationDialogFragment.started) {
                    celebrationDialogFragment.started = true;
                    celebrationDialogFragment.confettiView.emitters.clear();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                    ConfettiConfig confettiConfig = new ConfettiConfig();
                    // 600000 seconds converts to 600,000,000 milliseconds.
                    confettiConfig.durationMillis = TimeUnit.MILLISECONDS.convert(600000, timeUnit);
                    // 1/150 is about 0.0067.
                    confettiConfig.emitRate = 1.0f / 150;
                    ActionRouter actionRouter = new ActionRouter(confettiConfig);
                    actionRouter.setColors(celebrationDialogFragment.colors);

                    actionRouter.resetRange();
                    actionRouter.setGradients(EmptyContext2.INSTANCE, SharedBounds.instance);
                    actionRouter.resetPadding();
                    actionRouter.resetAngle();
                    actionRouter.resetScale();
                    actionRouter.setDuration(1500);
                    actionRouter.setStyles(ShapeSet.DEFAULT);
                    // The spawn line runs from x = -50 to width + 50 at y = -50, so it starts 50
                    // pixels above the view and extends 50 pixels past each side edge.
                    Vector2 vector2 = new Vector2(-50.0f, -50.0f);

                    Vector2 vector22 = new Vector2(celebrationDialogFragment.confettiView.getWidth() + 50.0f, -50.0f);

                    SpawnArea spawnArea = new SpawnArea(vector2, vector22);
                    actionRouter.setListener(spawnArea);
                    Emitter emitter = new Emitter((SpinConfig) actionRouter.target);

                    celebrationDialogFragment.confettiView.addEmitter(emitter);

                }
                return;
            case 4:
                CallbackOwner callbackOwner = (CallbackOwner) obj;
                EventDispatcher eventDispatcher = callbackOwner.dispatcher;

                eventDispatcher.dispatch(callbackOwner);
                return;
            case 5:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) obj;
                // The soft keyboard is requested only while the search field has the focus.
                if (searchAutoComplete.hasFocus()) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                }
                return;
            case 6:
                PanelPollerA panelPollerA = (PanelPollerA) obj;
                int positionA = panelPollerA.position;
                // Positions are tested in this order: maxPosition, 0, midPosition, lowPosition. If
                // two of them are equal, only the first match acts. Any other position shifts
                // nothing, but the runnable is still re-posted.
                if (positionA == panelPollerA.maxPosition) {
                    EditorFragment editorFragment3 = panelPollerA.editor;
                    if (editorFragment3 != null) {
                        editorFragment3.shiftSticker(4);
                    }
                } else if (positionA == 0) {
                    EditorFragment editorFragment4 = panelPollerA.editor;
                    if (editorFragment4 != null) {
                        editorFragment4.shiftSticker(3);
                    }
                } else if (positionA == panelPollerA.midPosition) {
                    EditorFragment editorFragment5 = panelPollerA.editor;
                    if (editorFragment5 != null) {
                        editorFragment5.shiftSticker(2);
                    }
                } else if (positionA == panelPollerA.lowPosition) {
                    EditorFragment editorFragment6 = panelPollerA.editor;
                    if (editorFragment6 != null) {
                        editorFragment6.shiftSticker(1);
                    }
                }

                if (panelPollerA.handler == null) {
                    panelPollerA.handler = new Handler();
                }

                Handler handler2 = panelPollerA.handler;
                if (panelPollerA.repeatRunnable == null) {
                    panelPollerA.repeatRunnable = new ActionRunnable(panelPollerA, 6);
                }

                handler2.postDelayed(panelPollerA.repeatRunnable, panelPollerA.repeatDelay);
                return;
            case 7:
                // A false or missing flag means the welcome guide has not been shown. That path
                // saves the flag as true and opens the intro. Later launches go straight to the
                // main screen with come_from_splash_screen set.
                if (((SharedPreferences) AppSettings.getListInstance().context).getBoolean("is_welcome_guide_show", false)) {
                    SplashActivity splashActivity = (SplashActivity) obj;
                    Intent intent = new Intent(splashActivity, NEWBusinessCardMainActivity.class);
                    intent.putExtra("come_from_splash_screen", true);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                    return;
                }
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.delegate).putBoolean("is_welcome_guide_show", true);
                ((SharedPreferences.Editor) settings.delegate).commit();
                SplashActivity splashActivity2 = (SplashActivity) obj;

                splashActivity2.startActivity(new Intent(splashActivity2, IntroActivity.class));
                splashActivity2.finish();
                return;
            case 8:
                ((StaggeredGridLayoutManager) obj).invalidateSpanAssignments();
                return;
            case 9:
                ((TextLinkOptionFragment) obj).infoDialogShown = false;
                return;
            case 10:
                StickerControlsFragment stickerControlsFragment = (StickerControlsFragment) obj;
                int direction = stickerControlsFragment.direction;
                // The direction tests are checked in order. direction 0 moves left, so if a
                // DIRECTION_ constant equals 0 or another one, the earlier branch wins. The repeat
                // is re-posted whatever the direction.
                if (direction == stickerControlsFragment.DIRECTION_RIGHT) {
                    EditorFragment editorFragment7 = stickerControlsFragment.callback;
                    if (editorFragment7 != null) {
                        editorFragment7.moveRight();
                    }
                } else if (direction == 0) {
                    EditorFragment editorFragment8 = stickerControlsFragment.callback;
                    if (editorFragment8 != null) {
                        editorFragment8.moveLeft();
                    }
                } else if (direction == stickerControlsFragment.DIRECTION_BOTTOM) {
                    EditorFragment editorFragment9 = stickerControlsFragment.callback;
                    if (editorFragment9 != null) {
                        editorFragment9.moveDown();
                    }
                } else if (direction == stickerControlsFragment.DIRECTION_TOP) {
                    EditorFragment editorFragment10 = stickerControlsFragment.callback;
                    if (editorFragment10 != null) {
                        editorFragment10.moveUp();
                    }
                }

                if (stickerControlsFragment.handler == null) {
                    stickerControlsFragment.handler = new Handler();
                }

                Handler handler3 = stickerControlsFragment.handler;
                if (stickerControlsFragment.repeatRunnable == null) {
                    stickerControlsFragment.repeatRunnable = new ActionRunnable(stickerControlsFragment, 10);
                }

                handler3.postDelayed(stickerControlsFragment.repeatRunnable, stickerControlsFragment.repeatDelay);
                return;
            case 11:
                ((EditorActionHandler) obj).editor.hasCustomFilter = false;
                return;
            case 12:
                ImageLoadCallback2 imageLoadCallback2 = (ImageLoadCallback2) obj;
                imageLoadCallback2.editor.showImageMenu((CustomImageView) imageLoadCallback2.image);
                return;
            case 13:
                StickerLoadListener stickerLoadListener = (StickerLoadListener) obj;
                ((StickerEditorFragment) stickerLoadListener.host).showImageMenu((CustomImageView) stickerLoadListener.target);
                return;
            case 14:
                ((StickerEditorFragment) ((PagerCallbackHelper) obj).secondary).updateUndoRedoButtons();
                return;
            case 15:
                // Builds the sample image at template size and hands it to SampleImageSaveTask.
                // The task runs on Defaults.defaultAdapter, with its result observed on the main
                // thread. A null cardView, a missing template or a non-positive size leads to
                // clearEditorState without saving.
                BorderLayoutRunnable borderLayoutRunnable = (BorderLayoutRunnable) obj;
                borderLayoutRunnable.host.resetAllStickerViews();
                StickerEditorFragment stickerEditorFragment = borderLayoutRunnable.host;
                stickerEditorFragment.hideEmptyImageLayouts();
                stickerEditorFragment.resetEditor();
                StickerView stickerView = stickerEditorFragment.stickerView;
                if (stickerView != null) {
                    stickerView.setCaptureMode(true);
                }

                StickerView stickerView2 = stickerEditorFragment.stickerView2;
                if (stickerView2 != null) {
                    stickerView2.setCaptureMode(true);
                }

                StickerView stickerView3 = stickerEditorFragment.frameStickerView;
                if (stickerView3 != null) {
                    stickerView3.setCaptureMode(true);
                }

                try {
                    if (stickerEditorFragment.cardView != null) {
                        BannerJson bannerJson = stickerEditorFragment.templateData;
                        if (bannerJson != null && bannerJson.getWidth() > 0 && stickerEditorFragment.templateData.getHeight() > 0) {
                            View view3 = stickerEditorFragment.cardView;
                            Canvas canvas = new Canvas();
                            stickerEditorFragment.bitmapLogo = Bitmap
                                    .createBitmap((int) stickerEditorFragment.templateData.getWidth(), (int) stickerEditorFragment.templateData.getHeight(),
                                            Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(stickerEditorFragment.bitmapLogo);
                            float scalableX = stickerEditorFragment.templateData.getWidth() / (float) view3.getWidth() * 1;
                            float scalableY = stickerEditorFragment.templateData.getHeight() / (float) view3.getHeight() * 1;
                            canvas.scale(scalableX, scalableY);

                            view3.draw(canvas);
                            if (stickerEditorFragment.isRatioThreeSupported()) {
                                stickerEditorFragment.bitmapLogo = StickerEditorFragment.toCircleBitmap(stickerEditorFragment.bitmapLogo);
                            }

                            Bitmap bitmap = stickerEditorFragment.bitmapLogo;
                            SampleImageSaveTask saveTask = new SampleImageSaveTask(stickerEditorFragment, bitmap, borderLayoutRunnable.level);
                            new AsyncJob(saveTask).runOn(Defaults.defaultAdapter).observeOn(UiSchedulers.mainThread()).subscribe(new ConfirmListener(stickerEditorFragment));
                            stickerEditorFragment.setViewsHardwareLayer(false);
                            ImageView imageView2 = stickerEditorFragment.previewImage;
                            if (imageView2 != null) {
                                imageView2.setVisibility(0);
                            }

                            stickerEditorFragment.isSampleReady = true;
                            return;
                        }
                    }
                    stickerEditorFragment.clearEditorState();
                } catch (Throwable e) {
                    // After a failure, clearEditorState runs first, then the preview is shown and
                    // the hardware layer switched off, as on the other capture paths.
                    stickerEditorFragment.clearEditorState();
                    ImageView imageView3 = stickerEditorFragment.previewImage;
                    if (imageView3 != null) {
                        imageView3.setVisibility(0);
                    }

                    stickerEditorFragment.setViewsHardwareLayer(false);
                    e.printStackTrace();
                }
                return;
            case 16:
                RefreshRunnable refreshRunnable = (RefreshRunnable) obj;
                refreshRunnable.editor.resetAllStickerViews();
                StickerEditorFragment stickerEditorFragment2 = refreshRunnable.editor;
                stickerEditorFragment2.hideEmptyImageLayouts();
                stickerEditorFragment2.resetEditor();
                StickerView stickerView4 = stickerEditorFragment2.stickerView;
                if (stickerView4 != null) {
                    stickerView4.setCaptureMode(true);
                }

                StickerView stickerView5 = stickerEditorFragment2.stickerView2;
                if (stickerView5 != null) {
                    stickerView5.setCaptureMode(true);
                }

                StickerView stickerView6 = stickerEditorFragment2.frameStickerView;
                if (stickerView6 != null) {
                    stickerView6.setCaptureMode(true);
                }

                try {
                    if (stickerEditorFragment2.cardView != null) {
                        BannerJson bannerJson2 = stickerEditorFragment2.templateData;
                        if (bannerJson2 != null && bannerJson2.getWidth() > 0 && stickerEditorFragment2.templateData.getHeight() > 0.0f) {
                            View view4 = stickerEditorFragment2.cardView;
                            Canvas canvas = new Canvas();
                            // The thumbnail is one eighth of the template width, with the height
                            // rounded to keep the aspect ratio. A 2400×1200 template gives 300 ×
                            // round(1200 × 300 / 2400) = 300 × 150.
                            float width = stickerEditorFragment2.templateData.getWidth() / 8.0f * 1;
                            float round = Math.round(stickerEditorFragment2.templateData.getHeight() * width / stickerEditorFragment2.templateData.getWidth());
                            stickerEditorFragment2.bitmapLogo = Bitmap.createBitmap((int) width, (int) round, Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(stickerEditorFragment2.bitmapLogo);
                            float scaleX2 = (width / view4.getWidth()) * 1;
                            float scaleY2 = (round / view4.getHeight()) * 1;
                            canvas.scale(scaleX2, scaleY2);

                            view4.draw(canvas);

                            if (stickerEditorFragment2.isRatioThreeSupported()) {
                                stickerEditorFragment2.bitmapLogo = StickerEditorFragment.toCircleBitmap(stickerEditorFragment2.bitmapLogo);
                            }

                            Bitmap bitmap2 = stickerEditorFragment2.bitmapLogo;
                            // isSampleReady stays false while the thumbnail is inserted and the
                            // pages are processed. It becomes true again on success or failure.
                            stickerEditorFragment2.isSampleReady = false;
                            int pageIndex = stickerEditorFragment2.pageNumber;
                            if (stickerEditorFragment2.adapter != null) {
                                ArrayList arrayList3 = PageThumbnailCache.instance.entries;
                                if (arrayList3 != null) {
                                    // add(index, element) inserts and shifts later entries. An
                                    // index larger than the list size throws
                                    // IndexOutOfBoundsException, which the catch below reports.
                                    arrayList3.add(pageIndex, bitmap2);
                                }
                            }

                            EditorCallback2 editorCallback2 = stickerEditorFragment2.editorListener;
                            if (editorCallback2 != null) {
                                ((EditorFragment) editorCallback2).processPages();
                            }

                            ImageView imageView4 = stickerEditorFragment2.previewImage;
                            if (imageView4 != null) {
                                imageView4.setVisibility(0);
                            }

                            stickerEditorFragment2.isSampleReady = true;
                            stickerEditorFragment2.hideEmptyImagePlaceholders();
                            stickerEditorFragment2.updateLayoutVisibility();
                            return;
                        }
                    }
                } catch (Throwable e) {
                    ImageView imageView27 = stickerEditorFragment2.previewImage;
                    if (imageView27 != null) {
                        imageView27.setVisibility(0);
                    }

                    stickerEditorFragment2.isSampleReady = true;
                    stickerEditorFragment2.setViewsHardwareLayer(false);
                    e.printStackTrace();
                }
                return;
            case 17:
                ((StickerEditorFragment) ((StickerLoadListener) obj).host).colorFlag = false;
                return;
            case 18:
                MatrixUpdater matrixUpdater = (MatrixUpdater) obj;
                // Both the scale type and the values must be present. Type 1 resets the layout,
                // type 2 applies it, type 3 applies the stored matrix, and other types do nothing.
                if (matrixUpdater.transform.getIsScaleType() != null && matrixUpdater.transform.getValues() != null) {
                    int intValue = matrixUpdater.transform.getIsScaleType();
                    if (intValue == 1) {
                        matrixUpdater.view.resetLayout();
                        return;
                    } else if (intValue == 2) {
                        matrixUpdater.view.applyLayout();
                        return;
                    } else if (intValue == 3) {
                        float[] values = matrixUpdater.transform.getValues();
                        Matrix matrix = new Matrix();
                        matrix.setValues(values);

                        // The scale and angle are read from the rebuilt matrix. The size and
                        // position both use the factor 4. A scale of 0.5 and a 200-pixel-wide
                        // background give 0.5 × 4 × 200 = 400 pixels.
                        float matrixScale = matrixUpdater.view.getMatrixScale(matrix);
                        float matrixAngle = matrixUpdater.view.getMatrixAngle(matrix);
                        matrixUpdater.view.setRotation(matrixAngle);
                        float width2 = (matrixScale * 4) * matrixUpdater.editor.backgroundBitmap2.getWidth();
                        float height2 = (matrixScale * 4) * matrixUpdater.editor.backgroundBitmap2.getHeight();
                        // Indices 2 and 5 of an Android matrix's values are the x and y
                        // translation.
                        matrixUpdater.view.setX(values[2] * 4);
                        matrixUpdater.view.setY(values[5] * 4);
                        // The pivot sits at the top-left, so the rotation turns the view about the
                        // point placed by setX and setY.
                        matrixUpdater.view.setPivotX(0.0f);
                        matrixUpdater.view.setPivotY(0.0f);
                        matrixUpdater.view.getLayoutParams().width = (int) width2;
                        matrixUpdater.view.getLayoutParams().height = (int) height2;
                        matrixUpdater.view.invalidate();
                        matrixUpdater.view.requestLayout();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 19:
                BorderLayoutRunnable borderLayoutRunnable2 = (BorderLayoutRunnable) obj;
                try {
                    StickerEditorFragment stickerEditorFragment3 = borderLayoutRunnable2.host;
                    // In background mode 1, a template background colour of fully transparent
                    // "#00000000" is replaced by white on scalableImage before capture.
                    if (stickerEditorFragment3.backgroundMode == 1 && stickerEditorFragment3.templateData != null && stickerEditorFragment3.templateData.getBackgroundJson() != null && stickerEditorFragment3.templateData.getBackgroundJson().getBackgroundColor() != null && stickerEditorFragment3.templateData.getBackgroundJson().getBackgroundColor().equals("#00000000") && stickerEditorFragment3.scalableImage != null) {
                        stickerEditorFragment3.scalableImage.setBackgroundColor(stickerEditorFragment3.getResources().getColor(R.color.white));
                    }
                    StickerEditorFragment stickerEditorFragment4 = borderLayoutRunnable2.host;
                    stickerEditorFragment4.resetEditor();
                    StickerView stickerView7 = stickerEditorFragment4.stickerView;
                    if (stickerView7 != null) {
                        stickerView7.setCaptureMode(true);
                    }

                    StickerView stickerView8 = stickerEditorFragment4.stickerView2;
                    if (stickerView8 != null) {
                        stickerView8.setCaptureMode(true);
                    }

                    StickerView stickerView9 = stickerEditorFragment4.frameStickerView;
                    if (stickerView9 != null) {
                        stickerView9.setCaptureMode(true);
                    }

                    View view5 = stickerEditorFragment4.cardView;
                    Canvas canvas = new Canvas();
                    int scale = stickerEditorFragment4.canvasScale;
                    // The bitmap is the template size times canvasScale, and the canvas scale
                    // carries the same factor. A 1200-pixel template, a 600-pixel view and
                    // canvasScale 2 give a 2400-pixel bitmap and a canvas scale of 4.
                    stickerEditorFragment4.originalBitmap = Bitmap.createBitmap((int) stickerEditorFragment4.templateData.getWidth() * scale, (int) stickerEditorFragment4.templateData.getHeight() * scale, Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(stickerEditorFragment4.originalBitmap);
                    float scaleableX = stickerEditorFragment4.templateData.getWidth() / (float) view5.getWidth() * scale;
                    float scaleableY = (stickerEditorFragment4.templateData.getHeight() / (float) view5.getHeight()) * scale;
                    canvas.scale(scaleableX, scaleableY);
                    view5.draw(canvas);
                    // When the frame is not hidden, the toolbar and panel are set to GONE (8) and
                    // the card is drawn a second time into bitmapTop. bitmapTop is only built,
                    // circle-cropped and passed on in that case; otherwise null is passed.
                    if (!stickerEditorFragment4.frameHidden) {
                        View view6 = stickerEditorFragment4.toolbarLayout;
                        if (view6 != null) {
                            view6.setVisibility(8);
                        }

                        View view7 = stickerEditorFragment4.panelLayout;
                        if (view7 != null) {
                            view7.setVisibility(8);
                        }

                        View view8 = stickerEditorFragment4.cardView;
                        Canvas canvas2 = new Canvas();
                        stickerEditorFragment4.bitmapTop = Bitmap
                                .createBitmap((int) stickerEditorFragment4.templateData.getWidth() * scale, (int) stickerEditorFragment4.templateData.getHeight() * scale, Bitmap.Config.ARGB_8888);
                        canvas2.setBitmap(stickerEditorFragment4.bitmapTop);
                        float scalableableX = (stickerEditorFragment4.templateData.getWidth() / (float) view8.getWidth()) * scale;
                        float scalableableY = (stickerEditorFragment4.templateData.getHeight() / (float) view8.getHeight()) * scale;
                        canvas2.scale(scalableableX, scalableableY);
                        view8.draw(canvas2);
                    }

                    if (stickerEditorFragment4.isRatioThreeSupported()) {
                        stickerEditorFragment4.originalBitmap = StickerEditorFragment.toCircleBitmap(stickerEditorFragment4.originalBitmap);
                        if (!stickerEditorFragment4.frameHidden) {
                            stickerEditorFragment4.bitmapTop = StickerEditorFragment.toCircleBitmap(stickerEditorFragment4.bitmapTop);
                        }
                    }

                    // This check must match the one above, because bitmapTop is only valid when
                    // frameHidden is false.
                    if (!stickerEditorFragment4.frameHidden) {
                        StickerEditorFragment.saveCollageImage(stickerEditorFragment4, stickerEditorFragment4.originalBitmap, borderLayoutRunnable2.level, stickerEditorFragment4.bitmapTop);
                    } else {
                        StickerEditorFragment.saveCollageImage(stickerEditorFragment4, stickerEditorFragment4.originalBitmap, borderLayoutRunnable2.level, null);
                    }
                    ImageView imageView5 = stickerEditorFragment4.previewImage;
                    if (imageView5 != null) {
                        imageView5.setVisibility(0);
                    }

                    stickerEditorFragment4.isSampleReady = true;
                    stickerEditorFragment4.setViewsHardwareLayer(false);
                    return;
                } catch (Throwable e) {
                    ImageView imageView6 = borderLayoutRunnable2.host.previewImage;
                    if (imageView6 != null) {
                        imageView6.setVisibility(0);
                    }

                    borderLayoutRunnable2.host.setViewsHardwareLayer(false);
                    e.printStackTrace();
                    return;
                }
            case 20:
                renderPdfScaled();
                return;
            case 21:
                renderPdfWithBackground();
                return;
            case 22:
                renderPdfHighRes();
                return;
            case 23:
                ((StickerListenerAdapter) obj).fragment.colorFlag = false;
                return;
            case 24:
                runTaskLoop();
                return;
            case 25:
                PanelPollerB panelPollerB = (PanelPollerB) obj;
                int positionB = panelPollerB.position;
                if (positionB == panelPollerB.maxPosition) {
                    EditorFragment editorFragment11 = panelPollerB.editor;
                    if (editorFragment11 != null) {
                        editorFragment11.moveStickerBy(4);
                    }
                } else if (positionB == 0) {
                    EditorFragment editorFragment12 = panelPollerB.editor;
                    if (editorFragment12 != null) {
                        editorFragment12.moveStickerBy(3);
                    }
                } else if (positionB == panelPollerB.midPosition) {
                    EditorFragment editorFragment13 = panelPollerB.editor;
                    if (editorFragment13 != null) {
                        editorFragment13.moveStickerBy(2);
                    }
                } else if (positionB == panelPollerB.lowPosition) {
                    EditorFragment editorFragment14 = panelPollerB.editor;
                    if (editorFragment14 != null) {
                        editorFragment14.moveStickerBy(1);
                    }
                }
                if (panelPollerB.handler == null) {
                    panelPollerB.handler = new Handler();
                }

                Handler handler4 = panelPollerB.handler;
                if (panelPollerB.repeatRunnable == null) {
                    panelPollerB.repeatRunnable = new ActionRunnable(panelPollerB, 25);
                }

                handler4.postDelayed(panelPollerB.repeatRunnable, panelPollerB.repeatDelay);
                return;
            case 26:
                PanelPollerC panelPollerC = (PanelPollerC) obj;
                int positionC = panelPollerC.position;
                if (positionC == panelPollerC.maxPosition) {
                    panelPollerC.onUpperBound();
                } else if (positionC == 0) {
                    panelPollerC.onLowerBound();
                }
                if (panelPollerC.handler == null) {
                    panelPollerC.handler = new Handler();
                }

                Handler handler5 = panelPollerC.handler;
                if (panelPollerC.repeatRunnable == null) {
                    panelPollerC.repeatRunnable = new ActionRunnable(panelPollerC, 26);
                }

                handler5.postDelayed(panelPollerC.repeatRunnable, panelPollerC.repeatDelay);
                return;
            case 27:
                scheduleTick();
                return;
            case 28:
                resetPendingFlag();
                return;
            default:
                // Dimmed icons are tinted gray, the others black.
                boolean firstDimmed = EditorConfig.firstIconDimmed;
                StickerFragment stickerFragment = (StickerFragment) obj;
                if (!firstDimmed) {
                    ImageView imageView7 = stickerFragment.firstIcon;
                    if (imageView7 != null) {
                        imageView7.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView8 = stickerFragment.firstIcon;
                    if (imageView8 != null) {
                        imageView8.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.secondIconDimmed) {
                    ImageView imageView9 = stickerFragment.secondIcon;
                    if (imageView9 != null) {
                        imageView9.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView10 = stickerFragment.secondIcon;
                    if (imageView10 != null) {
                        imageView10.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.thirdIconDimmed) {
                    ImageView imageView11 = stickerFragment.thirdIcon;
                    if (imageView11 != null) {
                        imageView11.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView12 = stickerFragment.thirdIcon;
                    if (imageView12 != null) {
                        imageView12.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.fourthIconDimmed) {
                    ImageView imageView13 = stickerFragment.fourthIcon;
                    if (imageView13 != null) {
                        imageView13.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView14 = stickerFragment.fourthIcon;
                    if (imageView14 != null) {
                        imageView14.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.fifthIconDimmed) {
                    ImageView imageView15 = stickerFragment.fifthIcon;
                    if (imageView15 != null) {
                        imageView15.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView16 = stickerFragment.fifthIcon;
                    if (imageView16 != null) {
                        imageView16.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.sixthIconDimmed) {
                    ImageView imageView17 = stickerFragment.sixthIcon;
                    if (imageView17 != null) {
                        imageView17.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView18 = stickerFragment.sixthIcon;
                    if (imageView18 != null) {
                        imageView18.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.seventhIconDimmed) {
                    ImageView imageView19 = stickerFragment.seventhIcon;
                    if (imageView19 != null) {
                        imageView19.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView20 = stickerFragment.seventhIcon;
                    if (imageView20 != null) {
                        imageView20.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.eighthIconDimmed) {
                    ImageView imageView21 = stickerFragment.eighthIcon;
                    if (imageView21 != null) {
                        imageView21.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView22 = stickerFragment.eighthIcon;
                    if (imageView22 != null) {
                        imageView22.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (!EditorConfig.ninthIconDimmed) {
                    ImageView imageView23 = stickerFragment.ninthIcon;
                    if (imageView23 != null) {
                        imageView23.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    }
                } else {
                    ImageView imageView24 = stickerFragment.ninthIcon;
                    if (imageView24 != null) {
                        imageView24.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                    }
                }
                if (EditorConfig.tenthIconDimmed) {
                    ImageView imageView25 = stickerFragment.tenthIcon;
                    if (imageView25 != null) {
                        imageView25.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
                        return;
                    }
                    return;
                }
                ImageView imageView26 = stickerFragment.tenthIcon;
                if (imageView26 != null) {
                    imageView26.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    return;
                }
                return;
        }
    }
}
