package unnamed;

/** Whether it is night at the device's location, and until when that answer holds (ms since epoch). */
public class DaylightState {
    public boolean isNight;
    public long nextUpdate;
}
