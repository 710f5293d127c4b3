/*
 * Builds its screen in code (a bar with back, search, current-location and confirm buttons, a map
 * container and a result list), then adds a SupportMapFragment whose ready callback keeps the map,
 * handles map taps and asks for the device location. The chosen point, currentLatLong, is the
 * shared state: map taps, result-list taps and setCurrentLatLong change it, updateMarkerVisibility
 * redraws the marker and shows the confirm button, and returnLocation turns it into a map link and
 * finishes the activity. searchPlaces only fills results; refreshResults has to follow it before
 * the list shows them. The static accessors let other classes in the package read and change the
 * private fields.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a place for a link on a Google map: the map starts at the device location, a typed search
 * lists matching places, and the marker button returns a map link for the chosen point to the
 * calling screen ("map_url" extra). The first fix presses the marker or location button once by
 * itself.
 */
public class LocationPickerFragment extends Fragment {
    public static final String TAG = "LocationPickerFragment";
    /**
     * Generated once when the class loads, so every instance uses the same id; the child
     * transaction in onViewCreated finds the container by it.
     */
    private static final int MAP_CONTAINER_ID = View.generateViewId();

    public Activity baseActivity;
    private GoogleMap map;
    private Button btnBack;
    private Button btnCurrentLocation;
    private Button btnMarker;
    private ListView resultList;
    private FrameLayout mapContainer;
    /**
     * This class never reads the flag itself; isFirstTime and markFirstTimeDone are the only ways
     * to read and clear it.
     */
    private boolean firstTime = true;
    /**
     * Set only by setMapExpanded; it decides whether the result list is shown.
     */
    private boolean mapExpanded = true;
    private LatLng currentLatLong;
    private final List<Address> results = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole attachment; every method that needs a context or the activity checks
        // it for null first.
        baseActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        btnBack = new Button(context);
        btnBack.setText("\u2190");
        btnBack.setOnClickListener(v -> {
            if (baseActivity != null) {
                baseActivity.onBackPressed();
            }
        });
        bar.addView(btnBack);
        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener(new EditorActionDispatcher(this, 3));
        bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        btnCurrentLocation = new Button(context);
        btnCurrentLocation.setText("\u25CE");
        btnCurrentLocation.setOnClickListener(v -> getDeviceLocation());
        bar.addView(btnCurrentLocation);
        btnMarker = new Button(context);
        btnMarker.setText("\u2713");
        btnMarker.setOnClickListener(v -> returnLocation());
        bar.addView(btnMarker);
        root.addView(bar);
        mapContainer = new FrameLayout(context);
        mapContainer.setId(MAP_CONTAINER_ID);
        // A height of 0 with weight 2 here and weight 1 on the list splits the space below the
        // bar: two thirds map, one third list.
        root.addView(mapContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2f));
        resultList = new ListView(context);
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes results as they stood when refreshResults last built the list's
            // adapter.
            Address address = results.get(position);
            setCurrentLatLong(this, new LatLng(address.getLatitude(), address.getLongitude()));
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLong, 17f));
            }
            updateMarkerVisibility();
        });
        root.addView(resultList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // getMapAsync may be called before this commit takes effect; its callback runs once the
        // map fragment has made its map.
        getChildFragmentManager().beginTransaction().replace(MAP_CONTAINER_ID, mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            map.setOnMapClickListener(latLng -> {
                setCurrentLatLong(this, latLng);
                updateMarkerVisibility();
            });
            // Asked here because getDeviceLocation returns at once while map is still null.
            getDeviceLocation();
        });
        // Hides the confirm button while no point is chosen; the marker itself has to wait for the
        // map.
        updateMarkerVisibility();
    }

    /** Asks for the last known device location (answered in ActivityHolder kind 0). */
    public void getDeviceLocation() {
        // The answer moves the map, so nothing is asked before the map is ready.
        if (map == null || baseActivity == null || ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is asked and the map keeps its start position; the
            // permission request is made elsewhere.
            return;
        }
        try {
            LocationServices.getFusedLocationProviderClient(baseActivity).getLastLocation()
                    .addOnCompleteListener(new ActivityHolder(this, 0));
        } catch (SecurityException e) {
            // The permission can be withdrawn between the check and the call; the exception is
            // only logged and no location is asked for.
            e.printStackTrace();
        }
    }

    /** Fills the result list with places matching query, or near the current point when query is empty. */
    public void searchPlaces(String query) {
        // Cleared first, so a missing Geocoder, a failed lookup or an empty answer all leave no
        // results.
        results.clear();
        if (baseActivity == null || !Geocoder.isPresent()) {
            return;
        }
        try {
            Geocoder geocoder = new Geocoder(baseActivity, Locale.getDefault());
            List<Address> found;
            if (query != null && !query.isEmpty()) {
                // At most 10 places matching the typed text.
                found = geocoder.getFromLocationName(query, 10);
            } else if (currentLatLong != null) {
                // With no query, at most 5 addresses around the chosen point; with neither a query
                // nor a point, nothing is searched.
                found = geocoder.getFromLocation(currentLatLong.latitude, currentLatLong.longitude, 5);
            } else {
                found = null;
            }
            if (found != null) {
                // Geocoder lookups of this form block the calling thread until they are answered.
                results.addAll(found);
            }
        } catch (Exception e) {
            // Any lookup failure is logged, and results stays empty because addAll is never
            // reached.
            e.printStackTrace();
        }
    }

    /** Shows the current results. */
    public void refreshResults() {
        if (resultList == null || baseActivity == null) {
            return;
        }
        List<String> lines = new ArrayList<>();
        for (Address address : results) {
            // getMaxAddressLineIndex is -1 when an address has no lines; such an entry shows its
            // coordinates instead, for example "48.85, 2.35".
            lines.add(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getLatitude() + ", " + address.getLongitude());
        }
        // A new adapter on each call replaces the whole list.
        resultList.setAdapter(new ArrayAdapter<>(baseActivity, android.R.layout.simple_list_item_1, lines));
    }

    /** The marker button is shown once a point is chosen; the map shows a marker there. */
    public void updateMarkerVisibility() {
        if (btnMarker != null) {
            btnMarker.setVisibility(currentLatLong != null ? View.VISIBLE : View.GONE);
        }
        if (map != null && currentLatLong != null) {
            // Clearing first removes the previous marker, so the map holds only one marker, at the
            // current point.
            map.clear();
            map.addMarker(new MarkerOptions().position(currentLatLong));
        }
    }

    private void returnLocation() {
        if (baseActivity == null || currentLatLong == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("map_url", "https://maps.google.com/?q=" + currentLatLong.latitude + "," + currentLatLong.longitude);
        // The result has to be set before finish so the calling screen receives it together with
        // RESULT_OK.
        baseActivity.setResult(Activity.RESULT_OK, result);
        baseActivity.finish();
    }

    public static View getBtnBack(LocationPickerFragment fragment) {
        return fragment.btnBack;
    }

    public static View getBtnCurrentLocation(LocationPickerFragment fragment) {
        return fragment.btnCurrentLocation;
    }

    public static View getBtnMarker(LocationPickerFragment fragment) {
        return fragment.btnMarker;
    }

    public static GoogleMap getMap(LocationPickerFragment fragment) {
        return fragment.map;
    }

    public static boolean isFirstTime(LocationPickerFragment fragment) {
        return fragment.firstTime;
    }

    public static void markFirstTimeDone(LocationPickerFragment fragment) {
        fragment.firstTime = false;
    }

    public static void setCurrentLatLong(LocationPickerFragment fragment, LatLng latLng) {
        fragment.currentLatLong = latLng;
    }

    /** The app bar moved by offset pixels; at 0 the map is fully shown. */
    public static void setMapExpanded(LocationPickerFragment fragment, int offset) {
        // Only offset 0 counts as expanded; any scroll of the app bar hides the result list.
        fragment.mapExpanded = offset == 0;
        if (fragment.resultList != null) {
            fragment.resultList.setVisibility(fragment.mapExpanded ? View.VISIBLE : View.GONE);
        }
    }
}
