/*
 * Holds the views of one banner row for MultiViewAdapter: two image slots, each with its own
 * progress bar and shimmer, plus heading and description texts. The constructor looks every view
 * up once by id and, when both brand-logo views exist, fills them with the same branding drawable
 * loaded through the adapter's context. loadImage either shows both progress bars and hands the
 * URL to the adapter's loader with a callback bound to this holder, or hides both bars when there
 * is nothing to load.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverInfoActivity;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
   public final ImageView imageOne;
   public final ImageView imageTwo;
   public final ProgressBar progressOne;
   public final ShimmerFrameLayout shimmerOne;
   public final ProgressBar progressTwo;
   public final ShimmerFrameLayout shimmerTwo;
   public final TextView headingText;
   public final TextView descriptionText;
   /**
    * Kept so loadImage can reach the adapter's loader and the constructor can reach its context.
    */
   public final MultiViewAdapter adapter;

   public BannerViewHolder(MultiViewAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      // findViewById returns null when the layout lacks an id, so any of these fields may be null;
      // loadImage checks the progress bars for that reason.
      TextView headingTextView = (TextView)itemView.findViewById(BgRemoverIds.tvHeading);
      this.headingText = headingTextView;
      TextView descriptionTextView = (TextView)itemView.findViewById(BgRemoverIds.tvDescription);
      this.descriptionText = descriptionTextView;
      ImageView imageOneView = (ImageView)itemView.findViewById(BgRemoverIds.imageOne);
      this.imageOne = imageOneView;
      ImageView imageTwoView = (ImageView)itemView.findViewById(BgRemoverIds.imageTwo);
      this.imageTwo = imageTwoView;
      ImageView brandLogoOneView = (ImageView)itemView.findViewById(BgRemoverIds.brandLogoOne);
      ImageView brandLogoTwoView = (ImageView)itemView.findViewById(BgRemoverIds.brandLogoTwo);
      ProgressBar progressOneView = (ProgressBar)itemView.findViewById(BgRemoverIds.progressBarOne);
      this.progressOne = progressOneView;
      ProgressBar progressTwoView = (ProgressBar)itemView.findViewById(BgRemoverIds.progressBarTwo);
      this.progressTwo = progressTwoView;
      ShimmerFrameLayout shimmerOneView = (ShimmerFrameLayout)itemView.findViewById(BgRemoverIds.shimmerOne);
      this.shimmerOne = shimmerOneView;
      ShimmerFrameLayout shimmerTwoView = (ShimmerFrameLayout)itemView.findViewById(BgRemoverIds.shimmerTwo);
      this.shimmerTwo = shimmerTwoView;
      // The brand logos are not kept as fields: they are filled once here, and skipped when the
      // layout lacks either one.
      if (brandLogoOneView != null && brandLogoTwoView != null) {
         BgRemoverManager.getInstance();
         // The cast requires the adapter's context to be an ObBgRemoverInfoActivity; any other
         // context throws ClassCastException while the holder is being built.
         ObBgRemoverInfoActivity infoActivity = (ObBgRemoverInfoActivity) adapter.context;
         int brandingRes = BgRemoverDrawables.ob_bg_remover_ic_branding_svg;
         brandLogoOneView.setImageDrawable(ResourceUtils.getDrawable(infoActivity, brandingRes));
         brandLogoTwoView.setImageDrawable(ResourceUtils.getDrawable((ObBgRemoverInfoActivity) adapter.context, brandingRes));
      }

   }

   public void loadImage(ImageView imageView, String imageUrl) {
      // A null view, a null URL and an empty URL all take the else branch, so no load starts and
      // both bars are hidden.
      if (imageView != null && imageUrl != null && !imageUrl.isEmpty()) {
         BgRemoverManager.getInstance();
         // Both bars are shown whichever of the two image views is passed in.
         if (this.progressOne != null) {
            this.progressOne.setVisibility(View.VISIBLE);
         }

         if (this.progressTwo != null) {
            this.progressTwo.setVisibility(View.VISIBLE);
         }

         ImageLoader imageLoader = (ImageLoader)this.adapter.altList;
         // The callback is given this holder, so it can reach the same progress bars and shimmer
         // views when loading ends.
         ImageLoadCallback callback = new ImageLoadCallback(this, 15);
         imageLoader.load(imageView, imageUrl, callback);
      } else {
         BgRemoverManager.getInstance();
         if (this.progressOne != null) {
            this.progressOne.setVisibility(View.GONE);
         }

         if (this.progressTwo != null) {
            this.progressTwo.setVisibility(View.GONE);
         }
      }

   }
}
