/*
 * Handles taps in the settings list of theme options. Each tap is logged to analytics, and a tap
 * on the first row opens the changelog dialog.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;
import android.widget.AdapterView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.dialogs.ChangelogDialog;

import com.google.analytics.tracking.android.MapBuilder;

final class ChangelogClickListener implements AdapterView.OnItemClickListener
{
	final SettingsFragment fragment;
	
	ChangelogClickListener(final SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) 
	{        
	    // The event is sent for any row, even those the switch below ignores.
	    ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "changlog_dialog_from_settings", null).build());
	    
	    switch(position)
	    {
	        case 0:
	        {
	            ChangelogDialog changelogDialog = new ChangelogDialog();
	            // The dialog is shown through the fragment's own fragment manager, under the tag
	            // "Dialog".
	            changelogDialog.show(fragment.mFragmentManager, "Dialog");
	            break;
	        }
	    }
	}
}
