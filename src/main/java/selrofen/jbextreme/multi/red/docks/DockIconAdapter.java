/*
 * Supplies a list with one image cell per drawable named in the string array R.array.dock_pack.
 * The constructor resolves each name to a drawable ID in the app's package and keeps only the
 * names that resolve. getView then shows the ID at each position as the background of a new or
 * recycled ImageView. Item IDs are simply positions.
 */
package selrofen.jbextreme.multi.red.docks;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import selrofen.jbextreme.multi.red.R;

import java.util.ArrayList;

final class DockIconAdapter extends BaseAdapter {
	
    /**
     * Holds boxed Integer drawable IDs in array order, so getItem returns an Integer and getView
     * can cast it back.
     */
    private ArrayList mIcons = new ArrayList();
    final Docks docks;

    public DockIconAdapter(final Docks docks) {
    	this.docks = docks;
        loadIcons(docks.getResources(), docks.getApplication().getPackageName());
    }

    @Override
    public final int getCount() {
        return mIcons.size();
    }

    @Override
    public final Object getItem(final int position) {
        return mIcons.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
                        final ViewGroup parent) {
    	
        View cell;
        // A null convertView means there is no recycled cell, so a new ImageView is made that
        // spans the parent's width and wraps its height.
        if (convertView == null) {
            cell = new ImageView(docks);
            
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        } else {
            cell = convertView;
        }
        // The icon is set as the background, not the image source, so it stretches to the cell's
        // bounds.
        cell.setBackgroundResource((Integer) mIcons.get(position));
        
        return cell;
    }

    private void loadIcons(final Resources res, String packageName) {
        String[] packs = res.getStringArray(R.array.dock_pack);
        int id;
        for (String pack : packs) {

            // getIdentifier returns 0 when no drawable has that name, so names "a", "missing", "b"
            // yield two entries and positions shift past the gap.
            id = res.getIdentifier(pack,
                    "drawable", packageName);
            if (id==0) {
                continue;
            }
            id = res.getIdentifier(pack,
                    "drawable", packageName);
            if ( id != 0) {
                mIcons.add(id);
            }
        }
    }
}
