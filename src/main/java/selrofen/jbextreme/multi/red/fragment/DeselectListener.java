package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.util.IconEntry;

final class DeselectListener implements it.gmariotti.cardslib.library.a.f {
    final IconRequestCard owner;

    DeselectListener(IconRequestCard card) {
        owner = card;
    }

    @Override
    public final void a(it.gmariotti.cardslib.library.a.a_2 card) {
        ((IconEntry) owner.parent.items.get(Integer.valueOf(card.s()))).selected = false;
    }
}
