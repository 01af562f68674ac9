// Stand-in for Universal Image Loader's ImageLoaderConfiguration (its name is never seen in the
// app): holds the default display options the loader was configured with.
package com.e.a.b;

public final class LoaderConfiguration {
    // defaultDisplayImageOptions
    public final d_2 t;

    LoaderConfiguration(d_2 defaultOptions) {
        t = defaultOptions;
    }
}
