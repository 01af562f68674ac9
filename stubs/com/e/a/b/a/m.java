// Stand-in for Universal Image Loader's SimpleImageLoadingListener: extends UIL's own and hands its
// callbacks on as a() = onLoadingStarted, b() = onLoadingFailed, a(Bitmap) = onLoadingComplete.
package com.e.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

public class m extends SimpleImageLoadingListener {
    public void a() {
    }

    public void b() {
    }

    public void a(Bitmap loadedImage) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        a();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        b();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(loadedImage);
    }
}
