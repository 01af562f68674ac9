// Stand-in for Universal Image Loader's DisplayImageOptions.Builder: the fields are the builder's
// settings, and a() builds a d_2 that hands on to the real DisplayImageOptions.
package com.e.a.b;

import android.graphics.Bitmap;

public final class e_2 {
    // showImageForEmptyUri
    public int b;
    // showImageOnFail
    public int c;
    // cacheInMemory
    public boolean h;
    // cacheOnDisc
    public boolean i;
    // considerExifParams
    public boolean m;
    // syncLoading
    public boolean s;
    // bitmapConfig (UIL's default)
    Bitmap.Config config = Bitmap.Config.ARGB_8888;

    /** bitmapConfig(config) */
    public e_2 a(Bitmap.Config bitmapConfig) {
        config = bitmapConfig;
        return this;
    }

    /** cloneFrom(options) */
    public e_2 a(d_2 options) {
        b = options.b;
        c = options.c;
        h = options.h;
        i = options.i;
        m = options.m;
        s = options.s;
        config = options.config;
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(this);
    }
}
