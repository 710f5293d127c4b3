/*
 * Shows a screen of preset canvas-size buttons plus a custom-size entry, and starts a new design
 * from whichever one is chosen. Preset sizes are parsed from the bundled custom_ratio.json into
 * ratioList in onCreate, views are bound in onCreateView, and icons and click listeners are
 * attached in onViewCreated. Each preset click reads a fixed position in ratioList and hands its
 * name, width and height to startRatioCreation, which fills analytics fields and launches the
 * background picker. onItemClick turns a CanvasRatio into a blank one-page draft, saves it through
 * projectSaver and opens the editor with the stored id. View references are dropped in
 * onDestroyView, and helpers are dropped by releaseResources from both onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import java.util.ArrayList;

/**
 * The fragment is the single OnClickListener for every button it binds and tells them apart by
 * view id in onClick. It is also passed as the ItemClickListener to the custom-size dialog's
 * create handler.
 */
public class CustomRatioFragment extends BaseFragment2
        implements ItemClickListener, View.OnClickListener {

   public final String tag = CustomRatioFragment.class.getSimpleName();
   /**
    * Copied from baseActivity on attach and set to null by releaseResources. Most later uses check
    * it with AppUtils.isContextAlive first.
    */
   public Activity activity;
   /**
    * Filled from the asset's customRatio array. onClick reads entries by fixed position, so the
    * order of entries in the asset decides which size each button opens. It may be null when the
    * asset has no such array, and it is cleared and set to null on release.
    */
   public ArrayList<CanvasRatio> ratioList;
   /**
    * Starts at ApiEndpoints.apiVersion and is overwritten on every startRatioCreation call from
    * the canvas shape. openEditor uses its own local value instead.
    */
   public int orientation = ApiEndpoints.apiVersion;
   public Gson gson;
   /**
    * Stores a serialized draft and returns its id as a string, which onItemClick parses to an int.
    */
   public ReEditCardDao projectSaver;
   /**
    * Only its non-null state is read in the shown code, as one of the conditions for saving a
    * draft in onItemClick.
    */
   public TimestampFormatter sessionHelper;
   public ImageLoader imageLoader;
   /**
    * One button per preset. Each is found in onCreateView, gets an icon and this listener in
    * onViewCreated, and is unhooked and set to null in onDestroyView. custom1LandButton and
    * custom2PortButton are looked up only when their flags are true, so otherwise they stay null.
    */
   public AppCompatImageView
           instaSquareButton,
           pinterestPostButton,
           twitterCoverButton,
           twitterPostButton,
           facebookSquareButton,
           facebookCoverButton,
           cidematicButton,
           googlePlusCoverButton,
           linkedInCoverButton,
           custom169Button,
           custom916Button,
           custom54Button,
           instaPortraitButton,
           instaStoryButton,
           snapChatGeoFilterButton,
           youtubeThumbnailButton,
           youtubeDisplayButton,
           youtubeShortsButton,
           youtubeProfileButton,
           linkedInBgImageButton,
           custom34Button,
           custom12Button,
           custom32Button,
           custom1LandButton,
           custom2PortButton,
           youtubeBannerButton;
   /**
    * proLabelView belongs to the custom-size dialog and is reassigned each time that dialog opens.
    * eraserPreview and bgRemovePreview are Glide targets for the two preview images.
    */
   public ImageView proLabelView,eraserPreview,bgRemovePreview;
   /**
    * Pro label in the fragment's own layout. onResume shows or hides it from the ad-free purchase
    * state.
    */
   public ImageFilterView proLabelFilter;
   public RelativeLayout customSizeButton;
   /**
    * Read from string resources in onCreate. Each flag decides whether its extra custom button is
    * looked up, made visible and given a listener.
    */
   public boolean custom1LandRequired, custom2PortRequired;
   /**
    * May be absent from the layout, so it is null-checked before a listener is set.
    */
   public CardView tryNowCard;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      activity = baseActivity;
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      gson = new Gson();
      sessionHelper = new TimestampFormatter(activity);
      projectSaver = new ReEditCardDao(activity);
      // The asset is read only while the activity is alive. Otherwise ratioList becomes an empty
      // list, so it is never null straight after this method on that path.
      if (AppUtils.isContextAlive(activity)) {
         String asset = AssetReader.readAsset(activity, "custom_ratio.json");
         RatioConfig config = gson.fromJson(asset, RatioConfig.class);
         if (config.getCustomRatio() != null) {
            config.getCustomRatio().size();
         }
         // This can be null when the JSON has no customRatio field; each preset case in onClick
         // checks for that.
         ratioList = config.getCustomRatio();
      } else ratioList = new ArrayList<>();
      imageLoader = new ImageLoader(activity);
      // Boolean.parseBoolean returns true only for the text true, ignoring case. Any other
      // resource value, including an empty one, leaves the flag false.
      custom1LandRequired =  Boolean.parseBoolean(getString(R.string.is_custom_1_land_require));
      custom2PortRequired =  Boolean.parseBoolean(getString(R.string.is_custom_2_port_require));
   }

   @Override
   public final View onCreateView(
           @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView =
              inflater.inflate(R.layout.fragment_custom_ratio_new, container, false);
      custom32Button = rootView.findViewById(R.id.btnCustom_3_2);
      custom12Button = rootView.findViewById(R.id.btnCustom_1_2);
      custom34Button = rootView.findViewById(R.id.btnCustom_3_4);
      linkedInBgImageButton = rootView.findViewById(R.id.btnLinkedInBgImage);
      youtubeThumbnailButton = rootView.findViewById(R.id.btnYoutubeThumbnail);
      youtubeShortsButton = rootView.findViewById(R.id.btnYoutubeShorts);
      youtubeDisplayButton = rootView.findViewById(R.id.btnYoutubeDisplay);
      youtubeProfileButton = rootView.findViewById(R.id.btnYoutubeProfile);
      snapChatGeoFilterButton = rootView.findViewById(R.id.btnSnapChatGeoFilter);
      instaStoryButton = rootView.findViewById(R.id.btnInstaStory);
      instaPortraitButton = rootView.findViewById(R.id.btnInstaPortrait);
      custom169Button = rootView.findViewById(R.id.btnCustom_16_9);
      custom916Button = rootView.findViewById(R.id.btnCustom_9_16);
      custom54Button = rootView.findViewById(R.id.btnCustom_5_4);
      linkedInCoverButton = rootView.findViewById(R.id.btnLinkedInCover);
      googlePlusCoverButton = rootView.findViewById(R.id.btnGooglePlusCover);
      cidematicButton = rootView.findViewById(R.id.btnCidematic);
      facebookCoverButton = rootView.findViewById(R.id.btnFacebookCover);
      facebookSquareButton = rootView.findViewById(R.id.btnFacebookSquare);
      twitterPostButton = rootView.findViewById(R.id.btnTwitterPost);
      twitterCoverButton = rootView.findViewById(R.id.btnTwitterCover);
      pinterestPostButton = rootView.findViewById(R.id.btnPinterestPost);
      instaSquareButton = rootView.findViewById(R.id.btnInstaSquare);
      youtubeBannerButton = rootView.findViewById(R.id.btnYoutubeBanner);
      eraserPreview = rootView.findViewById(R.id.btnEraser);
      bgRemovePreview = rootView.findViewById(R.id.btnBgRemove);
      proLabelFilter = rootView.findViewById(R.id.proLabel);

      customSizeButton = rootView.findViewById(R.id.btnCustomSize);
      tryNowCard = rootView.findViewById(R.id.layTryNow);
      // The extra buttons are made visible only when their flag is set. When it is not, the field
      // stays null and every later use is guarded by the same flag or a null check.
      if(custom1LandRequired) {
         custom1LandButton = rootView.findViewById(R.id.btnCustom_1_Land);
         custom1LandButton.setVisibility(View.VISIBLE);
      }
      if(custom2PortRequired) {
         custom2PortButton = rootView.findViewById(R.id.btnCustom_2_Port);
         custom2PortButton.setVisibility(View.VISIBLE);
      }
      return rootView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      releaseResources();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (instaSquareButton != null) {
         instaSquareButton.setOnClickListener(null);
         instaSquareButton = null;
      }
      if (pinterestPostButton != null) {
         pinterestPostButton.setOnClickListener(null);
         pinterestPostButton = null;
      }
      if (twitterCoverButton != null) {
         twitterCoverButton.setOnClickListener(null);
         twitterCoverButton = null;
      }
      if (twitterPostButton != null) {
         twitterPostButton.setOnClickListener(null);
         twitterPostButton = null;
      }
      if (facebookSquareButton != null) {
         facebookSquareButton.setOnClickListener(null);
         facebookSquareButton = null;
      }
      if (facebookCoverButton != null) {
         facebookCoverButton.setOnClickListener(null);
         facebookCoverButton = null;
      }
      if (cidematicButton != null) {
         cidematicButton.setOnClickListener(null);
         cidematicButton = null;
      }
      if (googlePlusCoverButton != null) {
         googlePlusCoverButton.setOnClickListener(null);
         googlePlusCoverButton = null;
      }
      if (linkedInCoverButton != null) {
         linkedInCoverButton.setOnClickListener(null);
         linkedInCoverButton = null;
      }
      if (custom916Button != null) {
         custom916Button.setOnClickListener(null);
         custom916Button = null;
      }
      if (custom54Button != null) {
         custom54Button.setOnClickListener(null);
         custom54Button = null;
      }
      if (custom169Button != null) {
         custom169Button.setOnClickListener(null);
         custom169Button = null;
      }

      if (instaPortraitButton != null) {
         instaPortraitButton.setOnClickListener(null);
         instaPortraitButton = null;
      }

      if (instaStoryButton != null) {
         instaStoryButton.setOnClickListener(null);
         instaStoryButton = null;
      }

      if (snapChatGeoFilterButton != null) {
         snapChatGeoFilterButton.setOnClickListener(null);
         snapChatGeoFilterButton = null;
      }

      if (youtubeThumbnailButton != null) {
         youtubeThumbnailButton.setOnClickListener(null);
         youtubeThumbnailButton = null;
      }

      if (youtubeDisplayButton != null) {
         youtubeDisplayButton.setOnClickListener(null);
         youtubeDisplayButton = null;
      }

      if (youtubeShortsButton != null) {
         youtubeShortsButton.setOnClickListener(null);
         youtubeShortsButton = null;
      }

      if (youtubeProfileButton != null) {
         youtubeProfileButton.setOnClickListener(null);
         youtubeProfileButton = null;
      }

      if (linkedInBgImageButton != null) {
         linkedInBgImageButton.setOnClickListener(null);
         linkedInBgImageButton = null;
      }

      if (custom34Button != null) {
         custom34Button.setOnClickListener(null);
         custom34Button = null;
      }

      if (custom12Button != null) {
         custom12Button.setOnClickListener(null);
         custom12Button = null;
      }

      if (custom32Button != null) {
         custom32Button.setOnClickListener(null);
         custom32Button = null;
      }

      if (custom1LandButton != null) {
         custom1LandButton.setOnClickListener(null);
         custom1LandButton = null;
      }
      if (custom2PortButton != null) {
         custom2PortButton.setOnClickListener(null);
         custom2PortButton = null;
      }
      // Set only after the custom-size dialog has been opened at least once.
      if (proLabelView != null) {
         proLabelView = null;
      }
      // Glide requests for the previews were started with the application context, so they are not
      // tied to this fragment's lifecycle. Clearing them here cancels any pending load and
      // releases what each view holds.
      if (eraserPreview != null) {
         Glide.with(eraserPreview.getContext().getApplicationContext()).clear(eraserPreview);
         eraserPreview = null;
      }
      if (bgRemovePreview != null) {
         Glide.with(bgRemovePreview.getContext().getApplicationContext()).clear(bgRemovePreview);
         bgRemovePreview = null;
      }
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      releaseResources();
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (AppSettings.getListInstance().isPurchasedAdFree()) {
         if (proLabelView != null) proLabelView.setVisibility(View.GONE);
         if (proLabelFilter != null) proLabelFilter.setVisibility(View.GONE);
      } else {
         if (proLabelView != null) proLabelView.setVisibility(View.VISIBLE);
         if (proLabelFilter != null) proLabelFilter.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      imageLoader.loadImage(youtubeThumbnailButton, R.drawable.social_ic_youtube_thumbnail);
      imageLoader.loadImage(youtubeBannerButton, R.drawable.social_ic_youtube_channel_art);
      imageLoader.loadImage(youtubeShortsButton, R.drawable.social_ic_youtube_shorts);
      imageLoader.loadImage(youtubeDisplayButton, R.drawable.social_ic_youtube_display);
      imageLoader.loadImage(youtubeProfileButton, R.drawable.social_ic_youtube_channel_profile);
      imageLoader.loadImage(instaSquareButton, R.drawable.ic_insta_square);
      imageLoader.loadImage(instaPortraitButton, R.drawable.ic_insta_portrait);
      imageLoader.loadImage(pinterestPostButton, R.drawable.ic_pinterest_post);
      imageLoader.loadImage(instaStoryButton, R.drawable.ic_insta_story);
      imageLoader.loadImage(twitterCoverButton, R.drawable.ic_twitter_cover);
      imageLoader.loadImage(facebookSquareButton, R.drawable.ic_facebook_square);
      imageLoader.loadImage(twitterPostButton, R.drawable.ic_twitter_post);
      imageLoader.loadImage(facebookCoverButton, R.drawable.ic_facebook_cover);
      imageLoader.loadImage(snapChatGeoFilterButton, R.drawable.ic_snap_chat_geo_filter);
      imageLoader.loadImage(googlePlusCoverButton, R.drawable.ic_google_plus_cover);
      imageLoader.loadImage(cidematicButton, R.drawable.ic_cidematic);
      imageLoader.loadImage(custom34Button, R.drawable.ic_custom3_4);
      imageLoader.loadImage(linkedInBgImageButton, R.drawable.ic_linked_in_bg_image);
      imageLoader.loadImage(custom916Button, R.drawable.ic_custom9_16);
      imageLoader.loadImage(linkedInCoverButton, R.drawable.ic_linked_in_cover);
      imageLoader.loadImage(custom32Button, R.drawable.ic_custom3_2);
      imageLoader.loadImage(custom54Button, R.drawable.ic_custom5_4);
      imageLoader.loadImage(custom12Button, R.drawable.ic_custom1_2);
      imageLoader.loadImage(custom169Button, R.drawable.ic_custom16_9);
      // Every listener is this fragment, so each click reaches onClick and is dispatched by view
      // id.
      youtubeBannerButton.setOnClickListener(this);
      custom32Button.setOnClickListener(this);
      custom12Button.setOnClickListener(this);
      custom34Button.setOnClickListener(this);
      linkedInBgImageButton.setOnClickListener(this);
      youtubeThumbnailButton.setOnClickListener(this);
      youtubeShortsButton.setOnClickListener(this);
      youtubeProfileButton.setOnClickListener(this);
      youtubeDisplayButton.setOnClickListener(this);
      snapChatGeoFilterButton.setOnClickListener(this);
      instaStoryButton.setOnClickListener(this);
      instaPortraitButton.setOnClickListener(this);
      custom169Button.setOnClickListener(this);
      custom916Button.setOnClickListener(this);
      custom54Button.setOnClickListener(this);
      linkedInCoverButton.setOnClickListener(this);
      googlePlusCoverButton.setOnClickListener(this);
      cidematicButton.setOnClickListener(this);
      facebookCoverButton.setOnClickListener(this);
      facebookSquareButton.setOnClickListener(this);
      twitterPostButton.setOnClickListener(this);
      twitterCoverButton.setOnClickListener(this);
      pinterestPostButton.setOnClickListener(this);
      instaSquareButton.setOnClickListener(this);
      customSizeButton.setOnClickListener(this);
      // Guarded by the same flags that controlled the lookup in onCreateView, so the field is
      // non-null whenever it is used here.
      if(custom1LandRequired)
       custom1LandButton.setOnClickListener(this);
      if(custom2PortRequired)
       custom2PortButton.setOnClickListener(this);
      if (tryNowCard != null) tryNowCard.setOnClickListener(this);
      // Loads through the application context with options from RatingState.fromSource and
      // DiskCacheStrategy.AUTOMATIC. Each load runs only when its view exists and the activity is
      // alive.
      if (AppUtils.isContextAlive(activity) && eraserPreview!=null) {
         Glide.with(activity.getApplicationContext()).load(R.drawable.remove_bg_gif).apply(RatingState.fromSource(DiskCacheStrategy.AUTOMATIC)).into(eraserPreview);
      }
      if (AppUtils.isContextAlive(activity) && bgRemovePreview!=null) {
         Glide.with(activity.getApplicationContext()).load(R.drawable.img_curve_bg_remove).apply(RatingState.fromSource(DiskCacheStrategy.AUTOMATIC)).into(bgRemovePreview);
      }
   }

   @Override
   public final void onClick(View v) {
      switch (v.getId()) {
         // The two optional custom sizes come from string resources rather than ratioList. A
         // resource value that is not a number makes Float.valueOf throw NumberFormatException.
         // The empty name means startRatioCreation leaves the ratio-name analytics field unset.
         case R.id.btnCustom_1_Land: {
            String ratioName = "";
            String categoryName = "cyo_social";
            startRatioCreation(ratioName, categoryName,
                    Float.valueOf(getString(R.string.ic_custom_1_width)),
                    Float.valueOf(getString(R.string.ic_custom_1_height)));
            break;
         }
         case R.id.btnCustom_2_Port: {
            String ratioName = "";
            String categoryName = "cyo_social";
            startRatioCreation(ratioName, categoryName,
                    Float.valueOf(getString(R.string.ic_custom_2_width)),
                    Float.valueOf(getString(R.string.ic_custom_2_height)));
            break;
         }
         // Each preset case reads one fixed position; for example, this button uses position 18,
         // the nineteenth entry in the asset. The condition covers a null list or a null entry at
         // that position. The case then passes that entry's name and size with the cyo_social
         // category.
         case R.id.btnCustom_3_2: {
            if (ratioList != null && null != ratioList.get(18)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(18).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(18).getWidth(),
                       ratioList.get(18).getHeight());
            }
            break;
         }
         case R.id.btnCustom_1_2: {
            if (ratioList != null && null != ratioList.get(16)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(16).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(16).getWidth(),
                       ratioList.get(16).getHeight());
            }
            break;
         }
         case R.id.btnCustom_3_4: {
            if (ratioList != null && null != ratioList.get(14)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(14).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(14).getWidth(),
                       ratioList.get(14).getHeight());
            }
            break;
         }
         case R.id.btnLinkedInBgImage: {
            if (ratioList != null && null != ratioList.get(12)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(12).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(12).getWidth(),
                       ratioList.get(12).getHeight());
            }
            break;
         }
         // This case and the shorts, profile, display and banner cases below pass category
         // cyo_youtube. Every other preset case passes cyo_social.
         case R.id.btnYoutubeThumbnail: {
            if (ratioList != null && null != ratioList.get(10)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(10).getName();
               categoryName = "cyo_youtube";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(10).getWidth(),
                       ratioList.get(10).getHeight());
            }
            break;
         }
         case R.id.btnYoutubeShorts: {
            if (ratioList != null && null != ratioList.get(29)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(29).getName();
               categoryName = "cyo_youtube";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(29).getWidth(),
                       ratioList.get(29).getHeight());
            }
            break;
         }
         case R.id.btnYoutubeProfile: {
            if (ratioList != null && null != ratioList.get(30)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(30).getName();
               categoryName = "cyo_youtube";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(30).getWidth(),
                       ratioList.get(30).getHeight());
            }
            break;
         }
         case R.id.btnYoutubeDisplay: {
            if (ratioList != null && null != ratioList.get(28)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(28).getName();
               categoryName = "cyo_youtube";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(28).getWidth(),
                       ratioList.get(28).getHeight());
            }
            break;
         }
         case R.id.btnYoutubeBanner: {
            if (ratioList != null && null != ratioList.get(21)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(21).getName();
               categoryName = "cyo_youtube";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(21).getWidth(),
                       ratioList.get(21).getHeight());
            }
            break;
         }
         case R.id.btnSnapChatGeoFilter: {
            if (ratioList != null && null != ratioList.get(6)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(6).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(6).getWidth(),
                       ratioList.get(6).getHeight());
            }
            break;
         }
         case R.id.btnGooglePlusCover: {
            if (ratioList != null && null != ratioList.get(11)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(11).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(11).getWidth(),
                       ratioList.get(11).getHeight());
            }
            break;
         }

         case R.id.btnInstaSquare: {
            if (ratioList != null && null != ratioList.get(0)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(0).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(0).getWidth(),
                       ratioList.get(0).getHeight());
            }
            break;
         }
         case R.id.btnLinkedInCover: {
            if (ratioList != null && null != ratioList.get(13)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(13).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(13).getWidth(),
                       ratioList.get(13).getHeight());
            }
            break;
         }
         case R.id.btnPinterestPost: {
            if (ratioList != null && null != ratioList.get(2)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(2).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(2).getWidth(),
                       ratioList.get(2).getHeight());
            }
            break;
         }
         case R.id.btnFacebookSquare: {
            if (ratioList != null && null != ratioList.get(7)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(7).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(7).getWidth(),
                       ratioList.get(7).getHeight());
            }
            break;
         }
         case R.id.btnTwitterPost: {
            if (ratioList != null && null != ratioList.get(5)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(5).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(5).getWidth(),
                       ratioList.get(5).getHeight());
            }
            break;
         }
         case R.id.btnTwitterCover: {
            if (ratioList != null && null != ratioList.get(4)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(4).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(4).getWidth(),
                       ratioList.get(4).getHeight());
            }
            break;
         }
         case R.id.btnFacebookCover: {
            if (ratioList != null && null != ratioList.get(8)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(8).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(8).getWidth(),
                       ratioList.get(8).getHeight());
            }
            break;
         }
         case R.id.btnCidematic: {
            if (ratioList != null && null != ratioList.get(9)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(9).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(9).getWidth(),
                       ratioList.get(9).getHeight());
            }
            break;
         }
         case R.id.btnInstaStory: {
            if (ratioList != null && null != ratioList.get(3)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(3).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(3).getWidth(),
                       ratioList.get(3).getHeight());
            }
            break;
         }
         case R.id.btnInstaPortrait: {
            if (ratioList != null && null != ratioList.get(1)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(1).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(1).getWidth(),
                       ratioList.get(1).getHeight());
            }
            break;
         }
         case R.id.btnCustom_9_16: {
            if (ratioList != null && null != ratioList.get(17)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(17).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(17).getWidth(),
                       ratioList.get(17).getHeight());
            }
            break;
         }
         case R.id.btnCustom_16_9: {
            if (ratioList != null && null != ratioList.get(19)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(19).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(19).getWidth(),
                       ratioList.get(19).getHeight());
            }
            break;
         }
         case R.id.btnCustom_5_4: {
            if (ratioList != null && null != ratioList.get(15)) {
               String ratioName;
               String categoryName;
               ratioName = ratioList.get(15).getName();
               categoryName = "cyo_social";
               startRatioCreation(ratioName, categoryName,
                       ratioList.get(15).getWidth(),
                       ratioList.get(15).getHeight());
            }
            break;
         }
         // Returns rather than breaks when the activity is gone, so no dialog is built. Any
         // Throwable raised while building or showing the dialog is printed and swallowed, so a
         // layout problem cannot crash the click.
         case R.id.btnCustomSize: {
            try {
               if (!AppUtils.isContextAlive(activity)) {
                  return;
               }
               // Inflate the layout
               LayoutInflater inflater = LayoutInflater.from(activity);
               // Inflated with a null parent because the dialog supplies its own container when
               // the view is set.
               View dialogView = inflater.inflate(R.layout.custome_ratio_dialog, null);

               ImageView crossIcon = dialogView.findViewById(R.id.btnCloseDialog);
               EditText widthEditText = dialogView.findViewById(R.id.edit_text_width);
               EditText heightEditText = dialogView.findViewById(R.id.edit_text_height);
               Button createButton = dialogView.findViewById(R.id.btn_create);
               // This replaces proLabelView with the new dialog's label, so onResume and
               // onDestroyView act on the most recently opened dialog.
               proLabelView = dialogView.findViewById(R.id.proLabel);

               if (AppSettings.getListInstance().isPurchasedAdFree()) {
                  if (proLabelView != null) proLabelView.setVisibility(View.GONE);
               } else {
                  if (proLabelView != null) proLabelView.setVisibility(View.VISIBLE);
               }
               // Build the dialog
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setView(dialogView);

               final AlertDialog dialog = builder.create();

               // Makes the dialog window background transparent, so only the drawing of the
               // inflated layout shows behind its content.
               if (dialog.getWindow() != null)
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

               // Handle the cross button
               dialog.setCanceledOnTouchOutside(false);
               // With outside touches disabled, the close icon is the way out shown in this
               // layout. Its handler receives the dialog so it can dismiss it.
               crossIcon.setOnClickListener(new CloseDialogClick(dialog, 2));

               // Handle the create button
               createButton.setOnClickListener(new TabSelectionHolder(this, heightEditText, widthEditText, dialog, 3));

               // Show the dialog
               dialog.show();
            } catch (Throwable e) {
               e.printStackTrace();
            }
            break;
         }
         // Runs only while the activity is alive and the fragment is added. The cast requires the
         // host to be NEWBusinessCardMainActivity, or it throws ClassCastException.
         case R.id.layTryNow: {
            if (AppUtils.isContextAlive(activity) && isAdded())
               ((NEWBusinessCardMainActivity) activity).onTryNowClicked();
            break;
         }

      }
   }

   /**
    * Required by ItemClickListener. This overload and the next two take no action here.
    */
   @Override
   public final void onItemChecked(int position, Boolean isChecked, Object adapterData) {

   }

   @Override
   public final void onItemClick(int position, Bundle bundle) {

   }

   @Override
   public final void onItemClick(int position, String jsonArray) {

   }

   // custom size
   @Override
   public final void onItemClick(int position, Object adapterData) {
      CanvasRatio ratio = (CanvasRatio) adapterData;
      if (ratio != null) {
         ArrayList<JsonListObj> jsonListObjArrayList = new ArrayList<>();

         JsonListObj jsonListObj = new JsonListObj();
         jsonListObj.setWidth(ratio.getWidth());
         jsonListObj.setHeight(ratio.getHeight());
         jsonListObj.setPreviewOriginall(false);
         // Marks the page as offline and free with the value 1, the same flag style openEditor
         // later sends as is_free_template.
         jsonListObj.setIsOffline(1);
         jsonListObj.setIsFree(1);
         jsonListObj.setShowLastEditDialog(true);

         BackgroundData backgroundData = new BackgroundData();
         backgroundData.setBackgroundColor("#afa8b8");
         backgroundData.setBackgroundFilterName("");
         backgroundData.setBackgroundBlendName("");
         jsonListObj.setBackgroundJson(backgroundData);

         FrameSettings frameJson = new FrameSettings();
         jsonListObj.setFrameJson(frameJson);

         jsonListObj.setTextJson(new ArrayList<>());
         jsonListObj.setImageStickerJson(new ArrayList<>());
         jsonListObj.setStickerJson(new ArrayList<>());
         jsonListObj.setPictogramStickerJson(new ArrayList<>());
         jsonListObj.setFrameImageStickerJson(new ArrayList<>());
         jsonListObj.setResizeRatioItem(new CanvasRatio());

         jsonListObjArrayList.add(jsonListObj);

         // The list always holds exactly the one page added above, so this check always passes.
         if (jsonListObjArrayList.size() > 0) {
            CardDesign cardDraft = new CardDesign();
            cardDraft.setJsonListObjArrayList(jsonListObjArrayList);
            cardDraft.setShowLastEditDialog(true);

            try {
               String userSession;
               // Saving is skipped once releaseResources has set the helpers to null, so nothing
               // is stored or opened after teardown.
               if (sessionHelper != null && projectSaver != null) {
                  userSession = gson.toJson(cardDraft);
                  // The id comes back as a string. A non-numeric value makes parseInt throw, which
                  // the catch below prints, and the editor is not opened. A returned -1 also
                  // leaves the editor closed.
                  int draftId = Integer.parseInt(projectSaver.insertJson(userSession));
                  if (draftId != -1) openEditor(draftId, cardDraft);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Drops the helpers and empties ratioList before releasing it, then asks the VM for a
    * collection; System.gc is only a hint. Every step is null-checked, so calling it from both
    * onDestroy and onDetach is harmless. Afterwards the preset cases in onClick see a null
    * ratioList and do nothing.
    */
   public final void releaseResources() {
      if (null != imageLoader) {
         imageLoader = null;
      }
      if (null != gson) {
         gson = null;
      }

      if (projectSaver != null) projectSaver = null;
      if (null != sessionHelper) {
         sessionHelper = null;
      }
      if (null != ratioList) {
         ratioList.clear();
         ratioList = null;
      }

      if (activity != null) activity = null;
      System.gc();
   }

   /**
    * Opens the editor only when the draft has at least one non-null page and the activity is
    * alive; otherwise it silently does nothing. The stored id is sent as re_edit_id, along with
    * flags marking a custom, free design. All values travel inside a nested Bundle under the key
    * bundle.
    */
   public final void openEditor(int userCreationId, CardDesign selectedFrameObj) {
      if (null != selectedFrameObj.getJsonListObjArrayList()
              && selectedFrameObj.getJsonListObjArrayList().size() > 0
              && null != selectedFrameObj.getJsonListObjArrayList().get(0)
              && AppUtils.isContextAlive(activity)) {
         // Always sends ApiEndpoints.apiVersion here, whatever the canvas shape, unlike
         // startRatioCreation, which picks it from width and height.
         final int orientation = ApiEndpoints.apiVersion;
         Intent intent = new Intent(activity, EditorActivity.class);
         Bundle sendBundle = new Bundle();
         sendBundle.putInt("orientation", orientation);
         sendBundle.putInt("re_edit_id", userCreationId);
         sendBundle.putInt("is_custom_design", 1);
         sendBundle.putInt("is_free_template", 1);
         intent.putExtra("bundle", sendBundle);
         startActivity(intent);
      }
   }

   /**
    * Resets the shared analytics parameters, then records the ratio name (only when non-empty),
    * category, source, design type and size. It then launches the background picker with the size
    * and orientation in a nested bundle. The launch uses startActivityForResult with request code
    * 3112 and is gated on baseActivity rather than the activity field.
    */
   public final void startRatioCreation(String ratioName, String categoryName,
                                   float width, float height) {
      AnalyticsEvents.clearParams();
      if (ratioName != null && !ratioName.isEmpty())
         AnalyticsParams.ratioName = ratioName;
      if (!categoryName.isEmpty())
         AnalyticsParams.category = categoryName;
      AnalyticsParams.clickFrom = "home_menu_create";
      AnalyticsParams.designType = "cyo";
      // Float concatenation keeps the decimal part. For example, width 1080 and height 1920
      // produce 1080.0 * 1920.0.
      AnalyticsParams.canvasSize = width + " * " + height;
      if (AppUtils.isContextAlive(baseActivity)) {
         // portrait unless wider than tall
         if (width - height <= 0)
            orientation = ApiEndpoints.apiVersion;
         else orientation = 0;
         Intent intent = new Intent(baseActivity, BackgroundActivityPortrait.class);
         Bundle sendBundle = new Bundle();
         sendBundle.putInt("orientation", orientation);
         sendBundle.putFloat("sample_width", width);
         sendBundle.putFloat("sample_height", height);
         sendBundle.putBoolean("selected_create_your_own", true);
         intent.putExtra("bundle", sendBundle);
         startActivityForResult(intent, 3112);
      }
   }
}
