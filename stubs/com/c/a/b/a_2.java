// Stand-in for ListViewAnimations AnimationAdapter: a pass-through wrapper that hands every call
// on to the adapter it wraps and passes on its data changes.
package com.c.a.b;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public abstract class a_2 extends BaseAdapter {
    protected final BaseAdapter decorated;

    public a_2(BaseAdapter adapter) {
        decorated = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    // setAbsListView: the pass-through has no animation that needs the list.
    public void a(AbsListView listView) {
    }

    @Override
    public int getCount() {
        return decorated.getCount();
    }

    @Override
    public Object getItem(int position) {
        return decorated.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return decorated.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return decorated.getView(position, convertView, parent);
    }
}
