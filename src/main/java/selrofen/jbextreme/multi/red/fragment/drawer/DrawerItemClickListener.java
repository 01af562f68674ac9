package selrofen.jbextreme.multi.red.fragment.drawer;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavDrawerActivity host;

    DrawerItemClickListener(NavDrawerActivity host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	NavDrawerActivity localDrawerTest = this.host;
        DrawerEntry[] items = localDrawerTest.config.primaryItems;
        // The position indexes primaryItems directly, so the left adapter must list the same items
        // in the same order. selectItem receives the item's id, not the position.
        DrawerEntry item = items[position];
        localDrawerTest.selectItem(item.getId());
        localDrawerTest.leftDrawerList.setItemChecked(position, true);
        // Unchecks right-drawer rows 0 to 7 so that only the left pick shows as checked. Rows past
        // index 7 are left as they are.
        localDrawerTest.rightDrawerList.setItemChecked(0, false);
        localDrawerTest.rightDrawerList.setItemChecked(1, false);
        localDrawerTest.rightDrawerList.setItemChecked(2, false);
        localDrawerTest.rightDrawerList.setItemChecked(3, false);
        localDrawerTest.rightDrawerList.setItemChecked(4, false);
        localDrawerTest.rightDrawerList.setItemChecked(5, false);
        localDrawerTest.rightDrawerList.setItemChecked(6, false);
        localDrawerTest.rightDrawerList.setItemChecked(7, false);
        // Items without a title leave the current title unchanged.
        if (item.hasTitle()) {
            localDrawerTest.setTitle(item.getTitle());
        }

        // close the drawer only if it is up
        DrawerLayout layout = localDrawerTest.drawerLayout;
        if (DrawerLayout.isDrawerOpen(localDrawerTest.leftDrawerList)) localDrawerTest.drawerLayout.closeDrawer(localDrawerTest.leftDrawerList);
    }
}
