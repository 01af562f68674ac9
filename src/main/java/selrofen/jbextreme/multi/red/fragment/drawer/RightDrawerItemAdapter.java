/*
 * Builds the right navigation drawer's rows from DrawerEntry objects, using the right-side item
 * and header layouts: type 0 becomes a section label, type 1 an icon row with label and icon, type
 * 2 a fixed header. ListView hands back recycled views through convertView, and the holder saved
 * in each view's tag is reused to rebind. Sections and headers are reported as disabled, leaving
 * only icon items tappable.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

/**
 * Adapter for right navigation drawer items.
 */
public final class RightDrawerItemAdapter extends ArrayAdapter<DrawerEntry> {

    public RightDrawerItemAdapter(Context context, DrawerEntry[] data) {
        // The resource passed to super matters only to ArrayAdapter's default getView, which is
        // overridden here.
        super(context, R.layout.activity_drawer_item_right, data);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must remain greater than every type getItemViewType returns, since ListView sorts
        // recycled rows into that many bins.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Keying recycling on the entry type guarantees that convertView was built for the same
        // type, so the holder casts below hold.
        return getItem(position).getViewType();
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isSelectable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // load convertView if it isn't loaded
        View itemView = null;
        RightItemViewHolder itemHolder = null;
        RightSectionViewHolder sectionHolder = null;
        
        DrawerEntry item = getItem(position);
        // Relies on type 1 entries being IconItem and type 0 entries being SectionItem; any
        // mismatch fails at the cast.
        if (item.getViewType() == 1) {
            IconItem iconItem = (IconItem) item;
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_item_right, parent, false);
                TextView label = ((TextView) itemView.findViewById(R.id.navmenuitem_label));
                
                ImageView icon = ((ImageView) itemView.findViewById(R.id.navmenuitem_icon));
                itemHolder = new RightItemViewHolder();
                itemHolder.label = label;
                itemHolder.icon = icon;
                itemView.setTag(itemHolder);
            } else {
                itemView = convertView;
            }
            // Only a recycled view needs its holder fetched from the tag.
            if (itemHolder == null)
                itemHolder = (RightItemViewHolder) itemView.getTag();
            itemHolder.label.setText(iconItem.title);
            itemHolder.icon.setImageResource(iconItem.icon);
        } else if (item.getViewType() == 0) {
            SectionItem sectionItem = (SectionItem) item;
            // load convertView if it isn't loaded
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_section, parent, false);
                TextView label = ((TextView) itemView.findViewById(R.id.navmenusection_label));
                sectionHolder = new RightSectionViewHolder(this);
                sectionHolder.label = label;
                itemView.setTag(sectionHolder);
            } else {
                itemView = convertView;
            }
            if (sectionHolder == null)
                sectionHolder = (RightSectionViewHolder) itemView.getTag();

            sectionHolder.label.setText(sectionItem.title);
        } else if (item.getViewType() == 2) {
            // The header layout is shown as is, without binding the entry's title.
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_header_right, parent, false);
            } else {
                itemView = convertView;
            }
        }

        return itemView;
    }

    private LayoutInflater inflater;
}
