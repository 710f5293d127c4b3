/*
 * Handles clicks on the cancel and off-stroke buttons and forwards them to an EditorFragment
 * listener and the parent ColorSettingsFragment. The host activity is cached in onAttach and
 * dropped in onDetach and onDestroy. The stroke button is found in onCreateView, given this
 * fragment as its click listener in onViewCreated and released in onDestroyView, and each of these
 * steps runs in portrait only.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

public class StrokeOffFragment extends BaseFragment2 implements View.OnClickListener {

    public Activity activity;
    public TextView offStrokeButton;
    /**
     * Assigned by the caller, never here. Every use checks for null, so without it a click only
     * updates the parent fragment or pops the back stack.
     */
    public EditorFragment listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity comes from BaseFragment2. It is cached here and cleared again in both
        // onDestroy and onDetach.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) {
                listener.closeEditor();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // The parent manager's back stack is popped only when it has entries, so
                // cancelling with an empty stack pops nothing. Any exception is printed instead of
                // thrown.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (id == R.id.btnOffStroke) {
            // The parent must be a ColorSettingsFragment or null; any other parent type throws
            // ClassCastException here.
            ColorSettingsFragment parentFragment = (ColorSettingsFragment) getParentFragment();
            if (parentFragment != null) {
                parentFragment.selectOption(1);
            }
            if (listener != null) {
                listener.toggleTextStroke(true);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stroke_off_fragment, container, false);
        // In landscape the button is never looked up, so it stays null and onViewCreated attaches
        // no listener.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            offStrokeButton = rootView.findViewById(R.id.btnOffStroke);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (offStrokeButton != null) {
            // With the listener removed, the discarded view no longer refers to this fragment.
            offStrokeButton.setOnClickListener(null);
            offStrokeButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (offStrokeButton != null) {
                offStrokeButton.setOnClickListener(this);
            }
        }
    }
}
