// Stand-in for Universal Image Loader's ImageNonViewAware(uri, size, scaleType): is UIL's own.
package com.e.a.b.e;

import com.e.a.b.a.h;
import com.e.a.b.a.o;

import com.nostra13.universalimageloader.core.imageaware.ImageNonViewAware;

public class b extends ImageNonViewAware {
    public b(String imageUri, h imageSize, o scaleType) {
        super(imageUri, imageSize, scaleType.type);
    }
}
