// Stand-in for cardslib CardThumbnail: the card's image, from a drawable resource or a custom
// source, shown in an ImageView.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class CardThumbnail {
    int drawableResource;
    CustomSource customSource;

    public CardThumbnail(Context context) {
    }

    public void setDrawableResource(int resId) {
        drawableResource = resId;
    }

    public void setCustomSource(CustomSource source) {
        customSource = source;
    }

    /** Builds the thumbnail's view (used by the stand-in's CardView). */
    public ImageView buildView(Context ctx) {
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (customSource != null) {
            // Called at once on the building thread, with getTag unused; cardslib loads custom
            // sources in the background and caches them by tag.
            Bitmap bitmap = customSource.getBitmap();
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        } else if (drawableResource != 0) {
            image.setImageResource(drawableResource);
        }
        return image;
    }

    // A source of the image: its tag and the bitmap to show.
    public interface CustomSource {
        String getTag();

        Bitmap getBitmap();
    }
}
