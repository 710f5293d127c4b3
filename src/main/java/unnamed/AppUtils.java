/*
 * Static helpers shared across the app's screens. They build device and error report text for
 * crash logs and support e-mails, turn colour codes into ints, build embedded-map HTML and map
 * URLs, and send share intents for images and PDFs. They also show the process dialog, snackbars
 * and the WebView dialog, run a pulse animation, and answer context, network and feature checks.
 * The only state is the single process dialog in currentDialog and a shared date format. Colour
 * arrays pass through normalizeColor and then parseColorString, and bad colours reach Crashlytics
 * as text from buildAppErrorMessage. Many UI helpers first call isContextAlive or isActivityAlive,
 * so they do nothing against a finishing or destroyed activity.
 */
package unnamed;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rollerbannermaker.R;
import com.ui.activity.BgRemoveShareImgActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declared abstract and given only static members, so it is never created directly. The tail of
 * the class re-exports these helpers under other names that other screens use.
 */
public abstract class AppUtils {
    /**
     * Holds the one process dialog that showProcessDialog opened. It is shared with
     * dismissProcessDialog and is set back to null only when a showing dialog is dismissed.
     */
    public static AlertDialog currentDialog;
    /**
     * One instance serves every caller, and SimpleDateFormat keeps mutable parse state, so it
     * should be used from one thread at a time. The pattern gives four-digit year, month and day
     * separated by dashes.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Builds the device block appended to support e-mails. The block holds the app name, the
     * package name (read from the AppSettings context, not from the activity), the version
     * followed by a country/plan tag, the model and the OS release. It starts with two newlines so
     * it can be appended straight after the user's text.
     */
    public static String getDeviceInfo(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives a tag such as "[ DE ][ P ]": the network country ISO in upper case, or a blank
        // when there is no TelephonyManager, then P for an ad-free purchase and F otherwise.
        String countryCodeValue = "[ " + (tm != null ? tm.getNetworkCountryIso().toUpperCase() : " ") + " ][ " + (AppSettings.getListInstance().isPurchasedAdFree() ? "P" : "F") + " ]";

        String appName = activity.getString(R.string.display_name);
        // Requires AppSettings to hold a Context in its context field. The cast fails at run time
        // if that field holds anything else.
        String packageName = ((Context) AppSettings.getStringInstance().context).getApplicationContext().getPackageName();
        String version = AppSettings.getStringInstance().getVersionName();
        String platform = "Android";
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        StringBuilder deviceInfoLog = new StringBuilder();

        deviceInfoLog.append("\n\nApp Name: ").append(appName)
                .append("\n")
                .append("App Package Name: ").append(packageName)
                .append("\n")
                .append("App Version: ").append(version)
                .append("  ")
                .append(countryCodeValue).append("\n")
                .append("Device Platform: ").append(platform).append("(").append(model).append(")").append("\n")
                .append("Device OS: ").append(osVersion);

        return deviceInfoLog.toString();
    }


    /**
     * Same report as getDeviceInfo, built by plain concatenation and with an optional scale marker
     * after the version. It accepts any Context, not only an Activity.
     */
    public static String getDeviceInfoWithScale(Context context, float scale) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String countryCodeValue = "[ " + (tm != null ? tm.getNetworkCountryIso().toUpperCase() : " ")
                + " ][ " + (AppSettings.getListInstance().isPurchasedAdFree() ? "P" : "F") + " ]";

