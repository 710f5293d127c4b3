/*
 * Builds a NetworkState snapshot from ConnectivityManager with connected, validated, metered and
 * not-roaming flags. Validation checks capability 16, NET_CAPABILITY_VALIDATED, on the active
 * network. It becomes false when there are no capabilities or the call throws a SecurityException,
 * which is logged and not rethrown.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStates {
    public static final String TAG = LogConfig.tagWithPrefix("NetworkStateTracker");

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        boolean isValidated;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        try {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            isValidated = networkCapabilities != null ? networkCapabilities.hasCapability(16) : false;
        } catch (SecurityException e) {
            LogConfig.get().e(TAG,
                    "Unable to validate active network", e);
            isValidated = false;
        }
        // The last flag is true only when active network info exists and is not roaming, so it is
        // false when there is no active network.
        return new NetworkState(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming());
    }
}
