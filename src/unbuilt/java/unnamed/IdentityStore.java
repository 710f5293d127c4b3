package unnamed;

/** Work in progress. */
public class IdentityStore {
}
