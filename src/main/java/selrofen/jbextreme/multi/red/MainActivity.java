/*
 * Hosts the themed app's screens in one content frame and swaps the fragment shown there in
 * response to drawer clicks, incoming intents and callbacks from wallpaper, crop, icon request and
 * image-load tasks. onCreate starts a wallpaper manifest download. onCategoriesLoaded keeps the
 * first category in the static wallpaperList and sets the categoriesLoaded flag, which selectItem
 * and handleIntent check before opening the grid. A stored "license_check" preference gates
 * everything: without it only LicenseFragment is shown, and intents and drawer clicks return
 * early. Progress dialogs are opened by the *Started callbacks and closed by their matching
 * completion callbacks, so each pair must arrive in that order.
 */
package selrofen.jbextreme.multi.red;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.dialogs.ChangelogDialog;
import selrofen.jbextreme.multi.red.dialogs.IconSendDialog;
import selrofen.jbextreme.multi.red.dialogs.WallpaperCropDialog;
import selrofen.jbextreme.multi.red.dialog.listener.ThemeChangeListener;
import selrofen.jbextreme.multi.red.fragment.AboutFragment;
import selrofen.jbextreme.multi.red.fragment.ContactFragment;
import selrofen.jbextreme.multi.red.fragment.HelpFragment;
import selrofen.jbextreme.multi.red.fragment.HomeFragment;
import selrofen.jbextreme.multi.red.fragment.IconRequestFragment;
import selrofen.jbextreme.multi.red.fragment.IconsFragment;
import selrofen.jbextreme.multi.red.fragment.LauncherThemesFragment;
import selrofen.jbextreme.multi.red.fragment.LicenseFragment;
import selrofen.jbextreme.multi.red.fragment.SettingsFragment;
import selrofen.jbextreme.multi.red.fragment.TextSink;
import selrofen.jbextreme.multi.red.fragment.WallpaperFragment;
import selrofen.jbextreme.multi.red.fragment.WallpaperFullFragment;
import selrofen.jbextreme.multi.red.fragment.WallpaperFullListener;
import selrofen.jbextreme.multi.red.fragment.drawer.DrawerEntry;
import selrofen.jbextreme.multi.red.fragment.drawer.DrawerState;
import selrofen.jbextreme.multi.red.fragment.drawer.DrawerItemAdapter;
import selrofen.jbextreme.multi.red.fragment.drawer.HeaderItem;
import selrofen.jbextreme.multi.red.fragment.drawer.IconItem;
import selrofen.jbextreme.multi.red.fragment.drawer.NavDrawerActivity;
import selrofen.jbextreme.multi.red.fragment.drawer.RightDrawerItemAdapter;
import selrofen.jbextreme.multi.red.fragment.icons.ModeFlags;
import selrofen.jbextreme.multi.red.fragment.icons.UiFlags;
import selrofen.jbextreme.multi.red.icons.core.DocksStore;
import selrofen.jbextreme.multi.red.icons.core.IconLauncher;
import selrofen.jbextreme.multi.red.util.ActivityRestarter;
import selrofen.jbextreme.multi.red.util.AppVersion;
import selrofen.jbextreme.multi.red.util.ThemeHelper;
import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.ConnectionChecker;
import selrofen.jbextreme.multi.red.wallpaper.core.CategoryListener;
import selrofen.jbextreme.multi.red.wallpaper.core.GridDefaults;
import selrofen.jbextreme.multi.red.wallpaper.core.ManifestCallback;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperCategory;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperDownloader;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperSelectionListener;
import selrofen.jbextreme.multi.red.wallpaper.core.crop.CropImageActivity;
import selrofen.jbextreme.multi.red.wallpaper.core.crop.CropIntentBuilder;

import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for theme changes, text results, full-wallpaper events, wallpaper selection
 * and category loading, so every background result comes back through this one activity and its
 * fragment manager.
 */
