/*
 * Forwards the image loader's progress for the full wallpaper to the host listener.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;

final class WallpaperLoadProgressListener implements ImageLoadingProgressListener {
    final WallpaperFullFragment owner;

    WallpaperLoadProgressListener(final WallpaperFullFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onProgressUpdate(final String imageUri, final View view, final int progress, final int total) {
        // The check skips updates arriving after onDetach() cleared the listener.
        if (owner.listener != null) {
            owner.listener.onProgress(progress, total);
        }
    }
}
