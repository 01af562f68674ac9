// Stand-in for support-v4 ListFragment: a support Fragment whose view holds a
// ListView with id android.R.id.list.
package android.support.v4.app;

import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    /** the list */
    public ListView mList;

    public void setListAdapter(ListAdapter adapter) {
        // Needs the view here; support-v4 keeps the adapter until the list exists.
        getListView();
        mList.setAdapter(adapter);
    }

    /** finds the list in this fragment's view */
    public ListView getListView() {
        if (mList == null) {
            mList = (ListView) mView.findViewById(android.R.id.list);
        }
        return mList;
    }

    @Override
    public void onDestroyView() {
        mList = null;
        super.onDestroyView();
    }
}
