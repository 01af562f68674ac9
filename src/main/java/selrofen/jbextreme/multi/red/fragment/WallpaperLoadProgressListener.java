package selrofen.jbextreme.multi.red.fragment;

final class WallpaperLoadProgressListener implements com.e.a.b.a.f {
    final WallpaperFullFragment owner;

    WallpaperLoadProgressListener(final WallpaperFullFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void a(final int progress, final int total) {
        // Forwards download progress only while a host listener is attached.
        if (owner.listener != null) {
            owner.listener.onProgress(progress, total);
        }
    }
}
