/*
 * Callback pair ImageLoader uses. For any source other than the fallback, both methods run on the
 * loader's worker thread.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.images;

import android.graphics.Bitmap;

/**
 * Told by ImageLoader when an image is ready; transform runs first on the decoded bitmap.
 */
public interface ImageLoadListener {

    void onImageLoaded(String url, Bitmap bitmap);

    Bitmap transform(Bitmap sourceBmp);
}
