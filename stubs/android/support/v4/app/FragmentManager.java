// Stand-in for support-v4 FragmentManager: hands on to the framework android.app.FragmentManager
// it holds.
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentManager {
    private final Activity host;
    private final android.app.Fragment parent;
    private final android.app.FragmentManager manager;

    FragmentManager(Activity host, android.app.Fragment parent, android.app.FragmentManager manager) {
        this.host = host;
        this.parent = parent;
        this.manager = manager;
    }

    /** The framework manager; an activity's, or a fragment's child manager, is fetched when used. */
    final android.app.FragmentManager framework() {
        if (manager != null) {
            return manager;
        }
        return host != null ? host.getFragmentManager() : parent.getChildFragmentManager();
    }

    /** Runs committed transactions now, unless the manager is busy (then they run from its queue). */
    static void runPending(android.app.FragmentManager fm) {
        try {
            // Unlike support-v4, where a commit waits for the main thread's next pass, pending
            // work runs here as soon as the manager allows.
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // inside another transaction or off the main thread: the queued commit runs later
        }
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(framework());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) framework().findFragmentByTag(tag);
    }
}
