/*
 * Returns an installed package's signatures from PackageManager using GET_SIGNATURES; an unknown
 * package name throws NameNotFoundException. The constructor forwards kind to IconRemoveEvent.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends IconRemoveEvent {

    @Override
    public final Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public PackageSignatureReader(int kind) {
        super(kind);
    }
}
