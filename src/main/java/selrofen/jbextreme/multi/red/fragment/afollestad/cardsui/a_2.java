package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.graphics.drawable.Drawable;

/**
 * A card with a thumbnail: a is its path (null when the drawable is given directly), c the
 * drawable.
 */
public class a_2 extends f {

    public String a;
    public Drawable c;

    public a_2(String title, String content) {
        super(title, content);
    }
}
