/*
 * Function of no arguments that, on each invoke, returns the file resolved by
 * AnalyticsBundleFactory.getDataStoreFile for the holder's name plus ".preferences_pb"; e.g.
 * "settings" gives "settings.preferences_pb".
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesFileFactory extends Lambda implements NoArgFunction {
    final Context applicationContext;
    final PreferencesHolder holder;

    public PreferencesFileFactory(Context context, PreferencesHolder holder) {
        super(0);
        this.applicationContext = context;
        this.holder = holder;
    }

    @Override
    public final File invoke() {
        Context applicationContext = this.applicationContext;
        // Both checks throw NullPointerException for a null value before any file is resolved.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String str = this.holder.name;
        Intrinsics.checkNotNullParameter(str, "name");
        return AnalyticsBundleFactory.getDataStoreFile(applicationContext, str + ".preferences_pb");
    }
}
