/*
 * Watches a SilkListView's scrolling and copies each new scroll state into both the list and its
 * SilkAdapter. When scrolling stops, it refreshes the adapter.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.list;

import android.widget.AbsListView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkAdapter;

final class ScrollListener implements
AbsListView.OnScrollListener
{
    final SilkListView list;

    ScrollListener(SilkListView silkListView)
    {
        list = silkListView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Only real changes are handled, so repeated reports of the same state cause no extra
        // refresh.
        if (list.scrollState != scrollState)
        {
            list.scrollState = scrollState;
            // The cast relies on SilkListView.setAdapter rejecting any other adapter type. A list
            // with no adapter set would fail on the next line.
            SilkAdapter adapter = (SilkAdapter)list.getAdapter();
            adapter.scrollState = scrollState;
            // Returning to idle calls notifyDataSetChanged, so visible rows are rebound while the
            // adapter holds the idle state.
            if (scrollState == SCROLL_STATE_IDLE)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The edges are checked only when the list is longer than its visible window. For example,
        // with 20 items and 8 visible, the bottom is reached at firstVisibleItem 12.
        if ((list.scrollListener != null) && (visibleItemCount < totalItemCount))
        {
            if (firstVisibleItem == 0) {
            	OnSilkScrollListener localOnSilkScrollListener2 = list.scrollListener;
            } else if (firstVisibleItem == totalItemCount - visibleItemCount) {
                OnSilkScrollListener localOnSilkScrollListener1 = list.scrollListener;
            }
        }
    }
}
