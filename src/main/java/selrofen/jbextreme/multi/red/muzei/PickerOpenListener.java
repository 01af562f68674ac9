/*
 * Opens the picker dialog on click. It builds a PickerDialogConfig from the settings activity's
 * fragment manager and a fixed theme, then does what DialogFragment.show does by hand: it removes
 * any dialog tagged "hms_dialog", adds the new one on the back stack and commits.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import selrofen.jbextreme.multi.red.R;

final class PickerOpenListener implements View.OnClickListener
{

    PickerOpenListener( final MuzeiSettings settings )
    {
        this.settings = settings;
    }


    @Override
    public final void onClick( final View v )
    {
        final PickerDialogConfig builder = new PickerDialogConfig();
        builder.fragmentManager = settings.mFragments;
        builder.themeResId = R.style.BetterPickersDialogFragment;
        // themeResId was just assigned, so in practice this only guards against a missing fragment
        // manager.
        if ( builder.fragmentManager != null && builder.themeResId != null )
        {
            FragmentTransaction ft = builder.fragmentManager.beginTransaction();
            // Removing the previous dialog in the same transaction keeps at most one picker under
            // this tag.
            final Fragment prev = builder.fragmentManager.findFragmentByTag( "hms_dialog" );
            if ( prev != null )
            {
                ft.remove( prev );
            }

            ft.addToBackStack(null);
            // referenceKey is never assigned on this path, so the dialog receives 0.
            final MuzeiPickerDialog fragment = MuzeiPickerDialog.newInstance( builder.referenceKey, builder.themeResId.intValue() );
            if ( builder.fragment != null )
            {
                // builder.fragment is never set here, so no target is attached, and only a hosting
                // activity implementing TimeSetListener receives the time.
                fragment.mTarget = builder.fragment;
                fragment.mTargetRequestCode = 0;
            }

            fragment.listeners = builder.listeners;
            // These fields mirror those DialogFragment.show sets. mBackStackId keeps the commit id
            // so that dismissing can pop this back stack entry.
            fragment.mDismissed = false;
            fragment.mShownByMe = true;
            ft.add( fragment, "hms_dialog" );
            fragment.mViewDestroyed = false;
            fragment.mBackStackId = ft.commit();
        }
    }

    final MuzeiSettings         settings;
}
