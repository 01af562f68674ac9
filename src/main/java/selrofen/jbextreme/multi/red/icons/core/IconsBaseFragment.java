/*
 * Builds in code a FrameLayout that holds a full-size GridView and a centred ProgressBar. The bar
 * is added second, so it is drawn over the grid. onCreateView must run before either accessor,
 * because it creates both views. setGridAdapter then swaps the loading state for content by hiding
 * the bar.
 */
package selrofen.jbextreme.multi.red.icons.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

/**
 * A fragment whose view is a GridView with a centred ProgressBar (id pending) over it, built in
 * code. The bar shows until an adapter is set.
 */
public class IconsBaseFragment extends Fragment {

    /**
     * Null until onCreateView runs.
     */
    private GridView grid;
    private ProgressBar pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A FrameLayout stacks its children, so the bar added later sits above the grid.
        FrameLayout root = new FrameLayout(inflater.getContext());
        grid = new GridView(inflater.getContext());
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pending = new ProgressBar(inflater.getContext());
        // Gives the bar the id pending so that it can be found in the view tree.
        pending.setId(selrofen.jbextreme.multi.red.R.id.pending);
        root.addView(pending, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** The grid of this fragment's view. */
    public final GridView getGridView() {
        // Returns null if called before onCreateView.
        return grid;
    }

    /** Sets the grid's adapter and hides the progress bar. */
    public final void setGridAdapter(ListAdapter adapter) {
        // Needs onCreateView to have run; otherwise grid and pending are null.
        grid.setAdapter(adapter);
        // GONE also drops the bar from layout, so it no longer takes space over the grid.
        pending.setVisibility(View.GONE);
    }
}
