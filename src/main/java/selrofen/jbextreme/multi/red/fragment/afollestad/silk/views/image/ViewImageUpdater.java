package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;
import android.view.View;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageUtils;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageViewRequest;

/**
 * Runs on the UI thread via View.post. It applies the downloaded bitmap and undoes the
 * loading-view swap made in SilkImageView.onSizeChanged.
 */
final class ViewImageUpdater
implements Runnable
{
    final DownloadCallback owner;
    final Bitmap bitmap;
    final String source;

    ViewImageUpdater(DownloadCallback localCallback, Bitmap localBitmap, String localSource)
    {
        owner = localCallback;
        bitmap = localBitmap;
        source = localSource;
    }

    @Override
    public final void run()
    {
        owner.view.setImageBitmap(bitmap);
        if (owner.view.animate)
        {
            owner.view.requestLayout();
            owner.view.invalidate();
        }
        // This view was hidden only when a loading view exists, so visibility is restored under
        // the same condition.
        if (owner.view.loadingView != null)
        {
            owner.view.loadingView.setVisibility(View.GONE);
            owner.view.setVisibility(View.VISIBLE);
        }
        String str1 = source;
        ImageViewRequest localOptions = owner.options;
        new StringBuilder().append(str1).append(" set to view ").append(ImageUtils.describe(str1, localOptions));
        owner.view.resetState();
    }
}
