// Stand-in for support-v4 FragmentManagerImpl: the manager of an activity or fragment.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(Activity host) {
        super(host, null, null);
    }

    FragmentManagerImpl(android.app.Fragment parent) {
        super(null, parent, null);
    }

    FragmentManagerImpl(android.app.FragmentManager manager) {
        super(null, null, manager);
    }
}
