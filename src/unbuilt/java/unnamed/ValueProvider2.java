/*
 * Abstract producer of a ValueResult from a model object and options.
 */
package unnamed;

public abstract class ValueProvider2 {
    public abstract ValueResult provide(Object model, ProviderOptions options);
}
