package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Full font list of the text panel, opened as a sub page: the bundled fonts are read from
 * assets/fonts on a worker thread (TaskRunner kind 21), then shown in a grid (TaskRunner kind
 * 20) with the sticker's font (currentFontPath) marked. A tap sets the selected text's font.
 */
public class FontPickerHolder extends PanelPageFragment {

    public Activity activity;
    public RecyclerView recycler;
    public FontAdapter adapter;
    public final ArrayList<FontEntry> fontList = new ArrayList<>();
    /** Asset path of the selected text's font, e.g. "fonts/roboto.ttf"; "" for the default. */
    public String currentFontPath = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_option_list_fragment, container, false);
        recycler = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentFontPath = EditorConfig.fontName == null ? "" : EditorConfig.fontName;
        fontList.clear();
        adapter = new FontAdapter(fontList, this);
        if (recycler != null) recycler.setAdapter(adapter);
        new Thread(new TaskRunner(this, 21)).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recycler != null) recycler.setAdapter(null);
        recycler = null;
    }

    @Override
    public void refreshUi() {
        currentFontPath = EditorConfig.fontName == null ? "" : EditorConfig.fontName;
        if (adapter == null) return;
        adapter.selectedIndex = RecyclerView.NO_POSITION;
        for (int i = 0; i < fontList.size(); i++) {
            if (currentFontPath.equals(fontList.get(i).path)) {
                adapter.selectedIndex = i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Called by the adapter when a font row is tapped. */
    public void onFontSelected(int position) {
        if (position < 0 || position >= fontList.size()) return;
        FontEntry entry = fontList.get(position);
        currentFontPath = entry.path;
        EditorConfig.fontName = entry.path;
        SessionState.selectedFontName = entry.path;
        Typeface typeface = entry.typeface;
        TextSticker text = currentTextSticker();
        if (text != null && typeface != null) {
            text.setTypeface(currentTypefaceStyle(), entry.path, typeface);
            text.resizeText();
            redrawStickers();
        }
        if (adapter != null) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }
}
