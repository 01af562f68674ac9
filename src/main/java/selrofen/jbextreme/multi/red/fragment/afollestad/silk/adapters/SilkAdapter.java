/*
 * Base list adapter that keeps items in a list it owns. Subclasses supply only getRowView, and
 * getView passes it the position, the recycled view and the stored item. Items are appended only
 * through add.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Keeps the items in the order added and builds each row through getRowView(int, View, item).
 * SilkListView keeps scrollState up to date.
 */
public abstract class SilkAdapter extends BaseAdapter {

    public int scrollState;
    private final ArrayList<SilkItem> items = new ArrayList<SilkItem>();

    public abstract View getRowView(int index, View recycled, SilkItem item);

    public void add(SilkItem item) {
        // Tells attached lists to re-read the count and redraw, so each added item shows right
        // away.
        items.add(item);
        notifyDataSetChanged();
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
        // Ids are just positions, so an item's id changes if items before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, items.get(position));
    }
}
