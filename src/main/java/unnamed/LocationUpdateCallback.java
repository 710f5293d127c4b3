/*
 * Handles a Google Play services location result for the map screen. When the result has a fix and
 * the fragment is still attached, it hides the progress bar, stores the latitude and longitude on
 * the fragment, clears the search keyword, and calls loadMap.
 */
package unnamed;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

/**
 * Receives the map tool's single fresh location fix: the coordinates are stored and the map is
 * drawn around them.
 */
public final class LocationUpdateCallback extends LocationCallback {

    public final MapLocationFragment fragment;

    public LocationUpdateCallback(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(@NonNull LocationResult result) {
        Location location = result.getLastLocation();
        // getLastLocation is null when the result holds no fix, and isAdded is false once the
        // fragment has left its activity; either case returns without touching the fragment.
        if (location == null || !fragment.isAdded()) return;
        fragment.hideProgressBar();
        MapLocationFragment.setLatitude(fragment, location.getLatitude());
        MapLocationFragment.setLongitude(fragment, location.getLongitude());
        MapLocationFragment.setSearchKeyword(fragment, null);
        fragment.loadMap();
    }
}
