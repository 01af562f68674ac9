// Stand-in for support-v4 ListFragment: a support Fragment whose view holds a
// ListView with id android.R.id.list.
package android.support.v4.app;

import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    /** the list (mList) */
    public ListView b;

    /** setListAdapter */
    public void a(ListAdapter adapter) {
        s();
        b.setAdapter(adapter);
    }

    /** getListView: finds the list in this fragment's view */
    public ListView s() {
        if (b == null) {
            b = (ListView) mView.findViewById(android.R.id.list);
        }
        return b;
    }

    @Override
    public void onDestroyView() {
        b = null;
        super.onDestroyView();
    }
}
