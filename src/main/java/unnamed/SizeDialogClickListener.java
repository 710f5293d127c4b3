package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rollerbannermaker.R;

/**
 * The Create button of the custom canvas size dialog: reads the width and height typed in (whole
 * pixels, both above 0) and, for the canvas-resize dialog (kind 2), makes that the custom size and
 * applies it to the page. An empty or zero size is refused with a note and the dialog stays open.
 */
public final class SizeDialogClickListener implements View.OnClickListener {

    public final Object host;
    public final EditText heightText;
    public final EditText widthText;
    public final Dialog dialog;
    public final int kind;

    public SizeDialogClickListener(Object host, EditText heightText, EditText widthText, Dialog dialog, int kind) {
        this.host = host;
        this.heightText = heightText;
        this.widthText = widthText;
        this.dialog = dialog;
        this.kind = kind;
    }

    private static int read(EditText text) {
        if (text == null || text.getText() == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {
        int width = read(widthText);
        int height = read(heightText);
        if (width <= 0 || height <= 0) {
            if (view != null) {
                Toast.makeText(view.getContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (host instanceof CanvasResizeDialog) {
            CanvasResizeDialog resizeDialog = (CanvasResizeDialog) host;
            CanvasRatio custom = new CanvasRatio();
            custom.setNo(0);
            custom.setWidth(width);
            custom.setHeight(height);
            resizeDialog.customRatio = custom;
            resizeDialog.sampleWidth = width;
            resizeDialog.sampleHeight = height;
            resizeDialog.applyCustomRatio();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
