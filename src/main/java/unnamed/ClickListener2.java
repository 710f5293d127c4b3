package unnamed;

import android.view.View;

/**
 * Taps of the sticker search screen, by kind: 0 the sticker error view (search again), 1 the tag
 * error view (reload the tags), 2 the search box (focus it), 3 the search button (search the
 * typed text), 4 the back-to-top button.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final StickerSearchFragment fragment;
    public final int kind;

    public ClickListener2(StickerSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        StickerSearchFragment f = this.fragment;
        switch (kind) {
            case 0:
                if (f.errorProgressBar != null) f.errorProgressBar.setVisibility(View.VISIBLE);
                f.requestStickers(1, Boolean.TRUE, f.searchTag);
                break;
            case 1:
                if (f.tagErrorProgressBar != null) f.tagErrorProgressBar.setVisibility(View.VISIBLE);
                f.reloadPopularTags();
                break;
            case 2:
                StickerSearchFragment.focusSearchField(f);
                break;
            case 3:
                String text = f.searchedTag != null && f.searchedTag.getText() != null ? f.searchedTag.getText().toString().trim() : "";
                if (!text.isEmpty()) {
                    f.searchTag = text;
                    f.startSearch(text);
                }
                break;
            default:
                if (f.stickerRecycler != null) {
                    f.stickerRecycler.smoothScrollToPosition(0);
                }
                break;
        }
    }
}
