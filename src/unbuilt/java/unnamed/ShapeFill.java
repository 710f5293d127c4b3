/*
 * Holds the fixed settings of a shape fill (colour name, enabled flag, Path.FillType, colour and
 * alpha values, reversed flag) and acts as a ContentFactory that turns them into a
 * ShapeFillContent for a given layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentFactory {
    public final String color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorValue colorValue;
    public final ColorValue alphaValue;
    public final boolean reversed;

    public ShapeFill(String color, boolean fillEnabled, Path.FillType fillType, ColorValue colorValue, ColorValue alphaValue, boolean reversed) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.colorValue = colorValue;
        this.alphaValue = alphaValue;
        this.reversed = reversed;
    }

    @Override
    public final Content createContent(ContentDrawable animation, dK componentsInterface, BaseLayer target) {
        // Only the drawable and the layer are passed on, together with this fill; the dK argument
        // is not used.
        return new ShapeFillContent(animation, target, this);
    }

    @Override
    public final String toString() {
        return "ShapeFill{" + "color=" + ", fillEnabled=" + fillEnabled + '}';
    }
}
