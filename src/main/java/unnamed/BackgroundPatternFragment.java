package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * The pattern page of the editor's background border panel: a button opens the pattern catalogue
 * (request 2712); the picked pattern becomes the border's texture through the bottom panel
 * (TypedDelegate's font/pattern branch), and the parent page shows the texture intensity slider.
 */
public class BackgroundPatternFragment extends Fragment {
    public Activity activity;
    public BottomPanelFragment bottomPanel;
    private TypedDelegate delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        Button pick = new Button(inflater.getContext());
        pick.setText("Patterns");
        root.addView(pick);
        delegate = new TypedDelegate(this, 16);
        pick.setOnClickListener(v -> delegate.openBackgroundPatternPicker());
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2712 && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("pattern_img_path");
            if (path == null) {
                path = data.getStringExtra("img_path");
            }
            if (path != null) {
                delegate.onFontSelected(path);
                delegate.onTextSubmitted(path);
            }
        }
    }
}
