package unnamed;

import android.view.View;

/**
 * Tap on a saved design in "my designs" (kind 1: the card, kind 0: its Drive status icon). A
 * design synced from another device whose zip is not here yet opens the design menu in download
 * mode (its edit action downloads first). Otherwise the card opens the design in the editor; the
 * status icon of a design not yet on Drive uploads it, and of a synced one opens it like the card.
 */
public final class DesignClickListener implements View.OnClickListener {
    public final GoogleDriveAdapter adapter;
    public final TemplateViewHolder2 holder;
    public final CardDesign cardDesign;
    public final DriveDataInformation syncInfo;
    public final int kind;

    public DesignClickListener(GoogleDriveAdapter adapter, TemplateViewHolder2 holder, CardDesign cardDesign,
                               DriveDataInformation syncInfo, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.cardDesign = cardDesign;
        this.syncInfo = syncInfo;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemEventRouter helper = adapter.driveHelper;
        if (helper == null || cardDesign == null) return;
        int position = holder.getBindingAdapterPosition();
        boolean synced = cardDesign.getSyncTemplateStatus() != null && cardDesign.getSyncTemplateStatus() == 1;
        boolean downloaded = cardDesign.getSyncTemplateFromSameDevice() || adapter.isTemplateDownloaded(synced, syncInfo);
        if (synced && !downloaded) {
            helper.onItemChecked(position, false, cardDesign);
            return;
        }
        if (kind == 0 && !synced && helper.host instanceof MyDesignFragment) {
            MyDesignFragment fragment = (MyDesignFragment) helper.host;
            fragment.currentDesign = cardDesign;
            fragment.pendingObject = cardDesign;
            fragment.uploadSyncTemplate(cardDesign);
            return;
        }
        helper.onItemClick(position, (Object) cardDesign);
    }
}
