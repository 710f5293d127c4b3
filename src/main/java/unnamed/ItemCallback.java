package unnamed;

/**
 * Hands a choice made in a picker to the option panel that opened it: a gradient from the
 * gradient dialog is applied to the selected text's background (through the panel's
 * ActivityHolder), and picks from pattern or size lists arrive as onItemSelected.
 */
public class ItemCallback implements GradientListener {
    public final Object owner;
    /** The last picks, for panels that read them back. */
    public Integer selectedItem;
    public Integer selectedValue;

    public ItemCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onGradientColorPicked(GradientInfo gradientInfo, int isFree) {
        if (gradientInfo == null || gradientInfo.getColorArray() == null || gradientInfo.getColorArray().length == 0) {
            return;
        }
        GradientConfig config = new GradientConfig();
        config.setAngle((float) gradientInfo.getAngle());
        config.setGradientRadius(gradientInfo.getGradientRadius());
        config.setGradientType(gradientInfo.getGradientType());
        config.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
        config.setIsFree(isFree);
        new ActivityHolder(owner, 0).onItemClick(-1, config);
    }

    public void onItemSelected(Integer item) {
        this.selectedItem = item;
    }

    public void onItemSelected(Integer item, Integer value) {
        this.selectedItem = item;
        this.selectedValue = value;
    }
}
