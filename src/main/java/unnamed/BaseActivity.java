package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rollerbannermaker.R;

/**
 * Base of the app's activities: after each setContentView it looks up the common toolbar views
 * of the layout (toolbar, title, PRO icon and the view shown instead of it), which fragments use
 * to set the title or hide the PRO icon. Layouts without a toolbar leave the fields null.
 */
public class BaseActivity extends AppCompatActivity {

    public View toolbarLayout;
    public TextView toolbarTitle;
    public ImageView proIcon;
    public View proReplacementView;
    /** Set once a fragment hid the PRO icon, so it is not shown again on this screen. */
    public boolean proIconHidden;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        toolbarLayout = findViewById(R.id.toolbarLayout);
        toolbarTitle = findViewById(R.id.toolBarTitle);
        proIcon = findViewById(R.id.btnPro);
        proReplacementView = findViewById(R.id.layProReplacement);
        if (proIconHidden && proIcon != null) {
            proIcon.setVisibility(View.GONE);
        }
    }

    /** Public because the paywalls call it on their host when they close, so it refreshes. */
    @Override
    public void onResume() {
        super.onResume();
    }
}
