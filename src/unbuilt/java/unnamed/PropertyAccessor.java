/*
 * Abstract property accessor built on ReflectiveBase, whose constructors pass receiver, owner,
 * name, signature and flags straight to the base. computeReflected returns the object itself.
 * getDelegate forwards to the ReflectiveProperty returned by getReflected. invoke delegates to the
 * abstract get, so a subclass only has to supply get.
 */
package unnamed;

public abstract class PropertyAccessor extends ReflectiveBase implements ReflectiveProperty {
    public PropertyAccessor() {
        super();
    }

    public PropertyAccessor(Object receiver) {
        super(receiver);
    }

    public PropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectiveCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    public abstract Object get(Object obj);

    @Override
    public Object getDelegate(Object receiver) {
        return ((ReflectiveProperty) getReflected()).getDelegate(receiver);
    }

    @Override
    public CallableGetter getBaseGetter() {
        getGetter();
        return null;
    }

    @Override
    public PropertyGetter getGetter() {
        ((ReflectiveProperty) getReflected()).getGetter();
        return null;
    }

    /**
     * Calling the accessor with a receiver is the same as reading the property from that receiver.
     */
    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
