/*
 * Receives a finished download for a SilkImageView. If the view has since moved to a different
 * source, the result is dropped. Otherwise a ViewImageUpdater is posted to the view so the bitmap
 * is shown on the UI thread.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageLoadListener;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageViewRequest;

final class DownloadCallback
implements ImageLoadListener
{
    final SilkImageView view;
    final ImageViewRequest request;

    DownloadCallback(SilkImageView imageView, ImageViewRequest imageRequest)
    {
        view = imageView;
        request = imageRequest;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap) {
        // A null loadedSource counts as a match. A different URL means the view was pointed
        // elsewhere while this load ran, so the older bitmap is not shown.
        if ((view.loadedSource != null) && (!view.loadedSource.equals(url))) {
            view.resetState();
        }else{
            view.post(new ViewImageUpdater(this, bitmap, url));
        }
    }

    @Override
    public final Bitmap transform(Bitmap sourceBmp)
    {
        return SilkImageView.transformBitmap(sourceBmp);
    }
}
