/*
 * Walks Nb0 nodes from next through end inclusive, following c links when direction is 0 and d
 * links otherwise. a(entry) moves both bounds off the given node: end steps the opposite way and
 * next moves ahead.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends Pb0 implements Iterator {
   public Nb0 next;
   public Nb0 end;
   public final int direction;

	public LinkedNodeIterator(Nb0 next, Nb0 end, int direction) {
   	super();
   	this.direction = direction;
   	this.end = end;
   	this.next = next;
   }

   
   @Override
   public final void a(final Nb0 entry) {
      // When the entry is both bounds, both are cleared and nothing is left to return.
      if (this.end == entry && entry == this.next) {
         this.next = null;
         this.end = null;
      }

      if (this.end == entry) {
         this.end = direction == 0 ? this.end.d : this.end.c;
      }

      if (this.next == entry) {
         this.next = this.next != this.end && this.end != null ? this.nextOf(this.next) : null;
      }

   }

   public final Nb0 nextOf(final Nb0 n) {
	  return direction == 0 ? n.c : n.d;
   }
   
   @Override
   public boolean hasNext() {
      return this.next != null;
   }

   @Override
   public Object next() {
      Nb0 current = this.next;
      // When the returned node is end, or end is null, next becomes null and iteration stops.
      this.next = this.next != this.end && this.end != null ? this.nextOf(this.next) : null;
      return current;
   }


}
