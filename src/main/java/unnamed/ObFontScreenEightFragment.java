/*
 * Builds its layout in code: a padded vertical column with a message and three buttons. Each
 * button starts ObFontBaseFragmentActivity with its own screen number in the EXTRA_FRAGMENT_SIGNUP
 * extra. The title comes from titleResId.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rollerbannermaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

/**
 * Font picker screen eight of ObFontBaseFragmentActivity: how to use the fonts with a keyboard.
 * It names the keyboards with a guide (Gboard, Samsung, SwiftKey: screens 5, 6 and 7); the
 * toolbar's video button (shown only on this screen) plays the tutorial video.
 */
public class ObFontScreenEightFragment extends ObFontBaseFragment {
    @Override
    protected int titleResId() {
        return R.string.ob_font_how_to_use_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16 dp converted to pixels by screen density and truncated by the int
        // cast. For example, a density of 2.0 gives 32 px and 2.625 gives 42 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText(R.string.ob_font_how_to_use_msg);
        root.addView(message);
        root.addView(guideButton(context, R.string.ob_font_keyboard_gboard, 5));
        root.addView(guideButton(context, R.string.ob_font_keyboard_samsung, 6));
        root.addView(guideButton(context, R.string.ob_font_keyboard_swift, 7));
        return root;
    }

    /**
     * The lambda captures the screen number. It decides which screen the started activity shows,
     * and each call gives its button its own number.
     */
    private Button guideButton(Context context, int textResId, int screen) {
        Button button = new Button(context);
        button.setText(textResId);
        button.setOnClickListener(v -> {
            // This skips the launch when the fragment has no activity, or when that activity is
            // finishing or destroyed.
            if (ObFontUtils.isActivityStateValid(getActivity())) {
                Intent intent = new Intent(getActivity(), ObFontBaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", screen);
                startActivity(intent);
            }
        });
        return button;
    }
}
