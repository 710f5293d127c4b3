/*
 * Serves as one click listener whose kind field picks among four behaviours. Kind 0, from the
 * two-argument constructor, finds a public method of that name taking a View on the view's Context
 * or its base contexts, caches it in dialog with its context in owner, and invokes it per click.
 * Other kinds read width and height from two EditTexts, accept digit strings from 100 to 2048,
 * then either apply the size and dismiss the AlertDialog for ad-free purchasers or hand off to an
 * analytics or purchase flow. Owner is cast to CanvasResizeSheet, CanvasResizeDialog or
 * CustomRatioFragment to match kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

public final class TabSelectionHolder extends OwnerRef implements View.OnClickListener {
    /**
     * Width EditText for kinds 1 and up; for kind 0 the handler method name String.
     */
    public final Object input;
    /**
     * Branch selector: 0 is the onClick lookup, 1 the resize sheet, 2 the resize dialog, and every
     * other value the custom ratio fragment.
     */
    public final int kind;
    /**
     * Height EditText for kinds 1 and up; for kind 0 the view whose Context chain is searched.
     */
    public final View view;
    /**
     * The AlertDialog to dismiss for kinds 1 and up; for kind 0 it starts null and then caches the
     * resolved Method, so null means the lookup has not yet run.
     */
    public Object dialog;

    /**
     * Height comes before width here; swapping the arguments would swap which field gets which
     * error and which number becomes the width.
     */
    public TabSelectionHolder(Fragment fragment, EditText heightInput, EditText widthInput, AlertDialog alertDialog, int kind) {
        super(fragment);
        this.kind = kind;
        this.view = heightInput;
        this.input = widthInput;
        this.dialog = alertDialog;
    }

    /**
     * Leaves dialog null so the first click performs the method lookup.
     */
    public TabSelectionHolder(View view, String methodName) {
        super(null);
        this.kind = 0;
        this.view = view;
        this.input = methodName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String idSuffix;
        switch (this.kind) {
            case 0:
                // Resolve the android:onClick handler once by walking up the context chain
                if (this.dialog == null) {
                    String methodName = (String) this.input;
                    // The search starts from the stored view's Context, not from the view passed
                    // to onClick.
                    Context context = this.view.getContext();
                    while (true) {
                        if (context != null) {
                            try {
                                // Restricted contexts are skipped without a lookup and the walk
                                // moves on to their base context.
                                if (!context.isRestricted()) {
                                    // getMethod sees only public methods, inherited ones included;
                                    // a miss throws NoSuchMethodException, which is swallowed so
                                    // the walk continues.
                                    Method method = context.getClass().getMethod(methodName, View.class);
                                    if (method != null) {
                                        this.dialog = method;
                                        // The context that has the method becomes owner, so later
                                        // clicks invoke it on that same object without searching
                                        // again.
                                        this.owner = context;
                                        break;
                                    }
                                }
                            } catch (NoSuchMethodException ignored) {
                            }
                            // Only a ContextWrapper has a base context to step into; example: an
                            // Activity is a ContextWrapper, so a miss there moves to its base,
                            // while a plain Context ends the walk.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        } else {
                            int viewId = this.view.getId();
                            // -1 is View.NO_ID, so a view without an id adds no id text to the
                            // message.
                            if (viewId == -1) {
                                idSuffix = "";
                            } else {
                                idSuffix = " with id '" + this.view.getContext().getResources().getResourceEntryName(viewId) + "'";
                            }
                            // Thrown from the click itself, so a bad method name surfaces on the
                            // first tap, not when the listener is built.
                            throw new IllegalStateException(ResultHelper.buildConcat("Could not find method ", methodName, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(this.view.getClass()).append(idSuffix).toString());
                        }
                    }
                }
                // Exceptions thrown inside the handler arrive wrapped in InvocationTargetException
                // and are rethrown as IllegalStateException with the cause kept.
                try {
                    ((Method) this.dialog).invoke((Context) this.owner, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            case 1: {
                // view holds the height field and input the width field, matching the constructor
                // order.
                EditText heightInput = (EditText) this.view;
                String height = heightInput.getText().toString().trim();
                EditText widthInput = (EditText) this.input;
                String width = widthInput.getText().toString().trim();
                CanvasResizeSheet canvasResizeSheet = (CanvasResizeSheet) this.owner;
                // Stays 0 unless a check below sets it, so it is also 0 when the checks are
                // skipped.
                int invalid = 0;
                // Checks run only while the sheet's activity is alive and the sheet is attached.
                if (AppUtils.isContextAlive(canvasResizeSheet.activity) && canvasResizeSheet.isAdded()) {
                    if (width.isEmpty()) {
                        widthInput.setError(canvasResizeSheet.activity.getString(R.string.err_enter_width));
                        widthInput.requestFocus();
                        invalid = 1;
                    } else if (TextUtils.isDigitsOnly(width) && Integer.parseInt(width) >= 100 && Integer.parseInt(width) <= 2048) {
                        invalid = 0;
                    } else {
                        widthInput.requestFocus();
                        widthInput.setError(canvasResizeSheet.activity.getString(R.string.err_enter_valid_width));
                        invalid = 1;
                    }
                    // Height is checked after width, so when both are wrong the height field's
                    // requestFocus runs last and keeps focus, while each field shows its own
                    // error.
                    if (height.isEmpty()) {
                        heightInput.requestFocus();
                        heightInput.setError(canvasResizeSheet.activity.getString(R.string.err_enter_height));
                        invalid = 1;
                    } else if (!TextUtils.isDigitsOnly(height) || Integer.parseInt(height) < 100 || Integer.parseInt(height) > 2048) {
                        heightInput.requestFocus();
                        heightInput.setError(canvasResizeSheet.activity.getString(R.string.err_enter_valid_height));
                        invalid = 1;
                    }
                }
                if (invalid == 0) {
                    // Ad-free purchasers get the size applied at once; others go to the event
                    // branch below.
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        // Width goes into scrollX and height into scrollY, which the loop below
                        // compares with each ratio.
                        canvasResizeSheet.scrollX = Float.parseFloat(width);
                        canvasResizeSheet.scrollY = Float.parseFloat(height);
                        // Both selections are reset first, so a size matching no ratio stays
                        // marked as noSelection.
                        EditorConfig.selectedRatioNo = EditorConfig.noSelection;
                        EditorConfig.selectedCategoryIndex = EditorConfig.noSelection;
                        if (canvasResizeSheet.ratioFragments != null && canvasResizeSheet.ratioFragments.size() > 0) {
                            // Takes the first ratio whose integer width and height equal the typed
                            // size, the ints widening to float; example: typing 1080 and 1920
                            // matches a ratio of 1080 by 1920 and stores its number in
                            // selectedRatioNo and customRatioId.
                            for (int index = 0; index < canvasResizeSheet.ratioFragments.size(); index++) {
                                if (canvasResizeSheet.ratioFragments.get(index) != null && ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getWidth() != null && ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getHeight() != null) {
                                    int ratioWidth = ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getWidth().intValue();
                                    int ratioHeight = ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getHeight().intValue();
                                    if (ratioWidth == canvasResizeSheet.scrollX && ratioHeight == canvasResizeSheet.scrollY) {
                                        if (((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getNo() != null) {
                                            EditorConfig.selectedRatioNo = ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getNo();
                                            canvasResizeSheet.customRatioId = ((CanvasRatio) canvasResizeSheet.ratioFragments.get(index)).getNo();
                                        }
                                        // The loop stops even when the matching ratio has no
                                        // number, so a later entry of the same size is never
                                        // looked at.
                                        break;
                                    }
                                }
                            }
                        }
                        // The category search runs only when a ratio number was found above.
                        if (EditorConfig.selectedRatioNo != null && !EditorConfig.selectedRatioNo.equals(EditorConfig.noSelection) && canvasResizeSheet.ratioFragments != null && canvasResizeSheet.ratioFragments.size() > 0) {
                            for (int categoryIndex = 0; categoryIndex < canvasResizeSheet.ratioCatalog.size(); categoryIndex++) {
                                if (canvasResizeSheet.ratioCatalog.get(categoryIndex).getItems() != null) {
                                    Iterator<CanvasRatio> iterator = canvasResizeSheet.ratioCatalog.get(categoryIndex).getItems().iterator();
                                    while (iterator.hasNext()) {
                                        CanvasRatio ratio = iterator.next();
                                        if (ratio.getNo() != null && ratio.getNo().intValue() == EditorConfig.selectedRatioNo.intValue()) {
                                            EditorConfig.selectedCategoryIndex = categoryIndex;
                                            // This break leaves only the item loop; the category
                                            // loop goes on, so when several categories hold the
                                            // number, the last one scanned wins.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (canvasResizeSheet.viewPager != null) {
                            // post queues the task on the view's message queue, so it runs after
                            // this click handler has returned.
                            canvasResizeSheet.viewPager.post(new TaskRunner(this, 7));
                        }
                        ((AlertDialog) this.dialog).dismiss();
                        Preconditions.hideKeyboard(canvasResizeSheet.activity);
                        return;
                    }
                    // Without the ad-free purchase, a live activity gets an analytics bundle
                    // passed to sendResizeEvent instead of a resize.
                    if (AppUtils.isContextAlive(canvasResizeSheet.activity)) {
                        new Intent(canvasResizeSheet.activity, BaseFragmentActivity.class);
                        AnalyticsBundleFactory.prepare();
                        Bundle bundle = new Bundle();
                        bundle.putString("come_from", "cyo_custom_size");
                        if (widthInput.getText().toString() != null && !widthInput.getText().toString().isEmpty() && heightInput.getText().toString() != null && !heightInput.getText().toString().isEmpty()) {
                            // The regex strips a trailing dot and zeros; example: "1080.00" and
                            // "1920" give "1080*1920".
                            bundle.putString("extra_parameter_1", widthInput.getText().toString().trim().replaceAll("\\.0*$", "") + "*" + heightInput.getText().toString().trim().replaceAll("\\.0*$", ""));
                        }
                        canvasResizeSheet.sendResizeEvent(bundle);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                EditText heightInput = (EditText) this.view;
                String height = heightInput.getText().toString().trim();
                EditText widthInput = (EditText) this.input;
                String width = widthInput.getText().toString().trim();
                CanvasResizeDialog canvasResizeDialog = (CanvasResizeDialog) this.owner;
                int invalid = 0;
                // Same checks as kind 1, with messages read through the dialog's context instead
                // of an activity.
                if (AppUtils.isContextAlive(canvasResizeDialog.context) && canvasResizeDialog.isAdded()) {
                    if (width.isEmpty()) {
                        widthInput.setError(canvasResizeDialog.context.getString(R.string.err_enter_width));
                        widthInput.requestFocus();
                        invalid = 1;
                    } else if (TextUtils.isDigitsOnly(width) && Integer.parseInt(width) >= 100 && Integer.parseInt(width) <= 2048) {
                        invalid = 0;
                    } else {
                        widthInput.requestFocus();
                        widthInput.setError(canvasResizeDialog.context.getString(R.string.err_enter_valid_width));
                        invalid = 1;
                    }
                    if (height.isEmpty()) {
                        heightInput.requestFocus();
                        heightInput.setError(canvasResizeDialog.context.getString(R.string.err_enter_height));
                        invalid = 1;
                    } else if (!TextUtils.isDigitsOnly(height) || Integer.parseInt(height) < 100 || Integer.parseInt(height) > 2048) {
                        heightInput.requestFocus();
                        heightInput.setError(canvasResizeDialog.context.getString(R.string.err_enter_valid_height));
                        invalid = 1;
                    }
                }
                if (invalid == 0) {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        // Unlike kind 1, marks the size as custom with isCurrentRatio false and
                        // keeps it in selectedWidth and selectedHeight; no customRatioId is
                        // stored.
                        canvasResizeDialog.isCurrentRatio = false;
                        canvasResizeDialog.selectedWidth = Float.parseFloat(width);
                        canvasResizeDialog.selectedHeight = Float.parseFloat(height);
                        EditorConfig.selectedRatioNo = EditorConfig.noSelection;
                        EditorConfig.selectedCategoryIndex = EditorConfig.noSelection;
                        if (canvasResizeDialog.itemList != null && canvasResizeDialog.itemList.size() > 0) {
                            for (int index = 0; index < canvasResizeDialog.itemList.size(); index++) {
                                if (canvasResizeDialog.itemList.get(index) != null && ((CanvasRatio) canvasResizeDialog.itemList.get(index)).getWidth() != null && ((CanvasRatio) canvasResizeDialog.itemList.get(index)).getHeight() != null) {
                                    int ratioWidth = ((CanvasRatio) canvasResizeDialog.itemList.get(index)).getWidth().intValue();
                                    int ratioHeight = ((CanvasRatio) canvasResizeDialog.itemList.get(index)).getHeight().intValue();
                                    // First ratio with equal width and height wins, and only its
                                    // number is recorded.
                                    if (ratioWidth == canvasResizeDialog.selectedWidth && ratioHeight == canvasResizeDialog.selectedHeight) {
                                        if (((CanvasRatio) canvasResizeDialog.itemList.get(index)).getNo() != null) {
                                            EditorConfig.selectedRatioNo = ((CanvasRatio) canvasResizeDialog.itemList.get(index)).getNo();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (EditorConfig.selectedRatioNo != null && !EditorConfig.selectedRatioNo.equals(EditorConfig.noSelection) && canvasResizeDialog.itemList != null && canvasResizeDialog.itemList.size() > 0) {
                            for (int categoryIndex = 0; categoryIndex < canvasResizeDialog.ratioList.size(); categoryIndex++) {
                                if (canvasResizeDialog.ratioList.get(categoryIndex).getItems() != null) {
                                    Iterator<CanvasRatio> iterator = canvasResizeDialog.ratioList.get(categoryIndex).getItems().iterator();
                                    while (iterator.hasNext()) {
                                        CanvasRatio ratio = iterator.next();
                                        if (ratio.getNo() != null && ratio.getNo().intValue() == EditorConfig.selectedRatioNo.intValue()) {
                                            EditorConfig.selectedCategoryIndex = categoryIndex;
                                            // As in kind 1, the last category holding the number
                                            // wins because this break leaves only the item loop.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        int defaultIndex = EditorConfig.defaultIndex;
                        if (canvasResizeDialog.viewPager != null) {
                            // Posted with code 8, so the task runs only after this click handler
                            // has returned.
                            canvasResizeDialog.viewPager.post(new TaskRunner(this, 8));
                        }
                        ((AlertDialog) this.dialog).dismiss();
                        Preconditions.hideKeyboard(canvasResizeDialog.activity);
                        return;
                    }
                    // Non-purchasers get the purchase screen, with screen_name chosen by
                    // isFromMyDesign.
                    FragmentActivity activity = canvasResizeDialog.getActivity();
                    if (AppUtils.isContextAlive(canvasResizeDialog.getActivity())) {
                        Bundle bundle = BundleUtils.bundleOf("come_from", "cyo_custom_size");
                        if (canvasResizeDialog.isFromMyDesign) {
                            bundle.putString("screen_name", "auto_resize_screen");
                        } else {
                            bundle.putString("screen_name", "editor_resize_screen");
                        }
                        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new IconRemoveEvent(4));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                EditText heightInput = (EditText) this.view;
                String height = heightInput.getText().toString().trim();
                EditText widthInput = (EditText) this.input;
                String width = widthInput.getText().toString().trim();
                CustomRatioFragment customRatioFragment = (CustomRatioFragment) this.owner;
                String tag = customRatioFragment.tag;
                int widthInvalid;
                // This branch validates without first checking that the fragment is attached or
                // its context alive.
                if (width.isEmpty()) {
                    widthInput.setError(customRatioFragment.getString(R.string.err_enter_width));
                    widthInput.requestFocus();
                    widthInvalid = 1;
                } else if (TextUtils.isDigitsOnly(width) && Integer.parseInt(width) >= 100 && Integer.parseInt(width) <= 2048) {
                    widthInvalid = 0;
                } else {
                    widthInput.requestFocus();
                    widthInput.setError(customRatioFragment.getString(R.string.err_enter_valid_width));
                    widthInvalid = 1;
                }
                // Starts at 1 and takes widthInvalid only when height passes, so the size is valid
                // only when both pass; example: width "50" and height "300" give widthInvalid 1,
                // so invalid stays 1.
                int invalid = 1;
                if (height.isEmpty()) {
                    heightInput.requestFocus();
                    heightInput.setError(customRatioFragment.getString(R.string.err_enter_height));
                } else if (TextUtils.isDigitsOnly(height) && Integer.parseInt(height) >= 100 && Integer.parseInt(height) <= 2048) {
                    invalid = widthInvalid;
                } else {
                    heightInput.requestFocus();
                    heightInput.setError(customRatioFragment.getString(R.string.err_enter_valid_height));
                }
                if (invalid == 0) {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        // Ad-free purchasers start ratio creation at once in manual mode with the
                        // parsed size, then the dialog closes.
                        customRatioFragment.startRatioCreation("manual", "cyo_custom_size", Float.parseFloat(width), Float.parseFloat(height));
                        ((AlertDialog) this.dialog).dismiss();
                        return;
                    }
                    FragmentActivity activity = customRatioFragment.getActivity();
                    if (AppUtils.isContextAlive(customRatioFragment.getActivity())) {
                        AnalyticsBundleFactory.prepare();
                        Bundle bundle = new Bundle();
                        bundle.putString("come_from", "cyo_custom_size");
                        // The size text is added only when both fields are non-empty; the bundle
                        // gets "W*H" and customSizeText gets "W * H" with spaces.
                        if (widthInput != null && widthInput.getText().toString() != null && !widthInput.getText().toString().isEmpty() && heightInput != null && heightInput.getText().toString() != null && !heightInput.getText().toString().isEmpty()) {
                            String widthValue = widthInput.getText().toString().trim().replaceAll("\\.0*$", "");
                            String heightValue = heightInput.getText().toString().trim().replaceAll("\\.0*$", "");
                            bundle.putString("extra_parameter_1", widthValue + "*" + heightValue);
                            AnalyticsParams.customSizeText = widthValue.concat(" * ").concat(heightValue);
                        }
                        // These shared AnalyticsParams values are set on every non-purchaser
                        // submit, whether or not the size text was added.
                        AnalyticsParams.createMode = "manual";
                        AnalyticsParams.comeFrom = "cyo_custom_size";
                        AnalyticsParams.menuSource = "home_menu_create";
                        AnalyticsParams.flowName = "cyo";
                        bundle.putString("screen_name", "home_screen");
                        // The purchase screen gets the bundle tagged with screen_name home_screen.
                        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new GifEncoderModule(29));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
