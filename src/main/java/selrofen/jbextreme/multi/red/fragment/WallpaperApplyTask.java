/*
 * Runs Apply in the background by writing the fragment's scaledBitmap as a JPEG into the wallpaper
 * folder. It hands the host a list of two file URIs: the written image first, then a _crop path
 * that this task does not write. It also copies the fragment's target size into GridDefaults.
 * onPreExecute tells the host a crop has started, and onPostExecute delivers the list even when
 * the write failed with an IO or null-pointer error, in which case the list is empty.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.wallpaper.core.GridDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class WallpaperApplyTask extends android.os.AsyncTask {
    final WallpaperFullFragment owner;

    WallpaperApplyTask(final WallpaperFullFragment fragment) {
        owner = fragment;
    }

    @Override
    protected final Object doInBackground(final Object[] args) {
        return saveWallpaperFiles();
    }

    @Override
    protected final void onPostExecute(final Object result) {

        // The raw AsyncTask type passes the list from doInBackground as Object, hence this
        // unchecked cast.
        List<Uri> uris = (List<Uri>) result;

        if (owner.listener != null) {
            owner.listener.onUrisReady(uris);
        }
    }

    @Override
    protected final void onPreExecute() {

        if (owner.listener != null) {
            owner.listener.onCropStarted();
        }

    }

    private List<Uri> saveWallpaperFiles() {

        List<Uri> uris = new ArrayList<Uri>();
        OutputStream fOut = null;

        try {
            File file;

            if (!owner.wallpaperDir.exists()) {
                owner.wallpaperDir.mkdirs();
            }

            file = new File(owner.wallpaperDir, owner.wallpaper.name + ".jpg");
            File cropFile = new File(owner.wallpaperDir, owner.wallpaper.name
                                                                   + "_crop" + ".jpg");

            // Delete the file if it already exists
            // (since we always want to begin from scratch)
            if (file.exists()) {
                // The crop file is removed only together with an existing main file.
                file.delete();
                cropFile.delete();
            }

            fOut = new FileOutputStream(file);
            // JPEG at quality 100. scaledBitmap is only set once the image load has finished;
            // before that, or after a failed load, this fails like a failed write.
            owner.scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            Uri uri = Uri.parse("file://" + file.toString());
            Uri cropUri = Uri.parse("file://" + cropFile.toString());

            // Position matters: index 0 is the written image, and index 1 is the crop path.
            uris.add(0, uri);
            uris.add(1, cropUri);

            // Set only after a successful write, so a failed Apply leaves the previous
            // GridDefaults size in place.
            GridDefaults.height = owner.targetHeight;
            GridDefaults.width = owner.targetWidth;

        } catch (IOException | NullPointerException e) {
            // Toasts can only be shown from the UI thread
            owner.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(owner.activity, "Something Went Wrong, Please Try Again!",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            });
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
        return uris;
    }
}
