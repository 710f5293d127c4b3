package unnamed;

import android.os.Bundle;

/** Makes a screen's fragment from its arguments. */
public interface FragmentFactory {

    BaseFragment createFragment(Bundle bundle);
}
