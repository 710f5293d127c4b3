/*
 * Abstract base holding a presenter and settings, with an empty name by default.
 */
package unnamed;

public abstract class BaseModel {
    public ModelPresenter presenter;
    public ModelSettings settings;

    public String getName() {
        return "";
    }
}
