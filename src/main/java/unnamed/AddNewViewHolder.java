/*
 * Caches the child views of one "add new" row in a RecyclerView list, looked up by resource id
 * once in the constructor, together with the adapter that created the holder, so binding code can
 * reach them without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rollerbannermaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

public final class AddNewViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final AddImageAdapter adapter;

    public final ImageView addNewImg;

    public final ImageView proLabelAdd;

    public final MyCardView layoutAddNew;

    public final MaxHeightLinearLayout clickViewAddNew;

    public AddNewViewHolder(AddImageAdapter addImageAdapter, View view) {
        super(view);
        this.adapter = addImageAdapter;
        // Each cast assumes the layout holds a view of that class under this id.
        this.addNewImg = (ImageView) view.findViewById(R.id.addNewImg);
        this.layoutAddNew = (MyCardView) view.findViewById(R.id.layoutAddNew);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layAdd);
        this.clickViewAddNew = (MaxHeightLinearLayout) view.findViewById(R.id.clickViewAddNew);
        this.proLabelAdd = (ImageView) view.findViewById(R.id.proLabelAdd);
    }
}
