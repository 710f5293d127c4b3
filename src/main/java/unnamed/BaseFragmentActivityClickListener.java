package unnamed;

import android.content.Intent;
import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

/**
 * Toolbar buttons of the font picker's help screens; kind: 0 back (closes the screen),
 * 1 tutorial video (opens help screen 1, the video).
 */
public final class BaseFragmentActivityClickListener implements View.OnClickListener {
    public final ObFontBaseFragmentActivity activity;
    public final int kind;

    public BaseFragmentActivityClickListener(ObFontBaseFragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1 && ObFontUtils.isActivityStateValid(activity)) {
            Intent intent = new Intent(activity, ObFontBaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
            activity.startActivity(intent);
        }
    }
}
