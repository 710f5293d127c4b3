package unnamed;

import java.util.ArrayList;

/**
 * Templates loaded for the editor's "replace template" list; the editor empties it when it opens a
 * design so that the list is loaded again for that design's size.
 */
public final class TemplateCache {
    public static final TemplateCache instance = new TemplateCache();

    public final ArrayList items = new ArrayList<>();

    private TemplateCache() {
    }
}
