/*
 * Static helpers around a Location's bearing, speed and vertical accuracy, using the Location
 * methods for reading, setting and checking each one. The clear methods instead edit a byte field
 * of the Location by reflection: JsonEncoder supplies both the Field and the bit mask. Reflection
 * failures become unchecked linkage errors that keep the original exception as their cause.
 */
package unnamed;

import android.location.Location;

public abstract class LocationAccuracyUtils{

    public static float getBearingAccuracy(Location loc) {
        // Location reports 0.0 when no bearing accuracy is set, so check hasBearingAccuracy first.
        return loc.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location loc) {
        return loc.getSpeedAccuracyMetersPerSecond();
    }


    public static float getVerticalAccuracy(Location loc) {
            return loc.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location loc) {
            return loc.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location loc) {
            return loc.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location loc) {
        return loc.hasVerticalAccuracy();
    }

    public static void clearBearingAccuracyFlag(Location loc) {
        try {
            // A read-modify-write that clears only the mask bits: flags 0b0111 with mask 0b0010
            // become 0b0101.
            byte currentFlags = JsonEncoder.getField().getByte(loc);
            // The cast back to byte is needed because & widens the operands to int.
            byte newFlags = (byte) (currentFlags & ~JsonEncoder.getBearingMask());
            JsonEncoder.getField().setByte(loc, newFlags);

        } catch (NoSuchFieldException e) {
            // Each checked reflection exception becomes the matching Error, so callers need no
            // throws clause.
            Error err = new NoSuchFieldError();
            err.initCause(e);
            throw err;
        } catch (IllegalAccessException e) {
            Error err = new IllegalAccessError();
            err.initCause(e);
            throw err;
        }
    }

    public static void clearSpeedAccuracyFlag(Location loc) {
        try {
            byte currentFlags = JsonEncoder.getField().getByte(loc);
            byte newFlags = (byte) (currentFlags & ~JsonEncoder.getSpeedMask());
            JsonEncoder.getField().setByte(loc, newFlags);

        } catch (NoSuchFieldException e) {
            Error err = new NoSuchFieldError();
            err.initCause(e);
            throw err;
        } catch (IllegalAccessException e) {
            Error err = new IllegalAccessError();
            err.initCause(e);
            throw err;
        }
    }

    public static void clearVerticalAccuracyFlag(Location loc) {

        try {

            byte currentFlags = JsonEncoder.getField().getByte(loc);
            byte newFlags = (byte) (currentFlags & ~JsonEncoder.getVerticalMask());
            JsonEncoder.getField().setByte(loc, newFlags);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Unlike the other two clear methods, both failures become IllegalAccessError here.
            Error err = new IllegalAccessError();
            err.initCause(e);
            throw err;
        }
    }

    public static void setBearingAccuracy(Location loc, float degrees) {
            loc.setBearingAccuracyDegrees(degrees);
    }

    public static void setSpeedAccuracy(Location loc, float metersPerSecond) {
        loc.setSpeedAccuracyMetersPerSecond(metersPerSecond);
    }

    public static void setVerticalAccuracy(Location loc, float meters) {
        loc.setVerticalAccuracyMeters(meters);
    }
}
