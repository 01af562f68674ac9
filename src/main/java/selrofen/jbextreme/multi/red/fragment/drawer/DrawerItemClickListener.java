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
        DrawerEntry[] items = host.config.leftItems;
        // The position indexes leftItems directly, so the left adapter must list the same items
        // in the same order. selectItem receives the item's id, not the position.
        DrawerEntry item = items[position];
        host.selectItem(item.getId());
        host.leftDrawerList.setItemChecked(position, true);
        // Unchecks right-drawer rows 0 to 7 so that only the left pick shows as checked. Rows past
        // index 7 are left as they are.
        host.rightDrawerList.setItemChecked(0, false);
        host.rightDrawerList.setItemChecked(1, false);
        host.rightDrawerList.setItemChecked(2, false);
        host.rightDrawerList.setItemChecked(3, false);
        host.rightDrawerList.setItemChecked(4, false);
        host.rightDrawerList.setItemChecked(5, false);
        host.rightDrawerList.setItemChecked(6, false);
        host.rightDrawerList.setItemChecked(7, false);
        // Items without a title leave the current title unchanged.
        if (item.hasTitle()) {
            host.setTitle(item.getTitle());
        }

        // close the drawer only if it is up
        if (DrawerLayout.isDrawerOpen(host.leftDrawerList)) host.drawerLayout.closeDrawer(host.leftDrawerList);
    }
}
