/*
 * Callback that CardListView calls with the tapped card's row index.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

/**
 * Told which card was tapped, by its position in the list.
 */
public interface OnCardClickListener {

    void onCardClick(int index);
}
