/*
 * Plain data holder that implements SilkItem so cards can sit in a SilkAdapter. clickable starts
 * false, so a new card is not tappable until it is set.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkItem;

/**
 * The base of every card: a title and a content line. A card answers taps only when clickable.
 */
public class CardBase implements SilkItem {

    public String title;
    public String content;
    public boolean clickable;

    public CardBase(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
