package unnamed;

/**
 * Integer-parameter picture filter of the effect panel (Kuwahara radius, monochrome levels): primary is the uniform location, secondary the value; setLevels stores the level array.
 */
public class CloudSaveTask extends FilterParameters {
    public int primary = 0;
    public int secondary;
    public float[] levels = new float[0];

    /** Stores the level array (for example the monochrome colour and intensity). */
    public void setLevels(float[] levels) {
        this.levels = levels == null ? new float[0] : levels.clone();
        setValues(1, this.levels);
    }
}
