package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * A registered activity-result callback together with the contract that parses its result.
 */
public final class ValuePair {
    public final ActivityResultContract contract;
    public final ActivityResultCallback helper;

    /**
     * Parameters come helper first and contract second, the reverse of the field order.
     */
    public ValuePair(ActivityResultCallback frameHelper, ActivityResultContract resultContract) {
        this.contract = resultContract;
        this.helper = frameHelper;
    }
}
