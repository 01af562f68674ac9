/*
 * load either answers at once for the fallback source or starts a new thread for each call, which
 * opens the source, decodes it, runs the listener's transform and reports the result. There is no
 * cache or queue, so every call reads its source again. loading is one flag shared by all calls,
 * so with two reads running it turns false when the first one ends.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the images of SilkImageViews. "aimage://fallback_image" stands for the app's own icon and
 * is handed over at once on the calling thread. Any other source (http/https URL, a content, file
 * or android.resource Uri, or a plain file path) is read on a worker thread, and the listener is
 * called there with the bitmap, or with null when it could not be read.
 */
public class ImageLoader {

    private static final String FALLBACK = "aimage://fallback_image";

    /**
     * True while a download runs.
     */
    public volatile boolean loading;
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void load(String source, ImageLoadListener listener, ImageViewRequest request) {
        load(source, listener, request, false);
    }

    /**
     * With fade, the request's view fades in once the listener's bitmap has been posted to it.
     */
    public void load(final String source, final ImageLoadListener listener, final ImageViewRequest request,
            final boolean fade) {
        if (FALLBACK.equals(source)) {
            // Decodes the application's icon resource synchronously on the caller's thread;
            // loading is never set on this path.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
            listener.onImageLoaded(source, listener.transform(icon));
            return;
        }
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = open(source);
                    try {
                        // decodeStream returns null for data it cannot decode, and that case is
                        // reported as null just like an I/O failure.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    bitmap = null;
                }
                // transform is skipped for a null bitmap, so implementations never receive null
                // there.
                listener.onImageLoaded(source, bitmap != null ? listener.transform(bitmap) : null);
                if (fade && request != null) {
                    // The fade runs through post on the view's thread, since this code runs on the
                    // worker thread. It is queued after onImageLoaded returns.
                    request.view.post(new Runnable() {
                        @Override
                        public void run() {
                            request.view.setAlpha(0f);
                            request.view.animate().alpha(1f);
                        }
                    });
                }
                loading = false;
            }
        }).start();
    }

    /**
     * Picks the stream by scheme. http and https are read over the network; a string with no
     * scheme, such as /sdcard/a.png, is opened as a file path; anything else (content, file,
     * android.resource) goes to the content resolver.
     */
    private InputStream open(String source) throws IOException {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme))
            return new URL(source).openStream();
        if (scheme == null)
            return new FileInputStream(source);
        // openInputStream throws FileNotFoundException, an IOException, when the Uri cannot be
        // opened, so the result ends as a null bitmap.
        return context.getContentResolver().openInputStream(uri);
    }
}
