/*
 * Holds one mutable value; toString shows a null value as "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
