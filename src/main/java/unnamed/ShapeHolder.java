package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * A tool button of the shape crop screen, with the screen it switches.
 */
public class ShapeHolder {
    public final ObCShapeMainActivity activity;

    public ShapeHolder(ObCShapeMainActivity activity) {
        this.activity = activity;
    }
}
