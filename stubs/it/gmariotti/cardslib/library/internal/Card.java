// Stand-in for cardslib Card: holds the header, thumbnail, expand area, inner layout, id, the
// swipeable flag and the swipe/undo listeners. Shown by view.CardView.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Card {
    public Context mContext;
    /**
     * No setter here, unlike cardslib's setSwipeable; only subclasses can set it.
     */
    protected boolean mIsSwipeable;
    int innerLayout;
    String id;
    CardHeader header;
    CardThumbnail thumbnail;
    CardExpand expand;
    OnSwipeListener swipeListener;
    OnUndoSwipeListListener undoListener;

    public Card(Context context) {
        // Inner layout 0 means none is inflated; cardslib's Card(Context) uses its own base inner
        // layout instead.
        this(context, 0);
    }

    public Card(Context context, int innerLayout) {
        mContext = context;
        this.innerLayout = innerLayout;
    }

    public void addCardHeader(CardHeader header) {
        this.header = header;
    }

    public void addCardThumbnail(CardThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void addCardExpand(CardExpand expand) {
        this.expand = expand;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnUndoSwipeListListener(OnUndoSwipeListListener listener) {
        undoListener = listener;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    // Subclasses bind the inflated inner layout here.
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    // Read by the stand-in's views and adapter.
    public int getInnerLayout() {
        return innerLayout;
    }

    public CardHeader getCardHeader() {
        return header;
    }

    public CardThumbnail getCardThumbnail() {
        return thumbnail;
    }

    public CardExpand getCardExpand() {
        return expand;
    }

    // Told when a card is swiped away.
    public interface OnSwipeListener {
        void onSwipe(Card card);
    }

    // Told when a swiped card is put back by undo.
    public interface OnUndoSwipeListListener {
        void onUndoSwipe(Card card);
    }
}
