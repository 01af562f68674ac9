// Stand-in for cardslib Card.OnUndoSwipeListListener: told when a swiped card is put back by undo.
package it.gmariotti.cardslib.library.a;

public interface g {
    void a(a_2 card);
}
