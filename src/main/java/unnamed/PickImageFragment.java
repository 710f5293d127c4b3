/*
 * Lets the user pick an image from the gallery or the camera, checks it, crops it with UCrop at
 * the aspect ratio passed in the arguments, and hands the cropped image back to the host activity
 * as its result. Button clicks record the target and run Dexter permission checks, while the
 * gallery path on Android 13 and later skips the check. Picker and crop results come back through
 * onActivityResult: codes 3111 and 4222 go to a MediaPicker whose callback is the shared
 * resultCallback, a 4222 result without data falls back to handlePickedFile, and REQUEST_CROP
 * finishes the activity with the cropped URI. The activity, both pickers and imagePath are shared
 * across these calls. The activity and pickers are cleared on destroy and detach, so pickers are
 * rebuilt on demand when a result arrives later.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickImageFragment extends BaseFragment2 implements View.OnClickListener {

    public static final int REQUEST_NONE = 0;

    public Activity activity;
    /**
     * Defaults to 1 and is overwritten from the arguments; it is echoed back in the result intent.
     */
    public int orientation = 1;
    /**
     * Together with sampleHeight this is the UCrop aspect ratio; both stay 0.0 when no arguments
     * are given.
     */
    public float sampleWidth;
    public float sampleHeight;

    public CardView galleryButton;
    public CardView cameraButton;

    // 0: gallery, 1: camera
    public int pickTarget = 0;

    public MediaPicker galleryPicker;
    public MediaPicker cameraPicker;
    /**
     * Holds the capture path returned by the camera picker, then the accepted file path; the
     * camera result branch reads it to rebuild the picker or to process the file directly.
     */
    public String imagePath;

    public Gson gson;

    public final ItemActionListener resultCallback;

    public PickImageFragment() {
        new ArrayList<>();
        new ArrayList<>();
        // A single callback instance, built with this fragment and code 17, is shared by every
        // MediaPicker this fragment creates.
        resultCallback = new ItemActionListener(this, 17);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The base class's activity reference is copied after super.onAttach; it is kept until
        // onDestroy or onDetach sets it back to null.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per instance: only fields marked with Gson's @Expose are serialized, and NaN
        // and infinite floats are written instead of rejected.
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        new ImageLoader(activity.getApplicationContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as 0 and 0.0, so partial arguments leave the aspect ratio at zero
            // for the missing side.
            orientation = bundle.getInt("orientation");
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_fragment_pick_image, container, false);
        galleryButton = (CardView) view.findViewById(R.id.btnAddToGallery);
        cameraButton = (CardView) view.findViewById(R.id.btnAddToCamera);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either card may be absent from the inflated layout, so listeners are attached only to
        // views that were found.
        if (galleryButton != null) {
            galleryButton.setOnClickListener(this);
        }
        if (cameraButton != null) {
            cameraButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners and view references are dropped with the view; once galleryButton is null,
        // showMessage no longer shows anything.
        if (galleryButton != null) {
            galleryButton.setOnClickListener(null);
            galleryButton = null;
        }
        if (cameraButton != null) {
            cameraButton.setOnClickListener(null);
            cameraButton = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The activity and both pickers are cleared here and again in onDetach; a later result
        // rebuilds the pickers if the activity is alive.
        if (activity != null) {
            activity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }

        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }

        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    /**
     * Opens a single-image gallery picker without its own cropping, since cropping happens later
     * through UCrop; mode 1 matches the one used when the gallery picker is rebuilt for code 3111.
     */
    public final void launchGalleryPicker() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            galleryPicker = new MediaPicker(activity, 1);
            galleryPicker.callback = resultCallback;
            galleryPicker.multiSelect = false;
            galleryPicker.crop = false;
            galleryPicker.pick();
        }
    }

    /**
     * Shows a confirm dialog, routed through ActionRouter with code 14, only while the fragment is
     * attached; a null dialog is simply not shown.
     */
    public static void showPermissionDialog(PickImageFragment pickImageFragment) {
        if (AppUtils.isContextAlive(pickImageFragment.activity) && pickImageFragment.isAdded()) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.create(
                    pickImageFragment.getString(R.string.need_permission),
                    pickImageFragment.getString(R.string.permission_mgs),
                    pickImageFragment.getString(R.string.go_to_setting),
                    pickImageFragment.getString(R.string.cancel));
            confirmDialogFragment.listener = new ActionRouter(pickImageFragment, 14);
            Dialog dialog = confirmDialogFragment.create(pickImageFragment.activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * The snackbar is anchored on galleryButton, so no message appears after the view is gone; any
     * exception from showing it is printed and swallowed.
     */
    public final void showMessage(String message) {
        try {
            if (galleryButton != null && AppUtils.isContextAlive(activity)) {
                Snackbar.make(galleryButton, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddToGallery:
                pickTarget = 0;
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    // Gallery permissions depend on API level: below 29 both READ and
                    // WRITE_EXTERNAL_STORAGE are requested, from 29 to 32 only READ, and from 33
                    // on no check is made and the picker opens directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        Dexter.withContext(activity)
                                .withPermissions(permissions)
                                .withListener(new PermissionCheckListener(this, 1))
                                .withErrorListener(new CallbackDispatcher(1))
                                .onSameThread()
                                .check();
                    } else {
                        launchGalleryPicker();
                    }
                }
                break;
            case R.id.btnAddToCamera: {
                // The camera always goes through Dexter, with listener code 0 instead of 1; on API
                // 33 and later the permission list it passes is empty.
                pickTarget = 1;
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    List<String> permissions = new ArrayList<>();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    Dexter.withContext(activity)
                            .withPermissions(permissions)
                            .withListener(new PermissionCheckListener(this, 0))
                            .withErrorListener(new CallbackDispatcher(1))
                            .onSameThread()
                            .check();
                }
                break;
            }
            default:
                break;
        }
    }

    public final void handlePickedFile(String filePath) {
        String extension = FileUtils.getExtension(filePath);
        // Only the extensions jpg, png and jpeg, compared exactly as FileUtils.getExtension
        // returns them, are accepted; anything else gets the generic snackbar at the end.
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {

            if (!filePath.isEmpty()) {
                File file = new File(filePath);
                // 20 MB limit
                if (file.length() > 20971520L) {
                    showMessage(getString(R.string.err_img_too_large));
                    FileUtils.deleteFile(filePath);
                } else {
                    imagePath = filePath;
                    float aspectX = this.sampleWidth;
                    float aspectY = this.sampleHeight;
                    try {
                        Uri inputUri;
                        // Web addresses go through ensureHttpPrefix before parsing, while local
                        // paths are first turned into a URI string by FileUtils.
                        if (imagePath.startsWith("https://") || imagePath.startsWith("http://")) {
                            inputUri = Uri.parse(ActivityUtils.ensureHttpPrefix(imagePath));
                        } else {
                            inputUri = Uri.parse(FileUtils.getUriString(imagePath));
                        }

                        if (AppUtils.isContextAlive(activity)) {
                            String folderName = BusinessCardApplication.UCROP_FOLDER;
                            String intDir = FileUtils.getOrCreateFolder(activity, folderName);
                            // The millisecond timestamp gives each crop output its own PNG file
                            // inside the UCrop folder.
                            Uri outputUri = Uri.fromFile(new File(intDir, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                            if (inputUri != null && outputUri != null) {
                                // The crop result is capped at 1024 x 1024, and the arguments'
                                // width and height set the aspect ratio after the shared options
                                // are applied.
                                UCrop ucrop = applyCropOptions(UCrop.of(inputUri, outputUri)
                                        .withMaxResultSize(1024, 1024));
                                ucrop.withAspectRatio(aspectX, aspectY);
                                // UCrop is started from the activity, so the REQUEST_CROP result
                                // is delivered to the activity's onActivityResult first.
                                ucrop.start(activity);
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(getString(R.string.err_failed_to_pick_img));
                        }
                    }
                }

            } else {
                // An empty path with a valid-looking extension is reported with a toast rather
                // than a snackbar.
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            showMessage("Please select valid file.");
        }
    }

    /**
     * Sets PNG output at quality 100, keeps the bottom controls, allows freestyle cropping, and
     * takes the toolbar and widget colours from app resources.
     */
    public final UCrop applyCropOptions(UCrop ucrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ResourceUtils.getColor(activity
                , R.color.colorAccent));
        options.setActiveWidgetColor(ResourceUtils.getColor(activity
                , R.color.colorAccent));
        options.setToolbarWidgetColor(ResourceUtils.getColor(activity
                , R.color.color_app_font_secondary));
        return ucrop.withOptions(options);
    }

    /**
     * The intent is not started: it becomes the RESULT_OK data of the host activity, which is then
     * finished. It carries the path, a white background colour, the background type and the
     * orientation.
     */
    public final void launchBackgroundActivity(int bg_type, String path) {
        if (AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(activity, BackgroundActivityPortrait.class);
            intent.putExtra("img_path", path);
            intent.putExtra("bg_color", Color.WHITE);
            intent.putExtra("bg_type", bg_type);
            intent.putExtra("orientation", orientation);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    try {
                        // An empty output URI is ignored, so the activity stays open with no
                        // result set.
                        if (resultUri != null && resultUri.toString().length() > 0) {
                            // The background type passed back is the value of
                            // ApiEndpoints.minSelectionCount.
                            launchBackgroundActivity(ApiEndpoints.minSelectionCount, resultUri.toString());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable throwable = UCrop.getError(data);
                        if (throwable != null) {
                            if (throwable.getMessage() != null) {
                                throwable.getMessage();
                            }
                        }
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(getString(R.string.err_failed_to_pick_img));
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
                break;
            // camera capture result
            case 4222:
                // The picker may be null after onDestroy or onDetach, so it is rebuilt with the
                // stored capture path, letting handleResult find the captured file.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (cameraPicker == null) {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            cameraPicker = new MediaPicker(activity, 0);
                            cameraPicker.imagePath = imagePath;
                            cameraPicker.callback = resultCallback;
                        }
                    }
                    if (cameraPicker != null) {
                        cameraPicker.handleResult(data);
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    if (imagePath != null && imagePath.length() > 0) {

                        handlePickedFile(imagePath);
                    } else {

                        showMessage(getString(R.string.err_failed_to_pick_img));
                    }
                }
                break;
            // gallery pick result
            case 3111:
                // Cancelled or data-less gallery results are ignored without any message.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (galleryPicker == null) {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            galleryPicker = new MediaPicker(activity, 1);
                            galleryPicker.callback = resultCallback;
                        }
                    }
                    if (galleryPicker != null) {
                        galleryPicker.handleResult(data);
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Needs the camera feature. The capture path from captureImage is stored for the 4222 result,
     * and on ImagePickException the callback's onError runs and imagePath becomes null.
     */
    public final void launchCamera() {
        try {
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                    cameraPicker = new MediaPicker(activity, 0);
                    cameraPicker.callback = resultCallback;
                    cameraPicker.multiSelect = false;
                    cameraPicker.crop = false;
                    String imagePath = null;
                    try {
                        imagePath = cameraPicker.captureImage();
                    } catch (ImagePickException exception) {
                        exception.printStackTrace();
                        if (cameraPicker.callback != null) {
                            ListResultCallback callback = cameraPicker.callback;
                            exception.getMessage();
                            callback.onError();
                        }
                    }

                    this.imagePath = imagePath;
                } else {
                    showMessage("Your device doesn't support camera");
                }
            }
        } catch (Throwable throwable) {

            Throwable newThrowable = new Throwable("Permission Grant Issue Resolve By Try/ Catch : " + throwable);
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().recordException(newThrowable);
            }
        }
    }

}
