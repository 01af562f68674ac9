/*
 * Reacts to the image loader's events for the full-size wallpaper: start and finish go to the host
 * listener, and a finished load also fixes the output size. From the screen size name and density
 * bucket it picks one of three width/height pairs from integer resources and stores it in the
 * fragment's targetWidth and targetHeight. It stores either a scaled-and-cropped copy or the
 * loaded bitmap itself in scaledBitmap. WallpaperApplyTask later writes scaledBitmap to disk and
 * copies the target pair into GridDefaults, so Apply depends on this callback having run.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.graphics.Bitmap;
import android.view.View;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.util.DisplayUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class FullImageLoadListener extends SimpleImageLoadingListener {
    final WallpaperFullFragment owner;

    FullImageLoadListener(final WallpaperFullFragment fragment) {
        owner = fragment;
    }

    /**
     * The host gets the same onImageLoaded() call as on success, so this call alone does not tell
     * it whether the load worked.
     */
    @Override
    public final void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        // A failed load ends the wait too; the bitmaps stay null.
        if (owner.listener != null) {
            owner.listener.onImageLoaded();
        }
    }

    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {

        // The host is told before the size and scaled copy below are computed, so during that call
        // scaledBitmap still holds its earlier value, which is null on a first load.
        if (owner.listener != null) {
            owner.listener.onImageLoaded();
        }

        // Three pairs are read: max, medium and small. Each branch below picks one pair as the
        // target, and most branches also scale to it.
        int maxHeight = owner.activity.getResources().getInteger(R.integer.wall_max_height);
        int maxWidth = owner.activity.getResources().getInteger(R.integer.wall_max_width);
        int maxMediumHeight = owner.activity.getResources()
                                      .getInteger(R.integer.wall_medium_height);
        int maxMediumWidth = owner.activity.getResources()
                                     .getInteger(R.integer.wall_medium_width);
        int minHeight = owner.activity.getResources()
                                .getInteger(R.integer.wall_small_height);
        int minWidth = owner.activity.getResources().getInteger(R.integer.wall_small_width);

        // Kept as the source for scaleAndCrop, and used as scaledBitmap itself in the last two
        // branches.
        owner.originalBitmap = loadedImage;

        // Both names are compared ignoring case, and the first matching branch wins. Small or
        // normal screens at hdpi or mdpi get the small pair.
        if (DisplayUtils.getScreenSizeName(owner.activity)
                    .equalsIgnoreCase("small") && (DisplayUtils.getDensityBucket(owner.activity)
                                                           .equalsIgnoreCase("hdpi") || DisplayUtils
                                                                                                .getDensityBucket(
                                                                                                        owner.activity)
                                                                                                .equalsIgnoreCase("mdpi"))) {
            owner.targetHeight = minHeight;
            owner.targetWidth = minWidth;
            // Example: a 1000x500 source with a desired 800x600 first shrinks by 20% to 800x400.
            // That is too short, so it grows to 1200x600 and is then center-cropped at x=200 to
            // exactly 800x600.
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap, minWidth, minHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("normal") && (DisplayUtils.getDensityBucket(owner.activity)
                                                                   .equalsIgnoreCase("hdpi") || DisplayUtils
                                                                                                        .getDensityBucket(
                                                                                                                owner.activity)
                                                                                                        .equalsIgnoreCase("mdpi"))) {
            owner.targetHeight = minHeight;
            owner.targetWidth = minWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap, minWidth, minHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(owner.activity)
                                                                  .equalsIgnoreCase("xhdpi")) {
            // Normal screens at xhdpi, and large or xlarge screens at hdpi, use the medium pair.
            owner.targetHeight = maxMediumHeight;
            owner.targetWidth = maxMediumWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap,
                    maxMediumWidth, maxMediumHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(owner.activity)
                                                                  .equalsIgnoreCase("xxhdpi")) {
            // Normal screens at xxhdpi, and large screens at xhdpi or xxhdpi, scale to the max
            // pair.
            owner.targetHeight = maxHeight;
            owner.targetWidth = maxWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap, maxWidth, maxHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("large") && DisplayUtils.getDensityBucket(owner.activity)
                                                                  .equalsIgnoreCase("hdpi")) {
            owner.targetHeight = maxMediumHeight;
            owner.targetWidth = maxMediumWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap,
                    maxMediumWidth, maxMediumHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("large") && (DisplayUtils.getDensityBucket(owner.activity)
                                                                  .equalsIgnoreCase("xxhdpi") || DisplayUtils
                                                                                                         .getDensityBucket(
                                                                                                                 owner.activity)
                                                                                                         .equalsIgnoreCase(
                                                                                                                 "xhdpi"))) {
            owner.targetHeight = maxHeight;
            owner.targetWidth = maxWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap,
                    maxWidth, maxHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("xlarge") && DisplayUtils.getDensityBucket(owner.activity)
                                                                  .equalsIgnoreCase("hdpi")) {
            owner.targetHeight = maxMediumHeight;
            owner.targetWidth = maxMediumWidth;
            owner.scaledBitmap = WallpaperFullFragment.scaleAndCrop(owner.originalBitmap,
                    maxMediumWidth, maxMediumHeight);
        } else if (DisplayUtils.getScreenSizeName(owner.activity)
                           .equalsIgnoreCase("xlarge") && (DisplayUtils.getDensityBucket(owner.activity)
                                                                   .equalsIgnoreCase("xxhdpi") || DisplayUtils
                                                                                                         .getDensityBucket(
                                                                                                                 owner.activity)
                                                                                                         .equalsIgnoreCase(
                                                                                                                 "xhdpi"))) {
            // Xlarge screens at xhdpi or xxhdpi record the max pair as the target but keep the
            // loaded bitmap at its own size.
            owner.targetHeight = maxHeight;
            owner.targetWidth = maxWidth;
            owner.scaledBitmap = owner.originalBitmap;
        } else {
            // Any other combination, such as a small screen at xhdpi, also takes the max target
            // with the unscaled bitmap.
            owner.targetHeight = maxHeight;
            owner.targetWidth = maxWidth;
            owner.scaledBitmap = owner.originalBitmap;
        }

    }

    /**
     * Forwarded only while a host is attached, since onDetach() clears the listener.
     */
    @Override
    public final void onLoadingStarted(final String imageUri, final View view) {
        if (owner.listener != null) {
            owner.listener.onImageLoadStarted();
        }
    }
}
