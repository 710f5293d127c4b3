package unnamed;

import android.content.Intent;
import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

/**
 * Buttons of the font picker's main screen; kind: 0 back (closes the picker), 1 grant storage
 * permission (asks again), 2 tutorial video (help screen 8, which offers the video), 3 search
 * fonts (help screen 2, the search).
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final ObFontMainActivity activity;
    public final int kind;

    public MainActivityClickListener(ObFontMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.requestStoragePermission();
                return;
            case 2:
                openScreen(8);
                return;
            case 3:
                openScreen(2);
                return;
            default:
        }
    }

    private void openScreen(int screen) {
        if (!ObFontUtils.isActivityStateValid(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ObFontBaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", screen);
        activity.startActivity(intent);
    }
}
