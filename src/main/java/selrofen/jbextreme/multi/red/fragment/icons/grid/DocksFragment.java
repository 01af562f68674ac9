/*
 * Lists the dock icons from DocksStore.icons, with IconsGridAdapter calling back into getItemView
 * for each row. The pick flag and the list are captured in onActivityCreated, so later UiFlags
 * changes do not reach an existing fragment. In pick mode each thumbnail gets a listener that
 * hands its drawable id to IconLauncher; otherwise rows only show the image.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import selrofen.jbextreme.multi.red.ThemeApp;

import selrofen.jbextreme.multi.red.fragment.icons.UiFlags;
import selrofen.jbextreme.multi.red.fragment.icons.grid.adapter.IconsAdapterCallbacks;
import selrofen.jbextreme.multi.red.fragment.icons.grid.adapter.IconsGridAdapter;
import selrofen.jbextreme.multi.red.icons.core.DocksStore;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class DocksFragment extends ListFragment implements IconsAdapterCallbacks {

    @Override
    public final void onStart() {
        super.onStart();
        // Sends a Google Analytics screen view named "Icons_docks" through the "&cd" field on
        // every start.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "Icons_docks").build());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return layoutinflater.inflate(selrofen.jbextreme.multi.red.R.layout.activity_docks_list_base, null);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // pickMode is unboxed in getItemView, and the adapter that calls it is attached only after
        // this line.
        pickMode = UiFlags.enabled;
        icons = DocksStore.icons;
        adapter = new IconsGridAdapter(this, mActivity.getBaseContext(), icons);
        setListAdapter(adapter);
        // The return value is dropped; the call makes sure the list view exists before mList is
        // read below.
        getListView();
        // Item clicks are cleared, so taps reach only the per-row thumbnail listeners.
        mList.setOnItemClickListener(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (icons != null) {
            bundle.putSerializable(cacheKey, icons);
            bundle.putInt(positionKey, position);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final View getItemView(int currPosition, View convertView) {
        DocksViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(selrofen.jbextreme.multi.red.R.layout.activity_docks_list, null, false);
            holder = new DocksViewHolder();
            holder.thumb = ((ImageView) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.wp_thumb));
            holder.progress = ((ProgressBar) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.progress));
            holder.overlay = convertView.findViewById(selrofen.jbextreme.multi.red.R.id.overlay);
            convertView.setTag(holder);
        } else {
            holder = (DocksViewHolder) convertView.getTag();
        }

        // Each element must be an Integer drawable id, or this cast throws ClassCastException.
        Integer iconId = (Integer) icons.get(currPosition);

        // Display docksicon image
        holder.progress.setVisibility(View.GONE);
        holder.thumb.setImageResource(iconId);

        if (pickMode) {
            // A new listener each bind replaces the one a recycled row kept, so a tap launches the
            // icon now shown.
            holder.thumb.setOnClickListener(new DocksIconClickListener(this, iconId));
        }
        return convertView;
    }

    private final String cacheKey = "docks_cache";
    public IconsGridAdapter adapter;
    private Boolean pickMode;
    private ArrayList icons;
    final String screenName = "Icons_docks";
    private final String positionKey = "docks_position";
    private int position = -1;
}
