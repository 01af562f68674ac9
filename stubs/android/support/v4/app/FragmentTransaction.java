// Stand-in for support-v4 FragmentTransaction: hands on to
// android.app.FragmentTransaction; a commit runs at once when the manager is free.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /**
     * replace: as support-v4 did, the fragment shown in the container goes first (the framework
     * would build the new one while the old views are still there, so the new one's activity
     * lookups could find the old views).
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        android.app.Fragment shown = manager.findFragmentById(containerViewId);
        if (shown != null) {
            // The removal is committed at once, even if this transaction never is; support-v4
            // keeps both steps in the one commit.
            manager.beginTransaction().remove(shown).commitAllowingStateLoss();
            FragmentManager.runPending(manager);
        }
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** add(fragment, tag), without a container */
    public FragmentTransaction add(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        int id = transaction.commit();
        FragmentManager.runPending(manager);
        return id;
    }

    public int commitAllowingStateLoss() {
        int id = transaction.commitAllowingStateLoss();
        FragmentManager.runPending(manager);
        return id;
    }
}
