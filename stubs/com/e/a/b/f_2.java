// Stand-in for Universal Image Loader's ImageLoader: hands on to
// com.nostra13.universalimageloader.core.ImageLoader (UIL 1.9.1).
package com.e.a.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.e.a.b.a.f;
import com.e.a.b.a.m;
import com.e.a.b.e.b;

public final class f_2 {
    private static f_2 instance;
    private static Context owner;

    private final ImageLoader loader;
    // configuration; b.t = its default display options
    public final LoaderConfiguration b;

    private f_2(ImageLoader imageLoader, LoaderConfiguration configuration) {
        loader = imageLoader;
        b = configuration;
    }

    /**
     * The shared loader, UIL's singleton initialised with its default configuration on first use
     * by an application; a new application (a new test in the same JVM) starts it afresh.
     */
    public static synchronized f_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (imageLoader.isInited()) {
                imageLoader.destroy();
            }
            imageLoader.init(ImageLoaderConfiguration.createDefault(app));
            owner = app;
            // The default configuration's display options are UIL's simple ones, as a fresh builder gives.
            instance = new f_2(imageLoader, new LoaderConfiguration(new e_2().a()));
        }
        return instance;
    }

    /** checkConfiguration() */
    public void c() {
        if (!loader.isInited()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    /** displayImage(uri, imageView, options, listener, progressListener) */
    public void a(String uri, ImageView imageView, d_2 options, m listener, f progress) {
        loader.displayImage(uri, imageView, options.options, listener, progress(progress));
    }

    /** displayImage(uri, imageAware, options, listener, progressListener) */
    public void a(String uri, b imageAware, d_2 options, m listener, f progress) {
        if (options.s) {
            // UIL 1.9.1 keeps syncLoading() package-private; its loadImageSync sets it and loads
            // the same way (a non-view target of this size, cropped).
            Bitmap bitmap = loader.loadImageSync(uri,
                    new ImageSize(imageAware.getWidth(), imageAware.getHeight()), options.options);
            if (bitmap != null) {
                listener.a(bitmap);
            } else {
                listener.b();
            }
        } else {
            loader.displayImage(uri, imageAware, options.options, listener, progress(progress));
        }
    }

    private static ImageLoadingProgressListener progress(final f progress) {
        if (progress == null) {
            return null;
        }
        return (uri, view, current, total) -> progress.a(current, total);
    }
}
