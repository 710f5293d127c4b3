/*
 * Decodes an image into three same-sized bitmaps: the untouched source, a mutable copy that
 * restore strokes sample from, and the result that canvas draws on. EraserView fits the result
 * into the view with a scale-and-centre matrix and maps each touch back through its inverse, so
 * every path and brush width is in image pixels. A stroke is drawn live on the result while the
 * finger moves. When the finger lifts, the stroke is appended at the same index to the four
 * parallel undo lists, and all redo lists are emptied. redrawCanvas rebuilds the result by
 * replaying those lists in order over the source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;
import com.ui.eraser.EraserActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The eraser's canvas (EraserActivity's fragment): it loads the image at the "img_path"
 * argument and lets the user rub parts of it away with a finger, or paint them back in restore
 * mode, with a chosen brush size. Every stroke is kept (points, path, brush size, mode) on the undo
 * lists; EraserActivity's undo and redo move the newest stroke between the undo and redo lists and
 * call redrawCanvas. The result is drawn on canvas (over a copy of the image); saving
 * (StrokeListLoadTask) writes it as PNG and returns its path to the editor.
 */
public class EditCanvas extends Fragment implements View.OnClickListener {
    /**
     * Stored in eraseMode and in each undo and redo entry; drawStroke treats any value other than
     * MODE_RESTORE as erase.
     */
    public static final int MODE_ERASE = 0;
    public static final int MODE_RESTORE = 1;
    /** True while a refresh of the activity's menu is queued (TaskRunner 17). */
    public static boolean refreshPending;

    /**
     * Set only when the host is an EraserActivity; while null, updateHistoryButtons does nothing.
     */
    public EraserActivity eraserActivity;
    public AppCompatActivity activity;
    public String imagePath;
    /** The image as loaded. */
    public Bitmap sourceBitmap;
    /** A mutable copy of the image: what restore mode paints back from. */
    public Bitmap workingBitmap;
    /** The result: the image with the strokes applied; canvas draws on it. */
    public Bitmap resultBitmap;
    public Canvas canvas;
    public View canvasView;
    /**
     * Stroke width in image pixels, kept between 5 and 150 by the seek bar.
     */
    public int brushSize = 40;
    public int eraseMode = MODE_ERASE;
    public boolean strokeInProgress;
    /** True once a stroke changed the image since it was loaded or reset. */
    public boolean modified;
    /**
     * The four undo lists are parallel: index i of each describes the same stroke, and they are
     * appended and cleared together.
     */
    public final ArrayList<Vector<PointF>> undoPoints = new ArrayList<>();
    public final ArrayList<Path> undoPaths = new ArrayList<>();
    public final ArrayList<Integer> undoBrushSizes = new ArrayList<>();
    public final ArrayList<Integer> undoEraseModes = new ArrayList<>();
    /**
     * Parallel like the undo lists; any new stroke empties them.
     */
    public final ArrayList<Vector<PointF>> redoPoints = new ArrayList<>();
    public final ArrayList<Path> redoPaths = new ArrayList<>();
    public final ArrayList<Integer> redoBrushSizes = new ArrayList<>();
    public final ArrayList<Integer> redoEraseModes = new ArrayList<>();
    public TextView btnErase, btnRestore, btnReset;
    public SeekBar brushSizeBar;

