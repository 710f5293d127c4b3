/*
 * Hides and shows the on-screen keyboard through a WindowInsetsController. The controller is taken
 * from the field when set, otherwise from the view, and when neither is available the
 * CallbackHandler superclass behavior is used instead.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardInsetsController extends CallbackHandler {
    public View view;
    public WindowInsetsController insetsController;
    public KeyboardInsetsController(Object editedListener, int listenerId) {
        super(editedListener, listenerId);
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController controller = insetsController!=null?insetsController:view!=null?view.getWindowInsetsController():null;
        if(controller==null) {
            super.hideKeyboard();
            return;
        }

        // Registers a listener that shares this flag. While the flag is still false and a view
        // exists, InputMethodManager hides the soft input from the view's window. The listener is
        // then removed and the IME inset hidden through the controller.
        AtomicBoolean atomicBoolean=new AtomicBoolean(false);
        ControllableInsetsListener onControllableInsetsChangedListener=new ControllableInsetsListener(atomicBoolean);
        controller.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
        if(!atomicBoolean.get() && view!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        controller.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
        controller.hide(WindowInsets.Type.ime());
    }

    @Override
    public final void requestInputFocus() {
        WindowInsetsController controller = insetsController!=null?insetsController:view!=null?view.getWindowInsetsController():null;
        if(view!=null && Build.VERSION.SDK_INT<33) {
            ((InputMethodManager) view.getContext().getSystemService(("input_method"))).isActive();
        }
        // Shows the IME inset when a controller exists, then always defers to the superclass.
        if(controller!=null) {
            controller.show(WindowInsets.Type.ime());
        }
        super.requestInputFocus();
    }
}
