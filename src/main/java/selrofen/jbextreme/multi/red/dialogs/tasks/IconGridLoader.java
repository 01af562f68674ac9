/*
 * An AsyncTask that copies DocksStore.icons on a worker thread and, back on the UI thread, sets a
 * grid adapter over that copy. The public context field must be set before execute, because
 * getView builds each ImageView with it. Every cell fills its column's width and is as tall as the
 * grid's requested column width.
 */
package selrofen.jbextreme.multi.red.dialogs.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import selrofen.jbextreme.multi.red.icons.core.DocksStore;

import java.util.ArrayList;

/**
 * Fills the changelog's icon grid with the app's icons (DocksStore.icons), one square image per
 * cell of the grid's column width.
 */
public final class IconGridLoader extends AsyncTask<Void, Void, ArrayList<Integer>> {
    public Context context;
    private final GridView grid;

    public IconGridLoader(GridView grid) {
        this.grid = grid;
    }

    @Override
    protected final ArrayList<Integer> doInBackground(Void... params) {
        // A copy, so the adapter's list stays as it was when the task ran even if DocksStore.icons
        // changes later.
        return new ArrayList<Integer>(DocksStore.icons);
    }

    @Override
    protected final void onPostExecute(final ArrayList<Integer> icons) {
        // Read once on the UI thread. getRequestedColumnWidth is the width asked of the grid, not
        // the measured one, so cells are square only when columns actually get that width.
        final int size = grid.getRequestedColumnWidth();
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size();
            }

            @Override
            public Object getItem(int position) {
                return icons.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The drawable id doubles as the item id.
                return icons.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                // Layout params and scale type are set only on a newly made view; a recycled one
                // keeps them and only has its image replaced.
                if (image == null) {
                    image = new ImageView(context);
                    image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                image.setImageResource(icons.get(position));
                return image;
            }
        });
    }
}
