/*
 * Runs an icon request in three stages. onPreExecute tells the host it has started, doInBackground
 * writes and zips the icons off the UI thread, and onPostExecute gives the host the text list. The
 * host, the items and both static paths come from IconRequestFragment. AppListTask runs on its own
 * thread and is never joined, so the zip may be finished before or after it.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;

import selrofen.jbextreme.multi.red.util.IconEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sends an icon request: the selected apps' icons go as PNGs into iconFilesPath, that folder is
 * zipped to <iconRequestDirPath>/<DEVICE>-<RELEASE>.zip, and the host mails it with one line per
 * app. AppListTask posts the device's launcher activities at the same time.
 */
final class SendIconRequestTask extends AsyncTask<Void, Void, StringBuilder> {
    final IconRequestFragment owner;

    SendIconRequestTask(IconRequestFragment fragment) {
        owner = fragment;
    }

    @Override
    protected final void onPreExecute() {
        owner.host.onIconRequestStarted();
    }

    @Override
    protected final StringBuilder doInBackground(Void... params) {
        new Thread(new AppListTask(owner)).start();

        StringBuilder sb = new StringBuilder();
        // Icons left from an earlier request are removed first.
        File folder = new File(IconRequestFragment.iconFilesPath);
        IconRequestFragment.deleteRecursively(folder);
        folder.mkdirs();
        // Only selected entries produce a PNG and a text line. An entry whose PNG cannot be
        // written is logged and still listed.
        for (Object item : owner.items) {
            IconEntry entry = (IconEntry) item;
            if (!entry.selected) {
                continue;
            }
            try {
                // Files are named by class name, so two selected entries with the same className
                // share one file, and the later one overwrites it.
                FileOutputStream out = new FileOutputStream(new File(folder, entry.className + ".png"));
                toBitmap(entry.icon).compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            // For example, name Clock, package com.example.clock and class com.example.clock.Main
            // give the line "Clock, com.example.clock/com.example.clock.Main".
            sb.append(entry.name).append(", ").append(entry.packageName).append("/").append(entry.className).append("\n");
        }
        // Zipping starts only after every PNG stream has been closed, so the archive holds the
        // whole batch.
        IconRequestFragment.zipFolder(IconRequestFragment.iconFilesPath, IconRequestFragment.iconRequestDirPath
                + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        return sb;
    }

    @Override
    protected final void onPostExecute(StringBuilder sb) {
        owner.host.onIconRequestReady(sb);
    }

    /**
     * A BitmapDrawable's own bitmap is used as is. Any other drawable is drawn into a new
     * ARGB_8888 bitmap of its intrinsic width and height, with bounds set to that full canvas.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
