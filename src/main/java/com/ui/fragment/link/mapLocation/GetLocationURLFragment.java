/*
 * Lets the user pick a map location in a WebView and hands it back to the calling activity as a
 * maps query URL. A position comes from the fused location client (the last known fix, or else one
 * fresh update), from the search box, or from speech input. Each of these paths sets some of the
 * shared fields LATITUDE, LONGITUDE, SEARCH_KEYWORD, isComeFromSearch and FINAL_LOCATION_URL, then
 * calls loadMap. loadMap takes the string from buildFinalLocationUrl and loads it as text/html.
 * Its WebViewClient watches resource requests to read back the shown coordinates and place id,
 * which rewrite FINAL_LOCATION_URL and the address labels. The select button or the address panel
 * puts FINAL_LOCATION_URL, with a map type suffix, into the result intent and finishes the
 * activity.
 */
package com.ui.fragment.link.mapLocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ContextUtils;
import unnamed.DialogClickListener;
import unnamed.HowToUseDialogFragment;
import unnamed.LastLocationCompleteListener;
import unnamed.LocationPermissionListener;
import unnamed.PermissionErrorListener;

/**
 * The fragment is its own click listener for every clickable view that onViewCreated wires up, so
 * onClick dispatches on the view id.
 */
public class GetLocationURLFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = GetLocationURLFragment.class.getSimpleName();
    private WebView webView;
    private ImageView btnClose, btnVoice, btnClear, btnHowToUse;
    private TextView tvPlaceAddress, tvLatLong, tvTypeMap, tvTypeHybrid, tvTypeSatellite;
    private AutoCompleteTextView edtSearchLocation;
    private LinearLayout btnSelectLocation, layAddress, layCurrentAddress, layMice;
    private View view1, view2;
    private Activity activity;
    private RelativeLayout laySearch;

    /**
     * Created in onCreate and replaced in requestLocationUpdates; onDestroy uses whichever
     * instance is current to remove mLocationCallback.
     */
    public FusedLocationProviderClient mFusedLocationClient;
    /**
     * FINAL_LOCATION_URL is the URL returned on select; while it is empty, buildFinalLocationUrl
     * rebuilds it from the coordinates or keyword. CURRENT_URL holds the last resource URL the
     * WebView reported.
     */
    private String FINAL_LOCATION_URL = "", CURRENT_URL = "";

    /**
     * The last searched text; it is set to null whenever a device location arrives, so later
     * builds don't carry the old search.
     */
    public String SEARCH_KEYWORD = "";
    /**
     * -1 marks that no position has been taken yet; these values are used as they stand if a URL
     * is built before any fix or map read-back.
     */
    public double LATITUDE = -1, LONGITUDE = -1;
    /**
     * Map type code sent as the t parameter: onClick sets "m" for map, "h" for hybrid and "k" for
     * satellite.
     */
    private String CURRENT_MAP_TYPE = "m";
    /**
     * True only between a search or speech result and the next buildFinalLocationUrl, which resets
     * it; onDestroy and onDetach also clear it.
     */
    private boolean isComeFromSearch = false;
    private TextWatcher watcher;

    /**
     * Needs both coarse and fine location granted and at least one of the GPS or network providers
     * on. Otherwise it hides the progress bar and shows the permission or GPS dialog instead, and
     * the settings screens those dialogs open lead back here through onActivityResult.
     */
    public final void requestCurrentLocation() {
        boolean isPermissionGranted = PackageManager.PERMISSION_GRANTED == ContextUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                PackageManager.PERMISSION_GRANTED == ContextUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (isPermissionGranted) {
            if (isGpsOrNetworkEnabled()) {
                // The completion listener gets this fragment and the value 1; handleLastLocation
                // is the static handler that takes the finished task.
                mFusedLocationClient.getLastLocation().addOnCompleteListener(new LastLocationCompleteListener(GetLocationURLFragment.this, 1));
            } else {
                hideProgressBar();
                showGPSSettingsDialog();
            }
        } else {
            hideProgressBar();
            showPermissionDialog();
        }
    }

    /**
     * Static, so the completion listener can hand the task to a given fragment. A non-null last
     * location is used at once; a null one, as on a device with no cached fix, falls back to
     * requestLocationUpdates, which shows its own progress message and gets one new fix.
     */
    public static void handleLastLocation(GetLocationURLFragment fragment, Task<Location> task) {
        Location lastLocataion = task.getResult();

        if (lastLocataion != null) {
            fragment.hideProgressBar();
            fragment.LATITUDE = lastLocataion.getLatitude();
            fragment.LONGITUDE = lastLocataion.getLongitude();
            // Clearing the keyword here and in mLocationCallback marks the position as coming from
            // the device, not from a search.
            fragment.SEARCH_KEYWORD = null;
            fragment.loadMap();
        } else
            fragment.requestLocationUpdates();
    }

    /**
     * Reverse-geocodes through the platform Geocoder, asking for at most one result, and joins
     * every address line of it with newlines, then trims. For example, lines "12 Main St" and
     * "Springfield" give "12 Main St\nSpringfield". With no result, or on an IOException, it
     * returns an empty string, which the callers treat as nothing to show.
     */
    private String getAddressFromLatLong(double latitude, double longitude) {
        String addressText = "";
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    builder.append(address.getAddressLine(i));
                    builder.append("\n");
                }
                addressText = builder.toString().trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return addressText;
    }

    /**
     * Chooses what loadMap puts into the WebView. When FINAL_LOCATION_URL is already set, the
     * result comes from AppUtils.appendMapType on it with the current type. Otherwise
     * FINAL_LOCATION_URL is seeded and the result comes from AppUtils.buildMapEmbedUrl. Search and
     * speech set FINAL_LOCATION_URL before calling loadMap, so they take the first branch. After
     * layCurrentAddress clears it, a fix at 28.6, 77.2 seeds it with q=28.6,77.2.
     */
    public final String buildFinalLocationUrl() {
        String finalUrl;
        if (isComeFromSearch) {
            // SEARCH MODE
            if (FINAL_LOCATION_URL != null && !FINAL_LOCATION_URL.isEmpty()) {
                finalUrl = AppUtils.appendMapType(FINAL_LOCATION_URL, CURRENT_MAP_TYPE);
            } else {
                FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + SEARCH_KEYWORD;
                finalUrl = AppUtils.buildMapEmbedUrl(LATITUDE, LONGITUDE, SEARCH_KEYWORD, CURRENT_MAP_TYPE);
            }

            // Resetting here makes the search mode last for one build only; later map-type
            // switches go through the current-location branch, which acts the same once
            // FINAL_LOCATION_URL is set.
            isComeFromSearch = false;
        } else {
            // CURRENT LOCATION MODE
            if (FINAL_LOCATION_URL != null && !FINAL_LOCATION_URL.isEmpty()) {
                finalUrl = AppUtils.appendMapType(FINAL_LOCATION_URL, CURRENT_MAP_TYPE);
            } else {
                FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + LATITUDE + "," + LONGITUDE;
                finalUrl = AppUtils.buildMapEmbedUrl(LATITUDE, LONGITUDE, SEARCH_KEYWORD, CURRENT_MAP_TYPE);
            }
        }
        return finalUrl;
    }

    /**
     * Does nothing once the activity is invalid or the search view has been released in
     * onDestroyView.
     */
    public final void hideKeyboard() {
        if (!AppUtils.isActivityValid(activity) || edtSearchLocation == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(edtSearchLocation.getWindowToken(), 0);
    }

    /**
     * Receives the single update asked for in requestLocationUpdates. It always hides the progress
     * bar, and it only loads the map when the result holds a location.
     */
    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            hideProgressBar();
            if (locationResult != null)
                if (locationResult.getLastLocation() != null) {
                    LATITUDE = locationResult.getLastLocation().getLatitude();
                    LONGITUDE = locationResult.getLastLocation().getLongitude();
                    SEARCH_KEYWORD = null;
                    loadMap();
                }
        }
    };

    /**
     * Nothing happens if the activity is gone or the fragment is detached. Online, it enables the
     * select button, which onViewCreated starts disabled, enables JavaScript, loads the built
     * string and installs a client that reads the chosen place back from the map's own requests.
     * Offline, it hides the address panel and shows a snackbar. Any Throwable is caught and
     * printed, so a failure leaves the previous map in place.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadMap() {
        try {
            if (!AppUtils.isActivityValid(activity) || !isAdded())
                return;

            final boolean isOnline = AppUtils.isNetworkConnected(activity);
            if (isOnline) {
                if (AppUtils.isActivityValid(activity) && isAdded() && btnSelectLocation != null) {
                    btnSelectLocation.setBackground(ContextUtils.getDrawable(activity, R.drawable.bg_semi_rouded_corner));
                    btnSelectLocation.setClickable(true);
                    btnSelectLocation.setFocusable(true);
                }

                // Building the URL here can reset isComeFromSearch and seed FINAL_LOCATION_URL, so
                // it must run before the read-back in onLoadResource overwrites that field.
                String finalUrl = buildFinalLocationUrl();

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);

                if (finalUrl != null && !finalUrl.isEmpty()) {
                    // loadData treats finalUrl as page markup with the given MIME type and
                    // encoding, so the built string is rendered as HTML, not navigated to as an
                    // address.
                    webView.loadData(finalUrl, "text/html", "utf-8");
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);
                            try {
                                CURRENT_URL = url;
                                if (url.startsWith("https://www.google.com/maps/api/js")) {
                                    Log.i(TAG, "onLoadResource:CURRENT_URL " + CURRENT_URL);
                                    if (CURRENT_URL != null && !CURRENT_URL.isEmpty()) {
                                        // The parsed array is used as index 0 for latitude and
                                        // index 1 for longitude.
                                        double[] latLng = AppUtils.parseLatLng(CURRENT_URL);
                                        // The place id follows the "4s" marker in the url
                                        Matcher matcher = Pattern.compile("4s(\\d+)").matcher(CURRENT_URL);
                                        String extractCID;
                                        if (matcher.find())
                                            extractCID = matcher.group(1);
                                        else
                                            extractCID = null;

                                        GetLocationURLFragment.this.LATITUDE = latLng[0];
                                        GetLocationURLFragment.this.LONGITUDE = latLng[1];
                                        String latLong = LATITUDE + "," + LONGITUDE;
                                        String address = getAddressFromLatLong(LATITUDE, LONGITUDE);

                                        if (tvLatLong != null && tvPlaceAddress != null) {
                                            if (latLong != null && !latLong.isEmpty())
                                                tvLatLong.setText(latLong);
                                            if (address != null && !address.isEmpty())
                                                tvPlaceAddress.setText(address);
                                        }

                                        // For latitude 12.5, longitude 77.25, satellite type and
                                        // no place id, this gives q=12.5,77.25&t=k followed by the
                                        // fixed hl, gl and mapclient parameters. The t value
                                        // already present means the select handler won't append
                                        // another one.
                                        FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + latLong + "&t=" + CURRENT_MAP_TYPE + "&hl=en&gl=IN&mapclient=embed" + (extractCID != null ? "&cid=" + extractCID : "");

                                        // The panel becomes visible only after a successful
                                        // read-back; the offline branch of loadMap hides it again.
                                        if (layAddress != null && tvLatLong != null && tvPlaceAddress != null) {
                                            layAddress.setVisibility(View.VISIBLE);
                                            tvLatLong.setVisibility(View.VISIBLE);
                                            tvPlaceAddress.setVisibility(View.VISIBLE);
                                            tvLatLong.setText(LATITUDE + "," + LONGITUDE);
                                            tvPlaceAddress.setText(getAddressFromLatLong(LATITUDE, LONGITUDE));
                                        }

                                        Log.i(TAG, "onLoadResource:Latitude " + LATITUDE);
                                        Log.i(TAG, "onLoadResource:Longitude: " + LONGITUDE);
                                        Log.i(TAG, "onLoadResource:extractCID: " + extractCID);
                                        Log.i(TAG, "onLoadResource:FINAL_LOCATION_URL " + FINAL_LOCATION_URL);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            if (AppUtils.isActivityValid(activity) && isAdded())
                                showProgressBarWithoutHide(getString(R.string.txt_loading_map));
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            hideProgressBar();
                        }
                    });
                } else
                    showSnackbar(getString(R.string.something_went_wrong));
            } else {
                // Hiding the address panel offline also removes the clickable layAddress path to
                // selection.
                if (layAddress != null && tvLatLong != null && tvPlaceAddress != null) {
                    layAddress.setVisibility(View.GONE);
                    tvLatLong.setVisibility(View.GONE);
                    tvPlaceAddress.setVisibility(View.GONE);
                }
                showSnackbar(getString(R.string.txt_map_tool_internet_message));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True when either the GPS or the network provider is on; requestCurrentLocation checks this
     * before asking for the last location.
     */
    public final boolean isGpsOrNetworkEnabled() {
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Clears the highlight from all three map-type labels, so the click handler can then highlight
     * just the chosen one.
     */
    public final void resetMapTypeBackgrounds() {
        if (!AppUtils.isActivityValid(activity) || !isAdded())
            return;
        if (tvTypeMap != null)
            tvTypeMap.setBackgroundResource(R.drawable.transparent);
        if (tvTypeHybrid != null)
            tvTypeHybrid.setBackgroundResource(R.drawable.transparent);
        if (tvTypeSatellite != null)
            tvTypeSatellite.setBackgroundResource(R.drawable.transparent);
    }


    /**
     * Shows a progress message and registers mLocationCallback for one high-accuracy update. The
     * callback runs on the looper of the calling thread, so this must be called from a thread that
     * has one, such as the main thread. onDestroy removes the callback.
     */
    public final void requestLocationUpdates() {
        if (AppUtils.isActivityValid(activity) && isAdded())
            showProgressBarWithoutHide(getString(R.string.txt_while_we_get_current_location));

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // An interval of 1 ms and a fastest interval of 0 ask for the fix as soon as one is ready;
        // setNumUpdates(1) ends the request after the first delivery.
        mLocationRequest.setInterval(1);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * The positive button opens this app's details settings screen so the user can grant location;
     * returning from it reaches onActivityResult with the same code, which re-runs
     * requestCurrentLocation. The negative button finishes the host activity, since the screen
     * can't work without a location.
     */
    public final void showPermissionDialog() {
        if (!AppUtils.isActivityValid(activity) || !isAdded())
            return;

        final AppDialog appDialog = AppDialog.newInstance(getString(R.string.need_permission_title), getString(R.string.need_permission_message), getString(R.string.goto_settings), getString(R.string.cancel));
        appDialog.listener = new DialogClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (dialog != null)
                            dialog.cancel();
                        try {
                            if (AppUtils.isActivityValid(activity) && isAdded()) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package name for the settings screen comes from a string
                                // resource, not from the context.
                                Uri uri = Uri.fromParts("package", getString(R.string.app_package_name), null);
                                intent.setData(uri);
                                // App settings request code
                                activity.startActivityForResult(intent, 261123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        if (dialog != null)
                            dialog.cancel();
                        if (AppUtils.isActivityValid(activity) && isAdded())
                            activity.finish();
                        break;
                }
            }
        };

        if (AppUtils.isActivityValid(activity) && isAdded())
            AppDialog.show(appDialog, activity);
    }

    /**
     * The snackbar is anchored to btnVoice, so nothing is shown after onDestroyView releases that
     * view; failures are only printed.
     */
    public final void showSnackbar(final String message) {
        try {
            if (AppUtils.isActivityValid(baseActivity) && isAdded() && btnVoice != null) {
                Snackbar.make(btnVoice, message, Snackbar.LENGTH_LONG).show();

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult:requestCode " + requestCode);
        switch (requestCode) {
            // Speech input
            case 3000:
                // Only the first recognition result is used. It is handled like a typed search:
                // the text goes in the box, FINAL_LOCATION_URL gets the encoded query, and search
                // mode is set before loadMap.
                if (AppUtils.isActivityValid(baseActivity) && resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && result.size() > 0) {
                        String text = result.get(0);
                        if (!text.isEmpty() && edtSearchLocation != null) {
                            edtSearchLocation.setText(text);
                            hideKeyboard();
                            edtSearchLocation.setSelection(text.length());
                            // Uri.encode escapes spaces and reserved characters, so "New York"
                            // becomes New%20York in the q parameter.
                            FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + Uri.encode(text);
                            SEARCH_KEYWORD = text;
                            isComeFromSearch = true;
                            loadMap();
                        }
                    }
                }
                break;

            // Location settings / app settings
            case 251123:
            case 261123:
                Log.i(TAG, "onActivityResult: RQ_CODE_GPS_PERMISION");
                requestCurrentLocation();
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnHowToUse:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    try {
                        FragmentActivity fragmentActivity = getActivity();
                        if (!AppUtils.isActivityValid(fragmentActivity) || !isAdded())
                            return;

                        HowToUseDialogFragment fragment = new HowToUseDialogFragment();
                        if (!fragment.isAdded()) {
                            fragment.setCancelable(false);
                            // The help dialog is configured with 5 steps and can't be dismissed by
                            // back or outside touch; onViewCreated hides its button, so this path
                            // needs the button to be shown again.
                            fragment.steps = 5;
                            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                if (!fragment.isVisible())
                                    fragment.show(fragmentManager, HowToUseDialogFragment.TAG);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.btnClose:
                if (AppUtils.isActivityValid(activity) && isAdded())
                    activity.finish();
                break;

            // Selection needs a network connection; otherwise only a snackbar is shown.
            case R.id.btnSelect:
            case R.id.layAddress:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    if (AppUtils.isNetworkConnected(activity)) {
                        try {
                            if (AppUtils.isActivityValid(activity) && isAdded()) {
                                // If FINAL_LOCATION_URL holds no type parameter yet, as after a
                                // typed search, the current type is appended; a search URL with
                                // q=Paris and type "h" then ends in q=Paris&t=h.
                                if (!FINAL_LOCATION_URL.contains("&t=m") && !FINAL_LOCATION_URL.contains("&t=k") && !FINAL_LOCATION_URL.contains("&t=h"))
                                    FINAL_LOCATION_URL = FINAL_LOCATION_URL + "&t=" + CURRENT_MAP_TYPE;
                                Log.i(TAG, "gotoPreviewImage:FINAL_LOCATION_URL " + FINAL_LOCATION_URL);
                                Intent intent = new Intent();
                                intent.putExtra("google_map_share_location", FINAL_LOCATION_URL);
                                // The result goes to the host activity under the extra key
                                // google_map_share_location, and the activity is finished right
                                // after.
                                baseActivity.setResult(Activity.RESULT_OK, intent);
                                baseActivity.finish();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else
                        showSnackbar(getString(R.string.txt_map_tool_internet_message));
                }

                break;

            case R.id.btn_voice:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    if (!AppUtils.isActivityValid(baseActivity) || !isAdded())
                        return;
                    try {
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        // Started from the activity with request code 3000; if no recognizer can
                        // handle the intent, the catch shows the not-supported snackbar.
                        activity.startActivityForResult(intent, 3000);
                    } catch (Throwable a) {
                        if (AppUtils.isActivityValid(baseActivity) && isAdded())
                            showSnackbar(getString(R.string.speech_not_supported));
                        a.printStackTrace();
                    }
                }

                break;

            // Clearing FINAL_LOCATION_URL makes the next buildFinalLocationUrl seed it from the
            // new coordinates; clearing the text also fires the watcher, which shows the voice
            // button again.
            case R.id.layCurrentAddress:
                FINAL_LOCATION_URL = "";
                if (edtSearchLocation != null)
                    edtSearchLocation.setText("");
                requestCurrentLocation();
                break;

            // The three type cases differ only in which label is highlighted, how view1 and view2
            // are shown and the type code. The code is always set and loadMap always called;
            // loadMap returns at once if the fragment is detached.
            case R.id.tvTypeMap:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    resetMapTypeBackgrounds();
                    if (tvTypeMap != null)
                        tvTypeMap.setBackgroundResource(R.drawable.ob_bg_remover_fill_rounded_human);
                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                CURRENT_MAP_TYPE = "m";
                loadMap();
                break;

            case R.id.tvTypeHybrid:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    resetMapTypeBackgrounds();
                    if (tvTypeHybrid != null)
                        tvTypeHybrid.setBackgroundResource(R.drawable.ob_bg_remover_fill_rounded_human);
                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    }
                }
                CURRENT_MAP_TYPE = "h";
                loadMap();
                break;

            case R.id.tvTypeSatellite:
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    resetMapTypeBackgrounds();
                    if (tvTypeSatellite != null)
                        tvTypeSatellite.setBackgroundResource(R.drawable.ob_bg_remover_fill_rounded_human);
                    if (view1 != null && view2 != null) {
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    }
                }
                CURRENT_MAP_TYPE = "k";
                loadMap();
                break;

            // Emptying the text also triggers the watcher, which makes the same button changes;
            // setting them here as well keeps them right even without the watcher.
            case R.id.btnClear:
                if (AppUtils.isActivityValid(activity) && isAdded() && edtSearchLocation != null) {
                    edtSearchLocation.setText("");
                    if (btnClear != null && btnVoice != null) {
                        btnClear.setVisibility(View.GONE);
                        btnVoice.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && AppUtils.isActivityValid(activity) && isAdded())
            activity.finish();

        hideToolbar();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_editor_map_tools, container, false);
        webView = root.findViewById(R.id.webView);
        btnHowToUse = root.findViewById(R.id.btnHowToUse);
        btnClose = root.findViewById(R.id.btnClose);
        layAddress = root.findViewById(R.id.layAddress);
        btnSelectLocation = root.findViewById(R.id.btnSelect);
        tvTypeMap = root.findViewById(R.id.tvTypeMap);
        tvTypeHybrid = root.findViewById(R.id.tvTypeHybrid);
        tvTypeSatellite = root.findViewById(R.id.tvTypeSatellite);
        edtSearchLocation = root.findViewById(R.id.edt_search_location);
        layCurrentAddress = root.findViewById(R.id.layCurrentAddress);
        btnVoice = root.findViewById(R.id.btn_voice);
        btnClear = root.findViewById(R.id.btnClear);
        layMice = root.findViewById(R.id.lay_mice);
        laySearch = root.findViewById(R.id.laySearch);
        view1 = root.findViewById(R.id.view_1);
        view2 = root.findViewById(R.id.view_2);
        tvPlaceAddress = root.findViewById(R.id.tvPlaceAddress);
        tvLatLong = root.findViewById(R.id.tvLatLong);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (activity != null)
            activity = null;
        if (webView != null)
            webView = null;
        isComeFromSearch = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null)
            webView = null;
        if (btnClose != null)
            btnClose = null;
        if (btnVoice != null)
            btnVoice = null;
        if (edtSearchLocation != null)
            edtSearchLocation = null;
        if (tvPlaceAddress != null)
            tvPlaceAddress = null;
        if (tvLatLong != null)
            tvLatLong = null;
        if (tvTypeMap != null)
            tvTypeMap = null;
        if (tvTypeHybrid != null)
            tvTypeHybrid = null;
        if (tvTypeSatellite != null)
            tvTypeSatellite = null;
        if (btnSelectLocation != null)
            btnSelectLocation = null;
        if (layAddress != null)
            layAddress = null;
        if (view1 != null)
            view1 = null;
        if (view2 != null)
            view2 = null;
        if (btnClear != null)
            btnClear = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null)
            activity = null;
        if (webView != null)
            webView = null;

        isComeFromSearch = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 261123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            requestCurrentLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (btnHowToUse != null)
            btnHowToUse.setVisibility(View.GONE);
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        Dexter.withContext(activity).withPermissions(permissionList).withListener(new LocationPermissionListener(this)).withErrorListener(new PermissionErrorListener()).onSameThread().check();

        if (AppUtils.isActivityValid(activity) && isAdded()) {
            // The height is width divided by 1.333, a 4:3 box; for a 1080 px wide screen this
            // gives 810 px.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = (int) (width / 1.33333333f);
            webView.getLayoutParams().height = height;
            webView.invalidate();
        }

        // Selection stays disabled until loadMap runs while online, so there is no way to return a
        // result before a map has been loaded.
        if (AppUtils.isActivityValid(activity) && isAdded() && btnSelectLocation != null) {
            btnSelectLocation.setBackground(ContextUtils.getDrawable(activity, R.drawable.bg_semi_rouded_corner_disable));
            btnSelectLocation.setClickable(false);
            btnSelectLocation.setFocusable(false);
        }

        if (btnClose != null)
            btnClose.setOnClickListener(this);
        if (btnVoice != null)
            btnVoice.setOnClickListener(this);
        if (btnSelectLocation != null)
            btnSelectLocation.setOnClickListener(this);
        if (layAddress != null)
            layAddress.setOnClickListener(this);
        if (tvTypeMap != null)
            tvTypeMap.setOnClickListener(this);
        if (tvTypeHybrid != null)
            tvTypeHybrid.setOnClickListener(this);
        if (tvTypeSatellite != null)
            tvTypeSatellite.setOnClickListener(this);
        if (layCurrentAddress != null)
            layCurrentAddress.setOnClickListener(this);
        if (btnHowToUse != null)
            btnHowToUse.setOnClickListener(this);
        if (btnClear != null)
            btnClear.setOnClickListener(this);

        // Switches the search box between its empty look (voice button and mic layout shown) and
        // its typed look (clear button shown). The outer calls repeat the button changes for when
        // laySearch or layMice are missing.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (btnClear != null && btnVoice != null) {
                    if (s.length() > 0) {
                        if (laySearch != null && btnVoice != null && btnClear != null && layMice != null) {
                            laySearch.setBackground(ContextUtils.getDrawable(activity, R.drawable.app_square_border_selected));
                            btnClear.setVisibility(View.VISIBLE);
                            layMice.setVisibility(View.GONE);
                            btnVoice.setVisibility(View.GONE);
                        }

                        btnClear.setVisibility(View.VISIBLE);
                        btnVoice.setVisibility(View.GONE);
                    } else {
                        if (laySearch != null && btnVoice != null && btnClear != null && layMice != null) {
                            laySearch.setBackground(ContextUtils.getDrawable(activity, R.drawable.search_square_border));
                            btnClear.setVisibility(View.GONE);
                            layMice.setVisibility(View.VISIBLE);
                            btnVoice.setVisibility(View.VISIBLE);
                        }

                        btnClear.setVisibility(View.GONE);
                        btnVoice.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        if (edtSearchLocation != null) {
            edtSearchLocation.addTextChangedListener(watcher);
            edtSearchLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action with non-blank text starts a search, and
                    // it consumes the event. Other actions return false so the system handles
                    // them.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.getText().toString().isEmpty()) {
                        String value = v.getText().toString().trim();
                        if (!value.isEmpty() && AppUtils.isActivityValid(baseActivity)) {
                            FINAL_LOCATION_URL = "https://maps.google.com/maps?q=" + Uri.encode(value);
                            SEARCH_KEYWORD = value;
                            isComeFromSearch = true;
                            loadMap();
                            hideKeyboard();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        // Hides the keyboard when the map is touched. Returning false leaves the event to the
        // WebView, so panning and tapping the map still work.
        if (AppUtils.isActivityValid(activity) && isAdded() && webView != null) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                        hideKeyboard();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The positive button opens system location settings, and onActivityResult retries the
     * location request on return; the negative button finishes the host activity. Unlike
     * showPermissionDialog, it checks only that the activity is valid, not that the fragment is
     * attached.
     */
    public void showGPSSettingsDialog() {
        if (!AppUtils.isActivityValid(activity))
            return;
        final String Yes = activity.getString(R.string.goto_settings);
        final String Cancel = activity.getString(R.string.txt_exit_capital);

        final String title = activity.getString(R.string.need_gps_permission_title);
        final String message = activity.getString(R.string.need_permission_message_for_gps);
        final AppDialog appDialog = AppDialog.newInstance(title, message, Yes, Cancel);
        appDialog.listener = new DialogClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (dialog != null)
                            dialog.cancel();
                        try {
                            if (AppUtils.isActivityValid(activity)) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Location settings request code
                                activity.startActivityForResult(intent, 251123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (dialog != null)
                            dialog.cancel();
                        if (AppUtils.isActivityValid(activity) && isAdded())
                            activity.finish();
                        break;
                }
            }
        };
        if (AppUtils.isActivityValid(activity))
            AppDialog.show(appDialog, activity);
    }

}
