package unnamed;

/** The paths of the app's content provider: saved designs and cached catalogues, all rows or one by id. */
public enum ContentUriType {
    RE_EDIT("re_edit_card", 1),
    RE_EDIT_ID("re_edit_card/#", 2),
    CATALOG("catalog_master", 3),
    CATALOG_ID("catalog_master/#", 4);

    public final String uriBasePath;
    public final int uriCode;

    ContentUriType(String uriBasePath, int uriCode) {
        this.uriBasePath = uriBasePath;
        this.uriCode = uriCode;
    }
}
