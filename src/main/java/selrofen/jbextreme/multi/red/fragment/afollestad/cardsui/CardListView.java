/*
 * A SilkListView whose item clicks are turned into card clicks that carry only the row position.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.list.SilkListView;

/**
 * The list that shows the cards of a card adapter and passes taps on by position.
 */
public class CardListView extends SilkListView {

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only cards the adapter reports enabled (see CardAdapter.isEnabled) reach the listener.
     */
    public void setOnCardClickListener(final OnCardClickListener listener) {
        // Replaces any item click listener set earlier, and the view and id are dropped. The
        // listener runs on the UI thread as part of the list's click handling.
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onCardClick(position);
            }
        });
    }
}
