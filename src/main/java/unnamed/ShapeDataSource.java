package unnamed;

/**
 * Where the shape list pages its shapes from: the catalogue (sub category) id, the page last
 * loaded and how many shapes one page holds. nextPage advances and returns the page to load.
 */
public final class ShapeDataSource {

    public final int catalogId;
    public final int pageSize;
    public int currentPage;

    public ShapeDataSource(int catalogId, int pageSize) {
        this.catalogId = catalogId;
        this.pageSize = pageSize;
    }

    public int nextPage() {
        return ++currentPage;
    }

    public void reset() {
        currentPage = 0;
    }
}
