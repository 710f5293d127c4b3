/*
 * Holds a layout anchor: an adapter position, the pixel coordinate it should sit at, whether
 * layout fills from the end, and a validity flag. reset marks it unset, with position -1 and
 * coordinate Integer.MIN_VALUE. The assign methods fill coordinate from the shared
 * orientationHelper, which must be set first, either from the helper alone or from a child view.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public int coordinate;
    public boolean layoutFromEnd;
    public int position;
    public OrientationHelper orientationHelper;
    public boolean valid;

    public AnchorInfo() {
        this.reset();
    }

    /**
     * Takes g() when filling from the end and k() otherwise; position is left unchanged.
     */
    public final void assignCoordinate() {
        int i;
        if (this.layoutFromEnd) {
            i = this.orientationHelper.g();
        } else {
            i = this.orientationHelper.k();
        }
        this.coordinate = i;
    }

    /**
     * From the end the coordinate is b(view) + m(), otherwise e(view), and position is recorded
     * either way.
     */
    public final void assignFromView(int position, View paramView) {
        if (this.layoutFromEnd) {
            int end = this.orientationHelper.b(paramView);
            this.coordinate = this.orientationHelper.m() + end;
        } else {
            this.coordinate = this.orientationHelper.e(paramView);
        }
        this.position = position;
    }

    /**
     * When m() is zero or positive this is plain assignFromView. Otherwise, from the end, j = g()
     * - m() - b(view) and the coordinate starts at g() - j. E.g. g() 1000, m() -20 and b(view) 900
     * give j 120 and coordinate 880. It is raised by at most j only when j is positive and the
     * computed overflow is negative.
     */
    public final void assignFromViewWithPadding(int position, View paramView) {
        int i = this.orientationHelper.m();
        if (i >= 0) {
            this.assignFromView(position, paramView);
            return;
        }
        this.position = position;
        int j;
        int k;
        int m;
        if (this.layoutFromEnd) {
            j = this.orientationHelper.g() - i - this.orientationHelper.b(paramView);
            this.coordinate = (this.orientationHelper.g() - j);
            if (j > 0) {
                k = this.coordinate;
                int n = this.orientationHelper.c(paramView);
                k -= n;
                n = this.orientationHelper.k();
                m = this.orientationHelper.e(paramView) - n;
                i = Math.min(m, 0);
                int overflow = n + i;
                overflow = k - overflow;
                if (overflow < 0) {
                    i = this.coordinate;
                    this.coordinate = (i + Math.min(j, -overflow));
                }
            }
        } else {
            // From the start the coordinate begins at e(view) and is lowered by at most e(view) -
            // k(), and only when that difference is positive and k is negative.
            j = this.orientationHelper.e(paramView);
            int i1 = j - this.orientationHelper.k();
            this.coordinate = j;
            if (i1 > 0) {
                m = this.orientationHelper.c(paramView) + j;
                j = this.orientationHelper.g() - i - this.orientationHelper.b(paramView);
                k = this.orientationHelper.g() - Math.min(0, j) - m;
                if (k < 0) {
                    this.coordinate -= Math.min(i1, -k);
                }
            }
        }
    }

    /**
     * Clears only the anchor values; orientationHelper is kept for the next pass.
     */
    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        String str = "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
        return str;
    }
}
