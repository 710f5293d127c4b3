package unnamed;

/** Emission of a confetti burst: it lasts durationMillis and emits emitRate pieces per millisecond. */
public class ConfettiConfig implements SpinCallback {
    public long durationMillis;
    public float emitRate;

    @Override
    public long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public float getEmitRate() {
        return emitRate;
    }
}
