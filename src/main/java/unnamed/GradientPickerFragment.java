/*
 * Shows preset gradients from the asset bg_gradient_colors.json in two four-column grids, one
 * linear and one radial, and turns a chosen gradient into a new design. Lifecycle order matters:
 * onAttach stores the activity, onCreate builds the formatter, DAO and Gson from it and reads the
 * sample size, onCreateView binds views, onViewCreated parses the asset and attaches adapters, and
 * onDestroyView unhooks them. createGradientDesign wraps a GradientConfig in a one-page CardDesign
 * and saves its JSON through templateStore; given a valid id, launchEditor opens EditorActivity on
 * it. The pick-gradient card opens a custom gradient dialog for ad-free buyers and the purchase
 * screen for everyone else.
 */
package unnamed;

import android.content.Context;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientPickerFragment extends BaseFragment2
        implements
        View.OnClickListener {
    public static final int NO_SELECTION_INDEX = 0;
    public Gson gson;
    public RecyclerView radialGradientList;
    public RecyclerView linearGradientList;
    /**
     * After parsing, both lists hold the same GradientConfig objects, so changing one entry's
     * fields shows in both grids.
     */
    public final ArrayList<GradientConfig> linearGradients = new ArrayList<>();
    public final ArrayList<GradientConfig> radialGradients = new ArrayList<>();
    public GradientAdapter linearAdapter;
    public GradientAdapter radialAdapter;
    public ImageView proLabel;
    public ImageView cancelButton;
    public ImageView proButton;
    public CardView pickGradientCard;
    /**
     * Canvas size copied into each new design; it stays 0 when the fragment has no arguments.
     */
    public float sampleWidth;
    public float sampleHeight;
    public ReEditCardDao templateStore;
    public TimestampFormatter helper;
    /** The host activity, from onAttach. */
    public Activity activity;
    /**
     * Passed through unchanged to EditorActivity as selected_create_your_own.
     */
    public boolean selectedCreateYourOwn = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach; onCreate builds helper and templateStore from this value, so
        // it must be set first.
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper = new TimestampFormatter(this.activity);
        this.templateStore = new ReEditCardDao(this.activity);
        this.gson = new Gson();
        Bundle bundle = this.getArguments();
        // Without arguments the sample size stays 0 by 0 and selectedCreateYourOwn stays false.
        if (bundle != null) {
            int orientation = bundle.getInt("orientation");
            int sub_category = Integer.parseInt(this.getResources().getString(R.string.background_search_result_sub_cat_id));
            this.sampleWidth = bundle.getFloat("sample_width");
            this.sampleHeight = bundle.getFloat("sample_height");
            this.selectedCreateYourOwn = bundle.getBoolean("selected_create_your_own");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cView = inflater.inflate(R.layout.bg_gradiaent_fragment, container, false);
        // findViewById gives null for a missing id, and a failed cast is caught here, leaving the
        // later fields unbound; every later step checks these fields for null instead of assuming
        // the bind worked.
        try {
            this.cancelButton = (ImageView) cView.findViewById(R.id.btnCancel);
            this.proButton = (ImageView) cView.findViewById(R.id.btnPro);
            this.pickGradientCard = (CardView) cView.findViewById(R.id.btn_pick_gradient);
            this.linearGradientList = (RecyclerView) cView.findViewById(R.id.list_all_linear_gradient_color);
            this.radialGradientList = (RecyclerView) cView.findViewById(R.id.list_all_radial_gradient_color);
            this.proLabel = (ImageView) cView.findViewById(R.id.proLabelGradientPicker);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Y7", "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("Y7", "onDestroyView: ");
        // The adapters stay in their fields after the view is gone, so their listeners, which were
        // built with this fragment, are cleared. The list views and buttons are detached and
        // nulled so that onResume and the other null checks skip them until a new view is built.
        if (this.linearGradientList != null) {
            this.linearGradientList.setAdapter(null);
            this.linearGradientList = null;
        }

        if (this.linearAdapter != null) {
            this.linearAdapter.listener = null;
        }

        if (this.radialAdapter != null) {
            this.radialAdapter.listener = null;
        }

        if (this.radialGradientList != null) {
            this.radialGradientList.setAdapter(null);
            this.radialGradientList = null;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.pickGradientCard != null) {
            this.pickGradientCard.setOnClickListener(null);
            this.pickGradientCard = null;
        }

        if (this.proButton != null) {
            this.proButton.setOnClickListener(null);
            this.proButton = null;
        }


        if (this.proLabel != null) {
            this.proLabel = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("Y7", "onDetach: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the pro label (8 is View.GONE) hides once isPurchasedAdFree
        // turns true, even if it was false when the view was built.
        if (AppSettings.getListInstance().isPurchasedAdFree() && this.proLabel != null) {
            this.proLabel.setVisibility(8);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.pickGradientCard != null) {
            this.pickGradientCard.setOnClickListener(this);
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        if (this.proButton != null) {
            this.proButton.setOnClickListener(this);
        }

        // Local aliases of the field lists; the adapters below receive these same list objects.
        ArrayList<GradientConfig> radialLocalGradientList = this.radialGradients;
        ArrayList<GradientConfig> linearLocalGradientList = this.linearGradients;
        Log.i("Y7", "populateGradients: ");
        // Skips parsing and adapter setup when the activity is gone, the fragment is detached, or
        // either grid failed to bind; both grids then stay empty.
        if (AppUtils.isContextAlive(this.activity) && this.isAdded() && this.linearGradientList != null && this.radialGradientList != null) {
            try {
                JSONObject root = new JSONObject(AssetReader.readAsset(this.activity, "bg_gradient_colors.json"));
                JSONArray jsonArray = root.getJSONArray("gradient_colors");
                // Cleared before parsing so that a recreated view does not duplicate entries from
                // an earlier pass.
                linearLocalGradientList.clear();
                radialLocalGradientList.clear();

                // Each JSON entry needs gradientType and colors. A missing key or an unparseable
                // color throws to the catch below, which keeps the entries already added; the
                // adapters are still built from them.
                for (int index = 0; index < jsonArray.length(); ++index) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    int gradientType = jsonObject.getInt("gradientType");
                    JSONArray colors = jsonObject.getJSONArray("colors");
                    int i = 0;
                    ArrayList<Integer> hexColorList = new ArrayList<>();

                    while (i < colors.length()) {
                        // Each color string goes through AppUtils.normalizeColor before
                        // Color.parseColor turns it into an ARGB int.
                        hexColorList.add(Color.parseColor(AppUtils.normalizeColor(colors.get(i).toString())));
                        ++i;
                    }

                    // Presets are marked free, with angle 0 and radius 100; only gradientType
                    // comes from the entry itself.
                    GradientConfig gradientConfig = new GradientColor();
                    gradientConfig.setGradientType(gradientType);
                    gradientConfig.setIsFree(1);
                    gradientConfig.setAngle(0.0F);
                    gradientConfig.setGradientRadius(100.0F);
                    int length = hexColorList.size();
                    int[] hexColorArray = new int[length];

                    for (i = 0; i < length; ++i) {
                        hexColorArray[i] = hexColorList.get(i);
                    }

                    // The stored color list is rebuilt by AppUtils.toHexColorStrings from the
                    // parsed ints, not copied from the raw JSON strings.
                    gradientConfig.setColorList(AppUtils.toHexColorStrings(hexColorArray));
                    // The same object goes into both lists; the two grids differ only by the
                    // boolean passed to each GradientAdapter and by their listeners.
                    linearLocalGradientList.add(gradientConfig);
                    radialLocalGradientList.add(gradientConfig);
                }

                Log.i("Y7", "GradientAdapter: gradientColorList size : " + linearLocalGradientList.size());
            } catch (Throwable exception) {
                exception.printStackTrace();
            }

            // Four columns per grid.
            RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(this.activity, 4);
            this.linearGradientList.setLayoutManager(linearLayoutManager);
            this.linearAdapter = new GradientAdapter(this.activity, linearLocalGradientList, true);
            this.linearAdapter.listener = new TypedHolder2(this, 8);
            this.linearGradientList.setAdapter(this.linearAdapter);
            RecyclerView.LayoutManager radialLayoutManager = new GridLayoutManager(this.activity, 4);
            this.radialGradientList.setLayoutManager(radialLayoutManager);
            this.radialAdapter = new GradientAdapter(this.activity, radialLocalGradientList, false);
            this.radialAdapter.listener = new TypedHolder(this, 10);
            this.radialGradientList.setAdapter(this.radialAdapter);
        }

        if (AppSettings.getListInstance().isPurchasedAdFree() && this.proLabel != null) {
            this.proLabel.setVisibility(8);
        }

        if (AppUtils.isContextAlive(this.activity)) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            this.getResources().getBoolean(R.bool.isTablet);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel finishes the host activity, and pro opens the purchase screen tagged come_from
        // toolbar. The pick-gradient card branches on the ad-free purchase; any other id does
        // nothing.
        if (id != R.id.btnCancel) {
            if (id != R.id.btnPro) {
                if (id == R.id.btn_pick_gradient) {
                    // For buyers, the dialog opens preset to the editor's current gradient when
                    // EditorConfig holds one with a color list.
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                            GradientPickerDialog dialog = GradientPickerDialog.newInstance(GradientPickerDialog.DEFAULT_MODE, this.activity);
                            if (dialog != null) {
                                dialog.listener = new TypedDelegate(this, 8);
                                // setCancelable(false) blocks cancelling by back press or outside
                                // touch.
                                dialog.setCancelable(false);
                                if (EditorConfig.gradientConfig != null && EditorConfig.gradientConfig.getColorList() != null) {
                                    dialog.setColors(AppUtils.parseColorArray(EditorConfig.gradientConfig.getColorList()));
                                    int gradientType = EditorConfig.gradientConfig.getGradientType();
                                    // Maps stored types 0, 1 and 2 to dialog types 1, 2 and 3; any
                                    // other stored value leaves the dialog type as newInstance set
                                    // it.
                                    switch (gradientType) {
                                        case 0:
                                            dialog.setGradientType(1);
                                            break;
                                        case 1:
                                            dialog.setGradientType(2);
                                            break;
                                        case 2:
                                            dialog.setGradientType(3);
                                    }
                                } else {
                                    // With no stored gradient or colors, the dialog defaults to
                                    // type 1, the same as stored type 0.
                                    dialog.setGradientType(1);
                                }

                                dialog.show();
                                dialog.setOnKeyListener(new KeyDismissListener(1));
                            }
                        }
                    } else {
                        // Non-buyers go to the purchase screen tagged come_from g_color_pick, with
                        // Callback2 built from 14 where the toolbar path uses 13.
                        FragmentActivity fragmentActivity = this.getActivity();
                        if (AppUtils.isContextAlive(this.getActivity())) {
                            AnalyticsBundleFactory.logDefaultEvent();
                            Bundle bundle = new Bundle();
                            bundle.putString("come_from", "g_color_pick");
                            bundle.putString("extra_parameter_2", "create");
                            bundle.putString("screen_name", "cyo_gradient_screen");
                            PurchaseUtility.getInstance().openPurchaseScreen(fragmentActivity, bundle, new Callback2(14));
                        }
                    }
                }
            } else {
                FragmentActivity fragmentActivity = this.getActivity();
                if (AppUtils.isContextAlive(this.getActivity())) {
                    AnalyticsBundleFactory.logDefaultEvent();
                    Bundle purchaseScreenBundle = new Bundle();
                    purchaseScreenBundle.putString("come_from", "toolbar");
                    purchaseScreenBundle.putString("extra_parameter_2", "create");
                    purchaseScreenBundle.putString("screen_name", "cyo_gradient_screen");
                    PurchaseUtility.getInstance().openPurchaseScreen(fragmentActivity, purchaseScreenBundle, new Callback2(13));
                }
            }
        } else if (AppUtils.isContextAlive(this.activity)) {
            this.activity.finish();
        }

    }

    /**
     * Builds a page of sampleWidth by sampleHeight with only a gradient background, empty filter
     * and blend names, a default frame and ratio, and empty text and sticker lists, marked offline
     * and free.
     */
    public static void createGradientDesign(GradientPickerFragment fragment, GradientConfig gradientConfig) {
        JsonListObj jsonListItem = new JsonListObj();
        jsonListItem.setPreviewOriginall(Boolean.FALSE);
        jsonListItem.setWidth(fragment.sampleWidth);
        jsonListItem.setHeight(fragment.sampleHeight);
        jsonListItem.getWidth();
        jsonListItem.setIsOffline(1);
        jsonListItem.setIsFree(1);
        jsonListItem.setShowLastEditDialog(true);
        BackgroundData backgroundData = new BackgroundData();
        backgroundData.setObGradientColor(gradientConfig);
        backgroundData.setBackgroundFilterName("");
        backgroundData.setBackgroundBlendName("");
        jsonListItem.setBackgroundJson(backgroundData);
        jsonListItem.setFrameJson(new FrameSettings());
        jsonListItem.setTextJson(new ArrayList<>());
        jsonListItem.setImageStickerJson(new ArrayList<>());
        jsonListItem.setStickerJson(new ArrayList<>());
        jsonListItem.setPictogramStickerJson(new ArrayList<>());
        jsonListItem.setFrameImageStickerJson(new ArrayList<>());
        jsonListItem.setResizeRatioItem(new CanvasRatio());
        ArrayList<JsonListObj> jsonListItemList = new ArrayList<>();
        jsonListItemList.add(jsonListItem);
        if (jsonListItemList.size() > 0) {
            CardDesign cardDesign = new CardDesign();
            cardDesign.setJsonListObjArrayList(jsonListItemList);
            cardDesign.setShowLastEditDialog(true);
            try {
                // helper and templateStore exist only after onCreate; before that nothing is
                // saved. insertJson returns the new id as a string: -1 means no row was added, and
                // a non-numeric value throws NumberFormatException, which is caught below, so the
                // editor is not opened.
                if (fragment.helper != null && fragment.templateStore != null) {
                    int insertedId = Integer.parseInt(fragment.templateStore.insertJson(fragment.gson.toJson(cardDesign)));
                    if (insertedId != -1) {
                        fragment.launchEditor(insertedId, cardDesign);
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }

    public final void launchEditor(int reEditId, CardDesign cardDesign) {
        // Opens the editor only when the design has a non-null first page.
        if (cardDesign.getJsonListObjArrayList() != null && cardDesign.getJsonListObjArrayList().size() > 0 && cardDesign.getJsonListObjArrayList().get(0) != null) {
            // The editor gets ApiEndpoints.apiVersion under the orientation key. The saved id goes
            // in as re_edit_id, and the design is flagged as a free custom design; all extras
            // travel in a nested Bundle under the key bundle.
            int orientation = ApiEndpoints.apiVersion;
            Intent intent = new Intent(this.getContext(), EditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("re_edit_id", reEditId);
            bundle.putInt("is_custom_design", 1);
            bundle.putInt("is_free_template", 1);
            bundle.putBoolean("selected_create_your_own", this.selectedCreateYourOwn);
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
        }

    }
}
