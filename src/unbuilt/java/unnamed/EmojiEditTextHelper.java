/*
 * Adds emoji handling to an EditText: it wraps the key listener and the input connection in
 * emoji-aware versions, and turns emoji support on or off from the emojiCompatEnabled style
 * attribute. The MultiCallbackAdapter built in the constructor holds an AnimationTarget whose
 * state is an EmojiState, and each method reaches the editor through that chain. loadEmojiEnabled
 * reads the attribute and passes the result to setEmojiEnabled, which updates EmojiState and
 * EmojiCompat's callback list.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReadWriteLock;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiEditTextHelper {
    public final EditText mTextView;
    public final MultiCallbackAdapter emojiHelper;

    public EmojiEditTextHelper(EditText editText) {
        this.mTextView = editText;
        this.emojiHelper = new MultiCallbackAdapter(editText);
    }

    /**
     * Number key listeners and existing EmojiKeyListeners come back unchanged, so a listener is
     * never wrapped twice. Null stays null, and any other listener is wrapped.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        AnimationTarget animationTarget = (AnimationTarget) this.emojiHelper.target;
        animationTarget.getClass();
        if (!(keyListener instanceof EmojiKeyListener)) {
            return keyListener == null ? null : keyListener instanceof NumberKeyListener ? keyListener : new EmojiKeyListener(keyListener);
        }
        return keyListener;
    }

    public final void loadEmojiEnabled(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = this.mTextView.getContext().obtainStyledAttributes(attributeSet, AppResourceIds.AppCompatTextView, i, 0);
        boolean z;
        try {
            // A missing attribute counts as enabled, and the attributes are recycled even if
            // reading them throws.
            z = obtainStyledAttributes.hasValue(AppResourceIds.AppCompatTextView_emojiCompatEnabled) ? obtainStyledAttributes.getBoolean(AppResourceIds.AppCompatTextView_emojiCompatEnabled, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(z);
    }

    /**
     * A null connection returns null, and an EmojiInputConnection is not wrapped again. Any other
     * connection is wrapped around the target's editText.
     */
    public final EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        MultiCallbackAdapter multiCallbackAdapter = this.emojiHelper;
        if (inputConnection == null) {
            multiCallbackAdapter.getClass();
            inputConnection = null;
        } else {
            AnimationTarget animationTarget = (AnimationTarget) multiCallbackAdapter.target;
            animationTarget.getClass();
            if (!(inputConnection instanceof EmojiInputConnection)) {
                inputConnection = new EmojiInputConnection((EditText) animationTarget.editText, inputConnection, editorInfo);
            }
        }
        return (EmojiInputConnection) inputConnection;
    }

    /**
     * Does nothing when the value is unchanged. On a change, it first removes any registered
     * initCallback from EmojiCompat's list under the write lock. When enabling, it then applies
     * EmojiCompat's current load state to the configuration.
     */
    public final void setEmojiEnabled(boolean z) {
        EmojiState emojiState = (EmojiState) ((AnimationTarget) this.emojiHelper.target).state;
        if (emojiState.enabled != z) {
            if (emojiState.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                InitCallback initCallback = emojiState.initCallback;
                emojiCompat.getClass();
                Intrinsics.checkNotNull(initCallback, "initCallback cannot be null");
                ReadWriteLock readWriteLock = emojiCompat.lock;
                readWriteLock.writeLock().lock();
                try {
                    emojiCompat.initCallbacks.remove(initCallback);
                } finally {
                    readWriteLock.writeLock().unlock();
                }
            }
            emojiState.enabled = z;
            if (z) {
                int loadState = EmojiCompat.get().getLoadState();
                EmojiState.applyState(emojiState.configuration, loadState);
            }
        }
    }
}
