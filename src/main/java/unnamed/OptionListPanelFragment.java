package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.List;

/**
 * Base of an option page that shows a list of choices (a horizontal strip in portrait, a
 * vertical list otherwise) and applies the one tapped. Subclasses give the options, the value
 * now in use and what a choice does.
 */
public abstract class OptionListPanelFragment extends PanelPageFragment
        implements OptionListAdapter.OnOptionClickListener {

    public RecyclerView recyclerView;
    public OptionListAdapter adapter;

    /** The choices, in display order. */
    public abstract List<OptionListAdapter.Option> buildOptions();

    /** The value of the choice in use now, or null for none. */
    public abstract String currentValue();

    /** Applies the tapped choice. */
    public abstract void applyOption(int position, OptionListAdapter.Option option);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_option_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (recyclerView == null) return;
        boolean portrait = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),
                portrait ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        adapter = new OptionListAdapter(buildOptions(), this);
        recyclerView.setAdapter(adapter);
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public void refreshUi() {
        if (adapter == null) return;
        adapter.selectValue(currentValue());
        if (recyclerView != null && adapter.selectedPosition >= 0) {
            recyclerView.scrollToPosition(adapter.selectedPosition);
        }
    }

    @Override
    public void onOptionClick(int position, OptionListAdapter.Option option) {
        applyOption(position, option);
    }
}
