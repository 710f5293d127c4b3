/*
 * Shows ten choices for placing a background image and keeps the highlighted choice in step with
 * the static EditorConfig.scaleType, which holds a code from 1 to 10. Each choice is drawn from
 * four views (a clickable LinearLayoutCompat, an outer LinearLayout, an icon and a text label),
 * all held in fields. A click writes the choice's code to EditorConfig.scaleType, resets every
 * choice with applyDefaultStyles, highlights one with applySelectedStyle and passes the same code
 * to scaleCallback. The same reset-then-highlight pair runs when the view is created and when the
 * fragment is made visible to the user, so the highlight is read from the shared static value each
 * time. Views are looked up in onCreateView, listeners are attached in onViewCreated, and
 * onDestroyView detaches listeners and clears the fields.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

/**
 * Implements View.OnClickListener so that one onClick method serves every scale choice;
 * onViewCreated registers this fragment only on the ten LinearLayoutCompat containers, not on
 * their icons, labels or outer layouts.
 */
public class BackgroundScaleFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Scroll container for the row of choices. Every branch of applySelectedStyle requires it to
     * be non-null, so if it is missing no choice is ever highlighted, even though
     * applyDefaultStyles still resets them all.
     */
    public HorizontalScrollView scaleScroll;

    /**
     * Clickable containers, one per choice; their view ids are the case labels in onClick. Both
     * repaint methods touch a choice only when its container, outer layout, icon and label are all
     * non-null, so a missing view disables the look of that choice alone.
     */
    public LinearLayoutCompat buttonAspectFill;
    public LinearLayoutCompat buttonCenter;
    public LinearLayoutCompat buttonTop;
    public LinearLayoutCompat buttonBottom;
    public LinearLayoutCompat buttonLeft;
    public LinearLayoutCompat buttonRight;
    public LinearLayoutCompat buttonTopLeft;
    public LinearLayoutCompat buttonTopRight;
    public LinearLayoutCompat buttonBottomLeft;
    public LinearLayoutCompat buttonBottomRight;

    /**
     * Outer layouts of the choices. Their background switches between the white-bordered drawable
     * (unselected) and the plain bordered drawable (selected). No click listener is set on them in
     * this class.
     */
    public LinearLayout mainLayoutAspectFill;
    public LinearLayout mainLayoutCenter;
    public LinearLayout mainLayoutTop;
    public LinearLayout mainLayoutBottom;
    public LinearLayout mainLayoutLeft;
    public LinearLayout mainLayoutRight;
    public LinearLayout mainLayoutTopLeft;
    public LinearLayout mainLayoutTopRight;
    public LinearLayout mainLayoutBottomLeft;
    public LinearLayout mainLayoutBottomRight;

    /**
     * Icons of the choices. applyDefaultStyles sets each to its fixed drawable and
     * applySelectedStyle leaves them alone, so the icon looks the same whether or not its choice
     * is selected. It still counts in every null check.
     */
    public ImageView imageAspectFill;
    public ImageView imageCenter;
    public ImageView imageTop;
    public ImageView imageBottom;
    public ImageView imageLeft;
    public ImageView imageRight;
    public ImageView imageTopLeft;
    public ImageView imageTopRight;
    public ImageView imageBottomLeft;
    public ImageView imageBottomRight;

    /**
     * Labels of the choices. Unselected, they show black text on white; selected, white text on
     * the scale-text drawable. The selected label is also the view that scaleScroll is asked to
     * bring into view.
     */
    public TextView labelAspectFill;
    public TextView labelCenter;
    public TextView labelTop;
    public TextView labelBottom;
    public TextView labelLeft;
    public TextView labelRight;
    public TextView labelTopLeft;
    public TextView labelTopRight;
    public TextView labelBottomLeft;
    public TextView labelBottomRight;

    /**
     * Receives each chosen scale code through setBackgroundScaleType. While it is null the scale
     * buttons do nothing.
     */
    public EditorFragment scaleCallback;
    /**
     * Context used by both repaint methods for colour lookups and for ResultHelper. It is
     * dereferenced without a null check, so the repaint methods need onAttach to have assigned it
     * before any of their guarded branches run.
     */
    public Activity activity;

    @Override
    public final void onAttach(android.content.Context context) {
        // The superclass hook runs first, and baseActivity is read only after it returns.
        super.onAttach(context);
        this.activity = baseActivity;
    }

    /**
     * Routes each click by view id. Cancel leaves the screen through the back stack. Each scale
     * choice updates the shared code, repaints and notifies the callback, in that order. Any other
     * id is ignored.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Cancel branch: changes nothing about the scale selection; EditorConfig.scaleType
            // keeps whatever value it had.
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // getFragmentManager() can return null when the fragment is not attached, and
                    // an empty back stack has nothing to pop. In both cases the branch just
                    // returns. popBackStack only queues the pop, so the fragment is removed after
                    // this handler finishes.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    getChildFragmentManager().getBackStackEntryCount();
                    return;
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    return;
                }
            // Code map used in this switch and in applySelectedStyle: 1 aspect fill, 2 center, 3
            // top, 4 bottom, 5 left, 6 right, 7 top left, 8 top right, 9 bottom left, 10 bottom
            // right. The cases here follow the id names, not the codes.
            case R.id.btnScaleAspectFill:
                // With no callback, the click is dropped completely: the shared code is not
                // written and nothing is repainted, so the highlight cannot drift away from what
                // the editor was told.
                if (this.scaleCallback != null) {
                    // Written before repainting because applySelectedStyle reads
                    // EditorConfig.scaleType to decide which choice to highlight. Reversing the
                    // order would highlight the previous choice.
                    EditorConfig.scaleType = 1;
                    // Reset first because applySelectedStyle paints only one choice. Without the
                    // reset, the previously selected choice would keep its highlight next to the
                    // new one.
                    applyDefaultStyles();
                    applySelectedStyle();
                    // The callback receives the same code that was stored in
                    // EditorConfig.scaleType, so the two never disagree after a click.
                    this.scaleCallback.setBackgroundScaleType(1);
                    return;
                }
                return;
            // Example: tapping Bottom stores 4, resets all ten, case 4 of applySelectedStyle
            // highlights Bottom and scrolls to its label, then setBackgroundScaleType(4) is
            // called.
            case R.id.btnScaleBottom:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 4;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(4);
                    return;
                }
                return;
            // Bottom-left is code 9 even though it appears third among these cases; keep the
            // number in line with case 9 of applySelectedStyle.
            case R.id.btnScaleBottomLeft:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 9;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(9);
                    return;
                }
                return;
            case R.id.btnScaleBottomRight:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 10;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(10);
                    return;
                }
                return;
            case R.id.btnScaleCenter:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 2;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(2);
                    return;
                }
                return;
            case R.id.btnScaleLeft:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 5;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(5);
                    return;
                }
                return;
            case R.id.btnScaleRight:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 6;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(6);
                    return;
                }
                return;
            case R.id.btnScaleTop:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 3;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(3);
                    return;
                }
                return;
            // Top-left stores 7. applyDefaultStyles clears whichever choice was lit, for instance
            // 10 from an earlier bottom-right tap, before case 7 lights this one.
            case R.id.btnScaleTopLeft:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 7;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(7);
                    return;
                }
                return;
            case R.id.btnScaleTopRight:
                if (this.scaleCallback != null) {
                    EditorConfig.scaleType = 8;
                    applyDefaultStyles();
                    applySelectedStyle();
                    this.scaleCallback.setBackgroundScaleType(8);
                    return;
                }
                return;
            // Clicks from any other view the listener might be attached to are ignored without
            // touching state.
            default:
                return;
        }
    }

    /**
     * Inflates the layout and caches every choice's views in fields. It does not attach listeners
     * or paint; onViewCreated does that afterwards.
     */
    @Override
    public final View onCreateView(LayoutInflater localLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = localLayoutInflater.inflate(R.layout.background_scale_fragment, paramViewGroup, false);
        try {
            // findViewById returns null for an id not present in the layout. Casting null
            // succeeds, so an absent view simply leaves its field null and the null checks
            // elsewhere skip that choice.
            this.scaleScroll = (HorizontalScrollView) view.findViewById(R.id.layScrollScale);
            this.buttonAspectFill = (LinearLayoutCompat) view.findViewById(R.id.btnScaleAspectFill);
            this.buttonTop = (LinearLayoutCompat) view.findViewById(R.id.btnScaleTop);
            this.buttonBottom = (LinearLayoutCompat) view.findViewById(R.id.btnScaleBottom);
            this.buttonLeft = (LinearLayoutCompat) view.findViewById(R.id.btnScaleLeft);
            this.buttonRight = (LinearLayoutCompat) view.findViewById(R.id.btnScaleRight);
            this.buttonTopLeft = (LinearLayoutCompat) view.findViewById(R.id.btnScaleTopLeft);
            this.buttonTopRight = (LinearLayoutCompat) view.findViewById(R.id.btnScaleTopRight);
            this.buttonBottomLeft = (LinearLayoutCompat) view.findViewById(R.id.btnScaleBottomLeft);
            this.buttonBottomRight = (LinearLayoutCompat) view.findViewById(R.id.btnScaleBottomRight);
            this.buttonCenter = (LinearLayoutCompat) view.findViewById(R.id.btnScaleCenter);
            this.mainLayoutAspectFill = (LinearLayout) view.findViewById(R.id.layMainScaleAspectFill);
            this.mainLayoutCenter = (LinearLayout) view.findViewById(R.id.layMainScaleCenter);
            this.mainLayoutTop = (LinearLayout) view.findViewById(R.id.layMainScaleTop);
            this.mainLayoutBottom = (LinearLayout) view.findViewById(R.id.layMainScaleBottom);
            this.mainLayoutLeft = (LinearLayout) view.findViewById(R.id.layMainScaleLeft);
            this.mainLayoutRight = (LinearLayout) view.findViewById(R.id.layMainScaleRight);
            this.mainLayoutTopLeft = (LinearLayout) view.findViewById(R.id.layMainScaleTopLeft);
            this.mainLayoutTopRight = (LinearLayout) view.findViewById(R.id.layMainScaleTopRight);
            this.mainLayoutBottomLeft = (LinearLayout) view.findViewById(R.id.layMainScaleBottomLeft);
            this.mainLayoutBottomRight = (LinearLayout) view.findViewById(R.id.layMainScaleBottomRight);
            this.imageAspectFill = (ImageView) view.findViewById(R.id.imgAspectFill);
            this.imageCenter = (ImageView) view.findViewById(R.id.imgCenter);
            this.imageTop = (ImageView) view.findViewById(R.id.imgTop);
            this.imageBottom = (ImageView) view.findViewById(R.id.imgBottom);
            this.imageLeft = (ImageView) view.findViewById(R.id.imgLeft);
            this.imageRight = (ImageView) view.findViewById(R.id.imgRight);
            this.imageTopLeft = (ImageView) view.findViewById(R.id.imgTopLeft);
            this.imageTopRight = (ImageView) view.findViewById(R.id.imgTopRight);
            this.imageBottomLeft = (ImageView) view.findViewById(R.id.imgBottomLeft);
            this.imageBottomRight = (ImageView) view.findViewById(R.id.imgBottomRight);
            this.labelAspectFill = (TextView) view.findViewById(R.id.txtAspectFill);
            this.labelCenter = (TextView) view.findViewById(R.id.txtCenter);
            this.labelTop = (TextView) view.findViewById(R.id.txtTop);
            this.labelBottom = (TextView) view.findViewById(R.id.txtBottom);
            this.labelLeft = (TextView) view.findViewById(R.id.txtLeft);
            this.labelRight = (TextView) view.findViewById(R.id.txtRight);
            this.labelTopLeft = (TextView) view.findViewById(R.id.txtTopLeft);
            this.labelTopRight = (TextView) view.findViewById(R.id.txtTopRight);
            this.labelBottomLeft = (TextView) view.findViewById(R.id.txtBottomLeft);
            this.labelBottomRight = (TextView) view.findViewById(R.id.txtBottomRight);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Runs after the superclass teardown. For each cached view it detaches any click listener and
     * clears the field, so this fragment no longer references the destroyed view hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each field is checked separately because onCreateView may have left any of them null.
        // Once a field is cleared, later calls to applyDefaultStyles or applySelectedStyle, for
        // example from setUserVisibleHint, find it null and skip that choice.
        if (this.mainLayoutAspectFill != null) {
            this.mainLayoutAspectFill.setOnClickListener(null);
            this.mainLayoutAspectFill = null;
        }
        if (this.mainLayoutBottom != null) {
            this.mainLayoutBottom.setOnClickListener(null);
            this.mainLayoutBottom = null;
        }
        if (this.mainLayoutBottomLeft != null) {
            this.mainLayoutBottomLeft.setOnClickListener(null);
            this.mainLayoutBottomLeft = null;
        }
        if (this.mainLayoutBottomRight != null) {
            this.mainLayoutBottomRight.setOnClickListener(null);
            this.mainLayoutBottomRight = null;
        }
        if (this.mainLayoutCenter != null) {
            this.mainLayoutCenter.setOnClickListener(null);
            this.mainLayoutCenter = null;
        }
        if (this.mainLayoutLeft != null) {
            this.mainLayoutLeft.setOnClickListener(null);
            this.mainLayoutLeft = null;
        }
        if (this.mainLayoutRight != null) {
            this.mainLayoutRight.setOnClickListener(null);
            this.mainLayoutRight = null;
        }
        if (this.mainLayoutTop != null) {
            this.mainLayoutTop.setOnClickListener(null);
            this.mainLayoutTop = null;
        }
        if (this.mainLayoutTopLeft != null) {
            this.mainLayoutTopLeft.setOnClickListener(null);
            this.mainLayoutTopLeft = null;
        }
        if (this.mainLayoutTopRight != null) {
            this.mainLayoutTopRight.setOnClickListener(null);
            this.mainLayoutTopRight = null;
        }
        // Clearing these ten fields is what stops applySelectedStyle, since scaleScroll is not
        // cleared here but every branch also needs the choice's container.
        if (this.buttonAspectFill != null) {
            this.buttonAspectFill.setOnClickListener(null);
            this.buttonAspectFill = null;
        }
        if (this.buttonCenter != null) {
            this.buttonCenter.setOnClickListener(null);
            this.buttonCenter = null;
        }
        if (this.buttonTop != null) {
            this.buttonTop.setOnClickListener(null);
            this.buttonTop = null;
        }
        if (this.buttonBottom != null) {
            this.buttonBottom.setOnClickListener(null);
            this.buttonBottom = null;
        }
        if (this.buttonLeft != null) {
            this.buttonLeft.setOnClickListener(null);
            this.buttonLeft = null;
        }
        if (this.buttonRight != null) {
            this.buttonRight.setOnClickListener(null);
            this.buttonRight = null;
        }
        if (this.buttonTopLeft != null) {
            this.buttonTopLeft.setOnClickListener(null);
            this.buttonTopLeft = null;
        }
        if (this.buttonTopRight != null) {
            this.buttonTopRight.setOnClickListener(null);
            this.buttonTopRight = null;
        }
        if (this.buttonBottomLeft != null) {
            this.buttonBottomLeft.setOnClickListener(null);
            this.buttonBottomLeft = null;
        }
        if (this.buttonBottomRight != null) {
            this.buttonBottomRight.setOnClickListener(null);
            this.buttonBottomRight = null;
        }
        if (this.imageAspectFill != null) {
            this.imageAspectFill.setOnClickListener(null);
            this.imageAspectFill = null;
        }
        if (this.imageCenter != null) {
            this.imageCenter.setOnClickListener(null);
            this.imageCenter = null;
        }
        if (this.imageTop != null) {
            this.imageTop.setOnClickListener(null);
            this.imageTop = null;
        }
        if (this.imageBottom != null) {
            this.imageBottom.setOnClickListener(null);
            this.imageBottom = null;
        }
        if (this.imageLeft != null) {
            this.imageLeft.setOnClickListener(null);
            this.imageLeft = null;
        }
        if (this.imageRight != null) {
            this.imageRight.setOnClickListener(null);
            this.imageRight = null;
        }
        if (this.imageTopLeft != null) {
            this.imageTopLeft.setOnClickListener(null);
            this.imageTopLeft = null;
        }
        if (this.imageTopRight != null) {
            this.imageTopRight.setOnClickListener(null);
            this.imageTopRight = null;
        }
        if (this.imageBottomLeft != null) {
            this.imageBottomLeft.setOnClickListener(null);
            this.imageBottomLeft = null;
        }
        if (this.imageBottomRight != null) {
            this.imageBottomRight.setOnClickListener(null);
            this.imageBottomRight = null;
        }
        if (this.labelAspectFill != null) {
            this.labelAspectFill.setOnClickListener(null);
            this.labelAspectFill = null;
        }
        if (this.labelCenter != null) {
            this.labelCenter.setOnClickListener(null);
            this.labelCenter = null;
        }
        if (this.labelTop != null) {
            this.labelTop.setOnClickListener(null);
            this.labelTop = null;
        }
        if (this.labelBottom != null) {
            this.labelBottom.setOnClickListener(null);
            this.labelBottom = null;
        }
        if (this.labelLeft != null) {
            this.labelLeft.setOnClickListener(null);
            this.labelLeft = null;
        }
        if (this.labelRight != null) {
            this.labelRight.setOnClickListener(null);
            this.labelRight = null;
        }
        if (this.labelTopLeft != null) {
            this.labelTopLeft.setOnClickListener(null);
            this.labelTopLeft = null;
        }
        if (this.labelTopRight != null) {
            this.labelTopRight.setOnClickListener(null);
            this.labelTopRight = null;
        }
        if (this.labelBottomLeft != null) {
            this.labelBottomLeft.setOnClickListener(null);
            this.labelBottomLeft = null;
        }
        if (this.labelBottomRight != null) {
            this.labelBottomRight.setOnClickListener(null);
            this.labelBottomRight = null;
        }
    }

    /**
     * Called after onCreateView has filled the fields. It wires the click listener, marks the
     * labels selected and paints the initial highlight from the shared code.
     */
    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // All-or-nothing: if any one of the ten containers is null, none of them gets the listener
        // and every choice stays unclickable, even those whose views were found.
        if (!(this.buttonAspectFill == null || this.buttonTop == null || this.buttonBottom == null || this.buttonLeft == null || this.buttonRight == null || this.buttonTopLeft == null || this.buttonTopRight == null || this.buttonBottomLeft == null || this.buttonBottomRight == null || this.buttonCenter == null)) {
            this.buttonAspectFill.setOnClickListener(this);
            this.buttonTop.setOnClickListener(this);
            this.buttonBottom.setOnClickListener(this);
            this.buttonLeft.setOnClickListener(this);
            this.buttonRight.setOnClickListener(this);
            this.buttonTopLeft.setOnClickListener(this);
            this.buttonTopRight.setOnClickListener(this);
            this.buttonBottomLeft.setOnClickListener(this);
            this.buttonBottomRight.setOnClickListener(this);
            this.buttonCenter.setOnClickListener(this);
        }
        // Unlike the listeners, each label is marked selected on its own, so one missing label
        // does not stop the others.
        if (this.labelAspectFill != null) {
            this.labelAspectFill.setSelected(true);
        }
        if (this.labelCenter != null) {
            this.labelCenter.setSelected(true);
        }
        if (this.labelTop != null) {
            this.labelTop.setSelected(true);
        }
        if (this.labelBottom != null) {
            this.labelBottom.setSelected(true);
        }
        if (this.labelLeft != null) {
            this.labelLeft.setSelected(true);
        }
        if (this.labelRight != null) {
            this.labelRight.setSelected(true);
        }
        if (this.labelTopLeft != null) {
            this.labelTopLeft.setSelected(true);
        }
        if (this.labelTopRight != null) {
            this.labelTopRight.setSelected(true);
        }
        if (this.labelBottomLeft != null) {
            this.labelBottomLeft.setSelected(true);
        }
        if (this.labelBottomRight != null) {
            this.labelBottomRight.setSelected(true);
        }
        // The initial paint comes from the static value, so a new instance shows the last stored
        // choice. For example, if scaleType is still 6 from an earlier session, Right is
        // highlighted and scrolled into view.
        applyDefaultStyles();
        applySelectedStyle();
        int v = EditorConfig.configFlag;
    }

    /**
     * When the fragment becomes visible, the highlight is repainted from EditorConfig.scaleType,
     * because that public static field can change while this instance is hidden. Becoming
     * invisible repaints nothing.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                applyDefaultStyles();
                applySelectedStyle();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    // Resets every scale option to its unselected look; only the aspect-fill option checks isAdded().
    public final void applyDefaultStyles() {
        // When the fragment is not added, only the aspect-fill choice is left as it was, so it can
        // keep a highlight from an earlier paint while the other nine are reset. Each choice is
        // reset only when all four of its views are present.
        if (isAdded()) {
            if (this.imageAspectFill != null && this.labelAspectFill != null && this.buttonAspectFill != null && this.mainLayoutAspectFill != null) {
                // Unselected look: the choice's own icon, black label text on a white label
                // background, a white container and the white-bordered outer layout.
                // applySelectedStyle overwrites the last three for one choice.
                this.imageAspectFill.setImageResource(R.drawable.ic_bkg_options_scale_aspect_fill);
                // ResultHelper.setTextColorFromRes is given the same activity that supplies the
                // colours below, so both depend on onAttach having set it.
                ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelAspectFill);
                this.labelAspectFill.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
                this.buttonAspectFill.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
                this.mainLayoutAspectFill.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
            }
        }
        // From here on there is no isAdded() guard. These branches are skipped only when one of
        // the choice's four views is null.
        if (this.imageCenter != null && this.labelCenter != null && this.buttonCenter != null && this.mainLayoutCenter != null) {
            this.imageCenter.setImageResource(R.drawable.ic_bkg_options_scale_center);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelCenter);
            this.labelCenter.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonCenter.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutCenter.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        // The negated form tests the same four-view condition as the positive form used for aspect
        // fill and center, with the checks listed in a different order.
        if (!(this.labelTop == null || this.imageTop == null || this.buttonTop == null || this.mainLayoutTop == null)) {
            this.imageTop.setImageResource(R.drawable.ic_bkg_options_scale_top);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelTop);
            this.labelTop.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonTop.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutTop.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.labelBottom == null || this.imageBottom == null || this.buttonBottom == null || this.mainLayoutBottom == null)) {
            this.imageBottom.setImageResource(R.drawable.ic_bkg_options_scale_bottom);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelBottom);
            this.labelBottom.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonBottom.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutBottom.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.labelLeft == null || this.imageLeft == null || this.buttonLeft == null || this.mainLayoutLeft == null)) {
            this.imageLeft.setImageResource(R.drawable.ic_bkg_options_scale_left);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelLeft);
            this.labelLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.labelRight == null || this.imageRight == null || this.buttonRight == null || this.mainLayoutRight == null)) {
            this.imageRight.setImageResource(R.drawable.ic_bkg_options_scale_right);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelRight);
            this.labelRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutRight.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.labelTopLeft == null || this.imageTopLeft == null || this.buttonTopLeft == null || this.mainLayoutTopLeft == null)) {
            this.imageTopLeft.setImageResource(R.drawable.ic_bkg_options_scale_top_left);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelTopLeft);
            this.labelTopLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonTopLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutTopLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.labelTopRight == null || this.imageTopRight == null || this.buttonTopRight == null || this.mainLayoutTopRight == null)) {
            this.imageTopRight.setImageResource(R.drawable.ic_bkg_options_scale_top_right);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelTopRight);
            this.labelTopRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonTopRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutTopRight.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        // Bottom-left and bottom-right list the icon first in the check. The outcome is the same,
        // since all four views must be non-null.
        if (!(this.imageBottomLeft == null || this.labelBottomLeft == null || this.buttonBottomLeft == null || this.mainLayoutBottomLeft == null)) {
            this.imageBottomLeft.setImageResource(R.drawable.ic_bkg_options_scale_bottom_left);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelBottomLeft);
            this.labelBottomLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonBottomLeft.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutBottomLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (!(this.imageBottomRight == null || this.labelBottomRight == null || this.buttonBottomRight == null || this.mainLayoutBottomRight == null)) {
            this.imageBottomRight.setImageResource(R.drawable.ic_bkg_options_scale_bottom_right);
            ResultHelper.setTextColorFromRes(this.activity, R.color.black, this.labelBottomRight);
            this.labelBottomRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.buttonBottomRight.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.mainLayoutBottomRight.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
    }

    // Highlights the option matching the current scale type and scrolls it into view.
    public final void applySelectedStyle() {
        // Lights exactly one choice, chosen by EditorConfig.scaleType. The choice's label turns
        // white on the scale-text drawable, its container gets the accent border and its outer
        // layout the plain border. Every branch returns, so at most one choice changes. It relies
        // on applyDefaultStyles having reset the rest first.
        switch (EditorConfig.scaleType) {
            case 1:
                // Besides the choice's four views, every branch needs scaleScroll, so a missing
                // scroll container suppresses the highlight completely.
                if (!(this.imageAspectFill == null || this.labelAspectFill == null || this.buttonAspectFill == null || this.mainLayoutAspectFill == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelAspectFill);
                    this.labelAspectFill.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonAspectFill.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutAspectFill.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    // HorizontalScrollView.requestChildFocus scrolls so that the given child is
                    // visible. The selected label is passed as both the child and the focused
                    // view, which brings the chosen choice on screen.
                    this.scaleScroll.requestChildFocus(this.labelAspectFill, this.labelAspectFill);
                    // Returning right after the paint keeps control from reaching any other case,
                    // so a single call never lights two choices.
                    return;
                }
                return;
            case 2:
                if (!(this.imageCenter == null || this.labelCenter == null || this.buttonCenter == null || this.mainLayoutCenter == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelCenter);
                    this.labelCenter.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonCenter.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutCenter.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelCenter, this.labelCenter);
                    return;
                }
                return;
            case 3:
                if (!(this.labelTop == null || this.imageTop == null || this.buttonTop == null || this.mainLayoutTop == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelTop);
                    this.labelTop.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonTop.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutTop.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelTop, this.labelTop);
                    return;
                }
                return;
            case 4:
                if (!(this.labelBottom == null || this.imageBottom == null || this.buttonBottom == null || this.mainLayoutBottom == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelBottom);
                    this.labelBottom.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonBottom.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutBottom.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelBottom, this.labelBottom);
                    return;
                }
                return;
            case 5:
                if (!(this.labelLeft == null || this.imageLeft == null || this.buttonLeft == null || this.mainLayoutLeft == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelLeft);
                    this.labelLeft.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonLeft.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelLeft, this.labelLeft);
                    return;
                }
                return;
            case 6:
                if (!(this.labelRight == null || this.imageRight == null || this.buttonRight == null || this.mainLayoutRight == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelRight);
                    this.labelRight.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonRight.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutRight.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelRight, this.labelRight);
                    return;
                }
                return;
            case 7:
                if (!(this.labelTopLeft == null || this.imageTopLeft == null || this.buttonTopLeft == null || this.mainLayoutTopLeft == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelTopLeft);
                    this.labelTopLeft.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonTopLeft.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutTopLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelTopLeft, this.labelTopLeft);
                    return;
                }
                return;
            case 8:
                if (!(this.labelTopRight == null || this.imageTopRight == null || this.buttonTopRight == null || this.mainLayoutTopRight == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelTopRight);
                    this.labelTopRight.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonTopRight.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutTopRight.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelTopRight, this.labelTopRight);
                    return;
                }
                return;
            case 9:
                if (!(this.imageBottomLeft == null || this.labelBottomLeft == null || this.buttonBottomLeft == null || this.mainLayoutBottomLeft == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelBottomLeft);
                    this.labelBottomLeft.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonBottomLeft.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutBottomLeft.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelBottomLeft, this.labelBottomLeft);
                    return;
                }
                return;
            // Code 10 is the highest one handled. Anything beyond it falls to default.
            case 10:
                if (!(this.imageBottomRight == null || this.labelBottomRight == null || this.buttonBottomRight == null || this.mainLayoutBottomRight == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelBottomRight);
                    this.labelBottomRight.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonBottomRight.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutBottomRight.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelBottomRight, this.labelBottomRight);
                    return;
                }
                return;
            // Any code outside 1 to 10, including 0 or 11, falls here and highlights aspect fill
            // exactly like code 1, but EditorConfig.scaleType itself is left unchanged. For
            // example, with scaleType 0 the aspect-fill choice is lit while the stored value stays
            // 0.
            default:
                if (!(this.imageAspectFill == null || this.labelAspectFill == null || this.buttonAspectFill == null || this.mainLayoutAspectFill == null || this.scaleScroll == null)) {
                    ResultHelper.setTextColorFromRes(this.activity, R.color.white, this.labelAspectFill);
                    this.labelAspectFill.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    this.buttonAspectFill.setBackgroundResource(R.drawable.select_bkg_pattern_50_per_color_accent_border);
                    this.mainLayoutAspectFill.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    this.scaleScroll.requestChildFocus(this.labelAspectFill, this.labelAspectFill);
                    return;
                }
                return;
        }
    }
}
