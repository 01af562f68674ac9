package selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.b.a_2;

/**
 * Keeps the items in the order added and builds each row through a(int, View, item).
 * SilkListView keeps scrollState up to date.
 */
public abstract class SilkAdapter extends BaseAdapter {

    public int scrollState;
    private final ArrayList<a_2> items = new ArrayList<a_2>();

    public abstract View a(int index, View recycled, a_2 item);

    public void add(a_2 item) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return a(position, convertView, items.get(position));
    }
}
