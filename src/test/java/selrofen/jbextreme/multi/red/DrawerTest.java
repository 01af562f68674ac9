/*
 * Robolectric tests for MainActivity's shell: the rows of both drawers and the screens or store
 * pages they open, the action bar buttons that open and close the drawers, the double Back press
 * to exit, the changelog dialog, the theme styles and the screen hit sent at start. The @Before
 * and @After methods reset static flags and MainActivity.wallpaperList, because static state
 * carries over between tests. start builds and resumes the activity, and shown reads the fragment
 * in content_frame.
 */
package selrofen.jbextreme.multi.red;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import selrofen.jbextreme.multi.red.fragment.*;
import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperCategory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the two drawers, their screens, Back, the changelog at a new version and the theme. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private Context app;

    @Before
    public void licensed() {
        app = RuntimeEnvironment.getApplication();
        // stored as LicenseCheckListener stores it on a grant
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("license_check", true).commit();
        // The FlagSettings values and wallpaperList are static, so every test sets them before it
        // starts the activity.
        FlagSettings.setWallpaperOpen(false);
        FlagSettings.setCategoriesLoaded(false);
        FlagSettings.setGridRequestServed(true);
        MainActivity.wallpaperList = null;
    }

    @After
    public void reset() {
        // the Back test sets these; later classes start as a fresh process does
        FlagSettings.setWallpaperOpen(false);
        MainActivity.wallpaperList = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Screen.settle(100);
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // The fragment in content_frame is the screen currently shown.
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void click(ListView list, int position) {
        // The row's adapter id is passed on, as a real click would pass it.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        Screen.settle(50);
    }

    @Test
    public void leftDrawerRowsShowTheirScreens() {
        MainActivity activity = start();
        ListView left = activity.leftDrawerList;
        // Seven rows: a header at 0 that cannot be clicked, then the six labelled rows.
        assertEquals(7, left.getAdapter().getCount());
        assertFalse(left.getAdapter().isEnabled(0));
        String[] labels = {"Home", "Apply", "Wallpaper", "Icons", "Request Icons", "Help"};
        for (int i = 1; i <= 6; i++) {
            View row = left.getAdapter().getView(i, null, left);
            assertEquals(labels[i - 1], ((TextView) row.findViewById(R.id.navmenuitem_label)).getText().toString());
            assertNotNull(labels[i - 1], ((ImageView) row.findViewById(R.id.navmenuitem_icon)).getDrawable());
        }
        assertTrue(shown(activity) instanceof HomeFragment);
        // Indexed by row position; Wallpaper (3) and the header (0) are not clicked here and hold
        // null.
        Class<?>[] screens = {null, HomeFragment.class, LauncherThemesFragment.class, null, IconsFragment.class,
                IconRequestFragment.class, HelpFragment.class};
        // The order ends on Home, so the last step also checks the return to the first screen.
        for (int position : new int[] {2, 4, 5, 6, 1}) {
            click(left, position);
            assertSame(screens[position], shown(activity).getClass());
            assertEquals(position, left.getCheckedItemPosition());
            // The action bar title follows the clicked row's label.
            assertEquals(labels[position - 1], activity.getActionBar().getTitle().toString());
        }
    }

    @Test
    public void rightDrawerRowsShowScreensOrOpenTheStore() {
        MainActivity activity = start();
        ListView right = activity.rightDrawerList;
        // Rows 1 to 3 open fragments; rows 4 to 6 start VIEW intents instead.
        Class<?>[] screens = {null, ContactFragment.class, AboutFragment.class, SettingsFragment.class};
        String[] labels = {"Contact", "About", "Settings", "Rate Theme", "More Themes", "Comments"};
        for (int position = 1; position <= 6; position++) {
            assertEquals(labels[position - 1], ((TextView) right.getAdapter().getView(position, null, right)
                    .findViewById(R.id.navmenuitem_label)).getText().toString());
        }
        for (int position = 1; position <= 3; position++) {
            click(right, position);
            assertSame(screens[position], shown(activity).getClass());
            assertEquals(position, right.getCheckedItemPosition());
        }
        // Rate, More Themes and Comments in row order, matched by index position - 4.
        String[] uris = {"market://details?id=" + app.getPackageName(),
                "https://play.google.com/store/apps/developer?id=" + app.getString(R.string.authorName),
                app.getString(R.string.app_comments)};
        for (int position = 4; position <= 6; position++) {
            click(right, position);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(uris[position - 4], started.getDataString());
        }
        // where no app takes the intent only the toast shows
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int position = 4; position <= 6; position++) {
            // Resetting before each click makes the latest toast belong to this click.
            ShadowToast.reset();
            click(right, position);
            assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        }
        // With activity checks on, none of the three clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void actionBarTogglesTheDrawers() {
        MainActivity activity = start();
        View left = activity.leftDrawerList;
        View right = activity.rightDrawerList;
        // Both drawers are closed when the activity starts.
        assertFalse(DrawerLayout.isDrawerVisible(left) || DrawerLayout.isDrawerVisible(right));

        // The drawer menu item opens the right drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_drawer));
        Screen.settle(50);
        assertTrue(DrawerLayout.isDrawerOpen(right) && right.isShown());

        // home opens the left drawer and closes the right one
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Screen.settle(50);
        assertTrue(DrawerLayout.isDrawerOpen(left));
        assertFalse(DrawerLayout.isDrawerVisible(right));

        // the menu item again: right opens, left closes
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_drawer));
        Screen.settle(50);
        assertTrue(DrawerLayout.isDrawerOpen(right));
        assertFalse(DrawerLayout.isDrawerVisible(left));

        // home twice: open, then closed
        for (int i = 0; i < 2; i++) {
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Screen.settle(50);
        }
        assertFalse(DrawerLayout.isDrawerVisible(left) || DrawerLayout.isDrawerVisible(right));
    }

    @Test
    public void backTwiceLeavesAndRebuildsTheGridOnAFullWallpaper() {
        MainActivity activity = start();
        // The first press shows the hint toast and does not exit.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.back_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // after 2 s the first press counts again
        MainActivity other = start();
        other.onBackPressed();
        // Moves the clock past the window, so this next press counts as a new first press.
        SystemClock.sleep(2100);
        Screen.settle(10);
        other.onBackPressed();
        assertFalse(other.isFinishing());

        // on the full-screen wallpaper Back returns to the grid
        MainActivity.wallpaperList = new WallpaperCategory();
        MainActivity.wallpaperList.wallpapers = new ArrayList();
        MainActivity third = start();
        // Set after start, as if the full-screen wallpaper were open on top of the grid.
        FlagSettings.setWallpaperOpen(true);
        third.onBackPressed();
        Screen.settle(50);
        assertTrue(shown(third) instanceof WallpaperFragment);
        // Back clears the flag as it goes back to the grid.
        assertFalse(FlagSettings.isWallpaperOpen());
        assertFalse(third.isFinishing());
    }

    @Test
    public void changelogShowsOnceAtANewVersion() {
        // The installed versionCode is changed before start so that the activity finds a new
        // version.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 7;
        MainActivity activity = start();
        Dialog dialog = Screen.dialog();
        assertNotNull(dialog);
        assertTrue(shown(activity) instanceof HomeFragment);
        // The left drawer opens together with the changelog.
        assertTrue(DrawerLayout.isDrawerOpen(activity.leftDrawerList));
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains(info.versionName));
        dialog.findViewById(R.id.changelog_close).performClick();
        Screen.settle(50);
        assertFalse(dialog.isShowing());

        // The same version again: no changelog, and the left drawer stays closed.
        MainActivity again = start();
        assertNull(Screen.dialog());
        assertFalse(DrawerLayout.isDrawerVisible(again.leftDrawerList));
    }

    @Test
    public void themePositionPicksTheStyle() {
        // Indexed by the stored position 0 to 3.
        int[] styles = {R.style.AppThemeTrans_ExtendedActionBar, R.style.AppThemeTransDark_ExtendedActionBar,
                R.style.AppTheme_Light, R.style.AppTheme};
        for (int position = 0; position < 4; position++) {
            app.getSharedPreferences("app_theme", Context.MODE_PRIVATE).edit().putInt("position", position).commit();
            MainActivity activity = start();
            assertEquals(styles[position], (int) shadowOf(activity).callGetThemeResId());
            // the translucent two move the layer-list's window_background layer onto the content
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // For positions 0 and 1 the window background is removed and the content gets one
            // instead.
            assertEquals(position < 2, activity.getWindow().getDecorView().getBackground() == null);
            assertEquals(position < 2, content.getBackground() != null);
        }
    }

    @Test
    public void mainActivityStartSendsItsScreenHitThroughTheAppTracker() {
        assertTrue(app instanceof ThemeApp);
        // Clearing first makes index 0 the hit sent by this start.
        ThemeApp.getTracker().hits.clear();
        start();
        Map<String, String> hit = ThemeApp.getTracker().hits.get(0);
        // The first hit is an appview for the MainActivity screen.
        assertEquals("appview", hit.get("&t"));
        assertEquals("MainActivity", hit.get("&cd"));
    }
}
