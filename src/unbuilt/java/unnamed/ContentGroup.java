/*
 * Builds a drawable group from shape items and renders them as one unit under an optional
 * transform. The constructor turns each item into a Content, wraps the first ShapeTrim item as the
 * group transform, and attaches trim-path children to an iterator over the contents. setContents
 * then tells each child which contents come before and after it. draw, getBounds and getPath each
 * combine a matrix with the transform and walk the children from last to first. The matrix and
 * path fields are shared scratch state that every one of those calls overwrites. resolveKeyPath
 * matches the group's name against a key path and recurses into children that can be matched.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawableContent, PathContent, KeyPathElement, KeyPathElementContent {
    public final CompatPaint layerPaint = new CompatPaint();
    public final RectF layerBounds = new RectF();
    /**
     * Scratch matrix overwritten at the start of draw, getBounds and getPath.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Reused for every getPath result, so a returned Path is overwritten by the next call.
     */
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    public final String name;
    public final ContentDrawable lottieDrawable;
    public final boolean hidden;
    /**
     * Children in item order; drawing, bounds and path building walk it backwards.
     */
    public final ArrayList contents;
    /**
     * Null when the group has no ShapeTrim item; then no extra matrix or opacity is applied and
     * value callbacks are dropped.
     */
    public TransformHolder transform;
    /**
     * Filled once by getPathContents and not refreshed afterwards.
     */
    public ArrayList pathContents;

    /**
     * Takes the name, hidden flag, built contents and first ShapeTrim from the group data, then
     * delegates to the main constructor.
     */
    public ContentGroup(ContentDrawable lottieDrawable, BaseLayer layer, ShapeGroupData contentGroup, LottieImageAsset lottieDrawable1) {
        this(lottieDrawable, layer, contentGroup.name, contentGroup.hidden,
                createContents(lottieDrawable, layer, contentGroup, lottieDrawable1), findShapeTrim(contentGroup));
    }

    public ContentGroup(ContentDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden, ArrayList contentGroup, ShapeTrim mergePaths) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contentGroup;
        // The transform is bound to the layer and to this group only when a ShapeTrim item exists.
        if (mergePaths != null) {
            transform = new TransformHolder(mergePaths);
            transform.setLayer(layer);
            transform.setOwner(this);
        }

        // The list is filled back to front and then read back to front again, so attach runs in
        // the original item order; each call gets a fresh ListIterator positioned after the last
        // content.
        ArrayList trimPathContentsToMerge = new ArrayList();
        for (int i = contentGroup.size() - 1; i >= 0; i--) {
            Content content = (Content) contentGroup.get(i);
            if (content instanceof TrimPathContent) {
                trimPathContentsToMerge.add((TrimPathContent) content);
            }
        }
        for (int i = trimPathContentsToMerge.size() - 1; i >= 0; i--) {
            ((TrimPathContent) trimPathContentsToMerge.get(i))
                    .attach(contentGroup.listIterator(contentGroup.size()));
        }
    }

    /**
     * Builds the content of every item in the group, skipping items that yield none.
     */
    private static ArrayList createContents(
            ContentDrawable lottieDrawable,
            BaseLayer layer,
            ShapeGroupData contentGroup,
            LottieImageAsset lottieDrawable1) {
        List items = contentGroup.items;
        // Items that produce no content are skipped, so positions in the result need not match
        // positions in items.
        ArrayList contents = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            Content content = ((ContentFactory) items.get(i)).toContent(lottieDrawable, lottieDrawable1, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first ShapeTrim item of the group, or null if there is none.
     */
    private static ShapeTrim findShapeTrim(ShapeGroupData contentGroup) {
        List items = contentGroup.items;
        for (int i = 0; i < items.size(); i++) {
            ContentFactory contentFactory = (ContentFactory) items.get(i);
            if (contentFactory instanceof ShapeTrim) {
                return (ShapeTrim) contentFactory;
            }
        }
        return null;
    }

    @Override
    public final void invalidate() {
        // Asks the owning drawable to redraw itself.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Walking last to first, each child gets the outer contents plus the children already
        // visited as before, and the children ahead of it as after; with [A, B, C], C gets (outer,
        // [A, B]), B gets (outer + C, [A]) and A gets (outer + C + B, []).
        ArrayList myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = (Content) contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public final void addValueCallback(
            ColorFilter property, ValueModifier callback) {
        if (transform != null) {
            transform.addValueCallback(property, callback);
        }
    }

    @Override
    public final void resolveKeyPath(
            KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // The unnamed root "__container" always passes without adding a key; any other group whose
        // name does not match at this depth is skipped along with its children.
        if (!keyPath.matchesPartially(depth, name) && !"__container".equals(name)) {
            return;
        }

        if (!"__container".equals(name)) {
            KeyPath newPartialKeyPath = new KeyPath(currentPartialKeyPath);
            newPartialKeyPath.keys.add(name);

            // A full match records a copy of the path with this group as its resolved element.
            if (keyPath.fullyMatches(depth, name)) {
                KeyPath resolvedKeyPath = new KeyPath(newPartialKeyPath);
                resolvedKeyPath.resolvedElement = this;
                accumulator.add(resolvedKeyPath);
            }
            currentPartialKeyPath = newPartialKeyPath;
        }

        // Children are searched only while keys remain, at a depth advanced by the skip count for
        // this name.
        if (keyPath.hasMoreKeys(depth, name)) {
            int newDepth = depth + keyPath.getSkipCount(depth, name);
            for (int i = 0; i < contents.size(); i++) {
                Content child = (Content) contents.get(i);
                if (child instanceof KeyPathElementContent) {
                    ((KeyPathElementContent) child)
                            .resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        // Each drawable child reports its bounds into contentBounds, which is then unioned into
        // outBounds; outBounds itself is not cleared here, so callers reset it first, as draw does
        // with layerBounds.
        contentBounds.set(0f, 0f, 0f, 0f);
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = (Content) contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(contentBounds, matrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    public final List getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Content content = (Content) contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public final void draw(
            Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden group draws nothing, children included.
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());

            // Fold the transform's opacity (in percent) into the alpha passed down.
            parentAlpha =
                    (int)
                            ((transform.opacity == null ? 100 : ((Integer) transform.opacity.getValue()).intValue())
                                    / 100f
                                    * parentAlpha
                                    / 255f
                                    * 255f);
        }

        // Example of the fold above: opacity 50 with parentAlpha 255 gives (int) 127.5 = 127; an
        // offscreen layer is used only when applyOpacityToLayers is set, at least two children are
        // drawable and the alpha is not 255.
        boolean isRenderingWithLayer = false;
        if (lottieDrawable.applyOpacityToLayers) {
            int newAlpha = parentAlpha;

            int count = 0;
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i) instanceof DrawableContent) {
                    count++;
                    if (count >= 2) {
                        isRenderingWithLayer = newAlpha != 255;
                        break;
                    }
                }
            }
        }

        if (isRenderingWithLayer) {
            layerBounds.set(0f, 0f, 0f, 0f);
            getBounds(layerBounds, matrix, true);
            // The layer paint carries the group alpha, so the children are faded together as one
            // image.
            layerPaint.setAlpha(parentAlpha);
            ErrorHolder.saveLayer(canvas, layerBounds, layerPaint);
        }

        if (isRenderingWithLayer) {
            // Inside the layer, children draw at full alpha so the opacity is not applied twice.
            parentAlpha = 255;
        }

        // Drawn last to first, so earlier items end up on top.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, matrix, parentAlpha);
            }
        }

        if (isRenderingWithLayer) {
            // Pairs with the saveLayer above and runs only when a layer was saved.
            canvas.restore();
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final Path getPath() {
        // Uses only the group's own transform, not a parent matrix, and a hidden group returns the
        // cleared, empty path.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        if (hidden) {
            return path;
        }
        // Children's paths are merged last to first, each mapped through the group matrix.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = (Content) contents.get(i);
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath(), matrix);
            }
        }
        return path;
    }
}
