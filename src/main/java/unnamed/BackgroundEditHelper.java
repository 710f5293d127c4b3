package unnamed;

/**
 * One-value picture filter of the effect panel (brightness, contrast, exposure, hue, saturation, gamma, opacity, solarize...): the value at valueLocation, set directly or through the named setter.
 */
public class BackgroundEditHelper extends FilterParameters {
    public float value;
    public int valueLocation = 0;

    public void setAmount(float amount) {
        this.value = amount;
        setValue(amount, valueLocation);
    }

    public void setStrength(float strength) {
        setAmount(strength);
    }

    public void setLevel(float level) {
        setAmount(level);
    }

    public void setHue(float hue) {
        setAmount(hue);
    }

    public void setSaturation(float saturation) {
        setAmount(saturation);
    }
}
