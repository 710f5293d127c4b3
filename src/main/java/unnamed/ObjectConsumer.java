package unnamed;

/** Receives one result object (a value, or a Throwable on the error path). */
public interface ObjectConsumer {
    void accept(Object value);
}
