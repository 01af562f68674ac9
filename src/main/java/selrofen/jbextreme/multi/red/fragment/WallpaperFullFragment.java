package selrofen.jbextreme.multi.red.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.util.ThemeHelper;
import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.ScaleMode;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperSelectionListener;
import selrofen.jbextreme.multi.red.wallpaper.core.photoview.PhotoView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;

/**
 * Fragment showing a full-size image of the wallpaper selected by the user.
 */
public class WallpaperFullFragment extends Fragment {

    /**
     * Screen name reported to the tracker each time onStart() runs.
     */
    final String tag = "WallpaperFullFrag";

    Wallpaper wallpaper;
    /**
     * Set by FullImageLoadListener when the image arrives and zero before that. WallpaperApplyTask
     * copies targetHeight and targetWidth into GridDefaults.
     */
    int targetHeight;
    int targetWidth;
    File wallpaperDir;
    DisplayImageOptions displayOptions;

    public PhotoView photoView;

    private WallpaperSelectionListener wallpaperHost;
    public CharSequence actionBarTitle;
    /**
     * The bitmap exactly as delivered by the image loader. It stays out of the saved state, whose
     * size is limited; the retained fragment keeps it.
     */
    Bitmap originalBitmap;
    /**
     * The bitmap that the Apply task writes to disk. It stays null until the load callback has
     * run.
     */
    Bitmap scaledBitmap;
    /**
     * Host activity, set in onAttach(Activity). It is cleared in onDetach(), so loader and task callbacks that
     * arrive later skip it.
     */
    WallpaperFullListener listener;
    Activity activity;

    /**
     * Binds the photo view, reads the wallpaper from the arguments and starts loading the full image.
     *
     * @param savedInstanceState saved bundle.
     */
    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up in the activity's view hierarchy rather than in the view returned by
        // onCreateView(LayoutInflater, ...).
        photoView = (PhotoView) activity.findViewById(selrofen.jbextreme.multi.red.R.id.wp_image);

        // The arguments must carry the wallpaper under "wallpaper_fragment_data", because the
        // title and the load below read its name and url.
        if (mArguments != null) {
            wallpaper = (Wallpaper) mArguments.getSerializable("wallpaper_fragment_data");
        }

