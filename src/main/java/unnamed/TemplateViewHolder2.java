/*
 * A list-row holder for a template card. The constructor looks up each child view once by id, so
 * binding code can reuse the references. The fields are final, so a view whose id is missing from
 * the layout stays null for the holder's life.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

public final class TemplateViewHolder2 extends RecyclerView.ViewHolder {

    // ─────────────────────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────────────────────

    public final ProgressBar     progressBar;
    public final ImageView       frontCard;
    public final TextView        totalPagesText;
    public final LinearLayout    pdfImageContainer;
    public final ImageView       templateStatusIcon;
    public final LinearLayout    menuButton;
    public final TextView        proLabel;
    public final MaxHeightLinearLayout clickView;
    public final MyCardView frontCardLayout;
    public final RelativeLayout previewFailedLayout;
    public final RelativeLayout previewNotGeneratedLayout;
    public final ImageView previewFailedIcon;
    public final TextView previewFailedText;
    /**
     * Group for the download and sync state of the template, shown over the card.
     */
    public final RelativeLayout downloadSyncLayout;
    public final ImageView downloadThumbnail;

    /**
     * The outer card of the row, separate from frontCardLayout, which holds the front image.
     */
    public final CardView mainCardView;

    /**
     * The adapter passed at construction; no code in this holder calls it.
     */
    public final GoogleDriveAdapter owner;

    // ─────────────────────────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────────────────────────

    public TemplateViewHolder2(GoogleDriveAdapter adapter, View itemView) {
        // Must run first; the superclass stores itemView, which the lookups below then search.
        super(itemView);
        this.owner                  = adapter;
        // findViewById returns null when the id is absent, so each field is either the found view
        // or null.
        progressBar          = itemView.findViewById(R.id.progressBar);
        frontCard            = itemView.findViewById(R.id.frontCard);
        totalPagesText       = itemView.findViewById(R.id.totalNoOfPages);
        pdfImageContainer    = itemView.findViewById(R.id.imgpdf);
        templateStatusIcon   = itemView.findViewById(R.id.img_gda_template_status);
        menuButton           = itemView.findViewById(R.id.btnMenu);
        proLabel             = itemView.findViewById(R.id.proLabel);
        clickView            = itemView.findViewById(R.id.clickView);
        frontCardLayout       = itemView.findViewById(R.id.layoutFHostFront);
        // The failed and not-generated layouts are separate groups, so each preview state can be
        // shown on its own.
        previewFailedLayout          = itemView.findViewById(R.id.layPreviewFailed);
        previewNotGeneratedLayout    = itemView.findViewById(R.id.layPreviewNotGenerate);
        previewFailedIcon          = itemView.findViewById(R.id.ic_preview_failed);
        previewFailedText          = itemView.findViewById(R.id.txt_preview_failed);
        mainCardView = itemView.findViewById(R.id.mainCardView);
        downloadSyncLayout = itemView.findViewById(R.id.layDownloadSyncTemplate);
        final ImageView downloadPreviewFailedIcon = itemView.findViewById(R.id.ic_download_preview_failed);
        downloadThumbnail = itemView.findViewById(R.id.downloadThumbnailCard);

    }
}
