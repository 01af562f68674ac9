/*
 * Handles taps in the settings list of app options. Every tap sends an analytics event first. Only
 * the first row then opens the app theme dialog.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.dialog.theme.AppThemeDialog;

import com.google.analytics.tracking.android.MapBuilder;

final class AppThemeClickListener implements AdapterView.OnItemClickListener
{
	final SettingsFragment fragment;
	
	/**
	 * Keeps the fragment so the click handler can reach its activity's preferences and its
	 * fragment manager.
	 */
	AppThemeClickListener(final SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "change_app_theme", null).build());

		switch(position)
		{
			case 0:
			{
				AppThemeDialog appThemeDialog = new AppThemeDialog();
				Bundle bundle = new Bundle();
				// The dialog starts on the stored choice, or on 0 if none was saved.
				int selectedPosition = fragment.mActivity.getSharedPreferences("app_theme", Context.MODE_PRIVATE).getInt("position", 0);
				bundle.putInt("position", selectedPosition);
				appThemeDialog.setArguments(bundle);
				// The tag "app_theme_radio" names this dialog inside the fragment manager.
				appThemeDialog.show(fragment.mFragmentManager, "app_theme_radio");
			}
			break;
		}
		
	}
}
