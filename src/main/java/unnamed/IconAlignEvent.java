package unnamed;

/**
 * A small marker object told when the paywall it was passed to closes (kinds 10 and 12: the
 * editor's gradient pick). The editor reads the purchase state again on the next tap, so closing
 * needs no action here. Other kinds only serve as shared defaults or lock objects.
 */
public class IconAlignEvent implements PickerCallback {
    public final int kind;

    public IconAlignEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        AppLog.debug("IconAlignEvent", "paywall closed, kind " + kind);
    }
}
