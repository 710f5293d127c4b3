package unnamed;

/** Work in progress. */
public class ActionTarget {
}
