/*
 * Shows two crop buttons for the sticker editor and routes their clicks. Aspect crop resolves the
 * URL of the editor's custom image, or of its current mask sticker, and starts the editor's crop.
 * Shape crop launches the shape list activity with request 1712; onActivityResult loads the
 * returned path into the custom image or adds it as a sticker, then keeps it in
 * EditorConfig.cropPath. onViewCreated publishes this fragment, the session token and the ad-free
 * flag to the ShapeSettings singleton, and onDestroyView withdraws the fragment references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.rollerbannermaker.R;
import com.ui.view.sticker.CustomImageView;

public class ShapeCropFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Copied from baseActivity in onAttach and cleared again in onDetach and onDestroy.
     */
    public Activity activity;
    /**
     * Both layouts are found in onCreateView, given click listeners in onViewCreated, and emptied
     * and nulled in onDestroyView.
     */
    public LinearLayout aspectCropLayout;
    public LinearLayout shapeCropLayout;
    public TextView aspectRatioText, cropToShapeText;
    /**
     * Starts out null; while it stays null, clicks and crop results leave the editor untouched.
     */
    public EditorFragment editorFragment = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLayAspectCrop:
                if (editorFragment != null) {
                    // The editor fragment is cast to StickerEditorFragment, so this branch expects
                    // that type.
                    if (editorFragment.hasEditorFragment()) {
                        StickerEditorFragment editor = (StickerEditorFragment) editorFragment.getEditorFragment();

                        // A custom image takes precedence; the current mask sticker is tried only
                        // when there is none.
                        if (editor.customImage != null) {

                            try {
                                // A null or empty URL leaves the click without effect.
                                if (editor.customImage.getUrl() != null && editor.customImage.getUrl().length() > 0) {
                                    editor.captureResult = editor.resolveAssetPath(editor.customImage.getUrl());
                                    editor.startCrop();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else if (editor.stickerView2 != null) {
                            Sticker currentSticker = editor.stickerView2.getCurrentSticker();
                            // Only mask stickers are cropped here; other sticker types are
                            // ignored.
                            if (currentSticker instanceof MaskSticker) {

                                try {
                                    MaskSticker sticker = (MaskSticker) currentSticker;
                                    if (sticker.getUrl() != null && sticker.getUrl().length() > 0) {
                                        sticker.getUrl();
                                        editor.captureResult = editor.resolveAssetPath(sticker.getUrl());

                                        // cropMode is reset to 0 only on the mask path; the
                                        // custom-image path leaves it as it was.
                                        editor.cropMode = 0;

                                        editor.startCrop();

                                    }

                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
                break;
            case R.id.btnLayShapeCrop:
                int sampleSizeHandler = EditorConfig.configValue;
                if (editorFragment != null) {
                    if (editorFragment.hasEditorFragment()) {
                        editorFragment.getEditorFragment();
                    }
                }

                // Hands the path stored by the last accepted shape result to the singleton before
                // the shape list opens.
                ShapeSettings.getInstance().cropPath = EditorConfig.cropPath;

                try {
                    Intent intentDesign = new Intent();

                    // Without a host activity nothing is launched; only an error is logged.
                    if (getActivity() != null) {
                        intentDesign.setClass(getActivity(), ObCShapeListActivity.class);
                        // This request code must match the 1712 checked in onActivityResult.
                        startActivityForResult(intentDesign, 1712);
                    } else {
                        Log.e("ObCShapeConfigManager", "you must call from() first");
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold: any other result code or a missing CSHAPE_PATH extra is
        // ignored.
        if (requestCode == 1712 && resultCode == 31122018 && data != null && data.hasExtra("CSHAPE_PATH")) {
            String cropMaskImagePath = data.getStringExtra("CSHAPE_PATH");
            //set crop image path in sticker view
            if (editorFragment != null) {
                // The returned path is resolved once here for the editor, and again at the end for
                // EditorConfig.
                String resolvedPath = FileUtils.resolvePath(cropMaskImagePath);
                if (editorFragment.hasEditorFragment()) {
                    StickerEditorFragment editor = (StickerEditorFragment) editorFragment.getEditorFragment();
                    // With a custom image present the shape is loaded asynchronously, and
                    // StickerLoadListener type 1 later puts the bitmap into that same view.
                    if (editor.customImage != null) {
                        if (resolvedPath != null && resolvedPath.length() > 0) {
                            CustomImageView customImage = editor.customImage;
                            editor.imageLoader.loadBitmap(resolvedPath, new StickerLoadListener(editor, customImage, resolvedPath, 1), new ImageLoadCallback(24), LoadPriority.IMMEDIATE);
                            editor.stickerView.getChildCount();
                        }
                    } else {
                        // shapeCropApplied is set even when the resolved path is empty and nothing
                        // is added.
                        editor.shapeCropApplied = true;
                        if (resolvedPath != null && resolvedPath.length() > 0) {
                            editor.actionType = 6;
                            int stickerMode = editor.mode;
                            // Mode picks the target: 0 adds an image sticker to stickerView, 1
                            // adds one to stickerView2, and 2 adds a mask sticker to stickerView2;
                            // any other mode adds nothing.
                            if (stickerMode == 0) {
                                editor.addImageSticker(resolvedPath, editor.stickerView);
                            } else if (stickerMode == 1) {
                                editor.addImageSticker(resolvedPath, editor.stickerView2);
                            } else if (stickerMode == 2) {
                                editor.shapeCropApplied = true;
                                editor.addMaskSticker(resolvedPath, editor.stickerView2, true);
                            }
                        }
                    }
                }
                // Stored whenever editorFragment is non-null, even with no editor fragment
                // attached, so the next shape crop passes this path on.
                EditorConfig.cropPath = FileUtils.resolvePath(cropMaskImagePath);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is inherited from BaseFragment2.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("sticker_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.sticker_crop_fragment, container, false);
        // If a lookup throws, the remaining fields stay null, and onViewCreated then skips
        // attaching listeners.
        try {

            aspectCropLayout = view.findViewById(R.id.btnLayAspectCrop);
            shapeCropLayout = view.findViewById(R.id.btnLayShapeCrop);
            aspectRatioText = view.findViewById(R.id.txtAspectRatio);
            cropToShapeText = view.findViewById(R.id.txtCropToShape);

        } catch (Throwable e) {
            e.printStackTrace();
        }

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
    public void onDestroyView() {
        super.onDestroyView();
        // Release the singleton's references to this fragment, unless a newer fragment owns them.
        if (ShapeSettings.getInstance().fragment == this) {
            ShapeSettings.getInstance().fragment = null;
        }
        if (ShapeSettings.getInstance().owner == this) {
            ShapeSettings.getInstance().owner = null;
        }
        // Removing the listener and child views drops the layouts' hold on this fragment before
        // the view is released.
        if (aspectCropLayout != null) {
            aspectCropLayout.setOnClickListener(null);
            aspectCropLayout.removeAllViews();
            aspectCropLayout = null;
        }
        if (shapeCropLayout != null) {
            shapeCropLayout.setOnClickListener(null);
            shapeCropLayout.removeAllViews();
            shapeCropLayout = null;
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

        //set session token here
        String sessionToken = AppSettings.getListInstance().getSessionToken();
        // The singleton keeps this fragment until onDestroyView; the session token and ad-free
        // flag are refreshed on every view creation.
        ShapeSettings.getInstance().sessionToken = sessionToken;
        ShapeSettings.getInstance().fragment = this;
        ShapeSettings.getInstance().owner = this;
        ShapeSettings.getInstance().purchasedAdFree = AppSettings.getListInstance().isPurchasedAdFree();

        // Listeners are attached only when both layouts were found, so a partial layout leaves
        // both buttons inactive.
        if (aspectCropLayout != null && shapeCropLayout != null) {
            aspectCropLayout.setOnClickListener(this);
            shapeCropLayout.setOnClickListener(this);
        }
        if (cropToShapeText != null) {
            // Selection is what lets a TextView with marquee ellipsizing scroll its text.
            cropToShapeText.setSelected(true);
        }
        if (aspectRatioText != null) {
            aspectRatioText.setSelected(true);
        }
    }

    public final void openShapeCrop(BaseActivity activity, String comeFrom, String comeFromEditor, String entryFlow) {
        // Does nothing unless the activity is alive and this fragment is added. comeFromEditor and
        // entryFlow must be non-null because isEmpty is called on them; comeFrom may be null.
        if (AppUtils.isActivityAlive(activity) && isAdded()) {
            Bundle bundle = new Bundle();
            // Both gradient values map to g_color_pick; unmatched values set no come_from here.
            if (!comeFromEditor.isEmpty() && comeFromEditor.equals("solid_colorpicker")) {
                bundle.putString("come_from", "s_color_pick");
            } else if (!comeFromEditor.isEmpty() && comeFromEditor.equals("canvas_colorpicker")) {
                bundle.putString("come_from", "c_color_pick");
            } else if (!comeFromEditor.isEmpty() && comeFromEditor.equals("gradient_colorpicker")) {
                bundle.putString("come_from", "g_color_pick");
            } else if (!comeFromEditor.isEmpty() && comeFromEditor.equals("gradient_color_click")) {
                bundle.putString("come_from", "g_color_pick");
            }
            // A matching entryFlow overwrites the come_from chosen above: solid_colorpicker with
            // toolbar ends with come_from set to crop_to_shape.
            if (!entryFlow.isEmpty() && entryFlow.equals("crop_to_shape")) {
                bundle.putString("come_from", "crop_to_shape");
            } else if (!entryFlow.isEmpty() && entryFlow.equals("toolbar")) {
                bundle.putString("come_from", "crop_to_shape");
            }

            if (comeFrom != null && !comeFrom.isEmpty()) {
                bundle.putString("extra_parameter_1", comeFrom);
            }
            // Any non-empty entryFlow other than crop_to_shape, toolbar included, is also recorded
            // as extra_parameter_2.
            if (!entryFlow.isEmpty() && !entryFlow.equals("crop_to_shape")) {
                bundle.putString("extra_parameter_2", entryFlow);
            }
            // screen_name is always set, so the bundle handed to the purchase screen is never
            // empty.
            bundle.putString("screen_name", "editor_shape_crop_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(activity,
                    bundle, new PurchaseResultCallback(23));
        }
    }
}
