/*
 * Builds the custom-font tab in code and keeps its list in step with the files in fontDir.
 * onAttach sets fontDir under the storage base folder, and each onResume or hideProgress reads
 * that folder again. The add button starts picking at once when the stored confirmation flag is
 * set, and asks first otherwise. onActivityResult collects the picked URIs, shows the spinner and,
 * off the main thread, copies each one into the app cache before it hands the copies to the
 * registering task. fontPaths and the list adapter share positions, so a tap at position n returns
 * fontPaths entry n.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The font picker's "Custom" tab: the fonts the user added from their own files (catalog
 * 22071995 in the saved font catalogue), and a button to add one. Adding asks once for
 * confirmation, opens the system file picker, copies the chosen TTF/OTF files into fontDir and
 * registers them (TaskRunner kind 19, TaskRunner2 kinds 25 and 26). Tapping a font returns its
 * path to the caller in the "font_path" extra.
 */
public class ObFontCustomFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "ObFontCustomFragment";
    /**
     * Request code that onActivityResult checks to pick out the file picker's result from any
     * other.
     */
    private static final int REQUEST_PICK_FONT = 2301;
    /**
     * Sent as catalog_id next to the returned path.
     */
    private static final int CUSTOM_CATALOG_ID = 22071995;

    public Activity activity;
    /** Folder the added fonts are copied into. */
    public String fontDir;

    private FileStorage fileStorage;
    private ProgressBar progressBar;
    private ListView fontListView;
    private TextView emptyView;
    private Button addButton;
    /**
     * Absolute paths in list order; refreshList fills this list and the adapter's names together,
     * so their indexes match.
     */
    private final ArrayList<String> fontPaths = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        fileStorage = new FileStorage(context);
        // fontDir needs fileStorage, so both are set here before any view code runs; refreshList
        // returns early while fontDir is null.
        fontDir = fileStorage.getBaseDir() + File.separator + "custom_fonts";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addButton = new Button(context);
        addButton.setText(getString(ObFontStrings.ob_font_add_custom_font));
        addButton.setOnClickListener(this);
        root.addView(addButton);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        emptyView = new TextView(context);
        emptyView.setText(getString(ObFontStrings.ob_font_no_custom_font));
        root.addView(emptyView);
        fontListView = new ListView(context);
        // The position indexes fontPaths, which refreshList keeps in the same order as the
        // adapter's names.
        fontListView.setOnItemClickListener((parent, view, position, id) -> returnFont(fontPaths.get(position)));
        // Height 0 with weight 1 lets the list take all the space left below the button, spinner
        // and empty text.
        root.addView(fontListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads fontDir again each time the tab comes to the front, so fonts added while it was
        // away are listed.
        refreshList();
    }

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            // When CachePrefs.prefs is null, the flag counts as unset and the confirmation dialog
            // is shown.
            if (CachePrefs.getInstance().prefs != null
                    && CachePrefs.getInstance().prefs.getBoolean("ob_font_is_confirmation", false)) {
                startFontPicking();
            } else if (activity != null) {
                // The positive button records the confirmation and starts the picking
                // (ActivityHolder kind 8).
                ActivityHolder holder = new ActivityHolder(this, 8);
                // Cancel has no listener, so it only closes the dialog, and the next tap asks
                // again.
                new AlertDialog.Builder(activity)
                        .setMessage(getString(ObFontStrings.ob_font_custom_confirmation))
                        .setPositiveButton(android.R.string.ok, holder::onClick)
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }
    }

    /** Opens the system file picker for font files. */
    public void startFontPicking() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Any failure here, such as no app being able to handle the intent, ends in a toast
        // instead of an exception.
        try {
            startActivityForResult(intent, REQUEST_PICK_FONT);
        } catch (Throwable e) {
            showToast(getString(ObFontStrings.ob_font_failed_choose_font));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results of other requests, cancelled picks, empty data and a fragment with no
        // activity.
        if (requestCode != REQUEST_PICK_FONT || resultCode != Activity.RESULT_OK || data == null || activity == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several files come as clip data, and a single pick may come only in getData, so both are
        // read. For example, three chosen files give three URIs from the clip data, and getData is
        // not read.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        showProgress();
        // The background block below uses this application context and the request, and never the
        // activity field.
        Context appContext = activity.getApplicationContext();
        FileChooserRequest request = new FileChooserRequest(this, 0);
        // Copying runs off the main thread. A URI that fails to copy is dropped, so the task gets
        // only the copies that worked, which may be none.
        AsyncTask.execute(() -> {
            ArrayList<ParcelableSnapshot> files = new ArrayList<>();
            for (Uri uri : uris) {
                ParcelableSnapshot file = copyToCache(appContext, uri);
                if (file != null) {
                    files.add(file);
                }
            }
            // The task also runs on this background thread, with the request and the list of
            // copies.
            new TaskRunner(new FileChooserTask(request, files), 19).run();
        });
    }

    private static ParcelableSnapshot copyToCache(Context context, Uri uri) {
        // Fallback name, used when the provider gives no display name or the query fails.
        String name = "font_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The isNull check stops a null display name from replacing the fallback.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (Throwable ignored) {
            // the generated name is used
        }
        // new File(name).getName() keeps only the last path segment, and the nanoTime part keeps
        // two picks with the same name apart. For example, Roboto.ttf becomes
        // picked_<nanos>_Roboto.ttf in the cache folder.
        File target = new File(context.getCacheDir(), "picked_" + System.nanoTime() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1; any exception while copying makes this
            // URI count as failed.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            return null;
        }
        ParcelableSnapshot file = new ParcelableSnapshot();
        // originalPath points at the cache copy and not at the picked URI; displayName keeps the
        // name the provider gave.
        file.originalPath = target.getAbsolutePath();
        file.displayName = name;
        return file;
    }

    /** The storage helper the copy steps use. */
    public FileStorage storage() {
        return fileStorage;
    }

    public void showProgress() {
        // The views are null until onCreateView runs, so these calls do nothing before that.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Ending the progress also reads fontDir again, so newly added fonts are listed.
        refreshList();
    }

    public void showToast(String message) {
        // isAdded keeps a late call from a background step from showing a toast after the fragment
        // has left its activity.
        if (activity != null && isAdded()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Lists the font files in fontDir, newest first. */
    private void refreshList() {
        if (fontListView == null || fontDir == null) {
            return;
        }
        fontPaths.clear();
        List<String> names = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, which leaves the list empty and
        // shows emptyView.
        File[] files = new File(fontDir).listFiles();
        if (files != null) {
            // Newest first by modification time: a file changed at 200 comes before one changed at
            // 100.
            java.util.Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                fontPaths.add(file.getAbsolutePath());
                names.add(file.getName());
            }
        }
        fontListView.setAdapter(new ArrayAdapter<String>(fontListView.getContext(), android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                try {
                    // Each row is drawn in its own font; a file the system cannot load falls back
                    // to the default typeface.
                    view.setTypeface(Typeface.createFromFile(fontPaths.get(position)));
                } catch (Throwable ignored) {
                    view.setTypeface(Typeface.DEFAULT);
                }
                return view;
            }
        });
        emptyView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void returnFont(String path) {
        if (activity == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("font_path", path);
        result.putExtra("catalog_id", CUSTOM_CATALOG_ID);
        // The path goes back to whatever started the host activity, and the activity then closes.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
