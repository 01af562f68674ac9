// Stand-in for cardslib CardArrayAdapter: an ArrayAdapter of cards, each shown in a CardView.
// swipe(position) removes a swipeable card and tells its swipe listener; with undo on, an
// "Undo" bar pops up over the list, and undo() (or the bar's button) puts the last swiped card
// back and tells its undo listener. view.CardListView calls swipe() on a horizontal fling.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;
import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {
    boolean undoEnabled;
    ListView listView;
    final ArrayList<Card> swipedCards = new ArrayList<Card>();
    final ArrayList<Integer> swipedPositions = new ArrayList<Integer>();
    PopupWindow undoBar;

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    public void setEnableUndo(boolean enableUndo) {
        undoEnabled = enableUndo;
    }

    /** Set by view.CardListView when it shows this adapter. */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A CardView is built in code for each new row; cardslib's adapter instead inflates its
        // row layout resource and finds the CardView in it.
        CardView cardView = convertView instanceof CardView
                ? (CardView) convertView : new CardView(getContext());
        cardView.setCard(getItem(position));
        return cardView;
    }

    /** Swipes the card at position away; returns false if it is not swipeable. */
    public boolean swipe(int position) {
        if (position < 0 || position >= getCount()) {
            return false;
        }
        Card card = getItem(position);
        if (!card.mIsSwipeable) {
            return false;
        }
        remove(card);
        if (card.swipeListener != null) {
            card.swipeListener.onSwipe(card);
        }
        if (undoEnabled) {
            swipedCards.add(card);
            swipedPositions.add(position);
            showUndoBar();
        }
        return true;
    }

    /** Puts the last swiped card back where it was, if there is one. */
    public void undo() {
        if (swipedCards.isEmpty()) {
            return;
        }
        int last = swipedCards.size() - 1;
        Card card = swipedCards.remove(last);
        int position = swipedPositions.remove(last);
        insert(card, Math.min(position, getCount()));
        if (card.undoListener != null) {
            card.undoListener.onUndoSwipe(card);
        }
        if (swipedCards.isEmpty() && undoBar != null) {
            undoBar.dismiss();
        }
    }

    void showUndoBar() {
        if (listView == null || listView.getWindowToken() == null) {
            return;
        }
        if (undoBar == null) {
            Button button = new Button(getContext());
            button.setText("Undo");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    undo();
                }
            });
            undoBar = new PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!undoBar.isShowing()) {
            undoBar.showAtLocation(listView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
