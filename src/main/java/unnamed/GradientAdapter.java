/*
 * Adapter that shows each GradientColor as a swatch. In angleMode it draws a linear gradient at
 * the stored angle, and otherwise a radial gradient whose radius falls back to 100 when none is
 * set. Each row's click goes to a ShowMeClickListener that carries the adapter, the position, the
 * gradient and the value 2.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

public final class GradientAdapter extends RecyclerView.Adapter {
    /**
     * The list of GradientColor items. A null list shows zero rows.
     */
    public final ArrayList gradients;
    /**
     * Picks linear drawing (true) or radial drawing (false) for every row.
     */
    public final boolean angleMode;
    public ItemClickListener listener;

    public GradientAdapter(Activity activity, ArrayList gradients, boolean angleMode) {
        new ArrayList();
        this.gradients = gradients;
        this.angleMode = angleMode;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (AppUtils.isContextAlive(activity)) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.gradients;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof GradientViewHolder) {
            GradientViewHolder holder = (GradientViewHolder) viewHolder;
            GradientColor obColorGradient = (GradientColor) this.gradients.get(i);
            GradientColor obGradientColors = obColorGradient;
            Log.i("GradientAdapter", "onBindViewHolder: obGradientColor " + obColorGradient);
            // At least two colours are needed. With fewer, the recycled view keeps whatever
            // drawable it last showed.
            if (!(obGradientColors == null || obGradientColors.getColorList() == null || obGradientColors.getColorList().length < 2)) {
                if (this.angleMode) {
                    GradientDrawableBuilder builder = GradientDrawableBuilder.linear();
                    builder.angle(obGradientColors.getAngle());
                    builder.colors(AppUtils.parseColorArray(obGradientColors.getColorList()));
                    builder.into(holder.gradientView);
                } else {
                    // A radius of zero or less is replaced by 100 and written back into the list
                    // item itself, so later binds see 100.
                    if (obGradientColors.getGradientRadius() > 0.0f) {
                        obGradientColors.setGradientRadius(obGradientColors.getGradientRadius());
                    } else {
                        obGradientColors.setGradientRadius(100.0f);
                    }
                    GradientDrawableBuilder builder2 = GradientDrawableBuilder.radial(obGradientColors.getGradientRadius());
                    builder2.colors(AppUtils.parseColorArray(obGradientColors.getColorList()));
                    builder2.into(holder.gradientView);
                }
            }
            // The click listener is attached even when the gradient was null or not drawn.
            holder.itemView.setOnClickListener(new ShowMeClickListener(this, i, obGradientColors, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder's gradientView is looked up here once, so onBindViewHolder does not search
        // the view tree.
        View inflate = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient_dialog, null);
        GradientViewHolder holder = new GradientViewHolder(inflate);
        holder.gradientView = (ImageFilterView) inflate.findViewById(R.id.color_picker_view);
        return holder;
    }
}
