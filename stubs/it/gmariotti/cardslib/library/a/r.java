// Stand-in for cardslib CardThumbnail.CustomSource: a() = tag, b() = the bitmap to show.
package it.gmariotti.cardslib.library.a;

import android.graphics.Bitmap;

public interface r {
    String a();

    Bitmap b();
}
