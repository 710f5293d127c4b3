package unnamed;

/** Work in progress. */
public class Vector2 {
}
