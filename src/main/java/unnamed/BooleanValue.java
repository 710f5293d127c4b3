/*
 * Mutable, serializable boolean holder whose text form is "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue implements Serializable {
   public boolean element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
