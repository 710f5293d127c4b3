/*
 * Routes data-set notifications to one target chosen by the type code given at construction. Code
 * 0 marks a ListAdapter2's data valid or invalid and refreshes it, 1 re-shows a DropDownPopupBase
 * only if it is showing and dismisses it on invalidation, 2 and 3 call a method on a
 * PageIndicatorView or a ViewPager, and other codes run a Callback2 on change. The target must be
 * of the class its code expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class ChangeObserver extends DataSetObserver {
    public final Object target;
    public final int type;

    public ChangeObserver(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((ListAdapter2) target).dataValid = true;
                ((ListAdapter2) target).notifyDataSetChanged();
                return;
            case 1:
                DropDownPopupBase dropDownPopupBase = (DropDownPopupBase) target;
                if (dropDownPopupBase.popup.isShowing()) {
                    dropDownPopupBase.show();
                    return;
                }
                return;
            case 2:
                Handler handler = PageIndicatorView.f;
                ((PageIndicatorView) target).g();
                return;
            case 3:
                ((ViewPager) target).f();
                return;
            default:
                super.onChanged();
                ((Callback2) target).invoke();
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public void onInvalidated() {
        // Code 2 has no case here, so a PageIndicatorView gets only the base onInvalidated call,
        // as does a Callback2 target.
        switch (this.type) {
            case 0:
                ((ListAdapter2) this.target).dataValid = false;
                ((ListAdapter2) this.target).notifyDataSetChanged();
                return;
            case 1:
                ((DropDownPopupBase) this.target).dismiss();
                return;
            case 3:
                ((ViewPager) this.target).f();
                return;
            default:
                super.onInvalidated();
                return;
        }
    }
}
