/*
 * When a swipe is undone, sets the selected flag again on the IconEntry whose index is the card
 * id, reversing what DeselectListener did.
 */
package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.util.IconEntry;

final class SelectListener implements it.gmariotti.cardslib.library.internal.Card.OnUndoSwipeListListener {
    final IconRequestCard owner;

    SelectListener(IconRequestCard card) {
        owner = card;
    }

    @Override
    public final void onUndoSwipe(it.gmariotti.cardslib.library.internal.Card card) {
        ((IconEntry) owner.parent.items.get(Integer.valueOf(card.getId()))).selected = true;
    }
}
