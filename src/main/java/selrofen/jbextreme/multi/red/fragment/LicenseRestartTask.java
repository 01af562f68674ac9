/*
 * Restarts the license fragment's activity through ActivityRestarter with the theme argument 1. It
 * runs as the delayed task posted after a license is granted.
 */
package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.util.ActivityRestarter;

final class LicenseRestartTask implements Runnable 
{
    final LicenseCheckListener owner;

    LicenseRestartTask(final LicenseCheckListener owner) 
    {
        this.owner = owner;
    }

    @Override
    public final void run() 
    {
        ActivityRestarter.restartWithTheme(owner.fragment.activity, 1);
    }
}
