/*
 * Handles taps on the right drawer list. It looks up the entry in the activity's config, asks the
 * activity to select it by id, updates the checked rows of both drawer lists, sets the title and
 * closes the right drawer. All state it touches lives on the NavDrawerActivity passed in.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for when an item in the right navigation drawer is clicked.
 */
final class RightDrawerItemClickListener implements
        AdapterView.OnItemClickListener {
    
    RightDrawerItemClickListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    /**
     * Position indexes config.rightItems directly, so that array must match the adapter rows one to
     * one. A position past its end throws.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrawerEntry item = activity.config.rightItems[position];
        // The activity switches content by the entry's id, not by the row position.
        activity.selectItem(item.getId());
        // The clicked row is checked on both lists, then left rows 0 to 7 are unchecked. A click
        // at position 0 to 7 therefore ends unchecked on the left list.
        activity.rightDrawerList.setItemChecked(position, true);
        activity.leftDrawerList.setItemChecked(position, true);
        activity.leftDrawerList.setItemChecked(0, false);
        activity.leftDrawerList.setItemChecked(1, false);
        activity.leftDrawerList.setItemChecked(2, false);
        activity.leftDrawerList.setItemChecked(3, false);
        activity.leftDrawerList.setItemChecked(4, false);
        activity.leftDrawerList.setItemChecked(5, false);
        activity.leftDrawerList.setItemChecked(6, false);
        activity.leftDrawerList.setItemChecked(7, false);

        // Entries whose hasTitle is false leave the current title in place.
        if (item.hasTitle()) {
            activity.setTitle(item.getTitle());
        }
        
        // The close call is made only while the right drawer is open, so a tap on a closed drawer
        // changes nothing more.
        if (DrawerLayout.isDrawerOpen(activity.rightDrawerList)) {
            activity.drawerLayout.closeDrawer(activity.rightDrawerList);
        }
    }
    
    /**
     * The host activity; config, both lists, drawerLayout, selectItem and setTitle are all reached
     * through it.
     */
    final NavDrawerActivity activity;

}
