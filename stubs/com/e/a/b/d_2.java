// Stand-in for Universal Image Loader's DisplayImageOptions: holds the real
// com.nostra13.universalimageloader.core.DisplayImageOptions, plus the builder values for cloning.
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final int b;
    final int c;
    final boolean h;
    final boolean i;
    final boolean m;
    final boolean s;
    final Bitmap.Config config;
    final DisplayImageOptions options;

    d_2(e_2 builder) {
        b = builder.b;
        c = builder.c;
        h = builder.h;
        i = builder.i;
        m = builder.m;
        s = builder.s;
        config = builder.config;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(b)
                .showImageOnFail(c)
                .cacheInMemory(h)
                .cacheOnDisc(i)
                .considerExifParams(m)
                .bitmapConfig(config)
                .build();
    }
}
