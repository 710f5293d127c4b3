package unnamed;

import android.view.View;

/**
 * Click handler of the font picker's main screen that ignores taps while an earlier one is still
 * being handled (host.isRunning; DispatchRunnable kinds 20 and 21 clear it).
 */
public class ObFontMainClickListener implements View.OnClickListener {
    /** The state shared by the screen's buttons. */
    public static class Host {
        public boolean isRunning;
    }

    public final Host host;
    public final View.OnClickListener action;

    public ObFontMainClickListener(Host host, View.OnClickListener action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (host.isRunning) {
            return;
        }
        host.isRunning = true;
        if (action != null) {
            action.onClick(view);
        }
        view.postDelayed(new DispatchRunnable(this, 20), 500L);
    }
}
