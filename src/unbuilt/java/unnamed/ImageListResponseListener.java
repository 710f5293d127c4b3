package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Volley success handler that appends one page of search results to the fragment, skipping ids
 * already in its list.
 */
public final class ImageListResponseListener implements Response.Listener {
    public final ImageSearchFragment fragment;

    public ImageListResponseListener(ImageSearchFragment imageSearchFragment) {
        this.fragment = imageSearchFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ImageListResponse imageListResponse = (ImageListResponse) obj;
        ImageSearchFragment imageSearchFragment = this.fragment;
        // Loading UI is cleared before the lifecycle check, so it is hidden even when the result
        // is discarded.
        imageSearchFragment.hideLoading();
        View view = imageSearchFragment.frameLayout;
        if (view != null) {
            view.setVisibility(8);
        }
        // A result for a detached fragment or an invalid context is dropped without touching the
        // list or the empty/content views.
        if (!AnalyticsBundleFactory.isContextValid(imageSearchFragment.context) || !imageSearchFragment.isAdded()) {
            return;
        }
        if (imageListResponse != null && imageListResponse.getData() != null && imageListResponse.getData().getImageList() != null && imageListResponse.getData().getImageList().size() != 0) {
            imageListResponse.getData().getImageList().size();
            ArrayList<ImageListData.ImageItem> imageList = imageListResponse.getData().getImageList();
            ArrayList arrayList = new ArrayList();
            // The first page is taken whole, so duplicates inside a single page are not filtered.
            if (imageSearchFragment.imageItems.size() == 0) {
                arrayList.addAll(imageList);
            } else if (imageList != null && imageList.size() != 0) {
                Iterator<ImageListData.ImageItem> it = imageList.iterator();
                while (it.hasNext()) {
                    ImageListData.ImageItem next = it.next();
                    // Incoming items need a non-null id, because unboxing here throws otherwise.
                    // Existing items with a null id never count as matches.
                    int id = next.getId();
                    boolean exists = false;
                    Iterator<ImageListData.ImageItem> it2 = imageSearchFragment.imageItems.iterator();
                    while (it2.hasNext()) {
                        ImageListData.ImageItem next2 = it2.next();
                        if (next2 != null && next2.getId() != null && next2.getId().intValue() == id) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        arrayList.add(next);
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList(arrayList);
            if (arrayList2.size() > 0) {
                arrayList2.size();
                if (imageSearchFragment.imageItems != null && imageSearchFragment.adapter != null) {
                    ImageAdapter imageAdapter = imageSearchFragment.adapter;
                    int start = imageAdapter.items.size();
                    imageSearchFragment.imageItems.addAll(arrayList2);
                    imageAdapter.notifyItemRangeInserted(start, arrayList2.size());
                }
            }
        }
        // The empty or content view depends on the whole list, so a page of only duplicates, or a
        // null response, still shows earlier images.
        ArrayList<ImageListData.ImageItem> arrayList3 = imageSearchFragment.imageItems;
        if (arrayList3 != null) {
            if (arrayList3.size() > 0) {
                ImageSearchFragment.showImages(imageSearchFragment);
            } else {
                ImageSearchFragment.showEmptyView(imageSearchFragment);
            }
        } else {
            ImageSearchFragment.showEmptyView(imageSearchFragment);
        }
    }
}
