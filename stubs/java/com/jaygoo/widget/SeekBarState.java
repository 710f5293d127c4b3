package com.jaygoo.widget;

/**
 * Stand-in for the range seek bar library's thumb state: the thumb's current value and its
 * indicator text.
 */
public class SeekBarState {
    public String indicatorText;
    public float value;
    public boolean isMin;
    public boolean isMax;

    @Override
    public String toString() {
        return "indicatorText: " + indicatorText + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
