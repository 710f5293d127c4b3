package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * The span over an emoji in a text, holding what is known about the emoji; it draws the text as
 * it is.
 */
public final class vs0 extends CharacterStyle {
    public final us0 metadata;

    public vs0(us0 metadata) {
        this.metadata = metadata;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
