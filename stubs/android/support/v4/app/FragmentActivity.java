// Stand-in for support-v4 FragmentActivity: a plain android.app.Activity whose fragment manager
// (mFragments, getSupportFragmentManager) hands on to the framework's getFragmentManager().
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /** getSupportFragmentManager(); ready from construction on (MainActivity reads it in a field initializer) */
    public FragmentManagerImpl mFragments = new FragmentManagerImpl(this);
}
