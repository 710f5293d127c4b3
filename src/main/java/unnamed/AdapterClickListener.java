package unnamed;

import android.view.View;

/** Click on an adapter row handled by ClickHandler2 of the same kind (28: font list "load more"). */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdapterClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ClickHandler2(target, kind).onClick(view);
    }
}
