/*
 * Shows one list of icons as a grid, with IconsGridAdapter calling back into getItemView for each
 * cell. The list travels in the fragment arguments, and onActivityCreated reads it there together
 * with the pick flag. Each cell's overlay gets a listener chosen by that flag: in pick mode it
 * hands the drawable id to IconLauncher, otherwise it opens the icon's name dialog.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import selrofen.jbextreme.multi.red.ThemeApp;

import selrofen.jbextreme.multi.red.fragment.icons.UiFlags;
import selrofen.jbextreme.multi.red.fragment.icons.grid.adapter.IconsAdapterCallbacks;
import selrofen.jbextreme.multi.red.fragment.icons.grid.adapter.IconsGridAdapter;
import selrofen.jbextreme.multi.red.icons.core.IconsBaseFragment;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class IconsFragment extends IconsBaseFragment implements IconsAdapterCallbacks {

    @Override
    public final void onStart() {
        super.onStart();
        // Records a Google Analytics screen view named "Icons_base" on every start.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "Icons_base").build());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * The list must hold Integer drawable resource ids, because getItemView casts each element.
     * It is also kept in the arguments, from which onActivityCreated(Bundle) reads it, so that an instance the
     * system re-creates through the no-argument constructor has it too.
     */
    public IconsFragment(ArrayList list) {
        this.icons = list;
        Bundle args = new Bundle();
        args.putSerializable("icons", list);
        setArguments(args);
    }

    public IconsFragment() {
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The flag is read once here. pickMode is unboxed in getItemView, so this must run
        // before any row is built.
        pickMode = UiFlags.enabled;
        // Replaces the list set by the constructor with the one stored in the arguments, so both
        // construction paths read the same source.
        icons = (ArrayList) mArguments.getSerializable("icons");
        adapter = new IconsGridAdapter(this, mActivity.getBaseContext(), icons);
        // The column count comes from an integer resource, so it can differ per device
        // configuration.
        getGridView().setNumColumns(getResources().getInteger(selrofen.jbextreme.multi.red.R.integer.column_count_icon));
        setGridAdapter(adapter);
        // Grid item clicks are turned off; taps go to the overlay listeners set in getItemView.
        getGridView().setOnItemClickListener(null);
        ProgressBar progressBar = (ProgressBar) mView.findViewById(selrofen.jbextreme.multi.red.R.id.pending);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final View getItemView(int currPosition, View convertView) {
        IconViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(selrofen.jbextreme.multi.red.R.layout.fragment_icons_grid, null, false);
            holder = new IconViewHolder();
            holder.thumb = (ImageView) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.wp_thumb);
            holder.progress = (ProgressBar) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.progress);
            holder.overlay = convertView.findViewById(selrofen.jbextreme.multi.red.R.id.overlay);
            convertView.setTag(holder);
        } else {
            holder = (IconViewHolder) convertView.getTag();
        }

        // Each element must be an Integer drawable id, or this cast throws ClassCastException.
        Integer iconId = (Integer) icons.get(currPosition);

        // Display Icon image
        holder.progress.setVisibility(View.GONE);
        holder.thumb.setImageResource(iconId);


        // show icon name setting
        if (pickMode) {
            // Set on every bind, replacing whatever a recycled cell held, so a tap always refers
            // to the icon now shown.
            holder.overlay.setOnClickListener(new IconClickListener(this, iconId));
        } else
        {
            holder.overlay.setOnClickListener(new IconNameClickListener(this, iconId));
        }

        return convertView;
    }

    public IconsGridAdapter adapter;
    private Boolean pickMode;
    private ArrayList icons;

    final String screenName = "Icons_base";
}
