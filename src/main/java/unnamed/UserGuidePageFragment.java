package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

/**
 * One page of the eraser user guide: a picture of the tool the page explains. The guide activity
 * shows the page's title and texts below the pager.
 */
public abstract class UserGuidePageFragment extends Fragment {
    /** The page's picture. */
    protected abstract int imageRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_guide_page, container, false);
        ImageView image = view.findViewById(R.id.imgGuide);
        image.setImageResource(imageRes());
        return view;
    }
}
