/*
 * Holds plain public fields with no logic: adapters and entry arrays for a left and a right
 * drawer, plus int ids for layouts, drawers, shadow and open and close descriptions, so one object
 * carries a drawer setup.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * State for drawer configuration.
 */
public final class DrawerState {

    public BaseAdapter rightAdapter;
    public BaseAdapter leftAdapter;
    public int leftDrawerId;
    public int drawerOpenDescription;
    public int drawerLayoutId;
    public int drawerCloseDescription;
    public int rightDrawerId;
    public int layoutId;
    public int drawerShadow;
    
    
    public DrawerEntry[] rightItems;
    public DrawerEntry[] leftItems;
}
