// Stand-in for cardslib Card.OnSwipeListener: told when a card is swiped away.
package it.gmariotti.cardslib.library.a;

public interface f {
    void a(a_2 card);
}
