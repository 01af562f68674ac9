// Stand-in for cardslib CardThumbnail: the card's image, from a drawable resource or a custom
// source, shown in an ImageView.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class q {
    int drawableResource;
    r customSource;

    public q(Context context) {
    }

    public q(Context context, byte unused) {
        this(context);
    }

    // setDrawableResource
    public void a(int resId) {
        drawableResource = resId;
    }

    // setCustomSource
    public void a(r source) {
        customSource = source;
    }

    /** Builds the thumbnail's view (used by the stand-in's CardView). */
    public ImageView buildView(Context ctx) {
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (customSource != null) {
            Bitmap bitmap = customSource.b();
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        } else if (drawableResource != 0) {
            image.setImageResource(drawableResource);
        }
        return image;
    }
}
