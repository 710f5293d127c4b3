package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The Google Drive backup card at the top of "my designs": title, message, Pro badge, icon. */
public final class GoogleDriveViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView proLabel;
    public ImageView syncIcon;

    public GoogleDriveViewHolder(View itemView) {
        super(itemView);
    }
}
