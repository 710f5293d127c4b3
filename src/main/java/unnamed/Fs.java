package unnamed;

import java.io.IOException;

/** An input stream wrapper's record of the exception its source threw (b), if any. */
public class Fs {
    public IOException b;
}