    /**
     * Non-null only between ACTION_DOWN and the end of that stroke.
     */
    private Path currentPath;
    private Vector<PointF> currentPoints;
    /**
     * Shared by every stroke, so drawStroke resets it first; otherwise a restore shader would stay
     * on a following erase stroke.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
        if (context instanceof EraserActivity) {
            eraserActivity = (EraserActivity) context;
            eraserActivity.eraserFragment = this;
        }
    }

    @Override
    public void onDetach() {
        // Clears the activity's link only if it still points here, so a newer fragment that
        // already registered keeps its link.
        if (eraserActivity != null && eraserActivity.eraserFragment == this) {
            eraserActivity.eraserFragment = null;
        }
        eraserActivity = null;
        activity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_canvas, container, false);
        FrameLayout holder = root.findViewById(R.id.layCanvas);
        canvasView = new EraserView(inflater.getContext());
        holder.addView(canvasView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnErase = root.findViewById(R.id.btnErase);
        btnRestore = root.findViewById(R.id.btnRestore);
        btnReset = root.findViewById(R.id.btnReset);
        brushSizeBar = root.findViewById(R.id.seekBarBrushSize);
        btnErase.setOnClickListener(this);
        btnRestore.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        // The bar runs 0 to 150, but onProgressChanged raises anything below 5: dragging to 2
        // gives a width of 5.
        brushSizeBar.setMax(150);
        brushSizeBar.setProgress(brushSize);
        brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only later strokes use the new size; recorded strokes keep the size stored with
                // them.
                brushSize = Math.max(5, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Bundle args = getArguments();
        // With no arguments imagePath is null, loadImage leaves every bitmap null, and the view
        // shows only the checkerboard and ignores touches.
        imagePath = args != null ? args.getString("img_path") : null;
        loadImage();
        updateModeButtons();
        updateHistoryButtons();
        return root;
    }

    /** Reads the image (a file path or a content/file Uri) and prepares the layers. */
    public void loadImage() {
        Bitmap bitmap = null;
        if (imagePath != null && !imagePath.isEmpty()) {
            try {
                // A string naming an existing file is decoded directly. Anything else is parsed as
                // a Uri and read through the ContentResolver, and try-with-resources closes the
                // stream.
                if (new File(imagePath).isFile()) {
                    bitmap = BitmapFactory.decodeFile(imagePath);
                } else {
                    try (InputStream in = requireContext().getContentResolver().openInputStream(Uri.parse(imagePath))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // On failure, bitmaps from an earlier load are left as they were.
        if (bitmap == null) {
            return;
        }
        sourceBitmap = bitmap;
        workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Starts fully transparent. prepareLayers clears it again and the source is drawn after
        // that, so the order of the last two steps matters.
        resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(resultBitmap);
        prepareLayers();
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
    }

    /** Starts over: no strokes, an empty result layer, and undo and redo dimmed. */
    public void prepareLayers() {
        undoPoints.clear();
        undoPaths.clear();
        undoBrushSizes.clear();
        undoEraseModes.clear();
        redoPoints.clear();
        redoPaths.clear();
        redoBrushSizes.clear();
        redoEraseModes.clear();
        strokeInProgress = false;
        if (canvas != null) {
            // CLEAR sets every pixel to transparent, whatever was there before.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        updateHistoryButtons();
    }

    /**
     * Draws the result again from the image and the strokes on the undo list; with resetAll the
     * strokes are dropped first, which gives back the untouched image.
     */
    public void redrawCanvas(boolean resetAll) {
        // Nothing can be drawn until an image has loaded.
        if (canvas == null || sourceBitmap == null) return;
        if (resetAll) {
            prepareLayers();
            modified = false;
        }
        // Clearing first matters when the source has transparent pixels, because drawing the
        // source alone would leave earlier results showing through them.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);
        // Strokes are replayed oldest first, so a restore drawn after an erase over the same spot
        // brings those pixels back.
        for (int i = 0; i < undoPaths.size(); i++) {
            drawStroke(undoPaths.get(i), undoBrushSizes.get(i), undoEraseModes.get(i));
        }
        if (canvasView != null) {
            canvasView.invalidate();
        }
    }

    private void drawStroke(Path path, int size, int mode) {
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(size);
        // The shader is unscaled and paths are in image pixels, so each covered pixel takes the
        // image pixel at the same place; a null xfermode means normal source-over drawing.
        if (mode == MODE_RESTORE && workingBitmap != null) {
            strokePaint.setShader(new BitmapShader(workingBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            strokePaint.setXfermode(null);
        } else {
            // With CLEAR, the colour has no effect: every pixel under the brush becomes
            // transparent.
            strokePaint.setShader(null);
            strokePaint.setColor(Color.TRANSPARENT);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        // This changes only the result bitmap; the view must be invalidated before the change is
        // seen.
        canvas.drawPath(path, strokePaint);
    }

    /** Undo is live while there are strokes, redo while there are undone strokes. */
    public void updateHistoryButtons() {
        // Skipped when no EraserActivity hosts the fragment or it is not added, because the calls
        // need that activity.
        if (eraserActivity == null || !isAdded()) return;
        eraserActivity.setUndoEnabled(undoPaths.isEmpty() ? 0.5f : 1.0f);
        eraserActivity.setRedoEnabled(redoPaths.isEmpty() ? 0.5f : 1.0f);
        eraserActivity.updateCounts(undoPaths.size(), redoPaths.size());
    }

    private void updateModeButtons() {
        if (btnErase != null) {
            btnErase.setSelected(eraseMode == MODE_ERASE);
        }
        if (btnRestore != null) {
            btnRestore.setSelected(eraseMode == MODE_RESTORE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnErase) {
            eraseMode = MODE_ERASE;
            updateModeButtons();
        } else if (id == R.id.btnRestore) {
            eraseMode = MODE_RESTORE;
            updateModeButtons();
        } else if (id == R.id.btnReset) {
            // redrawCanvas(true) also empties both histories, so in this class a reset cannot be
            // undone.
            redrawCanvas(true);
        }
    }

    /** Saves the result into the app's cache as PNG; the path, or null when it failed. */
    public String saveResult() {
        // Null before an image has loaded or after detach.
        if (resultBitmap == null || activity == null) return null;
        File dir = new File(activity.getCacheDir(), "eraser");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // A millisecond timestamp makes each save a new file, unless two saves fall in the same
        // millisecond.
        File out = new File(dir, "erased_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(out)) {
            // PNG is lossless and keeps alpha, so erased areas stay transparent; the quality value
            // of 100 does not matter for PNG.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            return out.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bitmaps and stroke history survive; only the old view is dropped.
        canvasView = null;
    }

    /** Shows the result over a checkerboard, fitted and centred, and turns touches into strokes. */
    public class EraserView extends View {
        /**
         * matrix maps image pixels to view pixels; inverse maps touches from the view back to
         * image pixels.
         */
        private final Matrix matrix = new Matrix();
        private final Matrix inverse = new Matrix();
        private final Paint checkPaint = new Paint();
        private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public EraserView(Context context) {
            super(context);
            brushPaint.setStyle(Paint.Style.STROKE);
            brushPaint.setColor(Color.RED);
            brushPaint.setStrokeWidth(2f);
        }

        private void updateMatrix() {
            matrix.reset();
            if (resultBitmap == null || getWidth() == 0 || getHeight() == 0) return;
            // The smaller ratio fits the whole image. For a 1080×1920 view and a 2000×1000 image,
            // scale = min(0.54, 1.92) = 0.54, the drawn size is 1080×540, and the y offset is
            // (1920−540)/2 = 690.
            float scale = Math.min(getWidth() / (float) resultBitmap.getWidth(), getHeight() / (float) resultBitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - resultBitmap.getWidth() * scale) / 2f, (getHeight() - resultBitmap.getHeight() * scale) / 2f);
            matrix.invert(inverse);
        }

        @Override
        protected void onDraw(Canvas c) {
            super.onDraw(c);
            // 20-pixel cells alternate light grey and white by the parity of column plus row,
            // which shows through erased areas.
            int cell = 20;
            for (int y = 0; y < getHeight(); y += cell) {
                for (int x = 0; x < getWidth(); x += cell) {
                    checkPaint.setColor(((x / cell + y / cell) % 2 == 0) ? Color.LTGRAY : Color.WHITE);
                    c.drawRect(x, y, x + cell, y + cell, checkPaint);
                }
            }
            if (resultBitmap != null) {
                // Recomputed on every draw so the fit follows size changes.
                updateMatrix();
                c.drawBitmap(resultBitmap, matrix, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false on ACTION_DOWN means this view gets no more events for that gesture.
            if (resultBitmap == null || canvas == null) return false;
            updateMatrix();
            float[] pt = {event.getX(), event.getY()};
            // With the numbers above, a touch at (540, 960) maps to image point (1000, 500). A
            // 40-pixel brush there looks about 22 pixels wide on screen.
            inverse.mapPoints(pt);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    strokeInProgress = true;
                    currentPath = new Path();
                    currentPath.moveTo(pt[0], pt[1]);
                    currentPoints = new Vector<>();
                    currentPoints.add(new PointF(pt[0], pt[1]));
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!strokeInProgress || currentPath == null) return true;
                    currentPath.lineTo(pt[0], pt[1]);
                    currentPoints.add(new PointF(pt[0], pt[1]));
                    // The whole path so far is drawn again on each move, not just the newest
                    // segment.
                    drawStroke(currentPath, brushSize, eraseMode);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A stroke is recorded only if it began with ACTION_DOWN in this view.
                    if (strokeInProgress && currentPath != null) {
                        currentPath.lineTo(pt[0], pt[1]);
                        drawStroke(currentPath, brushSize, eraseMode);
                        undoPaths.add(currentPath);
                        undoPoints.add(currentPoints);
                        undoBrushSizes.add(brushSize);
                        undoEraseModes.add(eraseMode);
                        modified = true;
                        // A new stroke makes the undone strokes unreachable, so redo is emptied.
                        redoPaths.clear();
                        redoPoints.clear();
                        redoBrushSizes.clear();
                        redoEraseModes.clear();
                        updateHistoryButtons();
                        // The static flag lets only one TaskRunner be queued at a time; it runs
                        // later on the UI thread through the view's message queue.
                        if (!refreshPending && activity != null) {
                            refreshPending = true;
                            canvasView.post(new TaskRunner(EditCanvas.this, 17));
                        }
                    }
                    // Cleared after every up or cancel, recorded or not, so a stray move cannot
                    // extend a finished stroke.
                    strokeInProgress = false;
                    currentPath = null;
                    currentPoints = null;
                    invalidate();
                    return true;
                default:
                    // Any other action, such as a second finger, is consumed and ignored.
                    return true;
            }
        }
    }
}
