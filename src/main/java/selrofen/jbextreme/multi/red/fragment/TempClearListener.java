/*
 * Clears the temp storage when its button is pressed. It then hides the old size label and shows
 * the temp size measured again after clearing.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.ThemeApp;

final class TempClearListener implements View.OnClickListener
{
	final SettingsFragment fragment;
	final TextView tempSizeText;
	final TextView tempUpdatedText;
	
	TempClearListener(final SettingsFragment fragment, final TextView tempSizeText, final TextView tempUpdateText)
	{
		this.fragment = fragment;
		this.tempSizeText = tempSizeText;
		this.tempUpdatedText = tempUpdateText;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Clearing comes before measuring, so the label shows the size left after clearing.
		ThemeApp.clearTemp();
		Toast.makeText(fragment.mActivity, "Temp Cleared Successfully", Toast.LENGTH_SHORT).show();
		
		tempSizeText.setVisibility(View.GONE);
		tempUpdatedText.setVisibility(View.VISIBLE);
		
		long size = ThemeApp.getTempSize();
		// The result uses the same decimal format as the starting label.
		tempUpdatedText.setText(SettingsFragment.formatSize(size));
	}
}
