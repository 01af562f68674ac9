// Stand-in for support-v4 FragmentTransaction (obfuscated ai): hands on to
// android.app.FragmentTransaction; a commit runs at once when the manager is free.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ai {
    private final android.app.FragmentManager manager;
    private final FragmentTransaction transaction;

    ai(android.app.FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** replace(R.id.content_frame, fragment, tag): the app's one container */
    public ai b(Fragment fragment, String tag) {
        transaction.replace(selrofen.jbextreme.multi.red.R.id.content_frame, fragment, tag);
        return this;
    }

    /** add(fragment, tag), without a container */
    public ai a(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** remove */
    public ai a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** addToBackStack(null) */
    public ai a() {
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