        // Only a positive scale is shown. For example 1.5 gives "[1.5]", while 0 or a negative
        // value gives an empty string, which leaves two spaces between the version and the country
        // tag.
        String scaleValue = scale > 0 ? "[" + scale + "]" : "";
        String appName = context.getString(R.string.display_name);
        String packageName = ((Context) AppSettings.getStringInstance().context).getApplicationContext().getPackageName();
        String version = AppSettings.getStringInstance().getVersionName();
        String platform = "Android";
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        return "\n\nApp Name: " + appName +
                "\nApp Package Name: " + packageName +
                "\nApp Version: " + version + " " +
                scaleValue + " " +
                countryCodeValue +
                "\nDevice Platform: " + platform + "(" + model + ")" +
                "\nDevice OS: " + osVersion;
    }

    /**
     * Wraps the bad code in an Exception and records it as a non-fatal in Crashlytics. Nothing is
     * thrown to the caller, so colour parsing can carry on with its white fallback.
     */
    public static void reportInvalidColor(String hexColor) {
        String errorMsg = buildAppErrorMessage("getValidColorCode()", "Color code is not valid, color code: " + hexColor);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMsg));
        }
    }

    /**
     * Fixed four-line report: title, function, error text and app name. Only the function and
     * details vary.
     */
    public static String buildAppErrorMessage(String function, String errorDetails) {
        return "Title : " + "AppUtils\n" +
                "Function : " + function + "\n" +
                "error : " + errorDetails + "\n" +
                "App_name : Poster Maker";
    }

    /**
     * Seven labelled lines, one per argument, in a fixed order. The int error code is printed as
     * decimal.
     */
    public static String buildCallbackErrorMessage(String title, String function, String callbackMethod,
                                                   String exception, int errorCode, String appName, String detailedError) {
        return "Title : " + title + "\n" +
                "Function : " + function + "\n" +
                "Callback : " + callbackMethod + "\n" +
                "Error : " + exception + "\n" +
                "Error_code : " + errorCode + "\n" +
                "App_name : " + appName + "\n" +
                "Message : " + detailedError;
    }

    /**
     * Report for an API response that lacked the prefix URL. The flag arguments are passed as
     * strings and printed as given.
     */
    public static String buildPrefixUrlErrorMessage(String apiName, String apiRequest, String isPrefixTagFound,
                                                    String isPrefixUrlEmpty, String apiResponse) {
        return "TITLE : Prefix url not found\nAPI_NAME : " + apiName +
                "\nAPI_REQUEST : " + apiRequest +
                "\nIS_PREFIX_TAG_FOUND : " + isPrefixTagFound +
                "\nIS_PREFIX_URL_EMPTY : " + isPrefixUrlEmpty +
                "\nERROR : Prefix url not found\nAPI_RESPONSE : " + apiResponse;
    }

    /**
     * For example "ff0000" becomes "#ff0000", and "#ff0000" is returned unchanged. The argument
     * must not be null.
     */
    public static String addHashPrefix(String colorCode) {
        return !colorCode.startsWith("#") ? "#".concat(colorCode) : colorCode;
    }

    public static String addHttpPrefix(String url) {
        return !url.startsWith("https://") && !url.startsWith("http://") ? "http://".concat(url) : url;
    }

    /**
     * Null or empty input gives "". Codes longer than five characters only get a '#' if it is
     * missing. Shorter codes are replaced by a hash-derived eight-digit hex value rather than
     * their own digits.
     */
    public static String normalizeColor(String colorCode) {
        if (colorCode == null || colorCode.isEmpty()) {
            return "";
        }

        if (colorCode.length() > 5) {
            return colorCode.startsWith("#") ? colorCode : "#" + colorCode;
        } else {
            // For example "fff" has String.hashCode 101286, so it becomes "#00018ba6". A negative
            // hash prints as its unsigned 32-bit hex form.
            String cleaned = colorCode.replace("#", ""); // remove old if any
            int hash = cleaned.hashCode();
            return String.format("#%08x", hash);
        }
    }


    /**
     * Accepts "#" hex in 3, 6 or 8 digits, hex without '#', "0", or a signed decimal ARGB int.
     * Null, empty or unmatched input is reported through reportInvalidColor and becomes opaque
     * white.
     */
    public static int parseColorString(String colorCode) {

        if (colorCode == null || colorCode.isEmpty()) {
            reportInvalidColor(colorCode);
            return Color.parseColor("#ffffff");
        }
        // A '#' in front of a negative number is dropped so the decimal branch below can read it.
        // For example "#-16777216" becomes "-16777216", which parses to 0xFF000000, opaque black.
        if (colorCode.startsWith("#-")) {
            colorCode = colorCode.replace("#", "");
        }

        // Only codes already carrying '#' are checked here. The same pattern is applied again
        // below after a missing '#' is added.
        if (colorCode.startsWith("#") && colorCode.matches("^#([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
            return Color.parseColor(colorCode);
        } else if (colorCode.matches("^-\\d*\\.?\\d+$")) {
            return Integer.parseInt(colorCode);
        } else if (!colorCode.startsWith("#")) {
            // "0" is taken as the int 0 (fully transparent black). Otherwise it would pass neither
            // hex pattern and fall back to white.
            if (colorCode.equals("0")) {
                return Integer.parseInt(colorCode);
            }
            // For example "ff0000" is tested as "#ff0000" and parsed. Something like "zz" fails
            // the pattern, is reported and gives white.
            String color = "#" + colorCode;
            if (color.matches("^#([a-fA-F0-9]{3}|[a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                try {
                    return Color.parseColor(color);
                } catch (NumberFormatException e) {
                    reportInvalidColor(color);
                    return Color.parseColor("#ffffff");
                }
            } else {
                reportInvalidColor(color);
                return Color.parseColor("#ffffff");
            }
        } else {
            reportInvalidColor(colorCode);
            return Color.parseColor("#ffffff");
        }
    }

    /**
     * The output array has the same length and order as the input. Each entry is the RGB part
     * only, as "#RRGGBB" in upper-case hex.
     */
    public static String[] toHexColorStrings(int[] colors) {
        String[] hexColors = new String[colors.length];
        int index = 0;
        for (int color : colors) {
            try {
                // The mask drops the alpha byte, so 0x80336699 and 0xFF336699 both give "#336699".
                hexColors[index] = String.format("#%06X", 0xFFFFFF & color);
                index++;
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Not a number: " + color + " at index " + index, e);
            }
        }

        return hexColors;
    }


    /**
     * The result has one entry per input code, at the same position. A code that normalises to
     * empty, such as null or "", becomes white and is reported to Crashlytics, so a single bad
     * entry never shortens or aborts the array.
     */
    public static int[] parseColorArray(String[] colorCodes) {
        int[] colors = new int[colorCodes.length];
        int index = 0;
        for (String colorCode : colorCodes) {
            // Goes through normalizeColor first, so codes of five characters or fewer arrive
            // already rewritten as "#" plus eight hex digits.
            String color = normalizeColor(colorCode);
            if (color != null && !color.isEmpty()) {
                try {
                    colors[index] = AppUtils.parseColorString(color);
                    index++;
                } catch (NumberFormatException e) {
                    // Fall back to white and report the invalid color code
                    colors[index] = Color.parseColor("#ffffff");
                    index++;

                    String message = AppUtils.buildAppErrorMessage("parseStringColorArrayToIntArray()",
                            "Color is not valid : color code = " + colorCode);

                    if (FirebaseCrashlytics.getInstance() != null) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                    }
                }
            } else {
                // Fall back to white and report the invalid color code
                colors[index] = Color.parseColor("#ffffff");
                index++;

                String message = AppUtils.buildAppErrorMessage("parseStringColorArrayToIntArray()",
                        "Color is not valid : color code = " + colorCode);

                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                }
            }
        }

        return colors;
    }

    /**
     * Each code is normalised and parsed into slot 0 of colorsList, so every pass replaces the
     * last and the value returned comes from the final code. A bad code leaves white there and is
     * reported. An empty array fails at the final read of slot 0, and a null array fails on its
     * length, and either way black is returned.
     */
    public static int parseFirstColor(String[] colorCodes) {
        int[] colorsList;
        int color;
        try {
            colorsList = new int[colorCodes.length];
            for (String colorCode : colorCodes) {
                String color1 = AppUtils.normalizeColor(colorCode);
                if (color1 != null && !color1.isEmpty()) {
                    try {
                        colorsList[0] = AppUtils.parseColorString(color1);
                    } catch (NumberFormatException e) {
                        // Fall back to white and report the invalid color code
                        colorsList[0] = Color.parseColor("#ffffff");

                        String message = AppUtils.buildAppErrorMessage("parseStringColorArrayToIntArray()",
                                "Color is not valid : color code = " + colorCode);

                        if (FirebaseCrashlytics.getInstance() != null) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                        }
                    }
                } else {
                    // Fall back to white and report the invalid color code
                    colorsList[0] = Color.parseColor("#ffffff");

                    String message = AppUtils.buildAppErrorMessage("parseStringColorArrayToIntArray()",
                            "Color is not valid : color code = " + colorCode);

                    if (FirebaseCrashlytics.getInstance() != null) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                    }
                }
            }
            color = colorsList[0];
        } catch (Exception e) {
            e.printStackTrace();
            return Color.BLACK;
        }
        return color;

    }


    /**
     * Prints the whole int as eight lower-case hex digits with alpha first. For example 0xFF336699
     * gives "#ff336699", and a negative int prints in its unsigned form.
     */
    public static String formatArgbHex(int alpha) {

        return String.format("#%08x", alpha);
    }

    /**
     * Returns {latitude, longitude} from the first coordinate form found. If none is found it
     * returns the fixed pair at the end.
     */
    public static double[] extractLatLng(String apiUrl) {
        // Four alternative coordinate forms are tried, and find() takes the leftmost match in the
        // URL. The pair of groups belonging to whichever form matched is read.
        String patternString = "!1d([-+]?[0-9]*\\.?[0-9]+)!2d([-+]?[0-9]*\\.?[0-9]+)|" +
                "query=([-+]?[0-9]*\\.?[0-9]+)%2C([-+]?[0-9]*\\.?[0-9]+)|" +
                "q=([-+]?[0-9]*\\.?[0-9]+),([-+]?[0-9]*\\.?[0-9]+)|" +
                "@([-+]?[0-9]*\\.?[0-9]+),([-+]?[0-9]*\\.?[0-9]+)";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(apiUrl);

        if (matcher.find()) {
            // Walks the group pairs 1-2, 3-4, 5-6 and 7-8; groupCount is 8, so i takes 1, 3, 5 and
            // 7. Only the pair of the alternative that matched is non-null. For example
            // "…/@12.5,-3.25,15z" fills groups 7 and 8 and gives {12.5, -3.25}.
            for (int i = 1; i < matcher.groupCount(); i += 2) {
                if (matcher.group(i) != null) {
                    double latitude = Double.parseDouble(matcher.group(i));
                    double longitude = Double.parseDouble(matcher.group(i + 1));
                    return new double[]{latitude, longitude};
                }
            }
        }

        // Fallback when no form matches, so callers always receive a two-element array.
        return new double[]{36.778259, -119.417931};

    }

    /**
     * Wraps a map URL in an HTML page whose iframe fills the viewport. The frame is 700px wider
     * than the viewport and clipped by the container's overflow: hidden. The theme is added as the
     * t parameter, together with output=embed.
     */
    public static String buildMapHtmlFromUrl(String embedApi, String mapTheme) {

        String mapHTML;

        String mapUrl;


        // A maps search link is first reduced to coordinates through extractLatLng, so the iframe
        // gets a plain q=lat,lng map URL instead of the search URL.
        if (embedApi.startsWith("https://www.google.com/maps/search/?api")) {
            double[] coord = extractLatLng(embedApi);
            String latlngStr = coord[0] + "," + coord[1];


            // The coordinates are joined with Java's default double-to-text form, for example 12.5
            // and -3.25 give "q=12.5,-3.25".
            mapUrl = "https://maps.google.com/maps?q=" + latlngStr;

            // In the HTML attribute, "&amp;" decodes to '&', so the iframe receives
            // "&t=<theme>&output=embed" appended to the map URL.
            mapHTML = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "  <meta charset=\"UTF-8\">\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "  <style>\n" +
                    "    body, html {\n" +
                    "      margin: 0;\n" +
                    "      padding: 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    * {\n" +
                    "      box-sizing: border-box;\n" +
                    "    }\n" +
                    "\n" +
                    "    .container {\n" +
                    "      height: 100vh;\n" +
                    "      overflow: hidden;\n" +
                    "      position: relative;\n" +
                    "      width: 100%;\n" +
                    "      display: flex;\n" +
                    "      justify-content: center;\n" +
                    "    }\n" +
                    "\n" +
                    "    .inner-container {\n" +
                    "      position: absolute;\n" +
                    "      bottom: 0;\n" +
                    "      height: 100%;\n" +
                    "      width: calc(100vw + 700px);\n" +
                    "    }\n" +
                    "\n" +
                    "    .border-card {\n" +
                    "      width: 100%;\n" +
                    "      height: 100%;\n" +
                    "      border: 0;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "  <div class=\"container\">\n" +
                    "    <div class=\"inner-container\">\n" +
                    "      <iframe class=\"border-card\"\n" +
                    "        src=\"" + mapUrl + "&amp;t=" + mapTheme + "&amp;output=embed\"\n" +
                    "        frameborder=\"0\"\n" +
                    "        scrolling=\"no\">\n" +
                    "      </iframe>\n" +
                    "    </div>\n" +
                    "  </div>\n";
        } else {
            // Any other link is used as-is, and the theme and output parameters are appended after
            // it with '&'.
            mapUrl = embedApi;
            mapHTML = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "  <meta charset=\"UTF-8\">\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "  <style>\n" +
                    "    body, html {\n" +
                    "      margin: 0;\n" +
                    "      padding: 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    * {\n" +
                    "      box-sizing: border-box;\n" +
                    "    }\n" +
                    "\n" +
                    "    .container {\n" +
                    "      height: 100vh;\n" +
                    "      overflow: hidden;\n" +
                    "      position: relative;\n" +
                    "      width: 100%;\n" +
                    "      display: flex;\n" +
                    "      justify-content: center;\n" +
                    "    }\n" +
                    "\n" +
                    "    .inner-container {\n" +
                    "      position: absolute;\n" +
                    "      bottom: 0;\n" +
                    "      height: 100%;\n" +
                    "      width: calc(100vw + 700px);\n" +
                    "    }\n" +
                    "\n" +
                    "    .border-card {\n" +
                    "      width: 100%;\n" +
                    "      height: 100%;\n" +
                    "      border: 0;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "  <div class=\"container\">\n" +
                    "    <div class=\"inner-container\">\n" +
                    "      <iframe class=\"border-card\"\n" +
                    "        src=\"" + mapUrl + "&amp;t=" + mapTheme + "&amp;output=embed\"\n" +
                    "        frameborder=\"0\"\n" +
                    "        scrolling=\"no\">\n" +
                    "      </iframe>\n" +
                    "    </div>\n" +
                    "  </div>\n";
        }

        return mapHTML;
    }

    /**
     * Builds the same full-viewport iframe page from either coordinates or a query string held in
     * apiKey.
     */
    public static String buildMapHtmlFromCoords(double latitude, double longitude, String apiKey, String mapTheme) {
        String mapHTML;

        // Coordinates are used only when apiKey is null and neither value equals -1.0, which
        // serves as the "no coordinate" value. If either coordinate is -1.0, or apiKey is given,
        // the apiKey branch is taken.
        if (apiKey == null && latitude != -1.0 && longitude != -1.0) {
            mapHTML = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "  <meta charset=\"UTF-8\">\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "  <style>\n" +
                    "    body, html {\n" +
                    "      margin: 0;\n" +
                    "      padding: 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    * {\n" +
                    "      box-sizing: border-box;\n" +
                    "    }\n" +
                    "\n" +
                    "    .container {\n" +
                    "      height: 100vh;\n" +
                    "      overflow: hidden;\n" +
                    "      position: relative;\n" +
                    "      width: 100%;\n" +
                    "      display: flex;\n" +
                    "      justify-content: center;\n" +
                    "    }\n" +
                    "\n" +
                    "    .inner-container {\n" +
                    "      position: absolute;\n" +
                    "      bottom: 0;\n" +
                    "      height: 100%;\n" +
                    "      width: calc(100vw + 700px);\n" +
                    "    }\n" +
                    "\n" +
                    "    .border-card {\n" +
                    "      width: 100%;\n" +
                    "      height: 100%;\n" +
                    "      border: 0;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "  <div class=\"container\">\n" +
                    "    <div class=\"inner-container\">\n" +
                    "      <iframe class=\"border-card\"\n" +
                    "        src=\"https://maps.google.com/maps?q=" + latitude + "," + longitude + "&amp;t=" + mapTheme + "&amp;output=embed\"\n" +
                    "        frameborder=\"0\"\n" +
                    "        scrolling=\"no\">\n" +
                    "      </iframe>\n" +
                    "    </div>\n" +
                    "  </div>";
        } else {
            // apiKey goes into the q parameter unencoded, after fixed width and height parameters.
            mapHTML = "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "  <meta charset=\"UTF-8\">\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "  <style>\n" +
                    "    body, html {\n" +
                    "      margin: 0;\n" +
                    "      padding: 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    * {\n" +
                    "      box-sizing: border-box;\n" +
                    "    }\n" +
                    "\n" +
                    "    .container {\n" +
                    "      height: 100vh;\n" +
                    "      overflow: hidden;\n" +
                    "      position: relative;\n" +
                    "      width: 100%;\n" +
                    "      display: flex;\n" +
                    "      justify-content: center;\n" +
                    "    }\n" +
                    "\n" +
                    "    .inner-container {\n" +
                    "      position: absolute;\n" +
                    "      bottom: 0;\n" +
                    "      height: 100%;\n" +
                    "      width: calc(100vw + 700px);\n" +
                    "    }\n" +
                    "\n" +
                    "    .border-card {\n" +
                    "      width: 100%;\n" +
                    "      height: 100%;\n" +
                    "      border: 0;\n" +
                    "    }\n" +
                    "  </style>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "  <div class=\"container\">\n" +
                    "    <div class=\"inner-container\">\n" +
                    "      <iframe class=\"border-card\"\n" +
                    "        src=\"https://maps.google.com/maps?width=100&amp;height=600&amp;q=" + apiKey + "&amp;t=" + mapTheme + "&amp;output=embed\"\n" +
                    "        frameborder=\"0\"\n" +
                    "        scrolling=\"no\">\n" +
                    "      </iframe>\n" +
                    "    </div>\n" +
                    "  </div>\n";
        }

        return mapHTML;
    }

    /**
     * Shows a non-cancellable dialog with a title and message for the given process. It does
     * nothing for a dead context or when a dialog is already showing, so repeated calls never
     * stack dialogs.
     */
    public static void showProcessDialog(Context context, ProcessType processType) {

        if (!AppUtils.isContextAlive(context)) return;

        // A stored dialog that is no longer showing does not block a new one; it is simply
        // replaced below.
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gda_process, null);
        AlertDialogBuilder builder =
                new AlertDialogBuilder(context, R.style.CustomPremiumAlertDialogStyle);

        TextView dialogMessage = view.findViewById(R.id.dialogMessage);
        TextView dialogTitle = view.findViewById(R.id.dialogTitle);

        // Cases follow ProcessType.ordinal(), so reordering the enum constants changes which texts
        // appear. Ordinals beyond 3 keep the layout's default texts.
        switch (processType.ordinal()) {
            case 0:
                dialogTitle.setText(R.string.sync_process);
                dialogMessage.setText(R.string.sync_process_msg);
                break;
            case 1:
                dialogTitle.setText(R.string.upload_process);
                dialogMessage.setText(R.string.upload_process_msg);
                break;
            case 2:
                dialogTitle.setText(R.string.download_process);
                dialogMessage.setText(R.string.download_process_msg);
                break;
            case 3:
                dialogTitle.setText(R.string.delete_process);
                dialogMessage.setText(R.string.delete_process_msg);
                break;
        }
        builder.setView(view);
        builder.setCancelable(false);

        // Stored statically so dismissProcessDialog can close it from another screen or callback.
        currentDialog = builder.create();
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();

    }

    /**
     * Closes and forgets the dialog only when it is showing. Calling it with no dialog open does
     * nothing.
     */
    public static void dismissProcessDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Type 0 shows a short plain snackbar and type 1 a long one with a tick icon; other types show
     * nothing. A null view, dead context, or null or empty message returns early.
     */
    public static void showSnackbar(Context context, View view, String message, int type) {
        if (view == null) return;
        if (!AppUtils.isContextAlive(context)) return;

        if (message == null || message.isEmpty()) return;

        switch (type) {
            case 0:
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                break;
            case 1:
                try {
                    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                    TextView snackBarTextView =
                            snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    // Reaches into the Material snackbar layout for its text view, so the icon
                    // sits left of the message with a dim_15 gap.
                    snackBarTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gda_snackbar_msg_tick, 0, 0, 0);
                    snackBarTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.dim_15));
                    snackbar.show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Two labelled lines: the method name and the developer message.
     */
    public static String buildDeveloperLog(String methodName, String devMessage) {
        return "FunctionName : " + methodName +
                "\nDeveloperMessage : " + devMessage;
    }

    /**
     * Collects the call context for a crash log. isInternet is worked out when the log is built
     * and is false for a dead activity. Exception lines are added only when one is passed.
     */
    public static String buildExceptionLog(Activity activity, String method, String operation, String level,
                                           String devMessage, Exception exception, boolean isLogin) {
        StringBuilder log = new StringBuilder();
        log.append("FunctionName : ").append(method).append("\n")
                .append("CurrentProcess : ").append(operation).append("\n")
                .append("queryType : ").append(level).append("\n")
                .append("DeveloperMessage : ").append(devMessage).append("\n")
                .append("isInternet : ").append(isOnline(activity)).append("\n")
                .append("isUserLogin : ").append(isLogin).append("\n");
        if (exception != null) {
            log.append("LocalMessage : ").append(exception.getLocalizedMessage())
                    .append("\n").append("Exception : ").append(exception.toString());
        }
        return log.toString();
    }


    /**
     * Device report built from AppSettings resolution and country, the default locale and time
     * zone, and a phone/tablet guess. fileUri and contentValues must be non-null, since both are
     * turned into strings.
     */
    public static String buildDeviceInfoLog(String screenName, Uri fileUri, ContentValues contentValues, String devMessage) {
        AppSettings settings = AppSettings.getStringInstance();
        return "ScreenName : " + screenName + "\n" +
                "Device Info : " +
                "\n1) Platform: Android" +
                "\n2) getDeviceModelName: " + Build.MODEL +
                "\n3) getDeviceVendorName: " + Build.MANUFACTURER +
                "\n4) getOSVersion: " + Build.VERSION.RELEASE +
                "\n5) getResolution: " + settings.getResolution() +
                "\n6) getCountry: " + settings.getCountry() +
                "\n7) getLanguage: " + Locale.getDefault().getLanguage() +
                "\n8) getLocaleCode: NA" +
                "\n9) getTimeZone: " + TimeZone.getDefault().getID() +
                "\n10) getDeviceType: " +
                ((((Context) settings.context).getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                        ? "tablet" : "phone") +
                "\nDeveloperMessage : " + devMessage +
                "\nFile Uri : " + fileUri.toString() +
                "\nContentValues : " + contentValues.toString() +
                "\n";
    }

    /**
     * The title, error code "1" and app name are fixed; only the function and message vary.
     */
    public static String buildFragmentErrorMessage(String method, String errorMessage) {
        return "Title : " + "NEWEditorFragment\n" +
                "Function : " + method + "\n" +
                "Error_code : " + "1" + "\n" +
                "App_name : Poster Maker\n" +
                "Message : " + errorMessage;
    }

    /**
     * Logs the billing client state, product prices, purchase flag and connectivity through
     * CrashLogger. It needs a live activity and a non-empty method name. screenName must be
     * non-null because isEmpty is called on it.
     */
    public static void reportBillingStatus(Activity activity, String screenName, String methodName) {
        if (!AppUtils.isActivityAlive(activity)) return;

        // Each BillingManager getter below is read at the moment the string is built, so the log
        // shows the state at this call.
        if (methodName != null && !methodName.isEmpty() && !screenName.isEmpty()) {
            CrashLogger.log("\nVersion: 4"
                    +"\nScreen_Name: "+screenName + "\n" + methodName +
                    "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected() +
                    "\nis Billing Client Process status: " + BillingManager.getInstance().processStatus +
                    "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState() +
                    "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList() +
                    "\nIs User PRO: " + AppSettings.getListInstance().isPurchasedAdFree() +
                    "\nIs User Online: " + isOnline(activity)
                    , FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * Same billing snapshot as reportBillingStatus, with an extra "Utils Name" line before the
     * method name.
     */
    public static void reportBillingUtilsStatus(Activity activity, String screenName, String methodName) {
        if (!AppUtils.isActivityAlive(activity)) return;

        if (methodName != null && !methodName.isEmpty() && !screenName.isEmpty()) {
            CrashLogger.log("\nVersion: 4"
                    +"\nScreen_Name: "+screenName +"\nUtils Name: "+ "BillingUtils" +"\n"+ methodName +
                    "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected() +
                    "\nis Billing Client Process status: " + BillingManager.getInstance().processStatus +
                    "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState() +
                    "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList() +
                    "\nIs User PRO: " + AppSettings.getListInstance().isPurchasedAdFree() +
                    "\nIs User Online: " + isOnline(activity)
                    , FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * Logs the billing snapshot only when something is off: the client is disconnected, the price
     * list is empty, or processStatus is false. A healthy connected client returns without
     * logging.
     */
    public static void reportBillingStatusIfDisconnected(Activity activity, String screenName, String methodName) {
        if (!AppUtils.isActivityAlive(activity)) return;

        if (methodName != null && !methodName.isEmpty() && !screenName.isEmpty()) {
            if (BillingManager.getInstance().isConnected()) {
                BillingManager.getInstance().getProductPriceList();
                // All three conditions must hold to skip the log. For example, connected with
                // prices loaded but processStatus false still logs.
                if (!BillingManager.getInstance().getProductPriceList().isEmpty() && BillingManager.getInstance().processStatus) {
                    return;
                }
            }
            CrashLogger.log("\nVersion: 4"
                    +"\nScreen_Name: "+screenName+"\nUtils Name: "+ "BillingUtils" +"\n" + methodName +
                    "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected() +
                    "\nis Billing Client Process status: " + BillingManager.getInstance().processStatus +
                    "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState() +
                    "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList() +
                    "\nIs User PRO: " + AppSettings.getListInstance().isPurchasedAdFree() +
                    "\nIs User Online: " + isOnline(activity)
                    , FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * Unconditional variant of the BillingUtils snapshot, with the same guards as
     * reportBillingUtilsStatus.
     */
    public static void reportBillingUtilsInfo(Activity activity, String screenName, String methodName) {
        if (!AppUtils.isActivityAlive(activity)) return;

        if (methodName != null && !methodName.isEmpty() && !screenName.isEmpty()) {
            CrashLogger.log("\nVersion: 4"
                    +"\nScreen_Name: "+screenName +"\nUtils Name: "+ "BillingUtils" +"\n"+ methodName +
                    "\nis Billing Client Connected?: " + BillingManager.getInstance().isConnected() +
                    "\nis Billing Client Process status: " + BillingManager.getInstance().processStatus +
                    "\nBillingClient Connection State: " + BillingManager.getInstance().getConnectionState() +
                    "\nProduct Price List: " + BillingManager.getInstance().getProductPriceList() +
                    "\nIs User PRO: " + AppSettings.getListInstance().isPurchasedAdFree() +
                    "\nIs User Online: " + isOnline(activity)
                    , FirebaseCrashlytics.getInstance());
        }
    }
    /**
     * Opens Gmail addressed to the support mailbox, with the body followed by the device block and
     * no scale marker. There is no liveness check, and if Gmail cannot handle the intent nothing
     * happens.
     */
    public static void sendEmailViaGmail(Activity activity, String emailSubject, String emailBody) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody + AppUtils.getDeviceInfoWithScale(activity, 0));

        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
        }

    }

    /**
     * Like sendEmailViaGmail, but it returns early for a dead activity and appends getDeviceInfo
     * instead of the scale variant.
     */
    public static void sendEmailWithAppInfo(Activity activity, String emailSubject, String emailBody) {
        if (!AppUtils.isContextAlive(activity)) return;

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody + AppUtils.getDeviceInfo(activity));

        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
        }

    }

    /**
     * A supportId of -1 means "none". Any other value is added as a "Support id" line after the
     * device block. A null or empty body sends only the device block. If Gmail is not available, a
     * toast reports it.
     */
    public static void sendSupportEmail(Activity activity, String emailSubject, String emailBody, int supportId) {
        if (!AppUtils.isContextAlive(activity)) return;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.setPackage("com.google.android.gm");
        if (supportId != -1) {
            if (emailBody != null && !emailBody.isEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody + "" + getDeviceInfo(activity) + "\nSupport id: " + supportId);
            } else {
                emailIntent.putExtra(Intent.EXTRA_TEXT, getDeviceInfo(activity) + "\nSupport id: " + supportId);
            }
        } else {
            if (emailBody != null && !emailBody.isEmpty()) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody + "" + getDeviceInfo(activity));
            } else {
                emailIntent.putExtra(Intent.EXTRA_TEXT, "" + getDeviceInfo(activity));
            }
        }

        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(emailIntent);
        } else {
            Toast.makeText(activity, "No application found to perform this action.", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareImage(BgRemoveShareImgActivity activity, String shareUri, String packageName) {
        Uri shareImageUri = null;
        String filePath = null;
        if (shareUri != null && shareUri.startsWith("content://")) {
            shareImageUri = Uri.parse(shareUri);
            if (!FileUtils.uriExists(activity, shareImageUri)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            filePath = FileUtils.resolvePath(shareUri);

            if (filePath == null || !FileUtils.fileExists(filePath)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
        }

        try {
            if (shareImageUri == null) {
                shareImageUri = FileProvider.getUriForFile(
                        activity,
                        "com.rollerbannermaker.provider",
                        new File(filePath.replace("file://", "").trim())
                );
            }
            String str = shareImageUri.toString();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            sharingIntent.setType("image/*");
            // An empty package name leaves the intent open, so the chooser lists every app that
            // accepts images.
            if (packageName.length() > 0) {
                sharingIntent.setPackage(packageName);
            }
            // The share text is the formatted share_email_body string followed by a store link
            // built from this app's package name.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());

            // resolveActivityInfo finds the activity that would receive the intent. If there is
            // none, or it is not exported, a toast is shown instead of the chooser.
            ActivityInfo info = sharingIntent.resolveActivityInfo(activity.getPackageManager(), sharingIntent.getFlags());
            if (info == null || !info.exported) {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            } else {
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares several images at once. Entries must be Strings, since each is cast. Null, empty, or
     * unresolved entries are skipped. An empty result, or a dead activity or empty list, shows the
     * no-image toast.
     */
    public static void shareMultipleImages(Activity activity, ArrayList shareUri, String packageName) {
        if (isContextAlive(activity) && shareUri != null && shareUri.size() > 0) {
            ArrayList<Uri> uris = new ArrayList<>();

            Uri shareImageUri;

            for (Object uri : shareUri) {
                // A non-String element would throw ClassCastException here, outside the try below.
                if (uri != null && !((String) uri).isEmpty()) {
                    if (((String) uri).startsWith("content://")) {
                        shareImageUri = Uri.parse((String) uri);
                    } else {
                        String filePath = FileUtils.resolvePath((String) uri);
                        shareImageUri = FileProvider.getUriForFile(
                                activity,
                                "com.rollerbannermaker.provider",
                                new File(filePath.replace("file://", "").trim())
                        );
                    }
                    // Existence is checked on the final Uri, so file paths are tested after the
                    // FileProvider conversion.
                    if (shareImageUri != null && FileUtils.uriExists(activity, shareImageUri)) {
                        uris.add(shareImageUri);
                    }
                }
            }

            if (uris.isEmpty()) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }

            try {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("*/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uris);

                if (packageName.length() > 0) {
                    sharingIntent.setPackage(packageName);
                }
                sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());

                ActivityInfo info = sharingIntent.resolveActivityInfo(activity.getPackageManager(), sharingIntent.getFlags());
                if (info == null || !info.exported) {
                    Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                } else {
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shares a single PDF. It works like shareImage, except that a non-content string is checked
     * with fileExists as given, without resolvePath.
     */
    public static void sharePdf(Activity activity, String shareUri, String packageName) {
        Uri shareImageUri = null;
        if (shareUri != null && shareUri.startsWith("content://")) {
            shareImageUri = Uri.parse(shareUri);
            if (!FileUtils.uriExists(activity, shareImageUri)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            if (!FileUtils.fileExists(shareUri)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            }
        }

        try {
            if (shareImageUri == null) {
                shareImageUri = FileProvider.getUriForFile(
                        activity,
                        "com.rollerbannermaker.provider",
                        new File(shareUri.replace("file://", "").trim())
                );
            }
            String str = shareImageUri.toString();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            sharingIntent.setType("application/pdf");
            if (packageName.length() > 0) {
                sharingIntent.setPackage(packageName);
            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());

            ActivityInfo info = sharingIntent.resolveActivityInfo(activity.getPackageManager(), sharingIntent.getFlags());
            if (info == null || !info.exported) {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            } else {
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares one image with a read grant. A dead activity, or a null or empty uri, shows the
     * no-image toast first.
     */
    public static void shareSingleImage(Activity activity, String shareUri, String packageName) {
        if (!isContextAlive(activity) || shareUri == null || shareUri.isEmpty()) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        Uri shareImageUri;

        if (shareUri.startsWith("content://")) {
            shareImageUri = Uri.parse(shareUri);
        } else {
            String filePath = FileUtils.resolvePath(shareUri);
            shareImageUri = FileProvider.getUriForFile(
                    activity,
                    "com.rollerbannermaker.provider",
                    new File(filePath.replace("file://", "").trim())
            );
        }

        // Existence is checked after conversion, so it covers both content and file sources the
        // same way.
        if (shareImageUri == null || !FileUtils.uriExists(activity, shareImageUri)) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // Unlike shareImage, this intent carries FLAG_GRANT_READ_URI_PERMISSION and no
            // new-task flag.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);

            if (packageName.length() > 0) {
                sharingIntent.setPackage(packageName);
            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_email_body), activity.getString(com.karumi.dexter.R.string.app_name)) + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());

            ActivityInfo info = sharingIntent.resolveActivityInfo(activity.getPackageManager(), sharingIntent.getFlags());
            if (info == null || !info.exported) {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            } else {
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Check whether the system High Contrast Text option is on or off.
     * @param context
     * @return isHighContrastOn
     */
    public static boolean isHighContrastTextEnabled(Context context) {
        // Stays false when the context is dead, the service is missing, the method cannot be
        // found, or the call fails or returns a non-Boolean.
        boolean isHighContrastOn = false;

        if (isContextAlive(context)) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

            // isHighTextContrastEnabled() is hidden, so it is looked up by reflection.
            Method method = null;
            if (accessibilityManager != null) {
                try {
                    method = accessibilityManager.getClass().
                            getMethod("isHighTextContrastEnabled", null);
                } catch (NoSuchMethodException e) {
                    // Not available on this device: treat as disabled.
                }
            }

            if (method != null) {
                try {
                    Object object = method.invoke(accessibilityManager, null);

                    if (object instanceof Boolean) {
                        isHighContrastOn = (boolean) object;
                    }

                } catch (Exception e) {
                    // Any reflective call failure is ignored and the result stays false.
                    e.getMessage();
                }
            }
        }
        return isHighContrastOn;
    }

    /***
     * From API 33 the POST_NOTIFICATIONS runtime permission is checked.
     * */
    public static boolean hasNotificationPermission(Context context) {

        try {
            // From API 33 the POST_NOTIFICATIONS grant decides. Older versions ask whether
            // notifications are enabled for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return (ResourceUtils.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED);
            } else {
                return NotificationPermissions.areEnabled(new NotificationChecker(context).notificationManager);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Reached only when a check throws, so a failing check counts as "no permission".
        return false;
    }

    /**
     * Reads the isTablet boolean resource, whose value comes from the resource qualifiers of the
     * current configuration.
     */
    public static boolean isTablet(Context context) {
        if (!isContextAlive(context)) return false;
        if (context.getResources() == null) return false;
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * True only for a live context whose current configuration is landscape; null resources or
     * configuration give false.
     */
    public static boolean isLandscape(Context context) {
        return isContextAlive(context) &&
                context.getResources() != null &&
                context.getResources().getConfiguration() != null &&
                (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * A design may sync only for an ad-free purchaser or a user with access. The user must be
     * logged in, index must not be -1, and the design must have a non-empty file id, zip name,
     * sync time and unique id.
     */
    public static boolean canSyncDesign(Activity activity, DriveDataInformation design, int index) {
        // Both flags false means no entitlement, which blocks sync before any account or field
        // check runs.
        if (!AppSettings.getListInstance().isPurchasedAdFree() && !AccessManager.getInstance().hasAccess()) {
            return false;
        }
        if (GdaAccountManager.getInstance().isLoggedIn(activity) && index != -1 && design != null
                && design.getGdaFileId() != null && !design.getGdaFileId().isEmpty()
                && design.getZipName() != null && !design.getZipName().isEmpty()
                && design.getSyncTime() != null && !design.getSyncTime().isEmpty()
                && design.getUniqueId() != null && !design.getUniqueId().isEmpty()) {
            // Designs saved in the old "_v3" format are not synced
            if (!design.getUniqueId().endsWith("_v3")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a 2000 ms pulse: 500 ms scaling up to 1.05, 500 ms hold, 500 ms back to 1.0, then 500
     * ms hold. A null view is ignored.
     */
    public static void startPulseAnimation(final View draweeView) {
        if (draweeView == null) {
            return;
        }

        // Cancels any pulse already stored on the view, so calling this again restarts the pulse
        // instead of layering two animators on the same scale properties.
        final Object tag = draweeView.getTag(R.id.animationTag);
        if (tag instanceof Animator) {
            ((Animator) tag).cancel();
            draweeView.setTag(R.id.animationTag, null);
        }

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(draweeView, View.SCALE_X, 1.0f, 1.05f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(draweeView, View.SCALE_Y, 1.0f, 1.05f);
        scaleUpX.setDuration(500);
        scaleUpY.setDuration(500);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(draweeView, View.SCALE_X, 1.05f, 1.0f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(draweeView, View.SCALE_Y, 1.05f, 1.0f);
        scaleDownX.setDuration(500);
        scaleDownY.setDuration(500);

        // A 0-to-0 animator changes nothing and only takes up time, which makes it a pause inside
        // playSequentially.
        ValueAnimator firstPauseAnimator = ValueAnimator.ofFloat(0f, 0f);
        firstPauseAnimator.setDuration(500);

        ValueAnimator secondPauseAnimator = ValueAnimator.ofFloat(0f, 0f);
        secondPauseAnimator.setDuration(500);

        AnimatorSet scaleUpAnimatorSet = new AnimatorSet();
        scaleUpAnimatorSet.playTogether(scaleUpX, scaleUpY);

        AnimatorSet scaleDownAnimatorSet = new AnimatorSet();
        scaleDownAnimatorSet.playTogether(scaleDownX, scaleDownY);

        AnimatorSet animatorSet = new AnimatorSet();
        // An interpolator set on the AnimatorSet is passed down to its child animations, so each
        // scale step eases in and out.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playSequentially(
                scaleUpAnimatorSet,
                firstPauseAnimator,
                scaleDownAnimatorSet,
                secondPauseAnimator
        );


        // Two ViewAnimListener instances, with codes 0 and 1, are attached to the same set and
        // both receive its events.
        animatorSet.addListener(new ViewAnimListener(draweeView, 0));

        animatorSet.addListener(new ViewAnimListener(draweeView, 1));

        // Keep the running animation on the view so it can be cancelled later.
        draweeView.setTag(R.id.animationTag, animatorSet);
        animatorSet.start();
    }

    public static int getDominantColor(Context context, String path) {
        Bitmap bitmap;
        int backColor = Color.GRAY; // Default color

        try {
            if (path.startsWith("file://")) {

                bitmap = loadBitmapFromFile(path);
            } else {

                bitmap = loadAssetBitmap(context, path);
            }

            if (bitmap != null) {
                Palette.Swatch dominantSwatch = new Palette.Builder(bitmap).generate().getDominantSwatch();
                if (dominantSwatch != null) {
                    backColor = dominantSwatch.getRgb();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return backColor;
    }

    public static Bitmap loadBitmapFromFile(String path) {
        try {
            return BitmapFactory.decodeFile(path.replace("file://", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The path is relative to the assets folder. The stream is closed in finally, whether decoding
     * succeeds or not.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        InputStream stream = null;
        try {
            stream = context.getAssets().open(assetPath);
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Paths starting with "fonts/" load from assets, and a failure gives Typeface.DEFAULT. Any
     * other path is a file, and failures there reach the caller.
     */
    public static Typeface loadTypeface(Context context, String path) {
        if (path.startsWith("fonts/")) {
            try {
                return Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(context), path);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return Typeface.DEFAULT;
            }
        } else {
            return Typeface.createFromFile(path.replace("file://", ""));
        }
    }

    /**
     * Colours the whole tag with color, then paints the first occurrence of tagText with redColor
     * on top. If tagText is not found, only the base colour is applied. An empty tagText adds a
     * zero-length span at 0.
     */
    public static SpannableString buildHighlightedText(int color, int redColor, String tag, String tagText) {
        SpannableString spannableString = new SpannableString(tag);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);

        spannableString.setSpan(foregroundColorSpan, 0, tag.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int startIndex = tag.indexOf(tagText);
        if (startIndex >= 0) {
            int endIndex = startIndex + tagText.length();
            ForegroundColorSpan redSpan = new ForegroundColorSpan(redColor);

            spannableString.setSpan(redSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Each channel c becomes about 0.6·c + 102, a blend of 60% colour and 40% white, so 0 becomes
     * 102 and 255 stays 255. Alpha is kept unchanged.
     */
    public static int lightenColor(int color) {
        int r = (int) ((Color.red(color) * 0.6f / 255.0f + 0.4f) * 255.0f);
        int g = (int) ((Color.green(color) * 0.6f / 255.0f + 0.4f) * 255.0f);
        int b = (int) ((Color.blue(color) * 0.6f / 255.0f + 0.4f) * 255.0f);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /**
     * True when the active network reports connected. A dead activity, or no active network, gives
     * false.
     */
    public static boolean isOnline(Activity activity) {
        if (!AppUtils.isContextAlive(activity)) return false;

        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * An installed but disabled package and a missing package both give false.
     */
    public static boolean isPackageEnabled(PackageManager pm, String packageName) {
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Below API 31 there is no exact-alarm permission, so scheduling is always allowed. From API
     * 31 it asks AlarmManager and treats a missing service as "not allowed".
     */
    public static boolean canScheduleAlarms(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        } else {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return am == null ? false : am.canScheduleExactAlarms();
        }
    }

    /**
     * A null, finishing or destroyed activity counts as not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Only Activity contexts are checked for finishing or destroyed. Any other non-null context,
     * such as an application context, always counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return true;
        }
    }

    public static void openStoreListing(BaseActivity activity, String appPackageName) {
        if (!AppUtils.isContextAlive(activity)) return;

        if (appPackageName != null && appPackageName.length() > 0) {
            try {
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                String link = "http://play.google.com/store/apps/details?id=" + appPackageName;
                openInCustomTab(activity, link);
            }
        }
    }


    /**
     * Opens a link in a custom tab with sharing on, a hiding URL bar and the app's start colour on
     * the toolbar. Store links go to the Play Store app when it is enabled, other links go to
     * Chrome when enabled, and otherwise the default handler is used.
     */
    public static void openInCustomTab(Activity activity, String link) {
        if (!AppUtils.isContextAlive(activity)) return;

        CustomTabsIntent.Builder custom = new CustomTabsIntent.Builder();
        custom.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        custom.setUrlBarHidingEnabled(true);
        // The alpha byte is forced to full, so a resource colour like 0x00336699 becomes
        // 0xFF336699 and the toolbar is never see-through.
        int parseColor =
                ResourceUtils.getColor(activity, R.color.colorStart) | 0xFF000000;
        custom.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(parseColor).build());
        CustomTabsIntent build = custom.build();
        Uri uri = Uri.parse(link);
        Log.i("AppUtils", "openBrowserUsingCustomTab:link " + uri);
        // Both http and https store links count; the check is a plain prefix test.
        if ((link.startsWith("http://play.google.com/") || link.startsWith("https://play.google.com/"))
                && AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {

            ((Intent) build.intent).setPackage("com.android.vending");

            build.launchUrl(activity, uri);
        } else if (AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {

            ((Intent) build.intent).setPackage("com.android.chrome");
            build.launchUrl(activity, uri);
        } else {
            build.launchUrl(activity, uri);
        }
    }

    /**
     * Shows a non-cancellable dialog built from disable_webview_dialog, with a cancel button and
     * an open-settings button. Button listeners are attached only when the views exist in the
     * layout.
     */
    public static void showWebViewDisabledDialog(FragmentActivity activity) {
        if (!AppUtils.isContextAlive(activity)) return;

        AlertDialog dialog;
        View v = LayoutInflater.from(activity).inflate(R.layout.disable_webview_dialog, null);
        TextView tvCancel = v.findViewById(R.id.btn_cancel);
        TextView tvSetting = v.findViewById(R.id.btn_open_setting);

        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setView(v);
        builder.setCancelable(false);
        builder.create();

        // The dialog object that show() returns is the one the listeners receive, so their actions
        // apply to the visible dialog.
        dialog = builder.show();

        if (tvCancel != null) {
            tvCancel.setOnClickListener(new ActionClickListener(dialog, 0));
        }
        if (tvSetting != null) {
            tvSetting.setOnClickListener(new ClickDispatcher(dialog, activity));
        }
    }

    // ---- names other screens use for the helpers above

    /** Sets the map type parameter ("&t=m", satellite "k", ...) on a map URL, replacing one already there. */
    public static String appendMapType(String mapUrl, String mapType) {
        // Removes any existing t parameter, then re-adds it. For example
        // "…/maps?q=1,2&t=m&output=embed" becomes "…?q=1,2&output=embed&t=k" for type k, and
        // "…/maps?t=m" becomes "…/maps?t=k".
        String url = mapUrl.replaceAll("([?&])t=[^&]*&?", "$1");
        // Cleanup can leave a trailing separator, as in "maps?", which is cut off before the new
        // parameter is joined.
        if (url.endsWith("&") || url.endsWith("?")) {
            url = url.substring(0, url.length() - 1);
        }
        return url + (url.contains("?") ? "&" : "?") + "t=" + mapType;
    }

    /** A map URL for the search text, or for the coordinates when there is none, with the map type. */
    public static String buildMapEmbedUrl(double latitude, double longitude, String searchKeyword, String mapType) {
        // Uri.encode turns spaces and reserved characters of the search text into percent escapes.
        // Without text, the coordinates are used in Java's default double form, and language and
        // embed flags are added.
        String query = searchKeyword != null && !searchKeyword.isEmpty() ? Uri.encode(searchKeyword) : latitude + "," + longitude;
        return "https://maps.google.com/maps?q=" + query + "&t=" + mapType + "&hl=en&output=embed";
    }

    /** Latitude and longitude found in a map URL (a default place when none is found). */
    public static double[] parseLatLng(String mapUrl) {
        return extractLatLng(mapUrl);
    }

    public static String buildErrorMessage(String function, String errorDetails) {
        return buildAppErrorMessage(function, errorDetails);
    }

    public static String buildBillingErrorLog(String title, String function, String callbackMethod, String exception,
                                              int errorCode, String appName, String detailedError) {
        return buildCallbackErrorMessage(title, function, callbackMethod, exception, errorCode, appName, detailedError);
    }

    public static String buildErrorReport(String title, String function, String callbackMethod, String exception,
                                          int errorCode, String appName, String detailedError) {
        return buildCallbackErrorMessage(title, function, callbackMethod, exception, errorCode, appName, detailedError);
    }

    /** The device report of a failed MediaStore insert. */
    public static String buildInsertErrorMessage(String screenName, Uri fileUri, ContentValues contentValues, String devMessage) {
        return buildDeviceInfoLog(screenName, fileUri, contentValues, devMessage);
    }

    /** The colours of "#rrggbb" codes (white for a bad code). */
    public static int[] toColorArray(String[] colorCodes) {
        return parseColorArray(colorCodes);
    }

    /** The colour code with a leading '#'. */
    public static String toHexColor(String colorCode) {
        return addHashPrefix(colorCode);
    }

    /** A web address made safe to parse: spaces encoded as %20 (other characters are kept). */
    public static String encodeUrl(String url) {
        // Null stays null. Otherwise the text is trimmed and only spaces are replaced, so "a b"
        // becomes "a%20b".
        return url == null ? null : url.trim().replace(" ", "%20");
    }

    public static String ensureHttpPrefix(String url) {
        return addHttpPrefix(url);
    }

    /**
     * Logs at info level under the given tag.
     */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Sends the user's feedback by e-mail with the device details. */
    public static void sendFeedback(Activity activity, String subject, String feedback) {
        sendEmailWithAppInfo(activity, subject, feedback);
    }

    /** Reports a billing message of the screen together with the billing state. */
    public static void logBillingMessage(Activity activity, String screenName, String message) {
        reportBillingStatus(activity, screenName, message);
    }

    /**
     * Logs through the same path as logBillingMessage, producing the same billing snapshot.
     */
    public static void logBillingError(Activity activity, String screenName, String message) {
        reportBillingStatus(activity, screenName, message);
    }

    /** The call-to-action pulse. */
    public static void startCtaAnimation(View view) {
        startPulseAnimation(view);
    }

    /**
     * Delegates to isPackageEnabled, so an installed but disabled package reports false here too.
     */
    public static boolean isPackageInstalled(PackageManager pm, String packageName) {
        return isPackageEnabled(pm, packageName);
    }

    public static boolean isNetworkConnected(Activity activity) {
        return isOnline(activity);
    }

    public static boolean canSyncItem(Activity activity, DriveDataInformation design, int index) {
        return canSyncDesign(activity, design, index);
    }

    /**
     * A null boxed index gives false without any check. An int argument binds to the overload
     * above, and only Integer values reach this one.
     */
    public static boolean canSyncItem(Activity activity, DriveDataInformation design, Integer index) {
        return index != null && canSyncDesign(activity, design, index);
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isValidActivity(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isFragmentActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isContextUsable(Context context) {
        return isContextAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }
}
