/*
 * Runs Save in the background. It loads the wallpaper again by URL through the shared image
 * loader, synchronously and sized to the max width and height resources. It writes the image as a
 * JPEG named after the wallpaper into the wallpaper folder and asks the media scanner to pick it
 * up. It does not use the fragment's loaded or scaled bitmaps. onPreExecute and onPostExecute tell
 * the host about the start and the result, which is a File or null.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class WallpaperSaveTask extends android.os.AsyncTask {
    final WallpaperFullFragment owner;

    WallpaperSaveTask(final WallpaperFullFragment fragment) {
        owner = fragment;
    }

    @Override
    protected final Object doInBackground(final Object[] args) {
        return saveWallpaperFile();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        // A null result means the write failed, and the host receives it unchanged.
        File savedFile = (File) result;

        if (owner.listener != null) {
            owner.listener.onSaved(savedFile);
        }
    }

    @Override
    protected final void onPreExecute() {

        if (owner.listener != null) {
            owner.listener.onSaveStarted();
        }

    }

    private File saveWallpaperFile() {

        File file;
        OutputStream fOut = null;
        boolean saved = false;

        if (!owner.wallpaperDir.exists()) {
            owner.wallpaperDir.mkdirs();
        }

        file = new File(owner.wallpaperDir, owner.wallpaper.name + ".jpg");

        // Delete the file if it already exists
        // (since we always want to begin from scratch)
        if (file.exists()) {
            // The file is deleted before the stream opens, so after a failed write the old image
            // is gone.
            file.delete();
        }

        try {
            fOut = new FileOutputStream(file);

            ImageLoader loader = ThemeApp.getImageLoader();

            String uri = owner.wallpaper.url;

            // This is the same max pair that FullImageLoadListener uses on the densest screens,
            // whatever the current screen is.
            ImageSize targetSize = new ImageSize(owner.getResources().getInteger(R.integer.wall_max_width),
                    owner.getResources().getInteger(R.integer.wall_max_height));

            // Load the image synchronously, with the loader's default display options
            Bitmap bitmap = loader.loadImageSync(uri, targetSize);

            // The bitmap can be null after a failed load. The NullPointerException catch
            // below covers that case.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();
            // Reached only when compress, flush and close finished without an exception.
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        } catch (IOException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            com.crashlytics.android.Crashlytics.logException(e);
        } finally {
            // Closed on the error path too.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Exactly one broadcast is sent, even after a failed write. Up to API 18 the whole folder
        // is announced with ACTION_MEDIA_MOUNTED, and from API 19 only the single file is scanned.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + owner.wallpaperDir.toString())));

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.toString())));
        }

        // null when writing failed, so that onSaved reports the failure.
        return saved ? file : null;
    }
}
