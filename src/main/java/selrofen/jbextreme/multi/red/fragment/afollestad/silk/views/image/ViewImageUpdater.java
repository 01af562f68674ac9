/*
 * Runnable that DownloadCallback posts to the view. It shows the downloaded bitmap, forces a new
 * layout and redraw when animate is set, and undoes the loading-view swap made in
 * SilkImageView.onSizeChanged.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image;

import android.graphics.Bitmap;
import android.view.View;

final class ViewImageUpdater
implements Runnable
{
    final DownloadCallback owner;
    final Bitmap bitmap;
    final String source;

    ViewImageUpdater(DownloadCallback callback, Bitmap loadedBitmap, String loadedSource)
    {
        owner = callback;
        bitmap = loadedBitmap;
        source = loadedSource;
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
        // This reverses onSizeChanged: the loading view is hidden again and the image view made
        // visible.
        if (owner.view.loadingView != null)
        {
            owner.view.loadingView.setVisibility(View.GONE);
            owner.view.setVisibility(View.VISIBLE);
        }
        owner.view.resetState();
    }
}
