// Stand-in for cardslib Card: holds the header, thumbnail, expand area, inner layout, id, the
// swipeable flag and the swipe/undo listeners. Shown by view.CardView.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    /** mContext */
    public Context B;
    /** mIsSwipeable */
    protected boolean k;
    int innerLayout;
    String id;
    l header;
    q thumbnail;
    k expand;
    f swipeListener;
    g undoListener;

    public a_2(Context context) {
        this(context, 0);
    }

    public a_2(Context context, int innerLayout) {
        B = context;
        this.innerLayout = innerLayout;
    }

    // addCardHeader
    public void a(l header) {
        this.header = header;
    }

    // addCardThumbnail
    public void a(q thumbnail) {
        this.thumbnail = thumbnail;
    }

    // addCardExpand
    public void a(k expand) {
        this.expand = expand;
    }

    // setOnSwipeListener
    public void a(f listener) {
        swipeListener = listener;
    }

    // setOnUndoSwipeListListener
    public void a(g listener) {
        undoListener = listener;
    }

    // setId
    public void a(String id) {
        this.id = id;
    }

    // getId
    public String s() {
        return id;
    }

    // setupInnerViewElements: subclasses bind the inflated inner layout here.
    public void a(ViewGroup parent, View view) {
    }

    // Read by the stand-in's views and adapter.
    public int getInnerLayout() {
        return innerLayout;
    }

    public l getHeader() {
        return header;
    }

    public q getThumbnail() {
        return thumbnail;
    }

    public k getExpand() {
        return expand;
    }
}
