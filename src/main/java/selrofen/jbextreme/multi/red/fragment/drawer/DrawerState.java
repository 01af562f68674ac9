package selrofen.jbextreme.multi.red.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * State for drawer configuration.
 */
public final class DrawerState {

    /**
     * These are public mutable fields with no checks. The items arrays stay null until something
     * assigns them.
     */
    public BaseAdapter rightAdapter;
    public BaseAdapter leftAdapter;
    public int rowCount;
    public int visibleCount;
    public int columnCount;
    public int lastPosition;
    public int selectedPosition;
    public int sectionCount;
    public int pendingCount;
    
    
    public DrawerEntry[] items;
    public DrawerEntry[] primaryItems;
}
