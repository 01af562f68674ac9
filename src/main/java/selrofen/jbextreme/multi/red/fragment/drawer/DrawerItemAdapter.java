/*
 * Builds the left navigation drawer's rows from DrawerEntry objects, choosing a layout by each
 * entry's view type: 0 gives a section label, 1 an icon item with label and icon, 2 a fixed
 * header. Rows are recycled through ListView's convertView, and holders kept in the view tag spare
 * later lookups. Sections and headers report themselves disabled, so only icon items take taps.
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
 * Adapter for navigation drawer items.
 */
public final class DrawerItemAdapter extends ArrayAdapter<DrawerEntry> {

    public DrawerItemAdapter(Context context, DrawerEntry[] data) {
        // The layout given to super is only used by ArrayAdapter's own getView, which this class
        // overrides.
        super(context, R.layout.activity_drawer_item_left, data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every getItemViewType result to lie in 0 to count-1, so this must stay
        // above the highest entry type, 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView recycles rows per type, so a convertView always comes from a row of the same
        // type, which keeps the tag casts below valid.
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
        ItemViewHolder itemHolder = null;
        SectionViewHolder sectionHolder = null;
        
        DrawerEntry item = getItem(position);
        // Type 1 is cast to IconItem and type 0 to SectionItem; an entry whose type disagrees with
        // its class throws ClassCastException here.
        if (item.getViewType() == 1) {
            IconItem iconItem = (IconItem) item;
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_item_left, parent, false);
                TextView label = ((TextView) itemView.findViewById(R.id.navmenuitem_label));
                
                ImageView icon = ((ImageView) itemView.findViewById(R.id.navmenuitem_icon));
                itemHolder = new ItemViewHolder();
                itemHolder.label = label;
                itemHolder.icon = icon;
                itemView.setTag(itemHolder);
            } else {
                itemView = convertView;
            }

            // A freshly inflated view got its holder above; a recycled one carries it in its tag.
            if (itemHolder == null)
                itemHolder = (ItemViewHolder) itemView.getTag();

            itemHolder.label.setText(iconItem.title);
            itemHolder.icon.setImageResource(iconItem.icon);
        } else if (item.getViewType() == 0) {
            SectionItem sectionItem = (SectionItem) item;
            // load convertView if it isn't loaded
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_section, parent, false);
                TextView label = ((TextView) itemView.findViewById(R.id.navmenusection_label));
                sectionHolder = new SectionViewHolder(this);
                sectionHolder.label = label;
                itemView.setTag(sectionHolder);
            } else {
                itemView = convertView;
            }
            if (sectionHolder == null)
                sectionHolder = (SectionViewHolder) itemView.getTag();

            sectionHolder.label.setText(sectionItem.title);
        } else if (item.getViewType() == 2) {
            // Header rows show what the layout holds; the entry's title is not bound.
            if (convertView == null) {
                itemView = inflater.inflate(R.layout.activity_drawer_header_left, parent, false);
            } else {
                itemView = convertView;
            }
        }

        return itemView;
    }

    public Context context;
    private LayoutInflater inflater;
}
