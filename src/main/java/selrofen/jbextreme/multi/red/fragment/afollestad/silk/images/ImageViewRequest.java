/*
 * Carries the SilkImageView that ImageLoader fades in once a loaded image has been handed to the
 * listener.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.images;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image.SilkImageView;

/**
 * The view an image is loaded for.
 */
public final class ImageViewRequest {

    public final SilkImageView view;

    public ImageViewRequest(SilkImageView view) {
        this.view = view;
    }
}
