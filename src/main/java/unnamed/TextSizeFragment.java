package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;

/**
 * The text size page of the editor's bottom panel: a slider with five steps (0, 25, 50, 75, 100)
 * that sets the size level 1 to 5 of the selected text (TypedDelegate hands each step to
 * applyFontSizeLevel with the bottom panel and the size group).
 */
public class TextSizeFragment extends Fragment {
    /** Text size for the levels 1 to 5. */
    public static final int[] LEVEL_SIZES = {24, 32, 40, 64, 96};

    public BottomPanelFragment bottomPanel;
    /** The size choices the level applies to. */
    public RadioGroup fontSizeGroup;
    public RangeSeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("Text size");
        root.addView(title);
        seekBar = new RangeSeekBar(context);
        root.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fontSizeGroup = new RadioGroup(context);
        root.addView(fontSizeGroup);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar.setRange(0f, 100f);
        seekBar.setSteps(4);
        seekBar.setOnRangeChangedListener(new TypedDelegate(this, 15));
    }

    /**
     * Gives the selected text the size of level (1 to 5; other values are ignored) and checks the
     * level's choice in group, if it has one.
     */
    public static void applyFontSizeLevel(BottomPanelFragment panel, int level, RadioGroup group) {
        if (level < 1 || level > LEVEL_SIZES.length) {
            return;
        }
        if (group != null && group.getChildCount() >= level) {
            group.check(group.getChildAt(level - 1).getId());
        }
        if (panel != null) {
            panel.applyTextSize(LEVEL_SIZES[level - 1]);
        }
    }
}
