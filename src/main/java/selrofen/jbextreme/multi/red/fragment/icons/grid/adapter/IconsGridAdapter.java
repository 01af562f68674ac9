/*
 * A grid adapter that keeps the list it is given and hands getView to the callbacks, passing only
 * the position and the recycled view. The list is kept by reference, so changes made to it later
 * show after notifyDataSetChanged.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * An adapter over a list of drawable ids whose rows are built by the callbacks.
 */
public final class IconsGridAdapter extends BaseAdapter {

    private final IconsAdapterCallbacks callbacks;
    private final ArrayList items;

    public IconsGridAdapter(IconsAdapterCallbacks callbacks, Context context, ArrayList items) {
        this.callbacks = callbacks;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions; hasStableIds keeps BaseAdapter's false.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return callbacks.getItemView(position, convertView);
    }
}
