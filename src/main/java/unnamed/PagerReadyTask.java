package unnamed;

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
            holder.showLinkSheet();
            return;
        }
        if (holder.tabLayout != null && holder.tabLayout.getTabAt(SettingsHolder.DEFAULT_INDEX) != null) {
            holder.tabLayout.getTabAt(SettingsHolder.DEFAULT_INDEX).select();
        }
    }
}
