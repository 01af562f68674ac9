/*
 * Clears the cache when its button is pressed. It then swaps the size label for a second label
 * showing the size measured again after clearing.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.ThemeApp;

final class CacheClearListener implements View.OnClickListener
{
	final SettingsFragment fragment;
	final TextView cacheSizeText;
	final TextView cacheUpdatedText;
	
	CacheClearListener(final SettingsFragment fragment, final TextView cacheSizeText, final TextView cacheUpdatedText)
	{
		this.fragment = fragment;
		this.cacheSizeText = cacheSizeText;
		this.cacheUpdatedText = cacheUpdatedText;		
	}
	
	@Override
	public final void onClick(View v) 
	{
		// The cache is cleared before the size is read again, so the new label shows what is left
		// over.
		ThemeApp.clearCache(fragment.mActivity);
		Toast.makeText(fragment.mActivity, "Cache Cleared Successfully", Toast.LENGTH_SHORT).show();
		
		// The old label is hidden and the updated one shown, because the two labels sit in the
		// same place.
		cacheSizeText.setVisibility(View.GONE);
		cacheUpdatedText.setVisibility(View.VISIBLE);
		
		long size = ThemeApp.getCacheSize();
		cacheUpdatedText.setText(SettingsFragment.formatSize(size));
	}
}
