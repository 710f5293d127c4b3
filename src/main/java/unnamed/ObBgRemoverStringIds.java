package unnamed;

import com.rollerbannermaker.R;

/** String resources of the background remover. */
public final class ObBgRemoverStringIds {
    /** Name of the background remover's preferences file. */
    public static final int obBgRemover_content_provider = R.string.obBgRemover_content_provider;

    private ObBgRemoverStringIds() {
    }
}
