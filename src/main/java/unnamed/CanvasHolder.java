package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The eraser's "reset all" tool: the editing canvas it resets, and its button and label.
 */
public class CanvasHolder {
    public final Context context;
    public EditCanvas editCanvas;
    public ImageView resetButton;
    public TextView labelText;

    public CanvasHolder(Context context, EditCanvas editCanvas) {
        this.context = context;
        this.editCanvas = editCanvas;
    }
}
