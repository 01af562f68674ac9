package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.util.IconEntry;

final class SelectListener implements it.gmariotti.cardslib.library.a.g {
    final IconRequestCard owner;

    SelectListener(IconRequestCard card) {
        owner = card;
    }

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 card) {
        ((IconEntry) owner.parent.items.get(Integer.valueOf(card.s()))).selected = true;
    }
}
