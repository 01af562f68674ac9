/*
 * Shows a loaded bitmap on the view directly, without posting and without the source check that
 * DownloadCallback makes. SilkImageView uses it for the fallback image, so onImageLoaded has to
 * arrive on the UI thread.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageLoadListener;

final class ImageLoadCallback
implements ImageLoadListener
{
    final SilkImageView view;

    ImageLoadCallback(SilkImageView imageView)
    {
        view = imageView;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap)
    {
        view.setImageBitmap(bitmap);
        // When animate is set, a new layout pass and a redraw are forced after the bitmap changes.
        if (view.animate)
        {
            view.requestLayout();
            view.invalidate();
        }
        view.resetState();
    }

    @Override
    public final Bitmap transform(Bitmap sourceBmp)
    {
        return SilkImageView.transformBitmap(sourceBmp);
    }
}