        ActionBar actionBar = activity.getActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            // Keep the current title before replacing it, so that Exit and onPause() can put it back.
            actionBarTitle = actionBar.getTitle();
            actionBar.setTitle(wallpaper.name);
        }

        assert wallpaper != null;

        // Loads asynchronously. FullImageLoadListener fills the bitmaps and the target size, and
        // WallpaperLoadProgressListener forwards download progress.
        ThemeApp.getImageLoader().displayImage(wallpaper.url, photoView, displayOptions,
                           new FullImageLoadListener(this), new WallpaperLoadProgressListener(this));

    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof WallpaperSelectionListener) {
            wallpaperHost = (WallpaperSelectionListener) activity;
        }

        this.activity = activity;
        // This cast is unconditional, unlike the one for wallpaperHost, so the host activity must
        // implement WallpaperFullListener or a ClassCastException is thrown.
        listener = (WallpaperFullListener) activity;
    }

    /**
     * Stores the wallpaper in the given state.
     *
     * @param outState current state
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {

        // Saved under the same key that onActivityCreated(Bundle) reads from the arguments.
        outState.putSerializable("wallpaper_fragment_data", wallpaper);

        super.onSaveInstanceState(outState);

    }

    /**
     * Prepares the wallpaper folder and the image display options.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setHasOptionsMenu(true);
        super.setRetainInstance(true);

        // The path is external storage / main folder / theme folder / wallpaper folder, all taken
        // from string resources. Both tasks create the folder if it is missing.
        wallpaperDir = new File((Environment.getExternalStorageDirectory()),
                getResources().getString(selrofen.jbextreme.multi.red.R.string.main_external_storage_folder)
                        + "/" + getResources().getString(selrofen.jbextreme.multi.red.R.string.theme_external_storage_folder)
                        + "/" + getResources().getString(selrofen.jbextreme.multi.red.R.string.wallpaper_external_storage_folder));

        ActionBar actionBar = activity.getActionBar();

        if (actionBar != null) {
            actionBarTitle = actionBar.getTitle();
        }

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(selrofen.jbextreme.multi.red.R.drawable.app_ic_wallpaper_item_image);
        builder.showImageOnFail(selrofen.jbextreme.multi.red.R.drawable.app_ic_wallpaper_item_image);
        builder.cacheInMemory(true);
        builder.cacheOnDisc(true);
        builder.considerExifParams(true);
        // Decode at ARGB_8888, the same config that scaleAndCrop draws into.
        displayOptions = builder.bitmapConfig(Bitmap.Config.ARGB_8888)
                                 .build();
    }

    /**
     * Creates the fragment view.
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState saved bundle
     * @return created view
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                     final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        // Cleared first so that only the three items below are shown.
        menu.clear();

        ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(mActivity);
        // The theme index only picks the icon set: 0 and 1 use solid, 2 and default use light, and
        // 3 uses dark. Ids and titles are the same in every case.
        switch (ThemeHelper.themeIndex) {
            case 0:

                menu.add(1, 1, 1, "Save")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_save_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(2, 2, 2, "Apply")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_set_as_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(3, 3, 3, "Exit")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_exit_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                break;

            case 1:
                menu.add(1, 1, 1, "Save")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_save_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(2, 2, 2, "Apply")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_set_as_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(3, 3, 3, "Exit")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_exit_solid)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;

            case 2:
                menu.add(1, 1, 1, "Save")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_save_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(2, 2, 2, "Apply")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_set_as_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(3, 3, 3, "Exit")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_exit_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;

            case 3:
                menu.add(1, 1, 1, "Save")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_save_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(2, 2, 2, "Apply")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_set_as_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(3, 3, 3, "Exit")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_exit_dark)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;

            default:

                menu.add(1, 1, 1, "Save")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_save_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(2, 2, 2, "Apply")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_set_as_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

                menu.add(3, 3, 3, "Exit")
                        .setIcon(selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_exit_light)
                        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Handles the Save, Apply and Exit menu items.
     *
     * @param item menu item selected
     * @return result
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        // Items are matched by title text, so these strings must equal the titles added in
        // onPrepareOptionsMenu(Menu).
        if (item.getTitle().equals("Save")) {
            new WallpaperSaveTask(this).execute();
        } else if (item.getTitle()
                           .equals("Apply")) {
            new WallpaperApplyTask(this).execute();
        } else if (item.getTitle()
                           .equals("Exit")) {
            // Exit refreshes the host, restores the saved title and rebuilds the menu, as onPause()
            // does.
            wallpaperHost.refresh();
            FlagSettings.setWallpaperOpen(false);
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(actionBarTitle);
            }
            activity.invalidateOptionsMenu();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Routine to create a scaled and cropped copy of a source bitmap.
     *
     * @param source      source bitmap
     * @param desiredWidth desired width
     * @param desiredHeight desired height
     * @return scaled and cropped bitmap
     */
    static Bitmap scaleAndCrop(Bitmap source, final int desiredWidth,
                                             final int desiredHeight) {
        Bitmap result;

        int startingWidth = source.getWidth();
        int startingHeight = source.getHeight();

        // Scale the width to desiredWidth while keeping the aspect ratio. For example, 2000x1000
        // to width 1080 is -46 percent, which gives a height of 540.
        float widthChangePercent = (float) (desiredWidth - startingWidth) / startingWidth * 100.0F;
        float newHeight = startingHeight * widthChangePercent / 100.0F + startingHeight;
        float newWidth = desiredWidth;

        // Grow further while the height would still fall short of the desired height
        if (newHeight < desiredHeight) {
            // Add the missing height as a percentage of the starting height. Continuing the
            // example for 1080x1920: (1920-540)/1000*100 - 46 = 92 percent, so 2000x1000 becomes
            // 3840x1920.
            float heightChangePercent = (desiredHeight - newHeight) / startingHeight * 100.0F + widthChangePercent;
            newHeight = startingHeight + startingHeight * heightChangePercent / 100.0F;
            newWidth = heightChangePercent * startingWidth / 100.0F + startingWidth;
        }

        // Rounded, since the float steps can land a hair under the desired size.
        int finalHeight = Math.round(newHeight);
        int finalWidth = Math.round(newWidth);

        int mode = ScaleMode.current;
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Rect sourceRect;

        // In center-crop mode only the middle part of the source matching the target ratio is drawn
        if (mode == ScaleMode.centerCrop) {
            float targetRatio = (float) finalWidth / finalHeight;
            if ((float) sourceWidth / sourceHeight > targetRatio) {
                int cropWidth = (int) (sourceHeight * targetRatio);
                int left = (sourceWidth - cropWidth) / 2;
                sourceRect = new Rect(left, 0, cropWidth + left, sourceHeight);
            } else {
                int cropHeight = (int) (sourceWidth / targetRatio);
                int top = (sourceHeight - cropHeight) / 2;
                sourceRect = new Rect(0, top, sourceWidth, cropHeight + top);
            }
        } else {
            // Otherwise the whole source is stretched to the target size.
            sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);
        }

        Rect targetRect = new Rect(0, 0, finalWidth, finalHeight);
        result = Bitmap.createBitmap(targetRect.width(), targetRect.height(), Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the image while scaling.
        new Canvas(result).drawBitmap(source, sourceRect, targetRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        // Center crop to exactly the desired size. In the example, x = (3840-1080)/2 = 1380 and y
        // = 0. When the height falls short, the scaled bitmap is returned without this crop.
        if (result.getHeight() >= desiredHeight) {

            int x = (result.getWidth() - desiredWidth) / 2;
            int y = (result.getHeight() - desiredHeight) / 2;
            result = Bitmap.createBitmap(result, x, y, desiredWidth, desiredHeight);

        }

        return result;
    }

    /**
     * Puts back the title saved before the wallpaper name replaced it, and rebuilds the menu.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ActionBar actionBar = activity.getActionBar();
        if ( actionBar != null ) {
            actionBar.setTitle(actionBarTitle);
        }
        activity.invalidateOptionsMenu();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(
                     com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", tag)
                             .build());
    }

    @Override
    public final void onDetach() {
        // Drops the listener so that load and task callbacks arriving after this skip it.
        super.onDetach();
        listener = null;
    }

}
