/*
 * RecyclerView adapter whose row types, layouts and bindings all branch on adapterKind.
 * getItemViewType picks a type from the entry at the position. onCreateViewHolder inflates the
 * matching layout and finds its child views, and onBindViewHolder fills the holder and attaches
 * click listeners that are given this adapter. itemWidth and itemHeight resize a row's main view
 * only when both are above zero; otherwise the layout sizes are kept. For saved art rows, the
 * image is cleared through the ImageLoader when the holder is recycled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.rollerbannermaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One adapter for three lists chosen by adapterKind. Kind 0 takes sticker links in items with an
 * ImageLoader in dataSource. Kind 1 takes saved art files in items. Any other kind takes icons
 * from an IconPack in dataSource, with the icon picker activity in items. The fields change type
 * by kind, so setting them for the wrong kind fails at the casts.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
   public final int adapterKind;
   public Object dataSource;
   /**
    * Height and width are cast to int and written to LayoutParams in pixels; a value of 0 or less
    * in either keeps the layout's own size.
    */
   public float itemHeight;
   public Object items;
   public float itemWidth;
   public Object listener;

   public ItemAdapter(int kind) {
      this.adapterKind = kind;
   }

   private void handleAttach(RecyclerView recyclerView) {
   }

   @Override
   public final int getItemCount() {
      // Null entries in items are counted, since they become the add rows.
      switch(this.adapterKind) {
      case 0:
         return ((ArrayList)this.items).size();
      case 1:
         return ((ArrayList)this.items).size();
      default:
         return ((IconPack)this.dataSource).getIconArrayList().size();
      }
   }

   @Override
   public int getItemViewType(int position) {
      switch(this.adapterKind) {
      case 0:
         // null entries are the "add link" row, text stickers are type 0, image stickers type 1
         boolean present = ((ArrayList)this.items).get(position) instanceof Object;
         byte addLinkType = 2;
         byte type;
         // Any sticker type other than 1, for example 2, falls to type 1 and the image sticker
         // layout.
         if(!present) {
            type = addLinkType;
         } else if(((StickerLinkData)((ArrayList)this.items).get(position)).getStickerType() == 1) {
            type = 0;
         } else {
            type = 1;
         }

         return type;
      case 1:
         // null entries are the "add new" card
         byte artType;
         // Same null test: a File gives 0 and the card_my_art layout, and null gives 1 and the
         // card_add_new layout.
         if(((ArrayList)this.items).get(position) instanceof Object) {
            artType = 0;
         } else {
            artType = 1;
         }

         return artType;
      default:
         // Icon lists use the default type for every row, and onCreateViewHolder inflates one
         // layout for them.
         return super.getItemViewType(position);
      }
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      // For kind 0 the base method is not called.
      switch(this.adapterKind) {
      case 0:
         break;
      default:
         super.onAttachedToRecyclerView(recyclerView);
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.adapterKind) {
      case 0:
         // The entry is read before the holder check; for the add row it is null, and only the
         // holder's two click areas are wired.
         StickerLinkData sticker = (StickerLinkData)((ArrayList)this.items).get(position);
         if(holder instanceof LinearHolder) {
            LinearHolder linearHolder = (LinearHolder)holder;
            linearHolder.leftLayout.setOnClickListener(new ClickHandler2(this, 1));
            linearHolder.rightLayout.setOnClickListener(new LinkRowClickListener(this, 0));
         } else if(holder instanceof AddLinkTextStickerViewHolder) {
            AddLinkTextStickerViewHolder textHolder = (AddLinkTextStickerViewHolder)holder;
            textHolder.linkText.setText(sticker.getStickerText());
            // setUnderlineText on the paint underlines the whole link text.
            textHolder.linkText.getPaint().setUnderlineText(true);
            textHolder.linkText.setOnClickListener(new StickerClickListener(this, sticker, 0));
         } else {
            AddLinkStickerViewHolder imageHolder = (AddLinkStickerViewHolder)holder;
            // mainLayout may be missing from the inflated layout, so it is checked before
            // resizing.
            if(this.itemHeight > 0.0F && this.itemWidth > 0.0F && imageHolder.mainLayout != null) {
               imageHolder.mainLayout.getLayoutParams().width = (int)this.itemWidth;
               imageHolder.mainLayout.getLayoutParams().height = (int)this.itemHeight;
               imageHolder.mainLayout.requestLayout();
               imageHolder.mainLayout.invalidate();
            }

            ((ImageLoader)this.dataSource).loadImage(imageHolder.stickerImage, sticker.getStickerImg(), new ImageCallback(0));
            // The whole row opens an image sticker, whereas a text sticker listens only on its
            // TextView.
            holder.itemView.setOnClickListener(new StickerClickListener(this, sticker, 1));
         }
         break;
      case 1:
         if(holder instanceof MyArtViewHolder) {
            MyArtViewHolder artHolder = (MyArtViewHolder)holder;
            // Only art rows read the entry as a File; the add-new card's null entry is never cast.
            File file = (File)((ArrayList)this.items).get(position);
            if(this.itemHeight > 0.0F && this.itemWidth > 0.0F) {
               artHolder.cardView.getLayoutParams().width = (int)this.itemWidth;
               artHolder.cardView.getLayoutParams().height = (int)this.itemHeight;
               artHolder.cardView.requestLayout();
            }

            String path;
            // An empty absolute path skips loading and hides the progress view (8 is View.GONE).
            if(file.getAbsolutePath() != null && file.getAbsolutePath().length() > 0) {
               path = file.getAbsolutePath();
            } else {
               path = null;
            }

            if(path != null) {
               ((ImageLoader)this.dataSource).loadFileImage(artHolder.imageView, FileUtils.toFileUri(path), new ImageLoadCallback(artHolder, 12));
            } else {
               artHolder.progressView.setVisibility(8);
            }

            holder.itemView.setOnClickListener(new ClickDispatcher(10, this, artHolder));
            holder.itemView.setOnLongClickListener(new LongClickListener(this, artHolder, 1));
         } else if(holder instanceof AddArtViewHolder) {
            AddArtViewHolder addNewHolder = (AddArtViewHolder)holder;
            // The pro label shows (0 is View.VISIBLE) unless the ad-free purchase flag is set.
            if(App.getListInstance().isPurchasedAdFree()) {
               addNewHolder.proLabel.setVisibility(8);
            } else {
               addNewHolder.proLabel.setVisibility(0);
            }

            if(this.itemHeight > 0.0F && this.itemWidth > 0.0F) {
               addNewHolder.addNewButton.getLayoutParams().width = (int)this.itemWidth;
               addNewHolder.addNewButton.getLayoutParams().height = (int)this.itemHeight;
               addNewHolder.addNewButton.requestLayout();
            }

            holder.itemView.setOnClickListener(new ClickDispatcher(11, this, addNewHolder));
         }
         break;
      default:
         // Any kind other than 0 and 1 lands here, so dataSource must be an IconPack and items the
         // icon picker activity.
         IconViewHolder iconHolder = (IconViewHolder)holder;
         IconItem icon = (IconItem)((IconPack)this.dataSource).getIconArrayList().get(position);
         if(this.itemHeight > 0.0F && this.itemWidth > 0.0F) {
            iconHolder.containerCard.getLayoutParams().width = (int)this.itemWidth;
            iconHolder.containerCard.getLayoutParams().height = (int)this.itemHeight;
            iconHolder.containerCard.requestLayout();
         }

         // When the image view exists, iconCard is made visible and a drawable of size 48 in the
         // shared icon color is built with the activity as its context.
         if(iconHolder.iconImage != null) {
            iconHolder.iconCard.setVisibility(0);
            IconDrawableBuilder builder = new IconDrawableBuilder((ObIconsPickerIconsActivity)this.items);
            builder.iconValue = icon.getIconValue();
            builder.setColor(IconPickerSettings.getInstance().iconColor);
            builder.setSize(48);
            android.graphics.drawable.Drawable drawable = builder.build();
            iconHolder.iconImage.setImageDrawable(drawable);
         }

         iconHolder.itemView.setOnClickListener(new IndexedClickListener(this, 10, iconHolder, icon));
         // The pro tag follows the icon picker's own purchase flag, not the app's ad-free flag.
         if(IconPickerSettings.getInstance().isPurchased) {
            iconHolder.proTagLayout.setVisibility(8);
         } else {
            iconHolder.proTagLayout.setVisibility(0);
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch(this.adapterKind) {
      case 0:
         Object viewHolder;
         // Types come from getItemViewType: 2 is the add row, 0 the text sticker, and anything
         // else the image sticker.
         if(viewType == 2) {
            // With a null root the view is inflated unattached; parent only supplies the context.
            View addLinkView = ResultHelper.inflateLayout(parent, R.layout.item_add_link_text, (ViewGroup)null);
            LinearHolder linearHolder = new LinearHolder(addLinkView);
            linearHolder.leftLayout = (LinearLayout)addLinkView.findViewById(R.id.layClickView);
            linearHolder.rightLayout = (LinearLayout)addLinkView.findViewById(R.id.layAddLinkImg);
            TextView addImageText = (TextView)addLinkView.findViewById(R.id.txtAddImage);
            TextView addText = (TextView)addLinkView.findViewById(R.id.txtAddText);
            // The labels are optional lookups and are only marked selected when present.
            if(addText != null) {
               addText.setSelected(true);
            }

            if(addImageText != null) {
               addImageText.setSelected(true);
            }

            viewHolder = linearHolder;
         } else if(viewType == 0) {
            View textStickerView = ResultHelper.inflateLayout(parent, R.layout.item_add_link_text_sticker, (ViewGroup)null);
            AddLinkTextStickerViewHolder textHolder = new AddLinkTextStickerViewHolder(textStickerView);
            textHolder.linkText = (TextView)textStickerView.findViewById(R.id.txtLink);
            viewHolder = textHolder;
         } else {
            View stickerView = ResultHelper.inflateLayout(parent, R.layout.item_add_link_sticker, (ViewGroup)null);
            AddLinkStickerViewHolder imageHolder = new AddLinkStickerViewHolder(stickerView);
            imageHolder.stickerImage = (ImageView)stickerView.findViewById(R.id.imgLinkSticker);
            imageHolder.mainLayout = (RelativeLayout)stickerView.findViewById(R.id.layMain);
            viewHolder = imageHolder;
         }

         return (RecyclerView.ViewHolder)viewHolder;
      case 1:
         Object artViewHolder;
         // 0 is a saved art card; any other type gets the add-new card.
         if(viewType == 0) {
            View artView = BundleUtils.inflate(parent, R.layout.card_my_art, parent, false);
            new MyArtViewHolder(artView);
            artViewHolder = new MyArtViewHolder(artView);
         } else {
            View addNewView = BundleUtils.inflate(parent, R.layout.card_add_new, parent, false);
            AddArtViewHolder addNewHolder = new AddArtViewHolder(addNewView);
            addNewHolder.addNewButton = (CardView)addNewView.findViewById(R.id.btnAddNew);
            addNewHolder.proLabel = (ImageView)addNewView.findViewById(R.id.proLabelMyart);
            TextView addNewText = (TextView)addNewView.findViewById(R.id.txtAddNew);
            if(addNewText != null) {
               addNewText.setSelected(true);
            }

            artViewHolder = addNewHolder;
         }

         return (RecyclerView.ViewHolder)artViewHolder;
      default:
         // Passing parent with attach set to false gives the row the parent's layout params
         // without adding it to the parent.
         View iconView = LayoutInflater.from((ObIconsPickerIconsActivity)this.items).inflate(IconPickerLayout.ob_iconspicker_iconadpater, parent, false);
         IconViewHolder iconHolder = new IconViewHolder(iconView);
         int tagItemId = IconPickerId.tagItem;
         iconHolder.iconCard = (CardView)iconView.findViewById(tagItemId);
         iconHolder.iconImage = (ImageView)iconView.findViewById(IconPickerId.image_Icon);
         iconHolder.proTagLayout = (RelativeLayout)iconView.findViewById(IconPickerId.relative_Protag);
         // containerCard and iconCard are found by the same id, so both fields refer to one view.
         iconHolder.containerCard = (CardView)iconView.findViewById(tagItemId);
         return iconHolder;
      }
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      switch(this.adapterKind) {
      case 1:
         super.onViewRecycled(holder);
         // Only saved art holders have an image to clear; add-new cards only get the base call.
         if(holder instanceof MyArtViewHolder) {
            ImageLoader loader = (ImageLoader)this.dataSource;
            ImageView image = ((MyArtViewHolder)holder).imageView;
            loader.clearImage(image);
         }
         break;
      default:
         super.onViewRecycled(holder);
      }
   }
}
