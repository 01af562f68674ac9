package selrofen.jbextreme.multi.red.fragment.afollestad.silk.c;

import android.content.Context;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageLoader;

/**
 * The image manager under its short name: an ImageLoader for the given context.
 */
public final class c extends ImageLoader {

    public c(Context context) {
        super(context);
    }
}
