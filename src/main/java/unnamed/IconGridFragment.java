package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The icon grid of the icon picker: the icons to pick from (all, or those matching the search),
 * listed by ItemAdapter. Picking one (selectIcon) returns it to the screen that opened the
 * picker: its outline, name, id, colour and size.
 */
public class IconGridFragment extends Fragment {
    public static final String EXTRA_ICON_SVG = "icon_svg";
    public static final String EXTRA_ICON_NAME = "icon_name";
    public static final String EXTRA_ICON_ID = "icon_id";
    public static final String EXTRA_ICON_COLOR = "icon_color";
    public static final String EXTRA_ICON_SIZE = "icon_size";

    public RecyclerView recyclerView;
    public final ArrayList<IconItem> icons = new ArrayList<>();
    public ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker's icon list: a tap picks the icon (selectIcon) or opens the paywall.
        adapter = new ItemAdapter(2);
        adapter.dataSource = new IconPack(icons);
        adapter.items = getActivity();
        recyclerView.setAdapter(adapter);
    }

    /** Shows the given icons. */
    public void setIcons(ArrayList<IconItem> list) {
        icons.clear();
        if (list != null) {
            icons.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The icon was picked: it goes back to the screen that opened the picker. */
    public void selectIcon(IconItem icon) {
        Activity activity = getActivity();
        if (activity == null || icon == null) {
            return;
        }
        IconPickerSettings settings = IconPickerSettings.getInstance();
        Intent result = new Intent();
        result.putExtra(EXTRA_ICON_SVG, icon.getIconValue());
        result.putExtra(EXTRA_ICON_NAME, icon.getOriginalIconName());
        result.putExtra(EXTRA_ICON_ID, icon.getIconId());
        result.putExtra(EXTRA_ICON_COLOR, settings.colorValue);
        result.putExtra(EXTRA_ICON_SIZE, settings.sizeValue);
        activity.setResult(Activity.RESULT_OK, result);
    }
}
