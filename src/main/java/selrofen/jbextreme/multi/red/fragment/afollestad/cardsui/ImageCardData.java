/*
 * A Card with a status line, which CardAdapter shows as the third text under title and details.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.content.Context;

/**
 * A card with an icon, a title, details and a status line.
 */
public class ImageCardData extends Card {

    public String status;

    public ImageCardData(String title, String details, String status) {
        super(title, details);
        this.status = status;
    }

    /**
     * Returns this so it can be chained after the constructor. Only the drawable is set;
     * thumbnailPath stays null.
     */
    public ImageCardData setIcon(Context context, int resId) {
        thumbnail = context.getResources().getDrawable(resId);
        return this;
    }
}
