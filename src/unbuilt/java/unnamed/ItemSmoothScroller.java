/*
 * Smooth-scrolls a LinearLayoutManager's list to a target item at a speed tied to screen density.
 * Once the target view is found, onTargetFound measures how far it must move on each axis the
 * manager can scroll. It uses one of three offset helpers, chosen by the int stored at
 * construction, and then gives those distances and a deceleration time to the scroll action.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ItemSmoothScroller extends ChainInfo {
    /**
     * Used only as a selector in onTargetFound: 1 picks ScrollOffsetUtils, 0 picks
     * AnalyticsBundleFactory, and any other value picks DisplayUtils.
     */
    public final int firstItemDistanceX;
    public final LinearLayoutManager layoutManager;

    public ItemSmoothScroller(Context context, LinearLayoutManager linearLayoutManager, int i) {
        super(context);
        this.firstItemDistanceX = i;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel falls as density rises, so time per inch stays fixed: 120/480 = 0.25 at
        // 480 dpi and 120/160 = 0.75 at 160 dpi, both 120 per inch.
        return 120.0f / displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(View view, RecyclerViewState recyclerViewState, androidx.recyclerview.widget.m action) {
        // Every branch returns, so placing the default label between case 1 and case 0 changes
        // nothing about which code runs.
        switch (firstItemDistanceX) {
            case 1:
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                // An axis the manager cannot scroll keeps 0, so the scroll never moves along it.
                int[] distances = new int[2];
                if (linearLayoutManager.canScrollHorizontally()) {
                    distances[0] = ScrollOffsetUtils.calculateOffset(linearLayoutManager, view, new ChildOffsetCalculator(linearLayoutManager, 0));
                }
                if (linearLayoutManager.canScrollVertically()) {
                    distances[1] = ScrollOffsetUtils.calculateOffset(linearLayoutManager, view, new ChildOffsetCalculator(linearLayoutManager, 0));
                }
                int dx = distances[0];
                int dy = distances[1];
                // Duration follows the larger axis distance, e.g. dx = -300 and dy = 40 give 300
                // pixels; when the resulting time is not positive the action is left untouched.
                int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (calculateTimeForDeceleration > 0) {
                    action.b(dx, dy, this.mDecelerateInterpolator, calculateTimeForDeceleration);
                    return;
                }
                return;
            default:
                LinearLayoutManager linearLayoutManager2 = this.layoutManager;
                int[] distances2 = new int[2];
                // Same steps as case 1, but the offsets come from DisplayUtils.
                if (linearLayoutManager2.canScrollHorizontally()) {
                    distances2[0] = DisplayUtils.calculateOffset(linearLayoutManager2, view, new ChildOffsetCalculator(linearLayoutManager2, 0));
                }
                if (linearLayoutManager2.canScrollVertically()) {
                    distances2[1] = DisplayUtils.calculateOffset(linearLayoutManager2, view, new ChildOffsetCalculator(linearLayoutManager2, 0));
                }
                int dx2 = distances2[0];
                int dy2 = distances2[1];
                int calculateTimeForDeceleration2 = calculateTimeForDeceleration(Math.max(Math.abs(dx2), Math.abs(dy2)));
                if (calculateTimeForDeceleration2 > 0) {
                    action.b(dx2, dy2, this.mDecelerateInterpolator, calculateTimeForDeceleration2);
                    return;
                }
                return;
            case 0:
                LinearLayoutManager linearLayoutManager3 = this.layoutManager;
                int[] distances3 = new int[2];
                // Same steps again, with the offsets from AnalyticsBundleFactory.
                if (linearLayoutManager3.canScrollHorizontally()) {
                    distances3[0] = AnalyticsBundleFactory.calculateOffset(linearLayoutManager3, view, new ChildOffsetCalculator(linearLayoutManager3, 0));
                }
                if (linearLayoutManager3.canScrollVertically()) {
                    distances3[1] = AnalyticsBundleFactory.calculateOffset(linearLayoutManager3, view, new ChildOffsetCalculator(linearLayoutManager3, 0));
                }
                int dx3 = distances3[0];
                int dy3 = distances3[1];
                int calculateTimeForDeceleration3 = calculateTimeForDeceleration(Math.max(Math.abs(dx3), Math.abs(dy3)));
                if (calculateTimeForDeceleration3 > 0) {
                    action.b(dx3, dy3, this.mDecelerateInterpolator, calculateTimeForDeceleration3);
                    return;
                }
                return;
        }
    }
}
