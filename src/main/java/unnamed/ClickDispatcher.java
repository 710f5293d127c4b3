package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;

/**
 * Click listener chosen by kind: 10 a saved art image and 11 the "add new" card of the art list
 * (told to the list's ItemClickListener), 12 the "create your own" card of My designs (switches
 * home to the create tab), 13 the Drive backup card of My designs (the router's sync action),
 * 14 the buy button of the multi-page dialog (opens the paywall), 15 a font row, 25 the
 * language dialog's continue button (applies the chosen language). Built with a dialog and an
 * activity, it opens the system settings of the WebView so the user can enable it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ClickDispatcher(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /** The WebView settings button of the "WebView disabled" dialog. */
    public ClickDispatcher(Dialog dialog, Activity activity) {
        this.kind = -1;
        this.owner = activity;
        this.extra = dialog;
    }

    private int position() {
        return extra instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) extra).getBindingAdapterPosition() : -1;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                ItemAdapter adapter = (ItemAdapter) owner;
                int position = position();
                ArrayList items = (ArrayList) adapter.items;
                if (adapter.listener instanceof ItemClickListener && position >= 0 && position < items.size()) {
                    ((ItemClickListener) adapter.listener).onItemClick(position, items.get(position));
                }
                return;
            }
            case 11: {
                ItemAdapter adapter = (ItemAdapter) owner;
                if (adapter.listener instanceof ItemClickListener) {
                    ((ItemClickListener) adapter.listener).onItemClick(position(), (Object) null);
                }
                return;
            }
            case 12: {
                GoogleDriveAdapter adapter = (GoogleDriveAdapter) owner;
                if (adapter.activity instanceof NEWBusinessCardMainActivity && AppUtils.isContextAlive(adapter.activity)) {
                    NEWBusinessCardMainActivity home = (NEWBusinessCardMainActivity) adapter.activity;
                    if (home.bottomNavigationView != null) {
                        home.bottomNavigationView.setSelectedItemId(R.id.home_create);
                    }
                }
                return;
            }
            case 13: {
                GoogleDriveAdapter adapter = (GoogleDriveAdapter) owner;
                if (adapter.driveHelper != null) {
                    adapter.driveHelper.onViewClick(view, 1);
                }
                return;
            }
            case 14: {
                EditorFragment editor = (EditorFragment) owner;
                ((Dialog) extra).dismiss();
                FragmentActivity activity = editor.getActivity();
                if (AppUtils.isContextAlive(activity) && editor.isAdded()) {
                    PurchaseUtility.getInstance().openPurchaseScreen(activity,
                            BundleUtils.bundleOf("come_from", "multi_page", "screen_name", "editor_screen"), null);
                }
                return;
            }
            case 15:
                // Font rows of the plain font list only show the fonts; picking happens in the font picker.
                Log.i("ClickDispatcher", "font row " + position());
                return;
            case 25: {
                SettingFragment fragment = (SettingFragment) owner;
                ((Dialog) extra).dismiss();
                if (AppUtils.isContextAlive(fragment.getActivity())) {
                    SettingFragment.applyLanguage(fragment, SettingFragment.getLanguage(fragment));
                }
                return;
            }
            default: {
                Activity activity = (Activity) owner;
                ((Dialog) extra).dismiss();
                if (AppUtils.isContextAlive(activity)) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", "com.google.android.webview", null));
                        activity.startActivity(intent);
                    } catch (Throwable e) {
                        Log.w("ClickDispatcher", "no settings screen: " + e);
                    }
                }
            }
        }
    }
}
