package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of a dialog with the message each sends when pressed; every press also sends
 * message 1 with the result to handler (which closes the dialog).
 */
public class MessageHolder {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Object result;

    public MessageHolder(Handler handler, Object result) {
        this.handler = handler;
        this.result = result;
    }
}
