package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rollerbannermaker.R;

/**
 * Posted by the text panel once its pages are set up: when the panel was opened for the
 * text's link ("is_show_link_panel"), opens the link sheet (TextLinkOptionFragment2) for the
 * editor; else shows the first tab.
 */
public final class PagerReadyTask implements Runnable {

    public final SettingsHolder holder;

    public PagerReadyTask(SettingsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (!holder.isAdded()) return;
        if (holder.showLinkPanel) {
            holder.showLinkPanel = false;
            FragmentActivity activity = holder.getActivity();
            if (!AppUtils.isContextAlive(activity)) return;
            TextLinkOptionFragment2 sheet = new TextLinkOptionFragment2();
            sheet.linkListener = holder.editorFragment;
            sheet.setCancelable(false);
            sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
            holder.linkFragment = sheet;
            sheet.show(activity.getSupportFragmentManager(), TextLinkOptionFragment2.class.getName());
            return;
        }
        if (holder.tabLayout != null && holder.tabLayout.getTabAt(SettingsHolder.DEFAULT_INDEX) != null) {
            holder.tabLayout.getTabAt(SettingsHolder.DEFAULT_INDEX).select();
        }
    }
}
