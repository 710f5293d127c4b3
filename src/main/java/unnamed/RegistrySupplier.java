package unnamed;

/** Supplies the registry that launches activities for a result. */
public interface RegistrySupplier {
    Object apply();
}
