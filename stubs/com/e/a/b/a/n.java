// Stand-in for Universal Image Loader's SyncImageLoadingListener: keeps the loaded bitmap in a.
package com.e.a.b.a;

import android.graphics.Bitmap;

public class n extends m {
    // loadedImage
    public Bitmap a;

    @Override
    public void a(Bitmap loadedImage) {
        a = loadedImage;
    }
}
