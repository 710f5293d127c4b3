/*
 * Defines a no-argument callback whose action subclasses supply in invoke().
 */
package unnamed;

public abstract class ActionCallback {
  public abstract void invoke();
}
