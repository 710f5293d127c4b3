/*
 * Immutable description of one shape path, holding its name, index, shape data and closed flag.
 * createContent builds a ShapePathRenderer from the drawable, the layer model and this object,
 * without using the asset argument.
 */
package unnamed;

public final class ShapePathContent implements ContentFactory {

    public final String name;
    public final int index;
    public final ColorValue shapeData;
    public final boolean closed;

    public ShapePathContent(final String name, final int index, final ColorValue shapeData, final boolean closed) {
        this.name = name;
        this.index = index;
        this.shapeData = shapeData;
        this.closed = closed;
    }

    @Override
    public Ki createContent(final ContentDrawable contentDrawable, final dK adImageAsset, final S8 layerModel) {
        return new ShapePathRenderer(contentDrawable, layerModel, this);
    }

    /**
     * Only name and index appear in the text form.
     */
    @Override public String toString() {
        return StringBuilderHelper.appendWithChar(new StringBuilder("ShapePath{name=").append(name).append(", index="), index, '}');
    }
}
