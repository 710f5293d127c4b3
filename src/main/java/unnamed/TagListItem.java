package unnamed;

/**
 * A tag of a tag list, with the number of items it finds.
 */
public class TagListItem {
    public String tag;
    public int count;

    public TagListItem(String tag, int count) {
        this.tag = tag;
        this.count = count;
    }
}
