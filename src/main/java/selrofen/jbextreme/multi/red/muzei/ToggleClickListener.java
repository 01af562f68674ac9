/*
 * Flips the clicked CheckedTextView and then saves the settings screen's checkedRow through
 * MuzeiPrefs.saveCheckedState.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.view.View;
import android.widget.CheckedTextView;

final class ToggleClickListener implements View.OnClickListener
{

    ToggleClickListener( final MuzeiSettings settings )
    {
        this.settings = settings;
    }


    @Override
    public final void onClick( final View v )
    {
        ( ( CheckedTextView ) v ).toggle();
        MuzeiPrefs.saveCheckedState( settings, settings.checkedRow );
    }

    final MuzeiSettings         settings;
}
