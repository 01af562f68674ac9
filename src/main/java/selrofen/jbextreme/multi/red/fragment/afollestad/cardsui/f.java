package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

/**
 * The base of every card: a title and a content line. A card answers taps only when clickable.
 */
public class f implements selrofen.jbextreme.multi.red.fragment.afollestad.silk.b.a_2 {

    public String title;
    public String content;
    public boolean clickable;

    public f(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
