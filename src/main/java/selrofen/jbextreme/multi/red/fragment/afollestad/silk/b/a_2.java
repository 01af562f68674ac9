package selrofen.jbextreme.multi.red.fragment.afollestad.silk.b;

/**
 * An item that a SilkAdapter holds; the cards implement it through cardsui.f.
 */
public interface a_2 {
}
