/*
 * Presents one adapter to both list and spinner widgets: items, ids, views and observer
 * registration all come from spinnerAdapter, while per-item enabled state comes from listAdapter.
 * Both public fields may be null, and each method then falls back to a fixed default instead of
 * delegating.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class CompositeAdapter
    implements ListAdapter, SpinnerAdapter
{

    public SpinnerAdapter spinnerAdapter;
    public ListAdapter listAdapter;

    @Override
    public final boolean areAllItemsEnabled()
    {
        // A missing listAdapter means every item is treated as enabled.
        return listAdapter == null || listAdapter.areAllItemsEnabled();
    }

    @Override
    public final int getCount()
    {
        // With no spinnerAdapter the count is 0, so isEmpty reports true.
        return spinnerAdapter != null ? spinnerAdapter.getCount() : 0;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        return spinnerAdapter == null ? null : spinnerAdapter.getDropDownView(i, view, viewgroup);
    }

    @Override
    public final Object getItem(int i)
    {
        return spinnerAdapter != null ? spinnerAdapter.getItem(i) : null;
    }

    @Override
    public final long getItemId(int i)
    {
        return spinnerAdapter != null ? spinnerAdapter.getItemId(i) : -1L;
    }

    @Override
    public final int getItemViewType(int i)
    {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // The collapsed view is the drop-down view, which is why a single view type is reported.
        return getDropDownView(i, view, viewgroup);
    }

    @Override
    public final int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public final boolean hasStableIds()
    {
        return spinnerAdapter != null && spinnerAdapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty()
    {
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int i)
    {
        return listAdapter == null || listAdapter.isEnabled(i);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver datasetobserver)
    {
        // Observers registered while spinnerAdapter is null are dropped, and reassigning the field
        // does not carry existing observers over.
        if (spinnerAdapter != null)
        {
            spinnerAdapter.registerDataSetObserver(datasetobserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver datasetobserver)
    {
        if (spinnerAdapter != null)
        {
            spinnerAdapter.unregisterDataSetObserver(datasetobserver);
        }
    }
}
