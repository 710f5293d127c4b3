package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * File and path helpers: app folders, file names and extensions, "file://" URIs and plain paths
 * (each accepted where the other is), existence checks, copies from assets or files, writing
 * text and bitmaps.
 */
public final class FileUtils {

    public static final String TAG = "FileUtils";

    private static final String FILE_SCHEME = "file://";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /** Dots per inch written into exported JPEG headers, for print. */
    private static final int EXPORT_DPI = 300;

    private FileUtils() {
    }

    // ---- paths and URIs

    /** The plain path of a "file://" URI; other text is returned trimmed. */
    public static String resolvePath(String pathOrUri) {
        if (pathOrUri == null) {
            return null;
        }
        String path = pathOrUri.trim();
        return path.startsWith(FILE_SCHEME) ? Uri.parse(path).getPath() : path;
    }

    public static String toPath(String pathOrUri) {
        return resolvePath(pathOrUri);
    }

    public static String resolveImagePath(String pathOrUri) {
        return resolvePath(pathOrUri);
    }

    /** A "file://" URI string for a plain path; URIs (file, content, http) are returned as they are. */
    public static String toFileUri(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }

    public static String toUriString(String path) {
        return toFileUri(path);
    }

    public static String getUriString(String path) {
        return toFileUri(path);
    }

    public static String getFileUriString(String path) {
        return toFileUri(path);
    }

    public static String toFileUriString(String path) {
        return toFileUri(path);
    }

    public static File toFile(String pathOrUri) {
        return new File(resolvePath(pathOrUri));
    }

    public static File getFile(String pathOrUri) {
        return toFile(pathOrUri);
    }

    /** A path or "file://" URI (not a web or content URI). */
    public static boolean isFilePath(String path) {
        return path != null && (path.startsWith(FILE_SCHEME) || path.startsWith("/"));
    }

    /** Not a web address. */
    public static boolean isLocalFile(String path) {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }

    /**
     * A texture that ships with the app (an asset, or the built-in textures unpacked into the
     * texture folder), which is not packed with a saved design.
     */
    public static boolean isAppResource(String path) {
        return path != null && (path.startsWith(ASSET_PREFIX)
                || path.contains(File.separator + BusinessCardApplication.FOLDER_TEXTURE_IMAGE + File.separator));
    }

    public static boolean isBuiltInTexture(String path) {
        return isAppResource(path);
    }

    // ---- names

    /** The last path segment, without any query. */
    public static String getFileName(String pathOrUrl) {
        if (pathOrUrl == null) {
            return "";
        }
        String path = pathOrUrl;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileBaseName(String pathOrUrl) {
        return getFileName(pathOrUrl);
    }

    public static String getFileNameFromURL(String url) {
        return getFileName(url);
    }

    public static String getNameWithoutExtension(String name) {
        String fileName = getFileName(name);
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** The extension after the last dot of the file name, lower case; "" when there is none. */
    public static String getExtension(String path) {
        String fileName = getFileName(path);
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1).toLowerCase() : "";
    }

    public static String getFileExtension(String path) {
        return getExtension(path);
    }

    /** The file name with every character other than letters, digits, '.', '_' and '-' as '_'. */
    public static String getSafeFileName(String name) {
        return name == null ? "" : getFileName(name).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static String toSafeName(String name) {
        return getSafeFileName(name);
    }

    public static String toLocalFileName(String name) {
        return getSafeFileName(name);
    }

    // ---- folders

    /** The app's private folder of that name (created when missing), as a plain path. */
    public static String getFolderPath(Context context, String folderName) {
        File dir = new File(context.getFilesDir(), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getOrCreateFolder(Context context, String folderName) {
        return getFolderPath(context, folderName);
    }

    public static String getOutputDir(Context context, String folderName) {
        return getFolderPath(context, folderName);
    }

    public static String getDirectoryPath(Context context, String folderName) {
        return getFolderPath(context, folderName);
    }

    /** The shared pictures folder of that name, where exports go (created when missing). */
    public static String getExternalFolderPath(String folderName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    // ---- existence and deletion

    public static boolean fileExists(String pathOrUri) {
        if (pathOrUri == null || pathOrUri.isEmpty()) {
            return false;
        }
        return toFile(pathOrUri).exists();
    }

    public static boolean isFileExists(String pathOrUri) {
        return fileExists(pathOrUri);
    }

    /** Whether the content behind the URI can be opened. */
    public static boolean uriExists(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteFile(String pathOrUri) {
        return pathOrUri != null && fileExists(pathOrUri) && toFile(pathOrUri).delete();
    }

    // ---- copies and writes

    private static InputStream open(Context context, String source) throws IOException {
        if (source.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(source.substring(ASSET_PREFIX.length()));
        }
        if (source.startsWith("content://")) {
            return context.getContentResolver().openInputStream(Uri.parse(source));
        }
        return new java.io.FileInputStream(toFile(source));
    }

    /** Copies an asset ("file:///android_asset/..."), content URI or file to the target path. */
    public static boolean copyFile(Context context, String source, String targetPath) {
        File target = toFile(targetPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = open(context, source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile: " + source + " -> " + targetPath, e);
            return false;
        }
    }

    public static boolean copyAsset(Context context, String assetUri, String targetPath) {
        return copyFile(context, assetUri, targetPath);
    }

    public static boolean copyAssetFile(Context context, String assetUri, String targetPath) {
        return copyFile(context, assetUri, targetPath);
    }

    /** Writes the text as UTF-8 to the path, replacing the file; false on failure. */
    public static boolean writeFile(String text, String pathOrUri) {
        if (text == null || pathOrUri == null) {
            return false;
        }
        File file = toFile(pathOrUri);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "writeFile: " + pathOrUri, e);
            return false;
        }
    }

    public static boolean writeTextFile(String text, String pathOrUri) {
        return writeFile(text, pathOrUri);
    }

    /**
     * Saves the bitmap as fileName (with the format's extension) into the app folder of that
     * name, replacing a file of the same name; returns the plain path, or null on failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String folderName, String fileName, Bitmap.CompressFormat format) {
        if (context == null || bitmap == null) {
            return null;
        }
        String extension = format == Bitmap.CompressFormat.JPEG ? ".jpg" : format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File file = new File(getFolderPath(context, folderName), fileName + extension);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (format == Bitmap.CompressFormat.JPEG) {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                bitmap.compress(format, 100, buffer);
                byte[] bytes = buffer.toByteArray();
                prepareJpegBytes(bytes);
                out.write(bytes);
            } else {
                bitmap.compress(format, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + file, e);
            return null;
        }
    }

    /**
     * Sets the resolution of a JPEG's JFIF header in place to 300 dots per inch, so prints come
     * out at the design's size; other data is left unchanged. Returns the same array.
     */
    public static byte[] prepareJpegBytes(byte[] bytes) {
        // SOI FFD8, then APP0 FFE0 with "JFIF\0"; density unit at 13, X density 14-15, Y 16-17.
        if (bytes != null && bytes.length > 18
                && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8
                && (bytes[2] & 0xFF) == 0xFF && (bytes[3] & 0xFF) == 0xE0
                && bytes[6] == 'J' && bytes[7] == 'F' && bytes[8] == 'I' && bytes[9] == 'F' && bytes[10] == 0) {
            bytes[13] = 1;
            bytes[14] = (byte) (EXPORT_DPI >> 8);
            bytes[15] = (byte) EXPORT_DPI;
            bytes[16] = (byte) (EXPORT_DPI >> 8);
            bytes[17] = (byte) EXPORT_DPI;
        }
        return bytes;
    }
}
