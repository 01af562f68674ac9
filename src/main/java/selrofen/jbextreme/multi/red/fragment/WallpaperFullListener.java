/*
 * Host callbacks for wallpaper load progress, load start and end, saving, crop start and the
 * written URIs.
 */
package selrofen.jbextreme.multi.red.fragment;

import java.io.File;
import java.util.List;

public interface WallpaperFullListener {

    void onProgress(int current, int max);

    void onImageLoadStarted();

    void onImageLoaded();

    void onSaveStarted();

    void onSaved(File savedFile);

    void onCropStarted();

    void onUrisReady(List uris);
}
