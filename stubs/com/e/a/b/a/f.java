// Stand-in for Universal Image Loader's ImageLoadingProgressListener: a(current, total) =
// onProgressUpdate; the loader adapts it to UIL's listener.
package com.e.a.b.a;

public interface f {
    void a(int current, int total);
}
