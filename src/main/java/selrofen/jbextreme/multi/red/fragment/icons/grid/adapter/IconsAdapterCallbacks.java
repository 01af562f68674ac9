/*
 * Lets IconsGridAdapter hand row building to its owner, which supplies and recycles the views.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid.adapter;

import android.view.View;

/**
 * Builds the row for a position, reusing convertView when it is not null.
 */
public interface IconsAdapterCallbacks {
    View getItemView(int position, View convertView);
}
