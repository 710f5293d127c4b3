/*
 * Subclass of q30 whose constructors fill in Qc.NO_RECEIVER unless a receiver is given.
 */
package unnamed;

public class r30 extends q30 {
   public r30(jG container, String name, String signature) {
      // The owner comes from container's a(), and the last argument is 1 when container is not an
      // iG, otherwise 0.
      super(Qc.NO_RECEIVER, ((rf)container).a(), name, signature, !(container instanceof iG) ? 1 : 0);
   }

   public r30(Class owner, String name, String signature, int flags) {
      super(Qc.NO_RECEIVER, owner, name, signature, flags);
   }

   public r30(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public Object get() {
      this.getGetter();
      throw new NullPointerException();
   }
}
