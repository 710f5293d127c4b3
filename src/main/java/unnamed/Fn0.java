package unnamed;

/** Executes tasks on the background task thread. */
public interface Fn0 {

    void a(Runnable task);
}
