/*
 * Lets the user pick a map location in a WebView and hands it back to the host activity as a map
 * URL. The location comes from the device's last known or freshly requested position, from typed
 * search text, or from a voice query. Every path ends in loadMap, which turns the shared state
 * (FINAL_LOCATION_URL, SEARCH_KEYWORD, LATITUDE/LONGITUDE, CURRENT_MAP_TYPE and the one-shot
 * isComeFromSearch flag) into map HTML through buildMapUrl. Listener classes built with a
 * reference to this fragment read and write that state through the static accessors at the end.
 * Pressing the select button returns FINAL_LOCATION_URL, with the map type appended, as the
 * activity's result.
 */
package com.ui.fragment.link.mapLocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LastLocationListener;
import unnamed.ConfirmDialogFragment;
import unnamed.MultiCallbackAdapter;
import unnamed.TouchListener;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.SearchTextWatcher;
import unnamed.EditorActionDispatcher;
import unnamed.GetLocationURLFragment$4;
import unnamed.LocationUpdateCallback;
import unnamed.DialogHostFragment;
import unnamed.PermissionsListener;
import unnamed.ResourceUtils;
import unnamed.CallbackDispatcher;
import unnamed.TypedDelegate;

public class MapLocationFragment extends BaseFragment implements
        View.OnClickListener {

    public static final String TAG = MapLocationFragment.class.getSimpleName();
    /**
     * FINAL_LOCATION_URL is the URL returned on select; it stays empty until a search or
     * buildMapUrl fills it, and clicking the current-address row clears it again.
     */
    private String FINAL_LOCATION_URL = "", CURRENT_URL = "";
    private String SEARCH_KEYWORD = "";
    private WebView webView;
    private ImageView btnHowToUse, btnVoice, btnClose, btnClear;
    private Activity activity;
    private AutoCompleteTextView edtSearchLocation;
    private TextView tvPlaceAddress, tvTypeMap, tvTypeSatellite, tvTypeHybrid;
    private TextView tvLatLong;
    private View view1, view2;
    private LinearLayout btnSelectLocation, layAddress, layMice, layCurrentAddress;
    private RelativeLayout laySearch;
    /**
     * Both start at -1 and change only through onLastLocationResult or the static setters, so a
     * map built before any fix uses -1,-1.
     */
    private double LATITUDE = -1, LONGITUDE = -1;
    /**
     * One of "m", "k" or "h", set by the map, satellite and hybrid buttons in onClick; it is
     * passed to the HTML builders and appended as "&t=" on select.
     */
    private String CURRENT_MAP_TYPE = "m";

    private FusedLocationProviderClient mFusedLocationClient;
    private TextWatcher watcher;
    /**
     * One-shot flag read and cleared by buildMapUrl, so only the next map build after a search
     * takes the search branch.
     */
    private boolean isComeFromSearch = false;

    /**
     * Shared by requestCurrentLocationUpdates and onDestroy, so the same instance must be used to
     * register and to remove updates.
     */
    private LocationCallback mLocationCallback = new LocationUpdateCallback(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being restored; instead of rebuilding its state,
        // the host activity is finished.
        if (savedInstanceState != null) {
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                activity.finish();
            }
        }

        hideToolbar();

        // Uses activity, which onAttach has already set because attach runs before create.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
                activity);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes baseActivity, not the context argument, so activity is whatever baseActivity holds
        // after super.onAttach.
        this.activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mv = inflater.inflate(R.layout.fragment_editor_map_tools, container, false);
        WebView webView1 = mv.findViewById(R.id.webView);
        this.webView = webView1;
        this.btnHowToUse = mv.findViewById(R.id.btnHowToUse);
        this.btnClose = mv.findViewById(R.id.btnClose);
        this.layAddress = mv.findViewById(R.id.layAddress);
        this.btnSelectLocation = mv.findViewById(R.id.btnSelect);
        this.tvTypeMap = mv.findViewById(R.id.tvTypeMap);
        this.tvTypeHybrid = mv.findViewById(R.id.tvTypeHybrid);
        this.tvTypeSatellite = mv.findViewById(R.id.tvTypeSatellite);
        this.edtSearchLocation = mv.findViewById(R.id.edt_search_location);
        this.layCurrentAddress = mv.findViewById(R.id.layCurrentAddress);
        this.btnVoice = mv.findViewById(R.id.btn_voice);
        this.btnClear = mv.findViewById(R.id.btnClear);
        this.layMice = mv.findViewById(R.id.lay_mice);
        this.laySearch = mv.findViewById(R.id.laySearch);
        this.view1 = mv.findViewById(R.id.view_1);
        this.view2 = mv.findViewById(R.id.view_2);
        this.tvPlaceAddress = mv.findViewById(R.id.tvPlaceAddress);
        this.tvLatLong = mv.findViewById(R.id.tvLatLong);
        return mv;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (btnHowToUse != null) {
            btnHowToUse.setVisibility(View.GONE);
        }

        // Only fine location is requested here, yet fetchCurrentLocation also checks coarse
        // location before reading a position.
        ArrayList<String> permArray = new ArrayList<>();
        permArray.add(Manifest.permission.ACCESS_FINE_LOCATION);
        Dexter.withContext(activity).withPermissions(permArray).withListener(new PermissionsListener(
                this, 1))
                .withErrorListener(new CallbackDispatcher(25)).onSameThread().check();

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // 4:3 map area based on screen width
            int h = (int) (getResources().getDisplayMetrics().widthPixels / 1.3333334F);
            webView.getLayoutParams().height = h;
            webView.invalidate();
        }

        // The select button stays disabled until loadMap runs while online and enables it.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (btnSelectLocation != null) {
                btnSelectLocation.setBackground(ResourceUtils.getDrawable(activity, R.drawable.bg_semi_rouded_corner_disable));
                btnSelectLocation.setClickable(false);
                btnSelectLocation.setFocusable(false);
            }
        }

        if (btnClose != null) btnClose.setOnClickListener(this);
        if (btnVoice != null) btnVoice.setOnClickListener(this);
        if (btnSelectLocation != null) btnSelectLocation.setOnClickListener(this);
        if (layAddress != null) layAddress.setOnClickListener(this);
        if (tvTypeMap != null) tvTypeMap.setOnClickListener(this);
        if (tvTypeHybrid != null) tvTypeHybrid.setOnClickListener(this);
        if (tvTypeSatellite != null) tvTypeSatellite.setOnClickListener(this);
        if (layCurrentAddress != null) layCurrentAddress.setOnClickListener(this);
        if (btnHowToUse != null) btnHowToUse.setOnClickListener(this);
        if (btnClear != null) btnClear.setOnClickListener(this);

        // Text and editor-action listeners are attached only when the search field exists; their
        // handling is in the listener classes.
        watcher = new SearchTextWatcher(this, 0);
        if (edtSearchLocation != null) {
            edtSearchLocation.addTextChangedListener(watcher);
            edtSearchLocation.setOnEditorActionListener(
                    new EditorActionDispatcher(this, 0));
        }

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (webView != null) {
                webView.setOnTouchListener(
                        new TouchListener(this, 1));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult:requestCode " + requestCode);

        switch (requestCode) {
            // Voice search result: the first recognized phrase is used as both the search text and
            // the query of FINAL_LOCATION_URL.
            case 3000: {
                if (AppUtils.isContextAlive(baseActivity) && resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> listResult = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    if (listResult != null && listResult.size() > 0) {
                        String strResult = listResult.get(0);
                        if (!strResult.isEmpty()) {
                            if (edtSearchLocation != null) {
                                edtSearchLocation.setText(strResult);
                                hideKeyboard();
                                edtSearchLocation.setSelection(strResult.length());

                                // Uri.encode makes the phrase safe in the query, for example "city
                                // hall" becomes "q=city%20hall".
                                FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + Uri.encode(strResult);
                                SEARCH_KEYWORD = strResult;
                                // Set before loadMap so buildMapUrl takes its search branch and
                                // then clears the flag.
                                isComeFromSearch = true;

                                loadMap();
                            }
                        }
                    }
                }
            }
            break;

            // Both codes come back from the settings screens opened by openLocationSettings
            // (251123) and openAppSettings (261123), so the location fetch is retried after the
            // user returns.
            case 251123:
            case 261123: {
                Log.i(TAG, "onActivityResult: RQ_CODE_GPS_PERMISION");

                fetchCurrentLocation();
            }
            break;

            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Same code as the app-settings request; on a grant the location fetch is retried straight
        // away.
        if (requestCode == 261123) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                fetchCurrentLocation();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Drops the view references so that later callbacks meet the null guards used across this
     * class rather than stale views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webView != null) {
            webView = null;
        }
        if (btnClose != null) {
            btnClose = null;
        }
        if (btnVoice != null) {
            btnVoice = null;
        }
        if (edtSearchLocation != null) {
            edtSearchLocation = null;
        }
        if (tvPlaceAddress != null) {
            tvPlaceAddress = null;
        }
        if (tvLatLong != null) {
            tvLatLong = null;
        }
        if (tvTypeMap != null) {
            tvTypeMap = null;
        }
        if (tvTypeHybrid != null) {
            tvTypeHybrid = null;
        }
        if (tvTypeSatellite != null) {
            tvTypeSatellite = null;
        }
        if (btnSelectLocation != null) {
            btnSelectLocation = null;
        }
        if (layAddress != null) {
            layAddress = null;
        }
        if (view1 != null) {
            view1 = null;
        }
        if (view2 != null) {
            view2 = null;
        }
        if (btnClear != null) {
            btnClear = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (this.activity != null) {
            this.activity = null;
        }
        if (this.webView != null) {
            this.webView = null;
        }

        isComeFromSearch = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes mLocationCallback so a pending single update is not delivered after the fragment
        // is gone.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }

        if (this.activity != null) {
            this.activity = null;
        }
        if (this.webView != null) {
            this.webView = null;
        }

        isComeFromSearch = false;
    }

    /**
     * Offers the app settings screen when location permission is missing; the dialog's buttons are
     * handled by the MultiCallbackAdapter it is given.
     */
    public final void showPermissionDeniedDialog() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                    getString(R.string.need_permission_title),
                    getString(R.string.need_permission_message),
                    getString(R.string.goto_settings),
                    getString(R.string.cancel));
            // The listener is set before the dialog is created from the fragment.
            confirmDialogFragment.listener = new MultiCallbackAdapter(
                    this, 23);

            if (AppUtils.isContextAlive(activity) && isAdded()) {
                Dialog dialog = confirmDialogFragment.createDialog(activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }


    /**
     * Position is read only with both coarse and fine permission and with a provider enabled; each
     * failure hides any running progress bar before showing its own dialog.
     */
    @SuppressLint("MissingPermission")
    public final void fetchCurrentLocation() {
        if (ResourceUtils.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ResourceUtils.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (isLocationEnabled()) {
                // Cheap path first: the cached last position; its completion goes to
                // LastLocationListener.
                mFusedLocationClient.getLastLocation()
                        .addOnCompleteListener(new LastLocationListener(this, 11));
            } else {
                hideProgressBar();
                showGPSSettingsDialog();
            }
        } else {
            hideProgressBar();
            showPermissionDeniedDialog();
        }
    }

    /**
     * Shown when neither the GPS nor the network provider is on; its buttons are handled by the
     * TypedDelegate it is given.
     */
    public void showGPSSettingsDialog() {
        if (AppUtils.isContextAlive(activity)) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                    activity.getString(R.string.need_gps_permission_title),
                    activity.getString(R.string.need_permission_message_for_gps),
                    activity.getString(R.string.goto_settings),
                    activity.getString(R.string.txt_exit_capital));
            confirmDialogFragment.listener = new TypedDelegate(
                    this, 20);

            if (AppUtils.isContextAlive(activity)) {
                Dialog dialog = confirmDialogFragment.createDialog(activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * True when either the GPS or the network provider is on, so network-only location counts as
     * enabled.
     */
    public final boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(
                Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks for one fresh high-accuracy fix and shows a progress bar that stays up until something
     * hides it.
     */
    @SuppressLint("MissingPermission")
    public final void requestCurrentLocationUpdates() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            showProgressBarWithoutHide(getString(R.string.txt_while_we_get_current_location));
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals of 1 ms and 0 ms with setNumUpdates(1) mean the fix is delivered as soon as it
        // is available and the request then ends.
        locationRequest.setInterval(1);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        // Recreates the client before requesting; updates arrive on the calling thread's Looper.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mFusedLocationClient.requestLocationUpdates(locationRequest,
                mLocationCallback, Looper.myLooper());
    }


    /**
     * Clears all three map-type highlights so that the caller can then highlight just the chosen
     * one.
     */
    public final void resetMapTypeButtons() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (tvTypeMap != null) {
                tvTypeMap.setBackgroundResource(R.drawable.transparent);
            }
            if (tvTypeHybrid != null) {
                tvTypeHybrid.setBackgroundResource(R.drawable.transparent);
            }
            if (tvTypeSatellite != null) {
                tvTypeSatellite.setBackgroundResource(R.drawable.transparent);
            }

        }
    }

    /**
     * Handles the last-location task: with no cached position it falls back to a fresh update
     * request, and otherwise it stores the coordinates and reloads the map.
     */
    public static void onLastLocationResult(MapLocationFragment fragment, Task task) {
        Location currentLocation = (Location) task.getResult();
        if (currentLocation == null) {
            fragment.requestCurrentLocationUpdates();
        } else {
            fragment.hideProgressBar();
            fragment.LATITUDE = currentLocation.getLatitude();
            fragment.LONGITUDE = currentLocation.getLongitude();
            // Clearing the keyword keeps an earlier search term out of the coordinate-based map
            // HTML.
            fragment.SEARCH_KEYWORD = null;
            fragment.loadMap();
        }
    }

    /**
     * Switches the search bar to its typing look: selected border, clear button shown, microphone
     * area and voice button hidden; nothing changes unless all four views exist.
     */
    public static void activateSearchBar(MapLocationFragment fragment) {
        if (fragment.laySearch != null && fragment.btnVoice != null &&
                fragment.btnClear != null && fragment.layMice != null) {
            fragment.laySearch.setBackground(ResourceUtils.getDrawable(
                    fragment.activity, R.drawable.app_square_border_selected));
            fragment.btnClear.setVisibility(View.VISIBLE);
            fragment.layMice.setVisibility(View.GONE);
            fragment.btnVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses activateSearchBar: plain border, clear button hidden, microphone and voice button
     * shown.
     */
    public static void resetSearchBar(MapLocationFragment fragment) {
        if (fragment.laySearch != null && fragment.btnVoice != null &&
                fragment.btnClear != null && fragment.layMice != null) {
            fragment.laySearch.setBackground(ResourceUtils.getDrawable(
                    fragment.activity, R.drawable.search_square_border));
            fragment.btnClear.setVisibility(View.GONE);
            fragment.layMice.setVisibility(View.VISIBLE);
            fragment.btnVoice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * After a search has started loading the map: closes the keyboard and drops the search
     * field's focus, so the map and the found address are in view.
     */
    public final void refreshResults() {
        hideKeyboard();
        if (edtSearchLocation != null) {
            edtSearchLocation.dismissDropDown();
            edtSearchLocation.clearFocus();
        }
    }

    public final void hideKeyboard() {
        // The search field's window token is used, so nothing happens once the field is gone.
        if (AppUtils.isContextAlive(activity) && edtSearchLocation != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtSearchLocation.getWindowToken(), 0);
        }
    }

    /**
     * Enables the select button, then loads the generated HTML into the WebView; offline it hides
     * the address views and shows a message instead.
     */
    public final void loadMap() {
        try {
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                if (AppUtils.isOnline(activity)) {
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        if (btnSelectLocation != null) {
                            btnSelectLocation.setBackground(ResourceUtils.getDrawable(
                                    activity, R.drawable.bg_semi_rouded_corner));
                            btnSelectLocation.setClickable(true);
                            btnSelectLocation.setFocusable(true);
                        }
                    }

                    final String mapURL = buildMapUrl();

                    webView.getSettings().setJavaScriptEnabled(true);
                    // An empty or null result from buildMapUrl produces a generic error message
                    // instead of loading a blank page.
                    if (mapURL != null && !mapURL.isEmpty()) {
                        webView.loadData(mapURL, "text/html", "utf-8");

                        // The WebViewClient is set after loadData is called.
                        webView.setWebViewClient(new GetLocationURLFragment$4(this));
                    } else {
                        showSnackbar(getString(R.string.something_went_wrong));
                    }
                } else {
                    if (layAddress != null && tvLatLong != null &&
                            tvPlaceAddress != null) {
                        layAddress.setVisibility(View.GONE);
                        tvLatLong.setVisibility(View.GONE);
                        tvPlaceAddress.setVisibility(View.GONE);
                    }
                    showSnackbar(getString(R.string.txt_map_tool_internet_message));
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns map HTML for the WebView, not a URL; as a side effect it fills FINAL_LOCATION_URL
     * when it is empty.
     */
    public final String buildMapUrl() {
        String mapData;
        if (isComeFromSearch) {
            // Search branch: a URL already built (for example by voice search) is reused;
            // otherwise one is made from the raw keyword, unencoded, and the HTML is built from
            // the coordinates plus the keyword.
            if (FINAL_LOCATION_URL != null && !FINAL_LOCATION_URL.isEmpty()) {
                mapData = AppUtils.buildMapHtmlFromUrl(FINAL_LOCATION_URL,
                        CURRENT_MAP_TYPE);
            } else {
                FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + SEARCH_KEYWORD;
                mapData = AppUtils.buildMapHtmlFromCoords(LATITUDE, LONGITUDE,
                        SEARCH_KEYWORD, CURRENT_MAP_TYPE);
            }

            // Clearing here means a later rebuild, such as a map-type switch, takes the branch
            // below and reuses the URL just stored.
            isComeFromSearch = false;
        } else {
            if (FINAL_LOCATION_URL != null && !FINAL_LOCATION_URL.isEmpty()) {
                mapData = AppUtils.buildMapHtmlFromUrl(FINAL_LOCATION_URL,
                        CURRENT_MAP_TYPE);
            } else {
                FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + LATITUDE + "," + LONGITUDE;
                mapData = AppUtils.buildMapHtmlFromCoords(LATITUDE, LONGITUDE,
                        SEARCH_KEYWORD, CURRENT_MAP_TYPE);
            }
        }

        return mapData;
    }

    public static double getLatitude(MapLocationFragment fragment) {
        return fragment.LATITUDE;
    }

    public static double getLongitude(MapLocationFragment fragment) {
        return fragment.LONGITUDE;
    }


    /**
     * Opens this app's details screen in system settings for the package name from resources, with
     * code 261123 so that onActivityResult retries the location fetch.
     */
    public static void openAppSettings(MapLocationFragment fragment) {
        try {
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", fragment.getString(R.string.app_package_name), null);
                intent.setData(uri);
                fragment.activity.startActivityForResult(intent, 261123);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * The snackbar is anchored on the voice button, so nothing is shown once that view is gone.
     */
    public final void showSnackbar(String message) {
        try {
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                if (btnVoice != null) {
                    Snackbar.make(btnVoice, message, Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Opens the system location settings with code 251123, which onActivityResult handles by
     * fetching the location again.
     */
    public static void openLocationSettings(MapLocationFragment fragment) {
        try {
            if (AppUtils.isContextAlive(fragment.activity)) {
                Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                fragment.activity.startActivityForResult(intent,
                        251123);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHowToUse:
                if (AppUtils.isContextAlive(activity) && isAdded()) {

                    try {
                        FragmentActivity leFactivity = getActivity();
                        if (AppUtils.isContextAlive(leFactivity) && isAdded()) {

                            // Shows a non-cancelable dialog fragment of type 5 under the tag
                            // "dw0".
                            DialogHostFragment dw = new DialogHostFragment();
                            if (!dw.isAdded()) {
                                dw.setCancelable(false);
                                dw.dialogType = 5;
                                FragmentManager fm = leFactivity.getSupportFragmentManager();
                                if (fm != null) {
                                    if (!dw.isVisible()) {
                                        dw.show(fm, "dw0");
                                    }
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                break;
            case R.id.btn_voice:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (AppUtils.isContextAlive(baseActivity) && isAdded()) {

                        try {
                            // Free-form speech recognition; the result returns with code 3000
                            // through the host activity's startActivityForResult.
                            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                            activity.startActivityForResult(intent, 3000);
                        } catch (Throwable t) {
                            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                                showSnackbar(getString(R.string.speech_not_supported));
                            }
                            t.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.btnClose:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    activity.finish();
                }
                break;
            case R.id.layCurrentAddress:
                // Emptying the URL makes buildMapUrl rebuild it from the fetched coordinates
                // instead of reusing the previous search.
                FINAL_LOCATION_URL = "";
                if (edtSearchLocation != null) {
                    edtSearchLocation.setText("");
                }
                fetchCurrentLocation();
                break;
            case R.id.tvTypeMap:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    resetMapTypeButtons();
                    if (tvTypeMap != null) {
                        tvTypeMap.setBackgroundResource(
                                R.drawable.ob_bg_remover_fill_rounded_human);
                    }

                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                }

                // The map type is set and the map reloaded even when the highlight update is
                // skipped; loadMap checks the activity again itself.
                CURRENT_MAP_TYPE = "m";
                loadMap();
                break;
            case R.id.tvTypeSatellite:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    resetMapTypeButtons();
                    if (tvTypeSatellite != null) {
                        tvTypeSatellite.setBackgroundResource(
                                R.drawable.ob_bg_remover_fill_rounded_human);
                    }

                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    }
                }
                CURRENT_MAP_TYPE = "k";
                loadMap();
                break;
            case R.id.tvTypeHybrid:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    resetMapTypeButtons();
                    if (tvTypeHybrid != null) {
                        tvTypeHybrid.setBackgroundResource(
                                R.drawable.ob_bg_remover_fill_rounded_human);
                    }

                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    }
                }
                CURRENT_MAP_TYPE = "h";
                loadMap();
                break;
            // Select and the address row both return the location; this needs the network and
            // otherwise shows the offline message.
            case R.id.btnSelect:
            case R.id.layAddress:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (AppUtils.isOnline(activity)) {
                        try {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                // Adds the map type only once, for example "...maps?q=12.5,77.25"
                                // with type "k" becomes "...maps?q=12.5,77.25&t=k", while a URL
                                // that already has "&t=m", "&t=k" or "&t=h" stays unchanged.
                                if (!FINAL_LOCATION_URL.contains("&t=m") &&
                                        !FINAL_LOCATION_URL.contains("&t=k") &&
                                        !FINAL_LOCATION_URL.contains("&t=h")) {
                                    FINAL_LOCATION_URL += "&t=" + CURRENT_MAP_TYPE;
                                }

                                Log.i(TAG, "gotoPreviewImage:FINAL_LOCATION_URL " + FINAL_LOCATION_URL);
                                Intent data = new Intent();
                                // The URL goes back to the caller under the key
                                // "google_map_share_location" with RESULT_OK, and the activity
                                // then finishes.
                                data.putExtra("google_map_share_location", FINAL_LOCATION_URL);
                                baseActivity.setResult(Activity.RESULT_OK, data);
                                baseActivity.finish();
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } else {
                        showSnackbar(getString(R.string.txt_map_tool_internet_message));
                    }
                }
                break;

            case R.id.btnClear:
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (edtSearchLocation != null) {
                        // Emptying the field swaps the clear button back to the voice button; the
                        // search text watcher also receives the change.
                        edtSearchLocation.setText("");
                        if (btnClear != null && btnVoice != null) {
                            btnClear.setVisibility(View.GONE);
                            btnVoice.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors that give code holding a fragment reference access to private state; the
     * setters change what the next buildMapUrl builds.
     */
    public static String getCurrentMapType(MapLocationFragment fragment) {
        return fragment.CURRENT_MAP_TYPE;
    }

    public static FusedLocationProviderClient getFusedLocationClient(MapLocationFragment fragment) {
        return fragment.mFusedLocationClient;
    }

    public static LinearLayout getLayAddress(MapLocationFragment fragment) {
        return fragment.layAddress;
    }

    public static TextView getTvLatLong(MapLocationFragment fragment) {
        return fragment.tvLatLong;
    }

    public static TextView getTvPlaceAddress(MapLocationFragment fragment) {
        return fragment.tvPlaceAddress;
    }

    public static String getCurrentUrl(MapLocationFragment fragment) {
        return fragment.CURRENT_URL;
    }

    public static void setCurrentUrl(MapLocationFragment fragment, String url) {
        fragment.CURRENT_URL = url;
    }

    public static String getFinalLocationUrl(MapLocationFragment fragment) {
        return fragment.FINAL_LOCATION_URL;
    }

    public static void setFinalLocationUrl(MapLocationFragment fragment, String url) {
        fragment.FINAL_LOCATION_URL = url;
    }

    public static void setLatitude(MapLocationFragment fragment, double LATITUDE) {
        fragment.LATITUDE = LATITUDE;
    }

    public static void setLongitude(MapLocationFragment fragment, double LONGITUDE) {
        fragment.LONGITUDE = LONGITUDE;
    }

    public static void setSearchKeyword(MapLocationFragment fragment, String SEARCH_KEYWORD) {
        fragment.SEARCH_KEYWORD = SEARCH_KEYWORD;
    }

    /**
     * Marks the next buildMapUrl call as coming from a search; the flag is cleared by that call.
     */
    public static void setComeFromSearch(MapLocationFragment fragment) {
        fragment.isComeFromSearch = true;
    }

    /**
     * Reverse-geocodes one result and joins its address lines with newlines, for example lines "A"
     * and "B" give "A\nB" after trimming.
     */
    public static String getAddressFromLocation(MapLocationFragment fragment,
                                                double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(fragment.activity, Locale.getDefault());

        try {
            // The Geocoder lookup is synchronous, so the call blocks until it returns or fails.
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address addr = addressList.get(0);
                StringBuilder addrStr = new StringBuilder();
                for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++) {
                    addrStr.append(addr.getAddressLine(i)).append("\n");
                }

                address = addrStr.toString().trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    public static Activity getHostActivity(MapLocationFragment fragment) {
        return fragment.activity;
    }

    public static ImageView getBtnClear(MapLocationFragment fragment) {
        return fragment.btnClear;
    }

    public static ImageView getBtnVoice(MapLocationFragment fragment) {
        return fragment.btnVoice;
    }
}
