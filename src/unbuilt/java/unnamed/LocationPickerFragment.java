package unnamed;

/** Work in progress. */
public class LocationPickerFragment {
}
