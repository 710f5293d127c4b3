package com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rollerbannermaker.R;

import unnamed.BgRemoverManager;
import unnamed.BusinessCardDialogListener;
import unnamed.CardDesign;
import unnamed.ConfirmDialogFragment;
import unnamed.CustomRatioFragment;
import unnamed.HomeSearchFragment;
import unnamed.HomeTemplatesFragment;
import unnamed.DriveManager;
import unnamed.MyDesignFragment;
import unnamed.ReEditCardDao;
import unnamed.SettingFragment;
import unnamed.TimestampFormatter;

/**
 * The home screen: a bottom navigation with five tabs (templates, search, create your own, my
 * designs, settings), each a fragment kept under its class name so other code can find it. It
 * also opens a saved design in the editor and shows messages for its fragments.
 */
public class NEWBusinessCardMainActivity extends BaseFragmentActivity {

    public static final String TAG = "NEWBusinessCardMainAct";

    public BottomNavigationView bottomNavigationView;
    /** Which step the my-designs tab continues with after a dialog (3 = multi-resize). */
    public int currentPage;
    /** True while the exit dialog is shown. */
    public boolean T;
    public String analyticsSource = "";
    public CardDesign cardDesign;
    public ReEditCardDao reEditDao;
    /** Reads the design store (content provider) for the re-edit rows. */
    public TimestampFormatter formatter;
    public ActivityResultLauncher<Intent> settingsLauncher;
    /** State of the design options sheet: opened once, and whether it is showing. */
    public boolean isSheetOpened;
    public boolean isSheetVisible;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business_card_main);
        reEditDao = new ReEditCardDao(getApplicationContext());
        formatter = new TimestampFormatter(getApplicationContext());
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.home_template);
            showReEditDialog();
        }
    }

    /**
     * Offers the latest saved design when it still asks for it (showLastEditDialog): edit it, or
     * keep it as it is; BusinessCardDialogListener handles the buttons.
     */
    public void showReEditDialog() {
        CardDesign latest = reEditDao.getLatestMultiPageData();
        if (latest == null || !Boolean.TRUE.equals(latest.getShowLastEditDialog())) {
            return;
        }
        cardDesign = latest;
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.re_edit_dialog_title),
                getString(R.string.re_edit_dialog_message), getString(R.string.edit), getString(R.string.save));
        dialogFragment.listener = new BusinessCardDialogListener(this);
        Dialog dialog = dialogFragment.createDialog(this);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows the fragment of a tab, creating it on first use; the other tabs stay hidden and paused,
     * so a tab's onResume runs (my designs reloads its list and backup header) each time it shows.
     */
    public void showTab(int itemId) {
        Class<? extends Fragment> type;
        if (itemId == R.id.home_search) {
            type = HomeSearchFragment.class;
        } else if (itemId == R.id.home_create) {
            type = CustomRatioFragment.class;
        } else if (itemId == R.id.home_my_design) {
            type = MyDesignFragment.class;
        } else if (itemId == R.id.home_setting) {
            type = SettingFragment.class;
        } else {
            type = HomeTemplatesFragment.class;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.layoutFHostFragment && !fragment.getClass().equals(type)) {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        Fragment shown = manager.findFragmentByTag(type.getName());
        if (shown == null) {
            try {
                shown = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            transaction.add(R.id.layoutFHostFragment, shown, type.getName());
        } else {
            transaction.show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED);
        }
        transaction.commitNow();
    }

    /** The Google sign-in screen (started by DriveManager.signIn) reports to DriveManager. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DriveManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /** Switches to the my-designs tab. */
    public void gotoMyDesignMenu() {
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(R.id.home_my_design);
        }
    }

    /** Reloads the my-designs tab after a design changed. */
    public void D() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyDesignFragment.class.getName());
        if (fragment != null && !getSupportFragmentManager().isStateSaved()) {
            getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
    }

    /** After the storage permission was granted: opens the design that waited for it. */
    public void continueAfterPermission() {
        if (cardDesign != null) {
            Integer reEditId = cardDesign.getReEdit_Id();
            Integer offline = cardDesign.getIsOffline();
            openEditor(offline != null ? offline : 0, reEditId != null ? reEditId : -1, 1, 0);
        }
    }

    /** The background remover's "try now" in create-your-own: opens the background remover. */
    public void onTryNowClicked() {
        BgRemoverManager.openLibrary(this, null);
    }

    /** The user declined to open the app settings for a refused permission. */
    public void onPermissionSettingsDeclined() {
        showMessage(getString(R.string.permission_required));
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Opens the current design (cardDesign) in the editor: isOffline 1 sends its JSON, 0 its
     * stored re-edit id (-1 for none); orientation 1 is portrait; position is its page.
     */
    public void openEditor(int isOffline, int reEditId, int orientation, int position) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("orientation", orientation);
        intent.putExtra("is_offline", isOffline);
        intent.putExtra("re_edit_id", reEditId);
        intent.putExtra("position", position);
        if (cardDesign != null) {
            intent.putExtra("json_obj", getGson().toJson(cardDesign, CardDesign.class));
        }
        intent.putExtra("click_from", "my_design");
        startActivity(intent);
    }

    public void showMessage(String message) {
        View anchor = findViewById(R.id.layoutFHostFragment);
        if (anchor != null && message != null && !isFinishing()) {
            Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_LONG);
            if (bottomNavigationView != null) {
                snackbar.setAnchorView(bottomNavigationView);
            }
            snackbar.show();
        }
    }

    public void showToast(String message) {
        if (message != null && !isFinishing()) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Hides the progress view shown over the tabs while a file is prepared. */
    public void hideProgress() {
        View progress = findViewById(R.id.progressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    public void hideProgressBar() {
        hideProgress();
    }

    /** Back on another tab returns to the templates tab; on the templates tab it leaves the app. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (bottomNavigationView != null && bottomNavigationView.getSelectedItemId() != R.id.home_template) {
            bottomNavigationView.setSelectedItemId(R.id.home_template);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
