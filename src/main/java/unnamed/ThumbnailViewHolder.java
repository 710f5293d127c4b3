/*
 * RecyclerView holder that looks up a thumbnail cell's progress bar, front image, pro label and
 * tag card once, when it is constructed. Binding code can then reuse these views without searching
 * again. It also keeps the ListHolder that created it. findViewById returns null for an id absent
 * from the inflated layout, so any of these fields can be null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder
{

	public final ImageView frontImage;
	public final ImageView proLabel;
	public final ProgressBar progressBar;
	public final CardView tagCard;
	public final ListHolder adapter;

	public ThumbnailViewHolder(ListHolder thumbnailAdapter, View view)
	{
		super(view);
		adapter = thumbnailAdapter;
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		frontImage = (ImageView)view.findViewById(R.id.frontCard);
		proLabel = (ImageView)view.findViewById(R.id.proLabel);
		tagCard = (CardView)view.findViewById(R.id.tagItem);
	}
}
