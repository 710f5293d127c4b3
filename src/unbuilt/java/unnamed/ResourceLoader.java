package unnamed;

/**
 * Loader that produces a LoadedResource from the given options.
 */
public interface ResourceLoader extends BaseLoader {
   LoadedResource loadResource(Options options);
}
