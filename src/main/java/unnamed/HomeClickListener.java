package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * Clicks of the home templates tab: 0 and 2 the error view (load again), 1 the back-to-top button
 * (scrolls the grid up and expands the app bar), 3 "see all" categories (the category list
 * screen), 4 "see all" templates (the template search screen).
 */
public final class HomeClickListener implements View.OnClickListener {

    public final HomeTemplatesFragment owner;
    public final int kind;

    public HomeClickListener(HomeTemplatesFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                if (owner.templateList != null) {
                    owner.templateList.scrollToPosition(0);
                }
                if (owner.appBarLayout != null) {
                    owner.appBarLayout.setExpanded(true, true);
                }
                break;
            case 3:
            case 4:
                if (AppUtils.isContextAlive(owner.activity) && owner.isAdded()) {
                    Intent intent = new Intent(owner.activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    if (kind == 4) {
                        bundle.putString("iscomefromtrending", "Trending");
                    }
                    intent.putExtra("bundle", bundle);
                    // 30 opens the category list (CategoryListFragment), 13 the template search (as the today-special card does).
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", kind == 3 ? 30 : 13);
                    owner.startActivity(intent);
                }
                break;
            default:
                if (owner.errorView != null && owner.loadingProgress != null) {
                    owner.loadingProgress.setVisibility(View.VISIBLE);
                }
                owner.refreshTemplates();
                break;
        }
    }
}
