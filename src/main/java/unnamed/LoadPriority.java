package unnamed;

import com.bumptech.glide.Priority;

/** How urgently an image load runs; maps onto Glide's request priority. */
public enum LoadPriority {
    LOW(Priority.LOW),
    NORMAL(Priority.NORMAL),
    HIGH(Priority.HIGH),
    IMMEDIATE(Priority.IMMEDIATE);

    public final Priority glidePriority;

    LoadPriority(Priority glidePriority) {
        this.glidePriority = glidePriority;
    }
}
