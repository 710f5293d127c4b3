/*
 * Inflates one card page and, when it is tapped, starts BaseFragmentActivity with a bundle built
 * from the "iscomefromtrending" and "Trending" pair plus screen extra 13. The activity is copied
 * from the base class in onAttach and cleared in onDetach, and onClick checks that copy before it
 * builds the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

/**
 * Home banner page. Card that opens the trending template search when tapped.
 */
public class LatestFragment extends BaseFragment2 implements View.OnClickListener {

    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that the base class's activity is already set. onClick uses
        // this copy as the intent's context.
        activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_template, container, false);
        // The listener goes on lay_main, not on the root view. If the layout has no such id, the
        // card does not respond to taps.
        View main = view.findViewById(R.id.lay_main);
        if (main != null) {
            main.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after it detaches.
        activity = null;
    }

    @Override
    public void onClick(View v) {
        // The launch happens only when AppUtils.isContextAlive accepts the stored activity.
        if (AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("bundle", BundleUtils.createBundle("iscomefromtrending", "Trending"));
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
            startActivity(intent);
        }
    }
}
