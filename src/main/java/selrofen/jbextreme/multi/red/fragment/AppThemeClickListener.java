package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.dialog.theme.AppThemeDialog;

import com.google.a.a.a.aq;

final class AppThemeClickListener implements AdapterView.OnItemClickListener
{
	final SettingsFragment fragment;
	
	AppThemeClickListener(final SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// The event is sent for every row click, although only row 0 acts.
		ThemeApp.getTracker().a(aq.a("ui_action", "button_press", "change_app_theme").a());

		switch(position)
		{
			case 0:
			{
				AppThemeDialog appThemeDialog = new AppThemeDialog();
				Bundle bundle = new Bundle();
				// Mode 0 is MODE_PRIVATE. The dialog starts on the stored choice, or on 0 if none
				// was saved.
				int selectedPosition = fragment.mActivity.getSharedPreferences("app_theme", 0).getInt("position", 0);
				bundle.putInt("position", selectedPosition);
				appThemeDialog.setArguments(bundle);
				// Shown under the tag "app_theme_radio".
				appThemeDialog.show(fragment.mFragmentManager, "app_theme_radio");
			}
			break;
		}
		
	}
}
