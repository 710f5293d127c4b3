/*
 * Segment subclass of ae0 that keeps an AtomicReferenceArray with je0.f slots and reports that
 * same size from f. g writes je0.e into slot i and then calls h, in that order.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ae0 {
    public final AtomicReferenceArray e = new AtomicReferenceArray(je0.f);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    public String toString() {
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + hashCode() + ']';
    }

    @Override // unnamed.ae0
    public void g(int i, Gj gj) {
        this.e.set(i, je0.e);
        h();
    }

    @Override // unnamed.ae0
    public int f() {
        return je0.f;
    }
}
