/*
 * Adds to CardBase the two thumbnail fields that CardAdapter subclasses read in fillThumbnail to
 * show an image beside the text.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.graphics.drawable.Drawable;

/**
 * A card with a thumbnail: thumbnailPath is its path (null when the drawable is given directly),
 * thumbnail the drawable.
 */
public class Card extends CardBase {

    public String thumbnailPath;
    public Drawable thumbnail;

    public Card(String title, String content) {
        super(title, content);
    }
}
