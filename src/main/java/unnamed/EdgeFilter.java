package unnamed;

/**
 * Two-step edge filter of the effect panel (threshold or Sobel edges): a grey step then the edge step (FilterStep), in filters.
 */
public class EdgeFilter extends FilterParameters {
    public final java.util.ArrayList<FilterParameters> filters = new java.util.ArrayList<>();

    public EdgeFilter() {
        filters.add(new FilterParameters());
        filters.add(new FilterStep());
    }
}
