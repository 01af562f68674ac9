/*
 * Sets up app-wide services when the process starts, then serves them through static getters.
 * onCreate stores the application context, starts crash reporting, creates the tracker and
 * initialises the shared image loader, replacing any earlier setup of it. The size and clear
 * helpers walk the cache folders and the external folder recursively. getTempSize, clearTemp and
 * tempDir read appContext, so they work only after onCreate has run. Results of File.delete are
 * never checked, so a file that cannot be removed is silently left in place.
 */
package selrofen.jbextreme.multi.red;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * The application: keeps the app context and holds the analytics tracker and the image loader for
 * the whole app. Also measures and clears the cache and the app's folder on external storage.
 */
public class ThemeApp extends Application {

    /**
     * Set once in onCreate and null until then, so every static helper that reads it must run
     * after the application is created.
     */
    private static Context appContext;
    private static Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // crash reports
        com.crashlytics.android.Crashlytics.start(this);
        tracker = new Tracker();
        ImageLoader loader = ImageLoader.getInstance();
        // A new application (a new test in the same JVM) starts the loader afresh.
        if (loader.isInited()) {
            loader.destroy();
        }
        // The default configuration is built from the appContext stored at the top of onCreate, so
        // that assignment must stay before this line.
        loader.init(ImageLoaderConfiguration.createDefault(appContext));
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Analytics tracker. */
    public static Tracker getTracker() {
        return tracker;
    }

    /** The shared image loader, set up with the app context in onCreate. */
    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /** Bytes in the app's cache folders, the image loader's disc cache included. */
    public static long getCacheSize() {
        long size = 0;
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // a null folder as 0, so the total then covers only the internal cache.
        for (File dir : cacheDirs(appContext)) {
            size += sizeOf(dir);
        }
        return size;
    }

    /** Bytes in the app's folder on external storage (saved wallpapers, icon requests). */
    public static long getTempSize() {
        return sizeOf(tempDir());
    }

    /** Empties the image loader's memory and disc caches and the app's cache folders. */
    public static void clearCache(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
            loader.clearDiscCache();
        }
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    /** Deletes the app's folder on external storage with all it holds. */
    public static void clearTemp() {
        File dir = tempDir();
        deleteContents(dir);
        // deleteContents only empties the folder, so this call removes the now-empty folder
        // itself; its parent main_external_storage_folder is kept.
        dir.delete();
    }

    /** The internal and external cache folders; the image loader's disc cache lies in them. */
    private static File[] cacheDirs(Context context) {
        return new File[] { context.getCacheDir(), context.getExternalCacheDir() };
    }

    /** Environment.getExternalStorageDirectory()/main_external_storage_folder/theme_external_storage_folder */
    private static File tempDir() {
        return new File(Environment.getExternalStorageDirectory(),
                appContext.getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getString(R.string.theme_external_storage_folder));
    }

    /**
     * Recursive byte count: a null or missing file is 0, a file is its length, and a folder is the
     * sum of its children. listFiles returns null on an I/O error, and that folder then counts as
     * 0. Example: a folder holding a 10-byte file and a subfolder with a 5-byte file gives 10 + 5
     * = 15.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth first: each subfolder is emptied before its own delete, because File.delete fails on a
     * folder that still has entries. The folder passed in is itself kept; a null or unreadable
     * folder is left untouched.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
