// Stand-in for support-v4 FragmentManager (obfuscated y): hands on to android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class y extends FragmentManager {
    y(Activity host, android.app.FragmentManager manager) {
        super(host, manager);
    }

    /** beginTransaction */
    public ai a() {
        return new ai(framework());
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return (Fragment) framework().findFragmentByTag(tag);
    }
}
