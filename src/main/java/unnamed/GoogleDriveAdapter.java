/*
 * Binds a list of saved designs to a staggered-grid RecyclerView, with position 0 drawn as a
 * full-width Google Drive backup card. Each other position is a template card. onBindViewHolder
 * takes size and sample image from the design's first page. It picks the card's controls from the
 * sync status and from whether the template zip exists locally under the GoogleDriveData folder.
 * It then loads the preview through the shared ImageLoader. Click, long-click and menu listeners
 * are rebuilt on every bind around the adapter, holder and design, and onViewRecycled clears the
 * preview image of recycled template cards.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.io.File;
import java.util.ArrayList;

public final class GoogleDriveAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Written by the page loop on every template bind, so it holds the result for the design bound
     * most recently and is read only within that same bind.
     */
    public boolean allPreviewsOriginal;
    public final ImageLoader imageLoader;
    public final ArrayList items;
    public ItemEventRouter driveHelper;
    /**
     * Created on demand; its root path is the base for driveFolderPath.
     */
    public FileStorage driveManager = null;
    /**
     * Folder in which downloaded Drive template zips are looked up, e.g. root R becomes R +
     * separator + GoogleDriveData.
     */
    public String driveFolderPath = "";
    /**
     * Measured once at construction; template holders read it through their owner to size their
     * click area.
     */
    public final int screenWidth;

    public GoogleDriveAdapter(Activity activity, ImageLoader imageLoader, ArrayList itemList) {
        new ArrayList<>();
        this.allPreviewsOriginal = false;
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = itemList;
        this.screenWidth = DisplayUtils.getScreenWidth(activity);
        StringBuilder stringBuilder = new StringBuilder();
        // The field initializer has just set driveManager to null, so the storage helper is built
        // here before its root path is read.
        if (this.driveManager == null) {
            this.driveManager = new FileStorage(this.activity);
        }
        this.driveFolderPath = StringHelper.appendAndBuild(stringBuilder.append(this.driveManager.getRootPath()), File.separator, "GoogleDriveData");
    }

    /**
     * Returns true only when the design is synced, has Drive info with a non-empty zip name, and a
     * file with the local form of that name exists directly inside driveFolderPath; any missing
     * piece returns false before storage is touched.
     */
    public final boolean isTemplateDownloaded(boolean synced, DriveDataInformation d) {
        if (!synced || d == null
                || d.getZipName() == null || d.getZipName().isEmpty()) {
            return false;
        }
        String driveDownloadedFileLocation = this.driveFolderPath.concat(File.separator).concat(FileUtils.toLocalFileName(d.getZipName()));
        // Keeps driveManager non-null for later use; the existence check below is a static call
        // and does not go through the instance.
        if (this.driveManager == null) {
            this.driveManager = new FileStorage(this.activity);
        }
        if (FileStorage.exists(driveDownloadedFileLocation)) {
            return true;
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // The first position is the Google Drive header card.
    @Override
    public final int getItemViewType(int i) {
        // Every other position is type 0, the template card.
        if (i == 0) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = 2;
        if (i != 0) {
            i2 = 0;
        }
        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(i2 == 2);
        if (holder instanceof TemplateViewHolder2) {
            TemplateViewHolder2 templateViewHolder = (TemplateViewHolder2) holder;
            CardDesign cardDesign = (CardDesign) this.items.get(i);
            // A null design or one with no pages skips all binding and listener setup for this
            // holder.
            if (cardDesign != null && cardDesign.getJsonListObjArrayList() != null && cardDesign.getJsonListObjArrayList().size() > 0) {
                // The first page alone supplies the aspect ratio and the sample image.
                JsonListObj jsonListObj = (JsonListObj) cardDesign.getJsonListObjArrayList().get(0);
                jsonListObj.getSampleImg();
                DriveDataInformation syncTemplateInfo = cardDesign.getSyncTemplateInfo();
                float width = jsonListObj.getWidth();
                float height = jsonListObj.getHeight();
                GoogleDriveAdapter owner = templateViewHolder.owner;
                int screenWidth = owner.screenWidth;
                templateViewHolder.clickView.applyScreenWidth(owner.activity, screenWidth);
                // Aspect ratio is width over height, e.g. a 1080 by 1920 page gives 0.5625.
                templateViewHolder.frontCardLayout.setRatio(width / height, width, height);
                int size = cardDesign.getJsonListObjArrayList().size();
                TextView totalPagesText = templateViewHolder.totalPagesText;
                // E.g. three pages show " 1 OF 3 "; a single page hides the counter (0 is VISIBLE,
                // 8 is GONE).
                if (size > 1) {
                    totalPagesText.setText(" 1 OF " + size + " ");
                    totalPagesText.setVisibility(0);
                } else {
                    totalPagesText.setVisibility(8);
                }
                int intValue = cardDesign.getExportType();
                View pdfImageContainer = templateViewHolder.pdfImageContainer;
                // Export type 0 hides the PDF badge, and any other value shows it.
                if (intValue == 0) {
                    pdfImageContainer.setVisibility(8);
                } else {
                    pdfImageContainer.setVisibility(0);
                }
                boolean synced = false;
                if (cardDesign.getSyncTemplateStatus().intValue() == 1) {
                    synced = true;
                }

                // Stops at the first page whose preview is not the original.
                for (JsonListObj jsonListObject : cardDesign.getJsonListObjArrayList()) {
                    // A null flag counts as original, and only an explicit false marks a page as
                    // failed. The loop leaves allPreviewsOriginal false at the first such page,
                    // otherwise true.
                    boolean pageOriginal = !(jsonListObject.getPreviewOriginal() != null && !jsonListObject.getPreviewOriginal());
                    this.allPreviewsOriginal = pageOriginal;
                    if (!pageOriginal) {
                        break;
                    }
                }

                boolean templateDownloaded = this.isTemplateDownloaded(synced, syncTemplateInfo);
                // A template synced from this same device counts as downloaded without a file
                // check. templateDownloaded is only read inside the synced branch below.
                if (cardDesign.getSyncTemplateFromSameDevice()) {
                    templateDownloaded = true;
                }

                ImageView downloadThumbnail = templateViewHolder.downloadThumbnail;
                View downloadSyncLayout = templateViewHolder.downloadSyncLayout;
                ImageView frontCard = templateViewHolder.frontCard;
                View menuButton = templateViewHolder.menuButton;
                View previewFailedLayout = templateViewHolder.previewFailedLayout;
                ImageView templateStatusIcon = templateViewHolder.templateStatusIcon;
                CardView mainCardView = templateViewHolder.mainCardView;

                // Three card states: synced and downloaded, synced but not downloaded (download
                // prompt with thumbnail, no menu, no front card), and not synced.
                if (synced) {
                    templateStatusIcon.setVisibility(0);
                    templateStatusIcon.setImageResource(R.drawable.ic_gda_sync_template);
                    if (templateDownloaded) {
                        menuButton.setVisibility(0);
                        downloadSyncLayout.setVisibility(8);
                        downloadThumbnail.setVisibility(8);
                        frontCard.setVisibility(0);
                        // Original previews get a flat transparent card with no elevation or
                        // compat padding. Failed previews get a white raised card (-1 is opaque
                        // white) with the failure layout shown.
                        if (this.allPreviewsOriginal) {
                            previewFailedLayout.setVisibility(8);
                            mainCardView.setCardElevation(0.0f);
                            mainCardView.setRadius(6.0f);
                            mainCardView.setCardBackgroundColor(0);
                            mainCardView.setUseCompatPadding(false);
                        } else {
                            previewFailedLayout.setVisibility(0);
                            mainCardView.setCardElevation(6.0f);
                            mainCardView.setRadius(6.0f);
                            mainCardView.setCardBackgroundColor(-1);
                            mainCardView.setUseCompatPadding(true);
                        }
                    } else {
                        // The status icon switches to the download image, and the failure layout
                        // stays hidden because no preview is drawn.
                        menuButton.setVisibility(8);
                        downloadSyncLayout.setVisibility(0);
                        downloadThumbnail.setVisibility(0);
                        frontCard.setVisibility(8);
                        templateStatusIcon.setVisibility(0);
                        templateStatusIcon.setImageResource(R.drawable.ic_gda_download_template);
                        previewFailedLayout.setVisibility(8);
                        mainCardView.setCardElevation(6.0f);
                        mainCardView.setRadius(6.0f);
                        mainCardView.setCardBackgroundColor(-1);
                        mainCardView.setUseCompatPadding(true);
                    }
                } else {
                    menuButton.setVisibility(0);
                    templateStatusIcon.setVisibility(0);
                    templateStatusIcon.setImageResource(R.drawable.ic_gda_unsync_template);
                    downloadSyncLayout.setVisibility(8);
                    downloadThumbnail.setVisibility(8);
                    frontCard.setVisibility(0);
                    if (this.allPreviewsOriginal) {
                        previewFailedLayout.setVisibility(8);
                        mainCardView.setCardElevation(0.0f);
                        mainCardView.setRadius(6.0f);
                        mainCardView.setCardBackgroundColor(0);
                        mainCardView.setUseCompatPadding(false);
                    } else {
                        previewFailedLayout.setVisibility(0);
                        mainCardView.setCardElevation(6.0f);
                        mainCardView.setRadius(6.0f);
                        mainCardView.setCardBackgroundColor(-1);
                        mainCardView.setUseCompatPadding(true);
                        // This is the only state that hides the status icon: unsynced with a
                        // failed preview.
                        templateStatusIcon.setVisibility(8);
                    }
                }

                String sampleImage = null;
                // An empty sample image string is treated like a missing one.
                if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                    sampleImage = jsonListObj.getSampleImg();
                }

                View progressBar = templateViewHolder.progressBar;
                View previewFailedText = templateViewHolder.previewFailedText;
                ImageView previewFailedIcon = templateViewHolder.previewFailedIcon;
                View previewNotGeneratedLayout = templateViewHolder.previewNotGeneratedLayout;
                if (sampleImage != null) {
                    previewNotGeneratedLayout.setVisibility(8);
                    previewFailedIcon.setVisibility(8);
                    previewFailedText.setVisibility(8);

                    try {
                        // If loadImage throws, only the spinner is hidden; the not-generated views
                        // stay hidden as set above.
                        this.imageLoader.loadImage(frontCard, sampleImage, new ImageLoadCallback(templateViewHolder, 13), LoadPriority.IMMEDIATE);
                    } catch (Throwable th) {
                        progressBar.setVisibility(8);
                    }
                } else {
                    // Without a sample image, the spinner is hidden and the not-generated icon and
                    // text are shown instead.
                    progressBar.setVisibility(8);
                    previewNotGeneratedLayout.setVisibility(0);
                    previewFailedIcon.setVisibility(0);
                    previewFailedText.setVisibility(0);
                }

                // Template cards never show the pro label.
                templateViewHolder.proLabel.setVisibility(8);
                // Both listeners share one class and capture this design and its Drive info; the
                // trailing 0 or 1 tells the icon tap from the whole-card tap.
                templateStatusIcon.setOnClickListener(new DesignClickListener(this, templateViewHolder, cardDesign, syncTemplateInfo, 0));
                templateViewHolder.itemView.setOnClickListener(new DesignClickListener(this, templateViewHolder, cardDesign, syncTemplateInfo, 1));

                // The menu and long-click listeners also capture the current holder and design, so
                // a rebind replaces them with ones for the new item.
                menuButton.setOnClickListener(new IndexedClickListener(this, 2,templateViewHolder, cardDesign));
                templateViewHolder.itemView.setOnLongClickListener(new DesignLongClickListener(this, templateViewHolder, cardDesign, 1));
            }
        } else if (holder instanceof CustomDesignViewHolder) {
            CustomDesignViewHolder customDesignViewHolder = (CustomDesignViewHolder) holder;
            customDesignViewHolder.nameText.setText(R.string.btnCustomDesign);
            customDesignViewHolder.iconImage.setImageResource(R.drawable.ic_create_design);
            // Fixed left-to-right two-colour gradient behind the custom design tile.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#d62739"), Color.parseColor("#ed5565")});
            customDesignViewHolder.categoryLayout.setBackground(gradientDrawable);
            // Dispatcher code 12 marks the custom design card, and code 13 below marks the Drive
            // card.
            customDesignViewHolder.itemView.setOnClickListener(new ClickDispatcher(12, this, customDesignViewHolder));
        } else if (holder instanceof GoogleDriveViewHolder) {
            GoogleDriveViewHolder googleDriveViewHolder = (GoogleDriveViewHolder) holder;
            boolean proUser = AppSettings.getListInstance().isProUser();
            ImageView imageView = googleDriveViewHolder.proLabel;
            // The pro label is hidden for pro users or when the feature flag is on, and shown
            // otherwise.
            if (proUser || FeatureFlags.getInstance().isEnabled()) {
                imageView.setVisibility(8);
            } else {
                imageView.setVisibility(0);
            }
            // Queried on every bind of the Drive card. A restored signed-in account shows the
            // sync-now icon and texts; otherwise the card offers to turn on backup.
            boolean loadLastSignedInAccount = DriveManager.getInstance().loadLastSignedInAccount(this.activity);
            ImageView imageView2 = googleDriveViewHolder.syncIcon;
            if (loadLastSignedInAccount) {
                imageView2.setImageResource(R.drawable.ic_gda_sync_now);
                googleDriveViewHolder.titleText.setText(R.string.sync_now);
                googleDriveViewHolder.subtitleText.setText(R.string.sync_now_msg);
            } else {
                imageView2.setImageResource(R.drawable.ic_symbol_google_drive);
                googleDriveViewHolder.titleText.setText(R.string.turn_on_backup);
                googleDriveViewHolder.subtitleText.setText(R.string.turn_on_gda_backup_msg);
            }
            googleDriveViewHolder.itemView.setOnClickListener(new ClickDispatcher(13, this, googleDriveViewHolder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View k = BundleUtils.inflate(viewGroup, R.layout.card_mydesign_img, viewGroup, false);
            return new TemplateViewHolder2(this,k);
        } else if (i == 2) {
            View k2 = BundleUtils.inflate(viewGroup, R.layout.card_google_drive_cloud, viewGroup, false);
            GoogleDriveViewHolder googleDriveViewHolder = new GoogleDriveViewHolder(k2);
            googleDriveViewHolder.titleText = (TextView) k2.findViewById(R.id.txt_gda_main_title);
            googleDriveViewHolder.subtitleText = (TextView) k2.findViewById(R.id.txt_gda_sub_title);
            googleDriveViewHolder.proLabel = (ImageView) k2.findViewById(R.id.img_gda_pro_label);
            googleDriveViewHolder.syncIcon = (ImageView) k2.findViewById(R.id.img_gda_sync);
            return googleDriveViewHolder;
        } else {
            View k3 = BundleUtils.inflate(viewGroup, R.layout.card_cyo, viewGroup, false);
            CustomDesignViewHolder customDesignViewHolder = new CustomDesignViewHolder(k3);
            customDesignViewHolder.nameText = (TextView) k3.findViewById(R.id.categoryName);
            customDesignViewHolder.categoryLayout = (RelativeLayout) k3.findViewById(R.id.layCategory);
            customDesignViewHolder.iconImage = (ImageView) k3.findViewById(com.karumi.dexter.R.id.icon);
            return customDesignViewHolder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof TemplateViewHolder2) {
            this.imageLoader.clearImage(((TemplateViewHolder2) holder).frontCard);
        }
    }
}
