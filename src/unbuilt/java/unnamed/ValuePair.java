package unnamed;

public final class ValuePair {
    public final ResultContract contract;
    public final frameHelper helper;

    /**
     * Parameters come helper first and contract second, the reverse of the field order.
     */
    public ValuePair(frameHelper frameHelper, ResultContract resultContract) {
        this.contract = resultContract;
        this.helper = frameHelper;
    }
}
