/*
 * Supplies the thumbnail for an IconRequestCard by loading the installed app's icon from the
 * package manager, using the card's package name as the image tag.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class CardImageSource implements it.gmariotti.cardslib.library.internal.CardThumbnail.CustomSource {
    final IconRequestCard card;

    CardImageSource(IconRequestCard card) {
        this.card = card;
    }

    @Override
    public final String getTag() {
        // Cards for the same package get the same tag.
        return card.packageName;
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is painted onto a new
     * ARGB_8888 bitmap at its intrinsic size; returns null when the package is not installed.
     */
    @Override
    public final Bitmap getBitmap() {
        PackageManager pManager = card.mContext.getPackageManager();
        Bitmap pmBitmap = null;
        try {
            Drawable iconDrawable = pManager.getApplicationIcon(card.packageName);
            if (iconDrawable instanceof BitmapDrawable) {
                pmBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            } else {
                pmBitmap = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(pmBitmap);
                // Setting the bounds to the full canvas makes the drawable fill the whole new
                // bitmap.
                iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                iconDrawable.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            pmBitmap = null;
        }
        return pmBitmap;
    }
}
