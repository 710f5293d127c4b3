package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Builders and checks shared by the font picker code. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A download of url into folder/fileName. */
    public static FontDownload.Builder createRequest(String url, String folder, String fileName) {
        return new FontDownload.Builder(url, folder, fileName);
    }

    /** Throws when a required parameter is null, naming it. */
    public static void checkNotNullParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
