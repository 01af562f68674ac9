/*
 * Adapter over an untyped list that hands every row and drop-down view to a ViewFactory. With no
 * factory it returns an empty LinearLayout instead. A null list is replaced by an empty one at
 * construction, so the count is 0 rather than an error. Item ids are simply the positions.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class WallpaperAdapter extends BaseAdapter
      implements SpinnerAdapter
{
	private final LayoutInflater inflater;
	private final ViewFactory viewFactory;

	private ArrayList items;

	private final String tag = "Adapter";

	public WallpaperAdapter(final ViewFactory factory, final Activity activity, ArrayList list)
      {
		if (list == null) list = new ArrayList();
		this.items = list;

		// The inflater is taken from the activity once and passed to every createView call.
		this.inflater = LayoutInflater.from(activity);

		this.viewFactory = factory;
	}

    @Override
	public final int getCount() 
      {
		return this.items != null ? this.items.size() : 0;
	}

    @Override
	public final Object getItem(int position) 
      {
		// A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
		return this.items != null ? this.items.get(position) : null;
	}

    @Override
	public final long getItemId(int position) 
      {
		return this.items != null ? position : 0;
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent)
      {

      // List rows and drop-down rows come from the same factory call, so a spinner shows the same
      // layout as the grid.
      if (this.viewFactory != null)
		return this.viewFactory.createView(position, convertView, parent, this.inflater);
      else
		return new LinearLayout(this.inflater.getContext());
	}

    @Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent)
      {
      if (this.viewFactory != null)
		return this.viewFactory.createView(position, convertView, parent, this.inflater);
      else
        return new LinearLayout(this.inflater.getContext());
	}
}
