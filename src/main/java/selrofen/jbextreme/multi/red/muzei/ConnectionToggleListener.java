/*
 * Flips the stored connection type between 0 and 1 on each click, setting the settings screen's
 * connection label to match before it refreshes its displayed values.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.view.View;

import selrofen.jbextreme.multi.red.R;

final class ConnectionToggleListener implements View.OnClickListener
{

    ConnectionToggleListener( final MuzeiSettings settings )
    {
        this.settings = settings;
    }


    @Override
    public final void onClick( final View v )
    {
        final int current = MuzeiPrefs.getConnectionType( settings );
        // Only 0 and 1 are handled; any other stored value changes neither the label nor the
        // preference, though showStoredValues still runs.
        if ( current == 0 )
        {
            settings.connectionText.setText( R.string.config_connection_all );
            MuzeiPrefs.setConnectionType( settings, 1 );
        }
        else if ( current == 1 )
        {
            settings.connectionText.setText( R.string.config_connection_wifi );
            MuzeiPrefs.setConnectionType( settings, 0 );
        }
        settings.showStoredValues();
    }

    final MuzeiSettings         settings;
}
