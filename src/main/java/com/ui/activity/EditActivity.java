package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.BottomPanelFragment;
import unnamed.TextLinkOptionFragment;
import unnamed.TextLinkOptionFragment2;
import unnamed.DriveManager;

/**
 * The editor screen opened from a template, a search result or a saved design. It shows the
 * editor (BottomPanelFragment) with the launch extras as its arguments (json_id or re_edit_id,
 * is_free_template, sizes, ...), and a loading spinner over it while a design loads. It also
 * holds the launchers of the rate and feedback pages the rating prompt opens.
 */
public class EditActivity extends BaseFragmentActivity {

    /** Request code of the editor's own result requests. */
    public static int requestCode = 1001;
    /** Kind of the rating prompt shown from the editor (0 none yet). */
    public static int staticFlag = 0;

    /** 1 while the open editor edits a stored design, 0 for a new one (shared by the editor screens). */
    public static int editMode;
    /** The tool bar's next/save button; disabled while a save is running. */
    public View nextButton;

    public ActivityResultLauncher<Intent> rateLauncher;
    public ActivityResultLauncher<Intent> feedbackLauncher;

    private FrameLayout container;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        feedbackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        container = new FrameLayout(this);
        // A recreated screen keeps the id, so the restored editor fragment finds its container.
        container.setId(savedInstanceState != null ? savedInstanceState.getInt("containerId", View.generateViewId()) : View.generateViewId());
        loading = new ProgressBar(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        FrameLayout root = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(loading, params);
        loading.setVisibility(View.GONE);
        setContentView(root);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // The create-your-own screens and my designs send their values in a nested "bundle" extra.
        if (extras != null && extras.getBundle("bundle") != null) {
            extras.putAll(extras.getBundle("bundle"));
        }
        editMode = extras != null && extras.getInt("re_edit_id", -1) != -1 ? 1 : 0;
        // Back goes to the editor first: it closes a panel or a selection, or asks to save the design.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment editor = getSupportFragmentManager().findFragmentByTag(BottomPanelFragment.class.getName());
                if (editor instanceof BottomPanelFragment) {
                    ((BottomPanelFragment) editor).onBackPress();
                } else {
                    finish();
                }
            }
        });
        if (savedInstanceState == null) {
            Fragment editor = new BottomPanelFragment();
            editor.setArguments(extras != null ? new Bundle(extras) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), editor, BottomPanelFragment.class.getName())
                    .commit();
        }
    }

    /** Shows or hides the loading spinner over the editor. */
    public void setLoading(boolean show) {
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The map location screen answers a link sheet (text 121222, image 221212) with its URL; the
     * Google sign-in screen (started by DriveManager.signIn when a save backs up) reports to
     * DriveManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DriveManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || (requestCode != 121222 && requestCode != 221212)) {
            return;
        }
        String url = data.getStringExtra("google_map_share_location");
        Fragment sheet = getSupportFragmentManager().findFragmentByTag(requestCode == 121222 ? TextLinkOptionFragment2.class.getName() : "Di0");
        if (sheet instanceof TextLinkOptionFragment2) {
            ((TextLinkOptionFragment2) sheet).setLocationLink(url);
        } else if (sheet instanceof TextLinkOptionFragment) {
            ((TextLinkOptionFragment) sheet).setLocationLink(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", container.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
