/*
 * An activity whose whole content is a grid built in code. The column count comes from the
 * column_count_icon integer resource, and the cells come from DockIconAdapter.
 */
package selrofen.jbextreme.multi.red.docks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import selrofen.jbextreme.multi.red.R;

/**
 * Shows the drawables named in the dock_pack array in a grid.
 */
public final class Docks extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        grid.setAdapter(new DockIconAdapter(this));
        setContentView(grid);
    }
}
