package unnamed;

/**
 * Change task of a picture filter: stores an integer value (as a float) at a uniform location of
 * the filter when it runs.
 */
public class ValueChangeTask implements Runnable {
    public final FilterParameters filter;
    public final int location;
    public final int value;

    public ValueChangeTask(FilterParameters filter, int location, int value) {
        this.filter = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        if (filter != null) {
            filter.uniforms.put(location, new float[]{value});
        }
    }
}
