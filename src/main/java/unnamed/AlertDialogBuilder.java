package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builder of the app's custom-view alert dialogs (sync template prompt, Drive progress, language
 * picker) with a given theme: the AppCompat AlertDialog builder.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
