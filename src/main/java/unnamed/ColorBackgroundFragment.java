/*
 * Shows a four-column grid of background colors read from the colorsBackground.json asset and
 * turns a picked color into a new one-page design opened in EditorActivity. toggleColor converts
 * the color to a hex string and calls createColorDesign, which builds the page at the sample size
 * from the arguments, saves its JSON through ReEditCardDao and passes the returned id to
 * openEditor. onAttach creates the helpers, onCreateView finds the views, onViewCreated wires
 * listeners and fills the adapter, and onDestroyView, onDestroy and onDetach drop those
 * references. The cancel button finishes the activity and the pro button opens the purchase
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorBackgroundFragment extends BaseFragment2 implements View.OnClickListener {
    public static final int NO_SELECTION = 0;
    public Activity activity;
    public TimestampFormatter colorHelper;
    public ImageView cancelButton;
    public FilterAdapter colorAdapter;
    /**
     * Read from the selected_create_your_own argument and forwarded unchanged to the editor.
     */
    public boolean createYourOwn;
    public Gson gson;
    public ImageView proButton;
    public ImageView proLabel;
    public RecyclerView recyclerView;
    public ReEditCardDao saveHelper;
    public float sampleHeight;
    public float sampleWidth;
    /**
     * When true, the next toggleColor ignores its color, creates a design with an empty background
     * color and resets this flag to false.
     */
    public Boolean transparentPicked;

    public ColorBackgroundFragment() {
        this.transparentPicked = Boolean.FALSE;
        this.createYourOwn = false;
    }

    public static void toggleColor(ColorBackgroundFragment colorBackgroundFragment, int color) {
        if (colorBackgroundFragment.transparentPicked.booleanValue()) {
            colorBackgroundFragment.createColorDesign("");
            colorBackgroundFragment.transparentPicked = Boolean.FALSE;
            return;
        }
        // Masking with 0xffffff drops the alpha byte and %06X pads to six uppercase hex digits:
        // 0xFF0000FF becomes "#0000FF" and 0x80FA26A0 becomes "#FA26A0".
        String hexColor = String.format("#%06X", Integer.valueOf(color & 0xffffff));
        colorBackgroundFragment.createColorDesign(hexColor);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity, colorHelper and saveHelper all come from the inherited baseActivity; onDestroy
        // and onDetach later clear activity and colorHelper but leave saveHelper set.
        this.activity = baseActivity;
        this.colorHelper = new TimestampFormatter(baseActivity);
        this.saveHelper = new ReEditCardDao(baseActivity);
    }

    @Override
    public final void onClick(View view) {
        // Only btnCancel and btnPro do anything; clicks on any other view return without effect.
        int id = view.getId();
        if (id != R.id.btnCancel) {
            if (id == R.id.btnPro) {
                FragmentActivity activity2 = getActivity();
                if (AppUtils.isContextAlive(getActivity())) {
                    // While the activity is alive, resets AnalyticsBundleFactory and then opens
                    // the purchase screen with extras naming the entry point and this screen.
                    AnalyticsBundleFactory.reset();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_parameter_2", "home_menu_create");
                    bundle.putString("screen_name", "cyo_color_screen");
                    PurchaseUtility.getInstance().openPurchaseScreen(activity2, bundle, new Callback2(11));
                    return;
                }
                return;
            }
            return;
        }
        Log.e("B7", "onClick: " + this.activity);
        // Finishing the host activity closes this screen; it is skipped when the activity is gone
        // or has already been cleared.
        if (AppUtils.isContextAlive(this.activity)) {
            this.activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.gson = new Gson();
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("orientation");
            Integer.parseInt(getResources().getString(R.string.background_search_result_sub_cat_id));
            // These set the width and height of every page createColorDesign builds; missing keys
            // give 0.
            this.sampleWidth = arguments.getFloat("sample_width");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.createYourOwn = arguments.getBoolean("selected_create_your_own");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching; onViewCreated later uses recyclerView without a null check,
        // so the layout must contain list_all_color.
        View rootView = layoutInflater.inflate(R.layout.bg_color_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.list_all_color);
        this.cancelButton = (ImageView) rootView.findViewById(R.id.btnCancel);
        this.proButton = (ImageView) rootView.findViewById(R.id.btnPro);
        this.proLabel = (ImageView) rootView.findViewById(R.id.proLabelColorPicker);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("B7", "onDestroy: ");
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.colorHelper != null) {
            this.colorHelper = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("B7", "onDestroyView: ");
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter and clearing the view fields lets the view hierarchy be
            // released while the fragment instance lives on.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        ImageView cancelButton = this.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
        if (this.proLabel != null) {
            this.proLabel = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Log.e("B7", "onDetach: ");
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.colorHelper != null) {
            this.colorHelper = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 8 is View.GONE; the check runs on every resume, so the pro label disappears once the
        // ad-free purchase is recorded.
        if (AppSettings.getListInstance().isPurchasedAdFree() && this.proLabel != null) {
            this.proLabel.setVisibility(8);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppUtils.isContextAlive(this.activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            AppSettings.getListInstance().isPurchasedAdFree();
        }
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        ImageView imageView2 = this.proButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        // Four colors per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        Activity activity2 = this.activity;
        MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(this, 7);
        ResourceUtils.getColor(activity2, android.R.color.transparent);
        ResourceUtils.getColor(this.activity, R.color.color_dark);
        FilterAdapter filterAdapter = new FilterAdapter();
        filterAdapter.colors = new ArrayList();
        filterAdapter.listener = multiCallbackAdapter;
        // activity is a static field of FilterAdapter, so it is shared by every FilterAdapter
        // instance and keeps whichever activity was assigned last.
        FilterAdapter.activity = activity2;
        try {
            // The asset must be a JSON object whose colors array holds objects with an rgb string
            // that Color.parseColor accepts.
            JSONArray jSONArray = new JSONObject(AssetReader.readAssetString(activity2, "colorsBackground.json")).getJSONArray("colors");
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    String string = jSONArray.getJSONObject(i).getString("rgb");
                    // A leading empty slot and a fixed accent color precede the colors from the file
                    if (i == 0) {
                        filterAdapter.colors.add(null);
                    }
                    if (i == 1) {
                        filterAdapter.colors.add(Integer.valueOf(Color.parseColor("#FA26A0")));
                    }
                    filterAdapter.colors.add(Integer.valueOf(Color.parseColor(string)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (AppUtils.isContextAlive(FilterAdapter.activity)) {
            DisplayMetrics displayMetrics2 = new DisplayMetrics();
            FilterAdapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        }
        this.colorAdapter = filterAdapter;
        filterAdapter.callback = new TypedHolder2(this, 7);
        int i2 = EditorConfig.color;
        // The grid starts with no color selected.
        filterAdapter.selection = null;
        filterAdapter.colors.indexOf(i2);
        this.recyclerView.setAdapter(this.colorAdapter);
        if (AppSettings.getListInstance().isPurchasedAdFree() && this.proLabel != null) {
            this.proLabel.setVisibility(8);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only on becoming visible is the selection cleared and the grid redrawn; the null check
        // covers calls made before onViewCreated has created the adapter.
        if (isVisibleToUser) {
            Log.i("B7", "VISIBLE");
            try {
                FilterAdapter filterAdapter = this.colorAdapter;
                if (filterAdapter != null) {
                    int selectedColor = EditorConfig.color;
                    filterAdapter.selection = null;
                    filterAdapter.colors.indexOf(selectedColor);
                    this.colorAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        Log.i("B7", "HIDE");
    }

    public final void openEditor(int reEditId, CardDesign cardDesign) {
        // The editor opens only when the design has a non-null first page; the design itself is
        // not sent, only its saved id under re_edit_id.
        if (cardDesign.getJsonListObjArrayList() != null && cardDesign.getJsonListObjArrayList().size() > 0 && cardDesign.getJsonListObjArrayList().get(0) != null) {
            int orientation = ApiEndpoints.apiVersion;
            Intent intent = new Intent(this.activity, EditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("re_edit_id", reEditId);
            bundle.putInt("is_custom_design", 1);
            bundle.putInt("is_free_template", 1);
            bundle.putBoolean("selected_create_your_own", this.createYourOwn);
            // The extras travel nested in a Bundle under the key "bundle", not as top-level intent
            // extras.
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    public final void createColorDesign(String backgroundColor) {
        // Every layer list is empty and the frame and ratio are fresh objects, so the page holds
        // nothing but its background color at the sample size.
        JsonListObj jsonListObj = new JsonListObj();
        jsonListObj.setPreviewOriginall(Boolean.FALSE);
        jsonListObj.setWidth(this.sampleWidth);
        jsonListObj.setHeight(this.sampleHeight);
        jsonListObj.getWidth();
        jsonListObj.setIsOffline(1);
        jsonListObj.setIsFree(1);
        jsonListObj.setShowLastEditDialog(true);
        BackgroundData backgroundData = new BackgroundData();
        backgroundData.setBackgroundColor(backgroundColor);
        backgroundData.setBackgroundFilterName("");
        backgroundData.setBackgroundBlendName("");
        jsonListObj.setBackgroundJson(backgroundData);
        jsonListObj.setFrameJson(new FrameSettings());
        jsonListObj.setTextJson(new ArrayList());
        jsonListObj.setImageStickerJson(new ArrayList());
        jsonListObj.setStickerJson(new ArrayList());
        jsonListObj.setPictogramStickerJson(new ArrayList());
        jsonListObj.setFrameImageStickerJson(new ArrayList());
        jsonListObj.setResizeRatioItem(new CanvasRatio());
        ArrayList pages = new ArrayList();
        pages.add(jsonListObj);
        // pages always holds the one page just added, so this block always runs.
        if (pages.size() > 0) {
            CardDesign cardDesign = new CardDesign();
            cardDesign.setJsonListObjArrayList(pages);
            cardDesign.setShowLastEditDialog(true);
            try {
                // Saving is skipped once onDestroy or onDetach has cleared colorHelper, even
                // though only saveHelper and gson are used here.
                if (!(this.colorHelper == null || this.saveHelper == null)) {
                    // insertJson returns the id as a string; an id of -1 opens no editor, and a
                    // non-numeric value throws NumberFormatException, which is caught and printed
                    // with no editor opened.
                    int reEditId = Integer.parseInt(this.saveHelper.insertJson(this.gson.toJson(cardDesign)));
                    if (reEditId != -1) {
                        openEditor(reEditId, cardDesign);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
