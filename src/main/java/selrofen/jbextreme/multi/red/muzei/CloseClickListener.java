/*
 * Finishes the settings activity when the attached view is clicked, closing the screen without
 * changing any stored preference.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{

    CloseClickListener( final MuzeiSettings settings )
    {
        this.settings = settings;
    }


    @Override
    public final void onClick( final View v )
    {
        settings.finish();
    }

    final MuzeiSettings         settings;
}
