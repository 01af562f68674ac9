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
     * replace(R.id.content_frame, fragment, tag): the app's one container. As support-v4 did, the
     * fragment shown there goes first (the framework would build the new one while the old views
     * are still there, so the new one's activity lookups could find the old views).
     */
    public FragmentTransaction b(Fragment fragment, String tag) {
        android.app.Fragment shown = manager.findFragmentById(selrofen.jbextreme.multi.red.R.id.content_frame);
        if (shown != null) {
            manager.beginTransaction().remove(shown).commitAllowingStateLoss();
            FragmentManager.runPending(manager);
        }
        transaction.replace(selrofen.jbextreme.multi.red.R.id.content_frame, fragment, tag);
        return this;
    }

    /** add(fragment, tag), without a container */
    public FragmentTransaction a(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** remove */
    public FragmentTransaction a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** addToBackStack(null) */
    public FragmentTransaction a() {
        transaction.addToBackStack(null);
        return this;
    }

    /** commit */
    public int b() {
        int id = transaction.commit();
        FragmentManager.runPending(manager);
        return id;
    }

    /** commitAllowingStateLoss */
    public int c() {
        int id = transaction.commitAllowingStateLoss();
        FragmentManager.runPending(manager);
        return id;
    }
}
