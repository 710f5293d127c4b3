/*
 * Builds its views in code: a list backed by an ArrayAdapter of names, with a centred empty text
 * over it. Each onResume calls refreshFontList. It rebuilds fontFiles from fontCacheFolder, or
 * from fontDirPath when that is null or empty, and walks every subfolder. It then sorts the files
 * newest first and refills the adapter with readable names. fontFiles and the adapter share
 * positions, so a tap returns the file at the same index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rollerbannermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The font picker's "Downloaded" tab: the font files already saved in the font cache folder
 * (FontConfigManager.fontCacheFolder, and below it), newest first; picking one returns its file to
 * the caller ("font_path"). refreshFontList lists them again (after a download).
 */
public class ObFontDownloadedFragment extends androidx.fragment.app.Fragment {
    public static final String TAG = "ObFontDownloadedFragment";

    public Activity activity;
    public ListView fontListView;
    public TextView emptyView;
    public final ArrayList<File> fontFiles = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        fontListView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        fontListView.setAdapter(adapter);
        // The position indexes fontFiles, which refreshFontList fills in the same order as the
        // adapter.
        fontListView.setOnItemClickListener((parent, view, position, id) -> returnFont(fontFiles.get(position)));
        root.addView(fontListView);
        emptyView = new TextView(context);
        emptyView.setText(R.string.ob_font_no_downloaded_font);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFontList();
    }

    /** Lists the saved font files again. */
    public void refreshFontList() {
        // Cleared first, so repeated refreshes do not list a file twice.
        fontFiles.clear();
        String folder = FontConfigManager.fontCacheFolder;
        // Falls back to fontDirPath; when both are null or empty, nothing is collected and
        // emptyView shows.
        if (folder == null || folder.isEmpty()) {
            folder = FontConfigManager.fontDirPath;
        }
        if (folder != null && !folder.isEmpty()) {
            collectFonts(new File(folder), fontFiles);
        }
        // One sort over every collected file, so fonts from subfolders are ordered by date, not by
        // folder. The sort is stable, so files with the same date keep the name order from the
        // walk.
        fontFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ObFontLog.logVerbose(TAG, "refreshFontList: " + fontFiles.size());
        // adapter is null before onCreateView, but fontFiles is still rebuilt.
        if (adapter != null) {
            adapter.clear();
            for (File file : fontFiles) {
                adapter.add(displayName(file));
            }
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(fontFiles.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private static void collectFonts(File folder, ArrayList<File> out) {
        File[] files = folder.listFiles();
        // listFiles gives null for a missing or unreadable folder, which ends that branch.
        if (files == null) {
            return;
        }
        // Sorting by name makes the walk order fixed.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collectFonts(file, out);
            } else {
                String name = file.getName().toLowerCase(Locale.US);
                // The extension match ignores case, so FONT.TTF counts; zero-length files are
                // skipped.
                if ((name.endsWith(".ttf") || name.endsWith(".otf")) && file.length() > 0) {
                    out.add(file);
                }
            }
        }
    }

    /** The file name without its extension, with separators shown as spaces. */
    private static String displayName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot whole. For example,
        // Open_Sans-Bold.ttf becomes "Open Sans Bold".
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        return name.replace('_', ' ').replace('-', ' ');
    }

    private void returnFont(File file) {
        if (activity == null || file == null) {
            return;
        }
        Intent result = new Intent();
        // Unlike the custom tab, this tab sends no catalog_id with the path.
        result.putExtra("font_path", file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
