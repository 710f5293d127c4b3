/*
 * Fragment that shows a header card inside a main container and turns a tap on either into a
 * launch of BaseFragmentActivity, with EXTRA_FRAGMENT_SIGNUP set to 13 and a bundle built by
 * BundleUtils. The activity used for the launch is copied from baseActivity in onAttach and
 * dropped again in onDetach and onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

public class TodaySpecialFragment extends BaseFragment2 implements View.OnClickListener {

    public CardView headerCard;
    public Activity activity;
    public RelativeLayout mainContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copied from BaseFragment2's baseActivity after super.onAttach returns, so it holds
        // whatever that field contains at that point.
        activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_special_template, container, false);
        headerCard = view.findViewById(R.id.layHeader);
        mainContainer = view.findViewById(R.id.lay_main);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainContainer != null)
            mainContainer.setOnClickListener(this);
        if (headerCard != null)
            headerCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both views share this handler, so which one was tapped does not matter; the bundle is
        // built even when the live-activity check then skips the launch.
        Bundle bundle = BundleUtils.createBundle("iscomefromspecial", "Special");
        if (AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
            startActivity(intent);
        }
    }
}
