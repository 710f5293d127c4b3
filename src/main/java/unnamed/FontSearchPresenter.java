package unnamed;

import android.os.Bundle;

/**
 * The listener of the font search screen's family list: a tapped family goes to the screen, and
 * the list's "load more" row asks it for the next page.
 */
public class FontSearchPresenter extends FamilyHolder implements ItemClickListener {
    public FontSearchPresenter(ObFontTutorialFragment fragment) {
        super(fragment);
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (item instanceof FontCatalog && fragment != null) {
            fragment.onItemClick(position, (FontCatalog) item);
        }
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }
}
