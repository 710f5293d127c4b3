package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The icon grid of the icon picker: the icons to pick from (all, or those matching the search),
 * drawn in the list colour. Picking one (selectIcon) returns it to the screen that opened the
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
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return icons.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 5;
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setPadding(size / 5, size / 5, size / 5, size / 5);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final IconItem icon = icons.get(position);
                IconDrawableBuilder builder = new IconDrawableBuilder(holder.itemView.getContext());
                builder.iconValue = icon.getIconValue();
                builder.setColor(IconPickerSettings.getInstance().iconColor);
                builder.setSize(36);
                ((ImageView) holder.itemView).setImageDrawable(builder.build());
                holder.itemView.setContentDescription(icon.getOriginalIconName());
                holder.itemView.setOnClickListener(v -> onIconTapped(icon));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * A tapped icon is picked when the person may use the icons (Pro, or unlocked for this pick);
     * otherwise the paywall opens.
     */
    public void onIconTapped(IconItem icon) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (IconPickerSettings.getInstance().isUnlocked || AppSettings.getListInstance().isPurchasedAdFree()) {
            selectIcon(icon);
            activity.finish();
        } else if (activity instanceof androidx.fragment.app.FragmentActivity) {
            android.os.Bundle data = BundleUtils.bundleOf("come_from", "pictogram");
            data.putString("extra_parameter_1", "" + icon.getIconId());
            data.putString("screen_name", "editor_pictogram_screen");
            PurchaseUtility.getInstance().openPurchaseScreen((androidx.fragment.app.FragmentActivity) activity, data, new IconRemoveEvent(29));
        }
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
