/*
 * Adds nothing to ImageLoader; it gives a context-bound loader a separate type name.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.images;

import android.content.Context;

/**
 * The image manager: an ImageLoader for the given context.
 */
public final class SilkImageManager extends ImageLoader {

    public SilkImageManager(Context context) {
        super(context);
    }
}
