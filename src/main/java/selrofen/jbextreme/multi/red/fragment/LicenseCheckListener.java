/*
 * Receives the result of a license check for the license fragment. A granted license stores a
 * flag, shows a thank-you toast and schedules an activity restart. Errors and failures are both
 * passed to the fragment's shared error handler. Nothing is done once the activity is finishing.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.license.LicenseCallback;

final class LicenseCheckListener implements LicenseCallback
{
	final LicenseFragment fragment;
	
	LicenseCheckListener(final LicenseFragment fragment)
	{
		this.fragment = fragment;
	}
	
    @Override
    public final void onLicenseGranted()
    {
        // Checking isFinishing keeps the code from writing, showing a toast or restarting for an
        // activity that is already closing.
        if(!fragment.activity.isFinishing()) 
        {
            // commit() writes the flag synchronously, so it is on disk before the delayed restart
            // runs.
            fragment.activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("license_check", true)
                    .commit();
                         
            // new Handler() below binds to the calling thread's Looper, so this callback must
            // arrive on a thread that has one.
            Toast.makeText(fragment.activity, "App has been Licensed. Thank you for purchasing", Toast.LENGTH_SHORT).show();
            
            // Run the follow-up task after a short delay
            new Handler().postDelayed(new LicenseRestartTask(this), 1500);
        }
    }
    
    @Override
    public final void onLicenseError(final int errorCode)
    {
        Integer.toString(errorCode);
        
        if(!fragment.activity.isFinishing())
        {
        	// The second argument is true only when the code equals 291.
        	LicenseFragment.handleLicenseError(fragment, errorCode == 291);
        }
    }
    
    @Override
    public final void onLicenseFailure(final int errorCode)
    {
        Integer.toString(errorCode);
        
        if(!fragment.activity.isFinishing())
        {
        	// Failures go to the same handler with the same 291 test, so the two callbacks act the
        	// same.
        	LicenseFragment.handleLicenseError(fragment, errorCode == 291);
        }
    }
}
