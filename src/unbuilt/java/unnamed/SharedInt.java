/*
 * Five shared integer slots, each built through BaseSharedValue with the same default value, 19.
 */
package unnamed;

public final class SharedInt extends BaseSharedValue {

    public static final SharedInt slotI = new SharedInt(19);

    public static final SharedInt slotJ = new SharedInt(19);

    public static final SharedInt slotK = new SharedInt(19);

    public static final SharedInt slotL = new SharedInt(19);

    public static final SharedInt slotM = new SharedInt(19);

    public SharedInt(int defaultValue) {
        super(defaultValue);
    }
}
