// Stand-in for Universal Image Loader's ViewScaleType: b = CROP, handing on to UIL's enum.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class o {
    public static final o b = new o(ViewScaleType.CROP);

    public final ViewScaleType type;

    private o(ViewScaleType scaleType) {
        type = scaleType;
    }
}
