/*
 * Handles a successful paged response for an ImageListFragment, changing that fragment's lists,
 * views and adapter directly. It first returns the fragment to its idle UI state. It then stops if
 * the activity is gone, the response lacks data, an isNextPage flag or a code, or the fragment has
 * no adapter. New images are deduplicated by imgId against owner.items and appended with a
 * range-insert notification. On page 1, non-featured catalog entries are also deduplicated by
 * catalogId and merged into owner.featuredItems. Last, the adapter's nextPage and hasMore are set
 * from isNextPage.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageLoadListener implements Response.Listener {

    public final ImageListFragment owner;
    /**
     * Page number this response answers; the value 1 triggers the catalog merge and empty-state
     * handling, and it is the base for the next page number.
     */
    public final Integer page;

    public PageLoadListener(ImageListFragment owner, Integer page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onResponse(Object response) {
        final PageResponse pageResponse = (PageResponse) response;
        // The idle state is restored before any validation, so even a rejected or incomplete
        // response takes the fragment out of its loading state.
        owner.loadingFlag = Boolean.FALSE;
        owner.resetLoadingState();
        owner.hideProgress();
        owner.updateEmptyState();
        owner.clearErrorState();

        if (!AppUtils.isContextAlive(owner.activity)) {
            return;
        }

        ArrayList nonFeaturedItems = new ArrayList();

        // These early returns skip the paging update at the end, so nextPage and hasMore keep
        // their previous values.
        if (pageResponse == null
                || pageResponse.getData() == null
                || pageResponse.getData().getIsNextPage() == null
                || pageResponse.getCode() == null
                || owner.imageAdapter == null) {
            return;
        }

        // With either list missing, the fragment's handlePageState decides what to show, and
        // execution still reaches the paging update at the end.
        if (pageResponse.getData().getCatalogList() == null
                || pageResponse.getData().getContentList() == null) {
            pageResponse.toString();
            ImageListFragment.handlePageState(owner, page, pageResponse.getData().getIsNextPage());
        } else {
            ArrayList newCatalogItems;
            // Only catalog entries whose isFeatured is 0 are kept for the merge below.
            if (pageResponse.getData().getCatalogList().size() > 0) {
                nonFeaturedItems.clear();
                for (CatalogItem catalogItem : pageResponse.getData().getCatalogList()) {
                    if (catalogItem.getIsFeatured().intValue() == 0) {
                        nonFeaturedItems.add(catalogItem);
                    }
                }
            }

            if (owner.imageAdapter != null) {
                owner.imageAdapter.loading = Boolean.FALSE;
            }

            ArrayList imageList;
            int sizeBefore;
            if (pageResponse.getData().getContentList().size() > 0) {
                ArrayList<ImageItem> localImages = pageResponse.getData().getContentList();
                ArrayList newImages = new ArrayList();
                // Deduplication runs only when the fragment already has items. Each incoming image
                // with isFree 0 is re-rated by ImageListFragment.isFreeImage on its id string. It
                // is then dropped if an existing entry has the same imgId: for existing ids 5 and
                // 7 and incoming 7 and 9, only 9 is kept. A first batch is taken whole, without
                // the re-rating.
                if (owner.items.size() != 0) {
                    if (localImages != null && localImages.size() != 0) {
                        for (ImageItem item : localImages) {
                            if (item.getIsFree() == 0) {
                                item.setIsFree(ImageListFragment.isFreeImage(String.valueOf(item.getImgId())) ? 1 : 0);
                            }
                            int imgId = item.getImgId();
                            boolean duplicate = false;

                            for (ImageItem existing : (ArrayList<ImageItem>) owner.items) {
                                if (existing != null
                                        && existing.getImgId() != null
                                        && existing.getImgId() == imgId) {
                                    duplicate = true;
                                }
                            }

                            if (!duplicate) {
                                newImages.add(item);
                            }
                        }
                    }
                } else {
                    newImages.clear();
                    newImages.addAll(localImages);
                }
                // imageList stays null when the response carries no images, and each later branch
                // treats that as nothing to append.
                imageList = new ArrayList(newImages);
            } else {
                imageList = null;
            }

            if (page == 1) {
                // The catalog merge is skipped when featuredItems is null, the response code is
                // 427, or no non-featured entries arrived.
                if (owner.featuredItems != null && pageResponse.getCode() != 427 && nonFeaturedItems.size() > 0) {
                    ArrayList uniqueCatalogItems = new ArrayList();
                    sizeBefore = owner.featuredItems.size();
                    if (owner.featuredItems.size() != 0) {
                        if (nonFeaturedItems.size() != 0) {
                            Iterator catalogIterator = nonFeaturedItems.iterator();

                            while (catalogIterator.hasNext()) {
                                CatalogItem catalogItem = (CatalogItem) catalogIterator.next();
                                boolean found = false;
                                // Same rule as for images: an entry is added only if no entry
                                // already in featuredItems has its catalogId, and an empty
                                // featuredItems takes every entry.
                                int catalogId = catalogItem.getCatalogId();

                                Iterator featuredIterator = owner.featuredItems.iterator();

                                while (featuredIterator.hasNext()) {
                                    CatalogItem existingItem = (CatalogItem) featuredIterator.next();
                                    if (existingItem != null && existingItem.getCatalogId() != null && existingItem.getCatalogId() == catalogId) {
                                        found = true;
                                    }
                                }
                                if (!found) {
                                    uniqueCatalogItems.add(catalogItem);

                                }
                            }
                        }
                    } else {
                        uniqueCatalogItems.clear();
                        uniqueCatalogItems.addAll(nonFeaturedItems);
                    }

                    newCatalogItems = new ArrayList(uniqueCatalogItems);

                    if (newCatalogItems.size() > 0 && owner.imageAdapter != null) {
                        owner.featuredItems.addAll(newCatalogItems);

                        // Only position 0 is told to rebind after featuredItems grows; the image
                        // rows are left alone.
                        owner.imageAdapter.notifyItemChanged(0);
                    }
                    pageResponse.getData().getCatalogList().size();
                }

                if (owner.items != null
                        && imageList != null
                        && imageList.size() > 0
                        && owner.imageAdapter != null) {
                    imageList.size();
                    // The layout animation is set up only when the list held zero or one row
                    // before this append, so later batches appear without it.
                    boolean shouldAnimate = owner.items.size() == 0 || owner.items.size() == 1;
                    if (imageList.size() > 0) {
                        owner.items.addAll(imageList);
                    }
                    if (shouldAnimate && owner.gridView != null) {
                        LayoutAnimationController controller = AnimationUtils
                                .loadLayoutAnimation(
                                        owner.gridView.getContext(),
                                        R.anim.layout_animation_from_bottom
                                );
                        owner.gridView.setLayoutAnimation(controller);
                        owner.gridView.scheduleLayoutAnimation();
                    }
                    if (owner.imageAdapter != null) {
                        // The range starts at the adapter list size before the append, e.g. 20
                        // items plus 10 new gives notifyItemRangeInserted(20, 10).
                        owner.imageAdapter.notifyItemRangeInserted(owner.imageAdapter.items.size() - imageList.size(), imageList.size());
                    }
                } else if ((owner.featuredItems == null || owner.featuredItems.size() == 0)
                        && (owner.items == null || owner.items.size() == 0)) {
                    // Nothing was appended and both lists are empty, so the empty view replaces
                    // the error view, provided both views exist.
                    if (owner.items == null || owner.items.size() == 0) {
                        if (owner.emptyView != null && owner.errorView != null) {
                            owner.emptyView.setVisibility(View.VISIBLE);
                            owner.errorView.setVisibility(View.GONE);
                        }
                    } else {
                        owner.clearErrorState();
                    }
                } else {
                    // Some content is already present, so the error state is cleared and
                    // handlePageState decides with isNextPage.
                    owner.clearErrorState();
                    ImageListFragment.handlePageState(owner, page, pageResponse.getData().getIsNextPage());
                }
            } else if (imageList != null
                    && imageList.size() > 0
                    && owner.imageAdapter != null) {
                // Later pages skip the catalog merge and the animation. The insert range is read
                // from imageAdapter.items after appending to owner.items, so both must be the same
                // list for the start index to be right.
                owner.items.addAll(imageList);
                owner.imageAdapter.notifyItemRangeInserted(owner.imageAdapter.items.size() - imageList.size(), imageList.size());
            }
        }

        if (owner.imageAdapter != null) {
            // isNextPage was null-checked above, so this unboxing cannot throw; for example, page
            // 3 with more pages sets nextPage to 4.
            if (pageResponse.getData().getIsNextPage()) {
                owner.imageAdapter.nextPage = page + 1;
                owner.imageAdapter.hasMore = Boolean.TRUE;
            } else {
                owner.imageAdapter.hasMore = Boolean.FALSE;
            }
        }
    }
}
