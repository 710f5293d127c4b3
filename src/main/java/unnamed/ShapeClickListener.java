package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Tap on a shape cell of the shape list. A pro shape the user has not unlocked opens the
 * paywall through the crop page that opened the list; any other shape shows the cell's overlay
 * and is handed to the list screen, which crops the image to it.
 */
public final class ShapeClickListener implements View.OnClickListener {

    public final ShapeListAdapter adapter;
    public final int position;
    public final ShapeList.ShapeItem item;

    public ShapeClickListener(ShapeListAdapter adapter, int position, ShapeList.ShapeItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ShapeSettings settings = ShapeSettings.getInstance();
        boolean free = item.getIsFree() != null && item.getIsFree() == 1;
        if (!free && !settings.isUnlocked && !settings.purchasedAdFree) {
            Object host = adapter.activity;
            if (settings.fragment != null && host instanceof BaseActivity) {
                settings.fragment.openShapeCrop((BaseActivity) host, "", "", "crop_to_shape");
            }
            return;
        }
        if (adapter.activity != null && !((Activity) (Object) adapter.activity).isFinishing()) {
            adapter.activity.onShapeSelected(position, item);
        }
    }
}
