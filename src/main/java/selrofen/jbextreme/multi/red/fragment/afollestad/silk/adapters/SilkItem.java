package selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters;

/**
 * An item that a SilkAdapter holds; the cards implement it through cardsui.CardBase.
 */
public interface SilkItem {
}
