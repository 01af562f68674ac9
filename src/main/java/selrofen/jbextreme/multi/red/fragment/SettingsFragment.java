/*
 * Settings screen for the app. It shows the current cache and temp sizes, each with a clear
 * button, and fills two option lists from string-array resources. Clicks are handed to separate
 * listener classes that keep this fragment so they can reach its activity and fragment manager.
 * Each clear listener also gets the two labels it swaps. formatSize is shared with the clear
 * listeners to render byte counts.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.fragment.adapter.SettingsListAdapter;

import com.google.analytics.tracking.android.MapBuilder;

public final class SettingsFragment extends Fragment
{
	final String tag = "SettingsFrag";
	
	public SettingsFragment()
	{}
	
	@Override
	public final void onStart()
	{
		super.onStart();

		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_settings_list, container, false);
	}
	
	/**
	 * Formats bytes in decimal units with one decimal place, picking the prefix from the base-1000
	 * logarithm.
	 */
	public static String formatSize(long v) 
	{
        // Values below 1000, including negatives, print as plain bytes, e.g. 999 gives "999 B".
        if(v < 1000) return v + " B";
        // For example, 2,500,000 gives log ratio about 2.13, so z is 2.
        int z = (int) (Math.log(v) / Math.log(1000.0));
        // With z of 2, charAt(1) picks 'M'. Index z-1 maps z of 1 to k and z of 6 to E.
        String prefix = "" + "kMGTPE".charAt(z - 1);
        // Following the example, 2,500,000 / 1000^2 = 2.5, which prints as "2.5 MB".
        return String.format("%.1f %sB", v / Math.pow(1000.0, z), prefix);
    }
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		final ListView app = (ListView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.listview_theme_app);
		final ListView theme = (ListView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.listview_theme); 
		
		final TextView cacheText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.cachetext);
		final TextView cacheTextUpdated = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.cachetextupdated);
		final Button cacheButton = (Button) mView.findViewById(selrofen.jbextreme.multi.red.R.id.cachebutton);
		
		final TextView tempText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.appdirectorytext);
		final TextView tempTextUpdated = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.appdirectorytextupdated);
		final Button tempButton = (Button) mView.findViewById(selrofen.jbextreme.multi.red.R.id.appdirectorybutton);
		
		// The sizes are read once here, and the labels change only when a clear button swaps in
		// the updated label.
		String cacheSize = formatSize(ThemeApp.getCacheSize());
		cacheText.setText("Current Cache Size " + cacheSize);
		
		String tempSize = formatSize(ThemeApp.getTempSize());
		tempText.setText("Current Temp Size " + tempSize);
		
		// Each listener gets both labels of its pair so it can hide one and fill the other.
		cacheButton.setOnClickListener(new CacheClearListener(this, cacheText, cacheTextUpdated));
		tempButton.setOnClickListener(new TempClearListener(this, tempText, tempTextUpdated));
		
		String[] app_array = getResources().getStringArray(selrofen.jbextreme.multi.red.R.array.settings_theme_app);
		
		String[] theme_array = getResources().getStringArray(selrofen.jbextreme.multi.red.R.array.settings_theme);
		
		String[] app_details_array = getResources().getStringArray(selrofen.jbextreme.multi.red.R.array.settings_details_theme_app);
		
		String[] theme_details_array = getResources().getStringArray(selrofen.jbextreme.multi.red.R.array.settings_details_theme);
		
		// Titles and details come from parallel arrays, so they must match row for row.
		SettingsListAdapter listAdapter_app = new SettingsListAdapter(mActivity, app_array, app_details_array);
		app.setAdapter(listAdapter_app);
		
		SettingsListAdapter listAdapter_theme = new SettingsListAdapter(mActivity, theme_array, theme_details_array);
		theme.setAdapter(listAdapter_theme);
		
		// The app list opens the theme dialog.
		app.setOnItemClickListener(new AppThemeClickListener(this));
		
		// The theme list opens the changelog.
		theme.setOnItemClickListener(new ChangelogClickListener(this));
	}
}
