package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into a zip file (the design's sync template before it goes to Drive). Entries
 * are stored under their path relative to the folder; the filter picks the files that go in.
 */
public final class ZipHelper {
    private ZipHelper() {
    }

    /** Zips the folder into target; true on success (a failed zip is deleted). */
    public static boolean zipDirectory(File folder, File target, FileFilter filter) {
        if (folder == null || !folder.isDirectory() || target == null) return false;
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            addFolder(zip, folder, "", filter);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
    }

    private static void addFolder(ZipOutputStream zip, File folder, String prefix, FileFilter filter) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) return;
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (filter != null && !filter.accept(file)) continue;
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                addFolder(zip, file, name + "/", filter);
                continue;
            }
            zip.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    zip.write(buffer, 0, read);
                }
            }
            zip.closeEntry();
        }
    }
}