public class MainActivity extends NavDrawerActivity
implements ThemeChangeListener, TextSink, WallpaperFullListener, WallpaperSelectionListener, CategoryListener {

    /**
     * Raw list from the last successful manifest load; only element 0 is read, and it becomes
     * wallpaperList.
     */
    public ArrayList wallpapers;
    /**
     * Static, and assigned only in onCreate's unlicensed branch; getHandler hands it out as is.
     */
    public static Handler mainHandler;
    /**
     * Set by the first Back press and cleared by a runnable posted 2000 ms later, so a second
     * press exits only inside that window.
     */
    boolean backPressedOnce;
    /**
     * Created each time a grid request has to wait for the manifest; onCategoriesLoaded dismisses
     * it.
     */
    private ProgressDialog wallpaperProgress;
    /**
     * Static, so it outlives this instance; it is saved under listCacheKey and read back in
     * onCreate after recreation.
     */
    public static WallpaperCategory wallpaperList;
    private ProgressDialog imageLoadDialog;
    private ProgressDialog savingDialog;
    /**
     * Sent as the screen name in onStart.
     */
    private final String tag = "MainActivity";
    /**
     * Bundle key shared by onSaveInstanceState (write) and onCreate (read), so both must use the
     * same value.
     */
    private final String listCacheKey = "list_cache";
    /**
     * Static reference set in onCreate to the most recently created instance.
     */
    public static Activity currentActivity;
    /**
     * Taken from the inherited mFragments when the instance is built; every transaction, dialog
     * show and tag lookup in this class goes through it.
     */
    FragmentManager fragmentManager = mFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so it is already in place when the
        // superclass runs its own creation steps.
        ThemeHelper.applyTheme(this);

        super.onCreate(savedInstanceState);

        // Cleared on every creation, so a grid request waits for this instance's download even
        // when a static wallpaperList from earlier is still present.
        FlagSettings.setCategoriesLoaded(false);

        com.crashlytics.android.Crashlytics.start(this);

        currentActivity = this;

        // The download starts before the license check, so it runs whether or not the license
        // fragment is shown; its result arrives later through onCategoriesLoaded.
        loadWallpaperManifest();

        SharedPreferences prefs = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        boolean licenseOK = prefs.getBoolean("license_check", false);

        // Without a stored license_check the license fragment is shown instead of home.
        // mainHandler is created only on this path, so getHandler returns null
        // otherwise.
        if(!licenseOK){
            mainHandler = new Handler();

            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, new LicenseFragment(), "LicenseFrag")
                    .commit();
        } else if(savedInstanceState == null){
            // The build check reads preferences named after the theme_title string; a result of 0
            // shows the changelog and opens the left drawer on top of the home screen.
            int versionCheck = AppVersion.checkBuildNumber(this, getSharedPreferences(getResources().getString(R.string.theme_title), Context.MODE_PRIVATE));
            if(versionCheck == 0){
                ChangelogDialog changelogDialog = new ChangelogDialog();
                changelogDialog.show(fragmentManager, "Dialog");
                drawerLayout.openDrawer(leftDrawerList);

            }
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, new HomeFragment(), "HomeFrag")
                    .commit();
            // Index 1 is Home, because index 0 of the left list built in createConfig is the
            // header.
            leftDrawerList.setItemChecked(1, true);
        } else {
            // On recreation the framework restores the current fragment itself, so only the cached
            // category list is read back here; it is null if none was saved.
            wallpaperList = (WallpaperCategory) savedInstanceState.get(listCacheKey);
        }

        // The launching intent goes through the same handling as later ones delivered to
        // onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set screen name.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Routes an intent to one of three cases: a search result (ACTION_VIEW), a wallpaper pick
     * (ACTION_SET_WALLPAPER) or an icon pick (GET_CONTENT, PICK or the ADW pick-icon action).
     */
    private void handleIntent(Intent intent){
        // Unlicensed, LicenseFragment must stay: no intent may replace it.
        if (!getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("license_check", false)) return;

        String action = intent.getAction();

        // A search suggestion arrives as a content URI. Its first row's suggest_icon_1 column is
        // taken as the icon id, and getColumnIndexOrThrow throws if that column is absent.
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Cursor cursor = this.managedQuery(intent.getData(), null, null, null, null);

            // This test runs before the reset below, so it sees the picking mode left by the
            // previous intent, not by this one.
            if(UiFlags.enabled) {
                // handle query results
                if (cursor != null) {
                    cursor.moveToFirst();
                    Integer iconId = cursor.getInt(cursor.getColumnIndexOrThrow("suggest_icon_1"));

                    IconLauncher.selectIcon(this, iconId);
                }
            } else {
                Toast.makeText(this, "To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen", Toast.LENGTH_LONG).show();
            }
        }

        // Reset on every incoming intent. It stays true only when this intent is
        // ACTION_SET_WALLPAPER, and picking mode only when it asks for an icon.
        FlagSettings.setWallpaperPickMode(false);
        UiFlags.enabled = false;

        if( action != null){
            // Matching ignores case, for this action and the pick actions below.
            if(action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)){
                FlagSettings.setWallpaperPickMode(true);

                // With categories already loaded the grid opens at once from wallpaperList;
                // checked item 3 is the Wallpaper entry.
                if(FlagSettings.isCategoriesLoaded()){
                    WallpaperFragment wallpaperFrag = new WallpaperFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
                    wallpaperFrag.setArguments(bundle);

                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, wallpaperFrag, "WallpaperFrag")
                            .commit();

                    setTitle(getResources().getString(R.string.wallpaper_title));
                    leftDrawerList.setItemChecked(3, true);
                }else {
                    if (ConnectionChecker.isConnected(this)) {
                        loadWallpaperManifest();

                        // Clearing gridRequestServed makes onCategoriesLoaded dismiss the dialog
                        // below and open the grid when this download finishes.
                        FlagSettings.setGridRequestServed(false);

                        wallpaperProgress = new ProgressDialog(this);
                        wallpaperProgress.setMessage("Initializing Wallpapers");
                        wallpaperProgress.setCancelable(false);
                        wallpaperProgress.show();
                    } else {
                        AlertDialog.Builder alertNoConn = new AlertDialog.Builder(this);
                        alertNoConn.setTitle("No Connection Found.");
                        alertNoConn.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
                        alertNoConn.setIcon(R.drawable.theme_icon);
                        alertNoConn.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Without a connection the picker request cannot be served, so
                                // "Okay" finishes this activity and any below it in the same task.
                                finishAffinity();
                            }
                        });
                        alertNoConn.show();

                    }
                }
            }

            // The three pick actions open the icons grid in picking mode, so a tapped icon goes
            // back to the caller.
            if(action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT) || action.equalsIgnoreCase(Intent.ACTION_PICK) || action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")){
                // The two branches take the same steps, except that ModeFlags.enabled is set only
                // while DocksStore.docks is still null.
                if(DocksStore.docks == null){
                    ModeFlags.enabled = true;

                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, new IconsFragment(), "IconsFrag")
                            .commit();
                    setTitle(getResources().getString(R.string.icon_title));
                    leftDrawerList.setItemChecked(4, true);
                    // Set after the reset above, so picking mode lasts until the next intent
                    // arrives.
                    UiFlags.enable();
                }
                else {
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, new IconsFragment(), "IconsFrag")
                            .commit();
                    setTitle(getResources().getString(R.string.icon_title));
                    leftDrawerList.setItemChecked(4, true);
                    UiFlags.enable();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only when present, so after recreation onCreate reads null if nothing had loaded
        // yet.
        if (wallpaperList != null) {
            outState.putSerializable(listCacheKey, wallpaperList);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final DrawerState createConfig() {
        DrawerEntry[] leftItems = {
                HeaderItem.createHeader("Header"),
                IconItem.create(101, "Home", ThemeHelper.iconHome, this),
                IconItem.create(102, "Apply", ThemeHelper.iconApply, this),
                IconItem.create(103, "Wallpaper", ThemeHelper.iconWallpaper, this),
                IconItem.create(104, "Icons", ThemeHelper.iconIcons, this),
                IconItem.create(105, "Request Icons", ThemeHelper.iconRequest, this),
                IconItem.create(106, "Help", ThemeHelper.iconHelp, this)
        };

        DrawerEntry[] rightItems = {
                HeaderItem.createHeader("Header"),
                IconItem.create(201, "Contact", ThemeHelper.iconContact, this),
                IconItem.create(202, "About", ThemeHelper.iconAbout, this),
                IconItem.create(203, "Settings", ThemeHelper.iconSettings, this),
                IconItem.create(204, "Rate Theme", ThemeHelper.iconRate, this),
                IconItem.create(205, "More Themes", ThemeHelper.iconMore, this),
                IconItem.create(206, "Comments", ThemeHelper.iconComments, this)
        };

        DrawerState config = new DrawerState();
        config.layoutId = R.layout.activity_drawer;
        config.drawerLayoutId = R.id.drawer_layout;
        config.leftDrawerId = R.id.left_drawer;
        config.rightDrawerId = R.id.right_drawer;
        config.leftItems = leftItems;
        config.rightItems = rightItems;
        config.drawerShadow = R.drawable.app_drawer_shadow;
        // Both the open and close descriptions use the theme_title string.
        config.drawerOpenDescription = R.string.theme_title;
        config.drawerCloseDescription = R.string.theme_title;
        config.leftAdapter = new DrawerItemAdapter(this, leftItems);
        config.rightAdapter = new RightDrawerItemAdapter(this, rightItems);

        return config;
    }

    @Override
    public final void selectItem(final int position) {
        // Reset Options Menu
        this.invalidateOptionsMenu();
        // Unlicensed, the drawers must not replace LicenseFragment either.
        if (!getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("license_check", false)) return;

        switch (position) {
            case 101:
                // Each destination except 103 clears wallpaperOpen, so Back no longer rebuilds the
                // wallpaper grid after the user has left it.
                FlagSettings.setWallpaperOpen(false);
                HomeFragment homeFragment = new HomeFragment();

                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, homeFragment, "HomeFrag")
                        .commit();

                break;
            case 102:
                FlagSettings.setWallpaperOpen(false);
                LauncherThemesFragment launcherThemesFragment = new LauncherThemesFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, launcherThemesFragment, "LauncherFrag")
                        .commit();
                break;
            case 103:
                // Same flow as handleIntent's wallpaper branch: without loaded categories a
                // download starts and onCategoriesLoaded opens the grid when it finishes.
                if (ConnectionChecker.isConnected(this)) {
                    if (!FlagSettings.isCategoriesLoaded()) {
                        loadWallpaperManifest();
                        FlagSettings.setGridRequestServed(false);
                        wallpaperProgress = new ProgressDialog(this);
                        wallpaperProgress.setMessage("Initializing Wallpapers");
                        wallpaperProgress.setCancelable(false);
                        wallpaperProgress.show();
                    } else {

                        WallpaperFragment wallpaperFrag = new WallpaperFragment();
                        Bundle bundle = new Bundle();
                        // Needs wallpaperList to be non-null, which categoriesLoaded implies within
                        // this process.
                        bundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
                        wallpaperFrag.setArguments(bundle);
                        fragmentManager.beginTransaction()
                                .replace(R.id.content_frame, wallpaperFrag, "WallpaperFrag")
                                .commit();
                    }
                } else {
                    AlertDialog.Builder alertNoConn = new AlertDialog.Builder(this);
                    alertNoConn.setTitle("No Connection Found.");
                    alertNoConn.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
                    alertNoConn.setIcon(R.drawable.theme_icon);
                    alertNoConn.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Unlike the wallpaper-pick flow, "Okay" here only reopens the left
                            // drawer and the activity stays.
                            drawerLayout.openDrawer(leftDrawerList);
                        }
                    });
                    alertNoConn.show();
                }
                break;
            case 104:
                FlagSettings.setWallpaperOpen(false);
                IconsFragment iconFrag = new IconsFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, iconFrag, "IconsFrag")
                        .commit();
                break;
            case 105:
                FlagSettings.setWallpaperOpen(false);
                IconRequestFragment iconRequest = new IconRequestFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, iconRequest, "IconRequestFrag")
                        .commit();
                break;
            case 106:
                FlagSettings.setWallpaperOpen(false);
                HelpFragment helpFragment = new HelpFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, helpFragment, "HelpFrag")
                        .commit();
                break;
            case 201:
                FlagSettings.setWallpaperOpen(false);
                ContactFragment contactFragment = new ContactFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, contactFragment, "ContactFrag")
                        .commit();
                break;
            case 202:
                FlagSettings.setWallpaperOpen(false);
                AboutFragment aboutFragment = new AboutFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, aboutFragment, "AboutFrag")
                        .commit();
                break;
            case 203:
                FlagSettings.setWallpaperOpen(false);
                SettingsFragment settings = new SettingsFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, settings, "SettingsFrag")
                        .commit();
                break;
            case 204:
                FlagSettings.setWallpaperOpen(false);
                // The market: scheme needs an app that handles it; if none does, startActivity
                // throws ActivityNotFoundException, which is caught and shown as a toast.
                Intent rate = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                }
                break;
            case 205:
                FlagSettings.setWallpaperOpen(false);
                // The developer page URL ends with the authorName string resource.
                Intent more = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.authorName)));
                try {
                    startActivity(more);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                }
                break;
            case 206:
                FlagSettings.setWallpaperOpen(false);
                Intent comments = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.app_comments)));
                try {
                    startActivity(comments);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public boolean onNavigationItemSelected(int i, long l) {
        // Returning false reports the navigation event as not handled.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The theme is applied again on every resume, not only at creation.
        ThemeHelper.applyTheme(this);
    }

    @Override
    public void onBackPressed() {
        // While a full wallpaper is open, Back rebuilds the wallpaper grid instead of leaving, and
        // then clears the flag.
        if (FlagSettings.isWallpaperOpen()) {
            refresh();
            FlagSettings.setWallpaperOpen(false);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.back_twice), Toast.LENGTH_SHORT).show();
                // The Handler is created on the calling thread; its delayed runnable only clears
                // the flag and does not close anything.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public final void saveThemePosition(int spinnerPosition) {
        SharedPreferences sPrefs = getSharedPreferences("app_theme", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sPrefs.edit();

        e.putInt("position", spinnerPosition);
        // commit writes synchronously, so the value is stored before the restart below reads it.
        e.commit();

        if (spinnerPosition == 0)
            ActivityRestarter.restartWithTheme(this, 0);
        if (spinnerPosition == 1)
            ActivityRestarter.restartWithTheme(this, 1);
        if (spinnerPosition == 2)
            ActivityRestarter.restartWithTheme(this, 3);
        if (spinnerPosition == 3)
            ActivityRestarter.restartWithTheme(this, 2);
    }


    /**
     * Returns null unless onCreate took the unlicensed branch during this process.
     */
    public static android.os.Handler getHandler() {
        return mainHandler;
    }

    @Override
    protected Dialog onCreateDialog(int i) {
        final boolean bRetry = i == 1;
        return new AlertDialog.Builder(this)
                .setTitle(R.string.unlicensed_dialog_title)
                .setIcon(R.drawable.theme_icon)
                .setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (!bRetry) {
                            Intent marketIntent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://market.android.com/details?id=" + getPackageName()));
                            startActivity(marketIntent);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Both Quit and cancelling the dialog (for example with Back) finish the
                        // activity.
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .create();
    }

    private void loadWallpaperManifest() {
        // The xxhdpi manifest URL is used. If it is null or not a valid URL, nothing is
        // downloaded, so onCategoriesLoaded is not reached through this call.
        String url = getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        if (url != null && URLUtil.isValidUrl(url)) {
            WallpaperDownloader.download(this, url, new ManifestCallback(this));
        }
    }

    @Override
    public final void onCategoriesLoaded(ArrayList wallpapers) {
        // A failed download brings null: the waiting dialog goes and the list stays as it was.
        if (wallpapers == null) {
            if (wallpaperProgress != null && !isFinishing()) {
                wallpaperProgress.dismiss();
            }
            return;
        }
        this.wallpapers = wallpapers;

        // Only element 0 is kept as the active category; its wallpapers list is what every grid
        // fragment receives.
        wallpaperList = (WallpaperCategory) this.wallpapers.get(0);

        // From now on selectItem and handleIntent open the wallpaper grid straight from
        // wallpaperList instead of downloading again.
        FlagSettings.setCategoriesLoaded(true);

        // gridRequestServed is cleared only just before a "Initializing Wallpapers" dialog is shown.
        // So the dismiss and fragment switch happen once per user request. A download started only
        // by onCreate does not open the grid on its own while the flag is set.
        if (!FlagSettings.isGridRequestServed()) {
            // Dismissing a dialog whose activity is finishing is skipped, and so is the dialog of an
            // earlier instance (recreated while loading), which this one never had.
            if (wallpaperProgress != null && !this.isFinishing()) {
                wallpaperProgress.dismiss();
            }

            FlagSettings.setGridRequestServed(true);

            WallpaperFragment wallpaperFrag = new WallpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
            wallpaperFrag.setArguments(bundle);

            // The result can arrive after state has been saved, when a plain commit would throw
            // IllegalStateException; commitAllowingStateLoss lets the switch go ahead anyway.
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, wallpaperFrag, "WallpaperFrag")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final void onWallpaperSelected(Wallpaper wallpaper) {
        WallpaperFullFragment fullFrag = new WallpaperFullFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaper_fragment_data", wallpaper);
        fullFrag.setArguments(bundle);

        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fullFrag, "WallpaperFullFrag")
                .commit();
    }

    @Override
    public final void refresh() {
        Fragment wallpaperFrag = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putSerializable("WallpaperFrag_data", wallpaperList.wallpapers);
        wallpaperFrag.setArguments(args);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, wallpaperFrag, "WallpaperFrag")
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCropStarted() {
        WallpaperCropDialog wallpaperCropDialog = new WallpaperCropDialog();
        wallpaperCropDialog.show(fragmentManager, "DIALOG_CROP");
        // The dialog's mDialog is only adjusted when it is already set at this point; otherwise touches
        // outside can still cancel it.
        if(wallpaperCropDialog.mDialog != null) {
            wallpaperCropDialog.mDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void onUrisReady(List uris){
        WallpaperCropDialog wallpaperCropDialog = (WallpaperCropDialog) fragmentManager.findFragmentByTag("DIALOG_CROP");
        if(wallpaperCropDialog != null) {
            // Only the dialog's inner progress dialog is dismissed; the crop dialog fragment
            // itself is left in place.
            wallpaperCropDialog.progressDialog.dismiss();
        }

        // The list holds two Uris, the source image first and the crop output second, or none
        // when writing failed (the task has already said so).
        if (uris.isEmpty()) {
            return;
        }
        Uri source = (Uri)uris.get(0);
        Uri output = (Uri)uris.get(1);
        // The crop screen is started explicitly as CropImageActivity, with the output Uri under
        // "output" and the result identified by request code 6709.
        CropIntentBuilder builder = new CropIntentBuilder(source);
        builder.intent.putExtra("output", output);
        // Aspect ratio and maximum size both come from the same crop width and height.
        builder.intent.putExtra("aspect_x", GridDefaults.width);
        builder.intent.putExtra("aspect_y", GridDefaults.height);
        builder.intent.putExtra("max_x", GridDefaults.width);
        builder.intent.putExtra("max_y", GridDefaults.height);
        builder.intent.setClass(this, CropImageActivity.class);
        startActivityForResult(builder.intent, 6709);
    }

    @Override
    public final void onIconRequestStarted() {
        IconSendDialog iconSendDialog = new IconSendDialog();
        iconSendDialog.show(fragmentManager, "DIALOG_ICON");
        if(iconSendDialog.mDialog != null){
            iconSendDialog.mDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void onIconRequestReady(StringBuilder sb){
        // The dialog is found by the tag onIconRequestStarted used, so the two methods must keep the same tag.
        IconSendDialog iconSendDialog = (IconSendDialog)fragmentManager.findFragmentByTag("DIALOG_ICON");
        if(iconSendDialog != null){
            iconSendDialog.progressDialog.dismiss();
        }

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The attachment name is built from device and release: for example, Build.DEVICE "abc"
        // with release "9" gives iconRequestDirPath + "/abc-9.zip".
        Uri data = Uri.parse("file://" + IconRequestFragment.iconRequestDirPath + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");

        String spec =  getString(R.string.app_email);
        String aEmailList[] = {spec};

        intent.setType("application/zip");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, data);
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Icon Request for " + getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
        // The chooser is started with FLAG_ACTIVITY_NEW_TASK added to the send intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            this.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException exception) {
            // With no mail app the exception goes to Crashlytics and the user sees a toast instead
            // of a crash.
            com.crashlytics.android.Crashlytics.logException(exception);
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSaveStarted(){
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage("Grabbing Wall From Cloud");
        savingDialog.setCancelable(false);
        savingDialog.show();
    }
    @Override
    public final void onSaved(File file){
        // The dialog is dismissed before the result is checked, so a null file (a failed save)
        // still closes it and then shows the error toast.
        savingDialog.dismiss();
        if (file == null) {
            Toast.makeText(this, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Wallpaper Saved To, " + file.toString() + "!", Toast.LENGTH_LONG).show();
    }
    @Override
    public final void onImageLoadStarted(){
        // A horizontal bar starting at 0; onProgress fills it as a percentage, which fits
        // ProgressDialog's default maximum of 100.
        imageLoadDialog = new ProgressDialog(this);
        imageLoadDialog.setMessage("Grabbing Wall From Cloud");
        imageLoadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        imageLoadDialog.setProgress(0);
        imageLoadDialog.setCancelable(false);
        imageLoadDialog.show();
    }
    @Override
    public final void onProgress(int index, int total){
        // Float division keeps fractions before rounding: index 3 of total 8 gives 37.5, which
        // rounds to 38. With total 0 the quotient is NaN (rounds to 0) or Infinity (rounds to
        // Integer.MAX_VALUE). The imageLoadDialog field must already be set by onImageLoadStarted.
        int progress = Math.round(100f * index/total);
        imageLoadDialog.setProgress(progress);
    }
    @Override
    public final void onImageLoaded(){
        // Ends the onImageLoadStarted and onProgress sequence; imageLoadDialog must already be set
        // by onImageLoadStarted.
        imageLoadDialog.dismiss();
    }
}
