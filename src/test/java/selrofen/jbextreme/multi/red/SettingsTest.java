/*
 * Opens the Settings screen from MainActivity's right drawer and checks its parts: the two lists,
 * the theme picker that restarts the activity, the changelog dialog, and the cache and temp
 * sections. The cache and temp sections report folder sizes and delete the files. Each test seeds
 * preferences or files before calling openSettings, since the stored theme and the sizes are read
 * as the screen comes up. The size texts use decimal units, which sizeFormatting pins down through
 * SettingsFragment.formatSize.
 */
package selrofen.jbextreme.multi.red;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import selrofen.jbextreme.multi.red.fragment.SettingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the Settings screen (right drawer row Settings) with its theme, changelog, cache and temp parts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Starts licensed, opens Settings from the right drawer (row 3: header, Contact, About, Settings). */
    private MainActivity openSettings() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("license_check", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Screen.settle(300);
        // Nothing, a licence prompt included, may be showing when the drawer row is clicked.
        assertNull(Screen.dialog());
        click(activity.rightDrawerList, 3);
        // Waits for the fragment swap, so the settings list can be found right after.
        Screen.settle(300);
        assertNotNull(activity.findViewById(R.id.listview_theme_app));
        return activity;
    }

    private static void click(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // Unlike the row helper in ScreensTest, this passes the adapter's own item id as the id
        // argument.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    private static void write(File file, int bytes) throws IOException {
        // mkdirs returns false when the folders already exist, which does no harm here; only the
        // file's size matters, not its contents.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowsBothListsWithTwoLineRows() {
        MainActivity activity = openSettings();
        ListView app = (ListView) activity.findViewById(R.id.listview_theme_app);
        ListView theme = (ListView) activity.findViewById(R.id.listview_theme);
        // Rows are built straight from the adapters and flattened, so a two-line row yields its
        // title, then its detail.
        List<String> appRow = Screen.texts(app.getAdapter().getView(0, null, app));
        List<String> themeRow = Screen.texts(theme.getAdapter().getView(0, null, theme));
        String[] titles = activity.getResources().getStringArray(R.array.settings_theme_app);
        String[] details = activity.getResources().getStringArray(R.array.settings_details_theme_app);
        assertEquals(titles.length, app.getAdapter().getCount());
        // Titles and details come from parallel arrays: row n shows titles[n] above details[n].
        assertEquals(List.of(titles[0], details[0]), appRow);
        assertEquals(List.of(activity.getResources().getStringArray(R.array.settings_theme)[0],
                activity.getResources().getStringArray(R.array.settings_details_theme)[0]), themeRow);
    }

    @Test
    public void themeRowShowsStoredChoiceAndPickingRestartsInThatTheme() {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before the screen opens, so the picker's preselected item reflects it.
        app.getSharedPreferences("app_theme", Context.MODE_PRIVATE).edit().putInt("position", 1).commit();
        MainActivity activity = openSettings();
        click((ListView) activity.findViewById(R.id.listview_theme_app), 0);
        Screen.settle(200);
        AlertDialog dialog = (AlertDialog) Screen.dialog();
        assertNotNull(dialog);
        ListView choices = dialog.getListView();
        assertEquals(4, choices.getAdapter().getCount());
        // Position 1 from the preference is the checked choice among the four.
        assertEquals(1, choices.getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(2);
        Screen.settle(200);
        assertNull(Screen.dialog());
        // Picking item 2 stores 2, closes the dialog and finishes the activity so it can restart.
        assertEquals(2, app.getSharedPreferences("app_theme", Context.MODE_PRIVATE).getInt("position", -1));
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // A new activity is built from the restart intent; its theme, read back through the
        // shadow, shows that stored position 2 maps to AppTheme_Light.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals((long) R.style.AppTheme_Light, (long) shadowOf(next).callGetThemeResId());
    }

    @Test
    public void changelogRowShowsVersionIconsAndCloses() {
        MainActivity activity = openSettings();
        click((ListView) activity.findViewById(R.id.listview_theme), 0);
        // the dialog shows from the looper; an AsyncTask on a real thread fills its grid
        GridView grid = null;
        // Polls up to 100 times with 50 ms settles, at least five seconds in all, until the
        // dialog's grid has an adapter.
        for (int i = 0; i < 100 && (grid == null || grid.getAdapter() == null); i++) {
            Screen.settle(50);
            if (Screen.dialog() != null) grid = (GridView) Screen.dialog().findViewById(R.id.icon_grid);
        }
        Dialog dialog = Screen.dialog();
        assertNotNull(dialog);
        TextView version = (TextView) dialog.findViewById(R.id.changelog);
        // The changelog text view carries the version name.
        assertEquals("1.0", version.getText().toString());
        assertNotNull(grid.getAdapter());
        assertTrue(grid.getAdapter().getCount() > 0);
        ((Button) dialog.findViewById(R.id.changelog_close)).performClick();
        Screen.settle(200);
        assertNull(Screen.dialog());
    }

    @Test
    public void clearCacheDeletesCachedFilesAndShowsNewSize() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Files go into three places the cache size counts: the internal cache, the external cache
        // and the image loader's disc cache.
        File cached = new File(app.getCacheDir(), "a.bin");
        File external = new File(app.getExternalCacheDir(), "b.bin");
        // where the image loader keeps a downloaded image
        File image = ImageLoader.getInstance().getDiscCache().get("http://127.0.0.1/wall.png");
        write(cached, 1500);
        write(external, 700);
        write(image, 300);
        MainActivity activity = openSettings();
        // 1500 + 700 + 300 = 2500 bytes, shown as 2.5 kB with 1000-byte units.
        assertEquals("Current Cache Size 2.5 kB", text(activity, R.id.cachetext));
        activity.findViewById(R.id.cachebutton).performClick();
        assertEquals("Cache Cleared Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists() || external.exists() || image.exists());
        // After clearing, the old size line is hidden and a second view shows the new size.
        assertEquals(View.GONE, activity.findViewById(R.id.cachetext).getVisibility());
        assertEquals("0 B", text(activity, R.id.cachetextupdated));
    }

    @Test
    public void clearTempDeletesTheAppFolderAndShowsNewSize() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The temp folder is the theme's folder under external storage, which holds the wallpaper
        // and icon request subfolders.
        File dir = new File(Environment.getExternalStorageDirectory(),
                app.getString(R.string.main_external_storage_folder) + "/" + app.getString(R.string.theme_external_storage_folder));
        File wallpaper = new File(dir, app.getString(R.string.wallpaper_external_storage_folder) + "/w.jpg");
        // A file two levels below the icon request folder shows that the delete walks nested
        // folders.
        File request = new File(dir, app.getString(R.string.iconrequest_external_storage_folder) + "/files/i.png");
        write(wallpaper, 2500);
        write(request, 1000);
        MainActivity activity = openSettings();
        // 2500 + 1000 = 3500 bytes, shown as 3.5 kB.
        assertEquals("Current Temp Size 3.5 kB", text(activity, R.id.appdirectorytext));
        activity.findViewById(R.id.appdirectorybutton).performClick();
        assertEquals("Temp Cleared Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(wallpaper.exists() || request.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.appdirectorytext).getVisibility());
        assertEquals("0 B", text(activity, R.id.appdirectorytextupdated));
    }

    @Test
    public void sizeFormatting() {
        // 999 stays in bytes while exactly 1000 moves to kB, so units step at powers of 1000.
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000));
        // Long.MAX_VALUE, about 9.22 × 10^18 bytes, lands in exabytes without overflow.
        assertEquals("9.2 EB", SettingsFragment.formatSize(Long.MAX_VALUE));
    }
}
