package unnamed;

/**
 * Wraps a PdfDictionary. The dash and bounds getters write default entries into it when those are
 * missing, so reading can change the dictionary.
 */
public class StyleWrapper implements PdfObjectHolder {

    public static final String STYLE_SOLID = "S";

    public static final String STYLE_DASHED = "D";

    private final PdfDictionary dictionary;

    public StyleWrapper() {
        dictionary = new PdfDictionary();
    }

    public StyleWrapper(PdfDictionary dic) {
        dictionary = dic;
    }

    @Override
    public PdfDictionary getPdfObject() {
        return dictionary;
    }

    /**
     * return the dash pattern.
     *
     * @return a dash pattern
     */
    public DashPattern getDashPattern() {
        // When no dash entry exists, three DEFAULT_DASH values are stored before the pattern is
        // built.
        PdfDictionary d = (PdfDictionary) dictionary;
        PdfName key = PdfName.DASH;
        PdfArray dash = (PdfArray) d.getItem(key);
        if(dash == null) {
            dash = new PdfArray();
            // default dash pattern
            dash.add(PdfInteger.DEFAULT_DASH);
            dash.add(PdfInteger.DEFAULT_DASH);
            dash.add(PdfInteger.DEFAULT_DASH);
            d.setItem(key, dash);
        }
        return new DashPattern(dash.toFloatArray(), DashPhase.DEFAULT);
    }

    /**
     * @return Returns the style.
     */
    public String getStyleKey() {
        // default to solid
        String s = dictionary.getNameString(PdfName.STYLE);
        return s != null ? s : STYLE_SOLID;
    }

    /**
     * @return Returns the width.
     */
    public float getLineWidth() {
        // A missing or non-numeric width reads as 1.
        PdfBase w = dictionary.getItem(PdfName.WIDTH);
        if( w instanceof PdfNumber ) {
            return ((PdfNumber)w).floatValue();
        }
        // default to 1
        return 1;
    }

    /**
     * @return a copy of the bounds array, created with a default entry when missing
     */
    public PdfRectangle getBoundingBox() {
        // A missing bounds entry is stored as a one-element array holding DEFAULT_BOX.
        PdfArray rect = (PdfArray) dictionary.getItem(PdfName.BOUNDS);
        if (rect == null)
        {
            rect = new PdfArray();
            rect.add(PdfInteger.DEFAULT_BOX);
            dictionary.setItem(PdfName.BOUNDS, rect);
        }
        // always return a copy
        PdfArray copy = new PdfArray();
        copy.items.addAll(rect.items);
        PdfRectangle retval = new PdfRectangle(copy);
        return retval;
    }

    /**
     * Only the dash values are written; the pattern's phase is not stored.
     */
    public void setDashPattern(DashPattern array)
    {
        PdfArray dash = null;
        if (array != null)
        {
            dash = new PdfArray();
            // clear before populating
            dash.items.clear();
            for (float f : array.dashArray)
            {
                dash.add(new PdfFloat(f));
            }
        }
        dictionary.setItem(PdfName.DASH, dash);
    }

    /**
     * Sets the style key.
     *
     * @param value The new style
     */
    public void setStyleKey(String value) {
        dictionary.setNameString(PdfName.STYLE, value);
    }

    /**
     * @param value The width to set.
     */
    public void setLineWidth(float value) {
        dictionary.setItem(PdfName.WIDTH, new PdfFloat(value));
    }

    /**
     * @param rect The new bounding box.
     */
    public void setBoundingBox(PdfArray rect) {
        if (rect == null) {
            rect = null;
        }
        dictionary.setItem(PdfName.BOUNDS, rect);
    }
}
