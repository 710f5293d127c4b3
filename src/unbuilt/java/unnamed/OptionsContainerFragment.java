package unnamed;

/** Work in progress. */
public class OptionsContainerFragment {
}
