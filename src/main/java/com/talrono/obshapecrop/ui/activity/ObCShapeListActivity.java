package com.talrono.obshapecrop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AnalyticsBundleFactory;
import unnamed.ApiEndpoints;
import unnamed.ApiRequest;
import unnamed.AppSettings;
import unnamed.BackgroundRequest;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.DispatchRunnable4;
import unnamed.GsonProvider;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.ItemActionListener;
import unnamed.ShapeList;
import unnamed.ShapeListAdapter;
import unnamed.ShapeListErrorListener;
import unnamed.ShapeSettings;
import unnamed.Sticker2;
import unnamed.StickerResponse;

/**
 * The shape catalogue of "crop to shape": a grid of shapes from the content server, loaded a page
 * at a time as the person scrolls. Picking a shape opens the shape crop screen with it; the
 * cropped picture it returns goes back to the screen that opened this one (result 31122018 with
 * CSHAPE_PATH).
 */
public class ObCShapeListActivity extends BaseActivity {
    /** Result code of a finished shape crop. */
    public static final int RESULT_SHAPE_CROPPED = 31122018;
    private static final int REQUEST_SHAPE_CROP = 1713;
    private static final int PAGE_SIZE = 30;

    public final ArrayList shapeList = new ArrayList();
    public ShapeListAdapter shapeAdapter;
    /** The screen's root view, where messages are shown. */
    public View c;
    public RecyclerView recyclerView;
    public View progressView;
    public TextView emptyView;
    public boolean isLoading;
    public boolean hasNextPage = true;
    public int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_shape_list);
        c = findViewById(R.id.layShapeListRoot);
        recyclerView = findViewById(R.id.listShapes);
        progressView = findViewById(R.id.progressShapes);
        emptyView = findViewById(R.id.txtShapesEmpty);
        findViewById(R.id.btnShapeListBack).setOnClickListener(v -> finish());

        shapeAdapter = new ShapeListAdapter();
        shapeAdapter.activity = this;
        shapeAdapter.ownerActivity = this;
        shapeAdapter.items = shapeList;
        shapeAdapter.imageLoader = new ImageLoader(this);
        shapeAdapter.selectListener = ShapeSettings.getInstance().owner;
        shapeAdapter.progressListener = new ItemActionListener(this, 13);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The loading and refresh rows take the whole width.
                return shapeAdapter.getItemViewType(position) == 0 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shapeAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || isLoading || !hasNextPage) {
                    return;
                }
                if (layoutManager.findLastVisibleItemPosition() >= shapeList.size() - 3) {
                    // A loading row shows while the next page loads; DispatchRunnable4 kind 13
                    // drops it again and requests the page.
                    isLoading = true;
                    shapeList.add(null);
                    shapeAdapter.notifyItemInserted(shapeList.size() - 1);
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(currentPage + 1, 13, new ItemActionListener(ObCShapeListActivity.this, 13)));
                }
            }
        });
        loadShapes(1, Boolean.FALSE);
    }

    /** Requests a page of shapes; isLoadMore is true when it is appended to the shapes shown. */
    public void loadShapes(int page, Boolean isLoadMore) {
        isLoading = true;
        if (page == 1 && shapeList.isEmpty() && progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        String token = ShapeSettings.getInstance().sessionToken;
        if (token == null || token.isEmpty()) {
            token = AppSettings.getListInstance().getSessionToken();
        }
        BackgroundRequest body = new BackgroundRequest();
        body.setPage(page);
        body.setItemCount(PAGE_SIZE);
        body.setCatalogId(ShapeSettings.getInstance().shapeSubCategoryId);
        body.setIsCacheEnable(0);
        String json = GsonProvider.getGson().toJson(body, BackgroundRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        if (token != null && !token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }
        final int requestedPage = page;
        ApiRequest<StickerResponse> request = new ApiRequest<>(ApiEndpoints.getImagesByCatalogIdV3Url, json, StickerResponse.class, headers,
                response -> onPageLoaded(requestedPage, response),
                new ShapeListErrorListener(this, page, token));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis, 1, 1));
        BundleUtils.addToRequestQueue(this, request);
    }

    private void onPageLoaded(int page, StickerResponse response) {
        if (!AnalyticsBundleFactory.isContextAlive(this)) {
            return;
        }
        isLoading = false;
        removeTrailingRows();
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (page == 1) {
            shapeList.clear();
        }
        if (response != null && response.getData() != null && response.getData().getStickerList() != null) {
            for (Sticker2 sticker : response.getData().getStickerList()) {
                shapeList.add(toShape(sticker));
            }
            hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        } else {
            hasNextPage = false;
        }
        currentPage = page;
        shapeAdapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(shapeList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private static ShapeList.ShapeItem toShape(ImageItem image) {
        ShapeList.ShapeItem shape = new ShapeList.ShapeItem();
        shape.setImgId(image.getImgId());
        shape.setOriginalImg(image.getOriginalImg());
        shape.setCompressedImg(image.getCompressedImg());
        shape.setIsFree(image.getIsFree());
        return shape;
    }

    /** Drops the loading row and the refresh row at the end of the list, if present. */
    private void removeTrailingRows() {
        while (!shapeList.isEmpty()) {
            Object last = shapeList.get(shapeList.size() - 1);
            boolean refreshRow = last instanceof ShapeList.ShapeItem && ((ShapeList.ShapeItem) last).getImgId() != null
                    && ((ShapeList.ShapeItem) last).getImgId() == ShapeList.ShapeItem.REFRESH_ROW_ID;
            if (last != null && !refreshRow) {
                return;
            }
            shapeList.remove(shapeList.size() - 1);
            shapeAdapter.notifyItemRemoved(shapeList.size());
        }
    }

    /** A page failed with a bad request: loading stops. */
    public void p(Integer page) {
        isLoading = false;
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** The session had expired and a new token was stored: the page is requested again. */
    public void q(Integer page) {
        loadShapes(page == null ? 1 : page, page != null && page > 1);
    }

    /**
     * A page failed: the loading row goes; on later pages a refresh row is offered (when
     * showRefresh), on the first page the empty text shows.
     */
    public static void n(ObCShapeListActivity activity, Integer page, boolean showRefresh) {
        activity.isLoading = false;
        activity.removeTrailingRows();
        if (activity.progressView != null) {
            activity.progressView.setVisibility(View.GONE);
        }
        if (page != null && page > 1 && showRefresh) {
            ShapeList.ShapeItem refresh = new ShapeList.ShapeItem();
            refresh.setImgId(ShapeList.ShapeItem.REFRESH_ROW_ID);
            activity.shapeList.add(refresh);
            activity.shapeAdapter.notifyItemInserted(activity.shapeList.size() - 1);
            activity.shapeAdapter.pageIndex = page;
        } else if (activity.shapeList.isEmpty() && activity.emptyView != null) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** A shape was picked: the crop screen opens with it and the picture to crop. */
    public void onShapeSelected(int position, ShapeList.ShapeItem item) {
        if (item == null || item.getOriginalImg() == null) {
            return;
        }
        Intent intent = new Intent(this, ObCShapeMainActivity.class);
        intent.putExtra(ObCShapeMainActivity.EXTRA_SHAPE_URL, item.getOriginalImg());
        intent.putExtra(ObCShapeMainActivity.EXTRA_IMAGE_PATH, ShapeSettings.getInstance().cropPath);
        startActivityForResult(intent, REQUEST_SHAPE_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHAPE_CROP && resultCode == RESULT_SHAPE_CROPPED && data != null) {
            setResult(RESULT_SHAPE_CROPPED, data);
            finish();
        } else if (requestCode == REQUEST_SHAPE_CROP && resultCode == Activity.RESULT_CANCELED) {
            // The person came back to choose another shape.
            shapeAdapter.notifyDataSetChanged();
        }
    }
}
