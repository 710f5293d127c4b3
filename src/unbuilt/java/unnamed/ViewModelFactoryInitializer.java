package unnamed;

/**
 * Shared single-argument function that returns a new ViewModelImpl on each call.
 */
public final class ViewModelFactoryInitializer extends LambdaBase implements SingleArgFunction {
    public static final ViewModelFactoryInitializer INSTANCE = new ViewModelFactoryInitializer();

    public ViewModelFactoryInitializer() {
        super(1);
    }

    public final ViewModelImpl invoke(BaseSpec initializer) {
        // Throws when the receiver is null, although the value is not otherwise used.
        CommonUtils.checkNotNullParam(initializer, "$this$initializer");
        return new ViewModelImpl();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseSpec) obj);
    }
}
