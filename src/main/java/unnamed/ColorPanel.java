package unnamed;

/**
 * Two-value picture filter of the effect panel (firstValue, secondValue at their locations) with a step size; kind picks which filter.
 */
public class ColorPanel extends FilterParameters {
    public float firstValue;
    public int firstValueLocation = 0;
    public float secondValue;
    public int secondValueLocation = 1;
    public float step = 0.01f;

    public ColorPanel() {
    }

    public ColorPanel(int kind) {
        super(kind);
    }

    public float temperature = 5000.0f;
    public float tint = 0.0f;

    /** White balance: the colour temperature in kelvin. */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
        setValue(temperature < 5000.0f ? 0.0004f * (temperature - 5000.0f) : 0.00006f * (temperature - 5000.0f), 3);
    }

    /** White balance: the green-magenta tint. */
    public void setTint(float tint) {
        this.tint = tint;
        setValue(tint / 100.0f, 4);
    }

    /** The step the filter samples with (for example the haze/blur step). */
    public void setStep(float step) {
        this.step = step;
        setValue(step, 2);
    }
}
