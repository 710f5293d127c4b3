package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the text panel's main option tabs (Edit, Rotation, Zoom, ... Link), and of
 * the editor's design pages, which it returns by index through getPage.
 */
public class EditorPagerAdapter extends FragmentHolder2 {

    public EditorPagerAdapter(@NonNull FragmentManager fragmentManager, int expectedPages) {
        super(fragmentManager, expectedPages);
    }

    public EditorPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
