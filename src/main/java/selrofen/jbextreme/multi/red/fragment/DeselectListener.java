/*
 * When a card is swiped away, clears the selected flag of the matching IconEntry in the fragment's
 * items list, parsing the card id as the list index.
 */
package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.util.IconEntry;

final class DeselectListener implements it.gmariotti.cardslib.library.internal.Card.OnSwipeListener {
    final IconRequestCard owner;

    DeselectListener(IconRequestCard card) {
        owner = card;
    }

    @Override
    public final void onSwipe(it.gmariotti.cardslib.library.internal.Card card) {
        ((IconEntry) owner.parent.items.get(Integer.valueOf(card.getId()))).selected = false;
    }
}
