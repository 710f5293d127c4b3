package unnamed;

import android.graphics.Typeface;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

/**
 * Page of the font picker that lists downloadable font families; loadTypeface gives a family's
 * preview typeface from its first downloaded font file.
 */
public class FontDownloadFragment extends Fragment {

    public static final String TAG = "FontDownloadFragment";

    /** The typeface of the catalogue's first font whose file is on the device, else null. */
    public static Typeface loadTypeface(FontDownloadFragment fragment, FontCatalog catalog) {
        if (catalog == null || catalog.getFontList() == null) {
            return null;
        }
        for (Object item : (List) catalog.getFontList()) {
            FontInfo font = (FontInfo) item;
            String url = font == null ? null : font.getFontUrl();
            if (url == null || !FileUtils.isFilePath(url)) {
                continue;
            }
            File file = FileUtils.toFile(url);
            if (file.exists()) {
                try {
                    return Typeface.createFromFile(file);
                } catch (Throwable e) {
                    Log.w(TAG, "cannot read font " + file + ": " + e);
                }
            }
        }
        return null;
    }
}
