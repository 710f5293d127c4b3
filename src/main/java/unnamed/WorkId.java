package unnamed;

import java.util.Objects;

/** Names one run of a background work item: the work's id and its generation. */
public class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkId)) {
            return false;
        }
        WorkId that = (WorkId) other;
        return generation == that.generation && Objects.equals(workSpecId, that.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
