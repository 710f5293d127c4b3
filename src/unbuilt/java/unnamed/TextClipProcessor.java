/*
 * Collects the geometry of SVG text for clipping, in one of two modes fixed at construction: path
 * mode appends each run's glyph outlines to a Path, and bounds mode grows a RectF to cover each
 * run. addText places runs left to right from cursorX along baselineY. acceptsElement returns
 * false for textPath elements in both modes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class TextClipProcessor extends TextHandler {
  // Common fields
  public final TextRenderer renderer;
  public final int mode; // 0: path, 1: bounds

  public float cursorX;
  public final float baselineY;
  public final Object target; // Path or RectF, depending on mode

  // Constructor for path mode
  public TextClipProcessor(TextRenderer renderer, float startX, float startY, Path path) {
    this.renderer = renderer;
    this.mode = 0;
    this.cursorX = startX;
    this.baselineY = startY;
    this.target = path;
  }

  // Constructor for bounds mode
  public TextClipProcessor(TextRenderer renderer, float startX, float startY) {
    this.renderer = renderer;
    this.mode = 1;
    this.cursorX = startX;
    this.baselineY = startY;
    this.target = new RectF();
  }

  @Override
  public void addText(String text) {
    switch (mode) {
      case 0:
        // Geometry is collected only while the renderer reports that it is rendering, but cursorX
        // advances either way, so later runs keep their positions.
        if (renderer.isRendering()) {
          Path textPath = new Path();
          TextPaintInfo paintInfo = renderer.canvasInfo;
          paintInfo.paint.getTextPath(text, 0, text.length(), cursorX, baselineY, textPath);
          ((android.graphics.Path) target).addPath(textPath);
        }
        cursorX += TextRenderer.measureText(this.renderer, text, this.renderer.canvasInfo.paint);
        break;
      case 1:
        if (renderer.isRendering()) {
          Rect r = new Rect();
          renderer.canvasInfo.paint.getTextBounds(text, 0, text.length(), r);
          RectF textBounds = new RectF(r);
          // getTextBounds gives a box relative to the text origin, with a negative top above the
          // baseline. Offsetting puts it in place: (0,-10,30,2) at cursor 5 and baseline 20
          // becomes (5,10,35,22).
          textBounds.offset(cursorX, baselineY);
          ((RectF) target).union(textBounds);
        }
        cursorX += TextRenderer.measureText(renderer, text, renderer.canvasInfo.paint);
        break;
    }
  }

  @Override
  public boolean acceptsElement(TextContainer element) {
    switch (mode) {
      case 0:  
        // Check for unsupported elements
        if (element instanceof TextPathElement) {
          Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
          return false;
        }
        return true;
      case 1:  
        if (element instanceof TextPathElement) {
          TextPathElement textPathElement = (TextPathElement) element;
          // The href must name a PathNode, or the cast below throws; a missing reference only logs
          // a warning and adds no bounds.
          SvgNode ref = element.document.findById(textPathElement.href);
          if (ref == null) {
            TextRenderer.warn("TextPath path reference '%s' not found", textPathElement.href);
          } else {
            PathNode pathElement = (PathNode) ref;
            // The referenced path's own transform is applied before measuring, so the measured
            // bounds include it.
            Path pathData = new PathBuilder(pathElement.data).path;
            if (pathElement.transform != null) {
              pathData.transform(pathElement.transform);
            }

            RectF pathBounds = new RectF();
            pathData.computeBounds(pathBounds, true);
            ((RectF) target).union(pathBounds);
          }
          return false;
        }
        return true;
    }
    // Reached only for a mode other than 0 or 1, and neither constructor sets such a mode.
    return true;
  }
}
