package unnamed;

/** An entry of a search tag list; id -11 marks the "loading more" row. */
public class TagItem {
    private final int id;

    public TagItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
