/*
 * GridView that turns item clicks into position-only callbacks and accepts a row count without
 * using it.
 */
package selrofen.jbextreme.multi.red.wallpaper.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of the adapter's tiles. It scrolls vertically, so the column count lays the tiles out.
 */
public class TwoWayGridView extends GridView
{
	public TwoWayGridView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Present so that callers can set rows; the call changes nothing.
	 */
	public void setNumRows(final int rows)
	{
		// The grid scrolls vertically: a row count has nothing to lay out.
	}

	/**
	 * Hands each item click on to the listener as the tile's position.
	 */
	public void setOnItemClickListener(final GridItemClickListener listener)
	{
		// This overloads GridView's own setter with a different parameter type; the wrapper drops
		// the view and id and passes on only the position.
		super.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
			{
				listener.onWallpaperClick(position);
			}
		});
	}
}
