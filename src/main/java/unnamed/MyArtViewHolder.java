package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.rollerbannermaker.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One saved picture of the My Art list: its card, the picture and the spinner shown while it loads
 * (from card_my_art).
 */
public final class MyArtViewHolder extends RecyclerView.ViewHolder {

    public final CardView cardView;
    public final ImageView imageView;
    public final View progressView;

    public MyArtViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.layMyArt);
        imageView = itemView.findViewById(R.id.imgMyArt);
        View progress = itemView.findViewById(R.id.progressMyArt);
        progressView = progress != null ? progress : new ProgressBar(itemView.getContext());
    }
}
