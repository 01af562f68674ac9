/*
 * Base fragment that inflates a layout holding a TwoWayGridView and later fills it with
 * wallpapers. It acts as the ViewFactory for each cell and as the grid's click listener, and
 * subclasses supply the cell views and click handling. showWallpapers relies on the gridView field
 * set in onCreateView.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.wallpaper.core.ui.GridItemClickListener;
import selrofen.jbextreme.multi.red.wallpaper.core.ui.TwoWayGridView;

import java.util.ArrayList;

public abstract class WallpaperFragment extends Fragment
      implements AdapterView.OnItemLongClickListener, ViewFactory, GridItemClickListener
{

   private TwoWayGridView gridView;
   private View rootView;
   private WallpaperAdapter adapter;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
      {

		super.onCreateView(inflater, container, savedInstanceState);

		// With no container, gridView stays null, so showWallpapers can only be used when a
		// container was given.
		if (container == null)
			return null;

		this.rootView = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_wallpaper_grid_base, container, false);
		this.gridView = (TwoWayGridView) this.rootView.findViewById(selrofen.jbextreme.multi.red.R.id.grid);

		return this.rootView;
	}

    public final void showWallpapers(ArrayList list)
      {
      // Each call builds a new adapter, replacing the previous list entirely; a null list shows an
      // empty grid.
      adapter = new WallpaperAdapter(this, this.mActivity, list);

      this.gridView.setAdapter(this.adapter);
      
      // The same integer resource sets both the column count and the row count.
      this.gridView.setNumColumns(this.getResources().getInteger(selrofen.jbextreme.multi.red.R.integer.column_count_wallpaper));
      this.gridView.setNumRows(this.getResources().getInteger(selrofen.jbextreme.multi.red.R.integer.column_count_wallpaper));

      this.gridView.setOnItemClickListener(this);
      
      // Only plain clicks reach the grid listener; long clicks are turned off.
      this.gridView.setLongClickable(false);
      this.gridView.setClickable(true);
   }
}
