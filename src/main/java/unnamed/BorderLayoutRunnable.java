/*
 * Runs one of three jobs chosen by mode: modes 0 and 1 each post a new ActionRunnable to a
 * Handler, and any other mode sets the border around the editor's background from level. For a
 * positive level it computes a margin from the size of stickerView2, applies it on all four sides
 * of backgroundLayout, and sets borderImageView's border to twice that margin. A level of zero or
 * less clears the margins and border and switches the border off in backgroundData and in the
 * static BackgroundBorderState.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BorderLayoutRunnable implements Runnable {
    public final StickerEditorFragment host;
    public final int level;
    public final int mode;

    public BorderLayoutRunnable(StickerEditorFragment editorFragment, int i, int i2) {
        this.mode = i2;
        this.host = editorFragment;
        this.level = i;

    }

    @Override
    public void run() {
        // Modes 0 and 1 do not use level; they pass this runnable with codes 15 and 19.
        switch (this.mode) {
            case 0:
                new Handler().post(new ActionRunnable(this, 15));
                return;
            case 1:
                new Handler().post(new ActionRunnable(this, 19));
                return;
            default:
                StickerEditorFragment host = this.host;
                try {
                    // Both views must exist; if either is null nothing is changed.
                    if (host.backgroundLayout == null) {
                        return;
                    }
                    if (host.borderImageView == null) {
                        return;
                    }
                    int level = this.level;
                    try {
                        if (level > 0) {

                            float width = (((float) (host.stickerView2.getWidth() * 10)) / 100.0f) / 100.0f;
                            float height = (((float) (host.stickerView2.getHeight() * 10)) / 100.0f) / 100.0f;
                            int round;
                            // The margin is based on the shorter side. Example for 1000 by 500:
                            // height is 0.5, base is 10, step is (100 - 10) / 100 = 0.9, so level
                            // 50 gives round((45 + 9.1) / 2) = 27. Level 1 gives 1% and level 100
                            // about 10% of the shorter side.
                            if (host.stickerView2.getWidth() > host.stickerView2.getHeight()) {
                                float base = height * 20.0f;
                                float step = ((((float) host.stickerView2.getHeight()) * 20.0f) / 100.0f - base) / 100.0f;
                                round = Math.round((step * ((float) level) + (base - step)) / 2.0f);
                            } else {
                                float base = width * 20.0f;
                                float step = ((((float) host.stickerView2.getWidth()) * 20.0f) / 100.0f - base) / 100.0f;
                                round = Math.round((step * ((float) level) + (base - step)) / 2.0f);
                            }

                            float f = (float) round;
                            // Match-parent in both directions, so only the margins shrink the
                            // layout.
                            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                            layoutParams.setMargins(Math.round(f), Math.round(f), Math.round(f), Math.round(f));
                            host.backgroundLayout.setLayoutParams(layoutParams);
                            // The border covers the margin on both sides, so it is twice the
                            // margin, 54 in the example above.
                            host.borderImageView.setBackgroundBorderSize((int) (f * 2));
                            return;
                        } else {
                            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                            layoutParams.setMargins(0, 0, 0, 0);
                            host.backgroundLayout.setLayoutParams(layoutParams);
                            host.borderImageView.setBackgroundBorderSize(0);
                            JsonListObj jsonListObj = host.backgroundData;
                            if (jsonListObj != null) {
                                jsonListObj.getBackgroundJson().setBackgroundBorderEnabled(false);
                            }
                            // Also resets the shared border selection so no border position stays
                            // selected.
                            BackgroundBorderState.borderEnabled = false;
                            BackgroundBorderState.selectedBorderPosition = -1;
                            return;
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
        }
    }
}
