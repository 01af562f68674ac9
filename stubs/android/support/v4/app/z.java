// Stand-in for support-v4 FragmentManagerImpl (obfuscated z): the manager of an activity or fragment.
package android.support.v4.app;

import android.app.Activity;

public class z extends y {
    z(Activity host) {
        super(host, null);
    }

    z(android.app.FragmentManager manager) {
        super(null, manager);
    }
}
