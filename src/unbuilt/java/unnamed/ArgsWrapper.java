/*
 * Wraps an ArgsSource by passing it unchanged to the BaseArgs constructor.
 */
package unnamed;

public final class ArgsWrapper extends BaseArgs {

    public ArgsWrapper(ArgsSource data) {
        super(data);
    }
}
