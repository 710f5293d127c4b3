package unnamed;

/** Receives the colour picked in a colour picker, as an int and as "#RRGGBB". */
public interface ColorPickCallback {
    void onColorPicked(int colorCode, String colorHex);
}
