package unnamed;

/** A task with one action p, run when its owner is ready. */
public interface FW {

    void p();
}
