/*
 * Saves a sample image of a card when called and records what the card's captured image is. If the
 * card state is non-zero or the user bought ad-free, the bitmap is written as a PNG and its path
 * is given to the owner. Otherwise the owner reuses the background data's sample image. The task
 * returns true either way.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ui.BusinessCardApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class SampleImageSaveTask implements Callable {
   public final StickerEditorFragment owner;
   public final Bitmap bitmap;
   public final int index;

   public SampleImageSaveTask(StickerEditorFragment owner,Bitmap bitmap,int index) {
      this.owner=owner;
      this.bitmap=bitmap;
      this.index=index;
   }

   @Override
   public final Object call() {
      StickerEditorFragment owner = this.owner;
      int cardState = owner.cardState;
      if (cardState != 0 || AppSettings.getListInstance().isPurchasedAdFree()) {
         (new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())).format(new Date());
         String prefix = BusinessCardApplication.PREFIX_SAVED_IMG;
         int reEditId = owner.reEditId;
         int index = this.index;
         // The name carries the design id, page index and current time in milliseconds; id 12 and
         // index 0 start it with sample_image_12_p_0.
         String fileName = DateUtils.builderOf("sample_image_" + reEditId + "_p_" + index, "_").append(System.currentTimeMillis()).toString();
         Activity activity = owner.activity;
         String rootFolder = BusinessCardApplication.ROOT_FOLDER;
         Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
         String path = FileUtils.toPath(FileUtils.saveBitmap(activity, this.bitmap, rootFolder, fileName, format));
         // The cached sample image is cleared only when a non-empty path comes back. Card data and
         // captureResult take the path even when it is null.
         if (path != null && !path.isEmpty()) {
            owner.clearSampleImageCache(index, owner.backgroundData);
         }

         owner.buildCardData(path);
         owner.captureResult = path;
      } else {
         JsonListObj backgroundData = owner.backgroundData;
         // Without background data or a sample image, captureResult keeps its previous value.
         if (backgroundData != null && backgroundData.getSampleImg() != null) {
            owner.captureResult = owner.backgroundData.getSampleImg();
         }
      }

      return true;
   }
}
