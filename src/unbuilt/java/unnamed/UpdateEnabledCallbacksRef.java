/*
 * Kotlin no-argument function reference bound to a receiver: invoking it calls the receiver's d
 * method and returns the Unit value.
 */
package unnamed;

public final class UpdateEnabledCallbacksRef extends FunctionReferenceBase implements NoArgFunction {
    public UpdateEnabledCallbacksRef(Object receiver) {
        // The receiver is kept by the base class and cast back in invokeUpdate.
        super(0, receiver, androidx.activity.b.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeUpdate();
        return UnitValue.INSTANCE;
    }

    public final void invokeUpdate() {
        ((androidx.activity.b) this.receiver).d();
    }
}
