package unnamed;

import android.view.View;

/**
 * Long press on a saved design in "my designs": opens its menu (share, preview, print, duplicate,
 * delete, resize). Its edit action opens the design directly when the design is here, or downloads
 * it first when it is synced from another device and not downloaded yet.
 */
public final class DesignLongClickListener implements View.OnLongClickListener {
    public final GoogleDriveAdapter adapter;
    public final TemplateViewHolder2 holder;
    public final CardDesign cardDesign;
    public final int kind;

    public DesignLongClickListener(GoogleDriveAdapter adapter, TemplateViewHolder2 holder, CardDesign cardDesign, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.cardDesign = cardDesign;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        ItemEventRouter helper = adapter.driveHelper;
        if (helper == null || cardDesign == null) return false;
        boolean synced = cardDesign.getSyncTemplateStatus() != null && cardDesign.getSyncTemplateStatus() == 1;
        boolean downloaded = !synced || cardDesign.getSyncTemplateFromSameDevice()
                || adapter.isTemplateDownloaded(true, cardDesign.getSyncTemplateInfo());
        helper.onItemChecked(holder.getBindingAdapterPosition(), downloaded, cardDesign);
        return true;
    }
}
