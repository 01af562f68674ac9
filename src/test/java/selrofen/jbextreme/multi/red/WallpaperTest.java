/*
 * Serves a wallpaper manifest and its images from a local HTTP server, then drives MainActivity
 * through the list download, the thumbnail grid, the full-screen view, its save and apply menu
 * items, and the crop activity. serve builds the manifest, registers every image body under its
 * path and points the JVM's HTTP proxy at the server, so the app's downloads land on the handler
 * whatever host they name. stop undoes the proxy settings and the static flags. Tests can hold
 * manifest requests on a latch to watch the loading dialog, and shared atomic counters track held
 * and answered manifest requests. Most steps wait through until, which settles the looper until a
 * condition holds or 15 s pass.
 */
package selrofen.jbextreme.multi.red;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.crop.CropImageActivity;
import selrofen.jbextreme.multi.red.wallpaper.core.ui.TwoWayGridView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: wallpapers from a local server: list, grid, full screen, save, apply with crop. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The order matches the values array in serve and the slots in saved.
     */
    private static final String[] PROPS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};
    /**
     * Response bodies by request path; a path missing from the map gets a 404, which tests use to
     * make a download fail.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * Property values from before the test, null where a property was unset, so stop can clear it
     * again.
     */
    private final String[] saved = new String[3];
    private HttpServer server;
    private String base;
    private File dir;
    // While held, the manifest waits for release, so "Initializing Wallpapers" can be seen.
    private volatile boolean held;
    /**
     * A test that needs a second hold replaces this, since a latch that has been counted down
     * never blocks again.
     */
    private volatile CountDownLatch release = new CountDownLatch(1);
    /**
     * Counts manifest requests answered, 404s included.
     */
    private final AtomicInteger lists = new AtomicInteger();
    /**
     * Counts manifest requests that reached the hold.
     */
    private final AtomicInteger waiting = new AtomicInteger();

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Images name this server, new per test, so the loader's memory cache never answers.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = new File(Environment.getExternalStorageDirectory(), "AcmeThemes/JBExtremeRed/Wallpapers");
        // Built after base is set, because wallpaper() writes base into each entry's addresses;
        // the single quotes keep the literal readable and become double quotes below.
        String json = "{'wallpapers':{'category':[{'name':'Red','wallpaper':[" + wallpaper("red1") + "," + wallpaper("red2")
                + "]},{'name':'Dark','wallpaper':[" + wallpaper("dark1") + "," + wallpaper("dark2") + "]}]}}";
        files.put("/wallpapers.json", json.replace('\'', '"').getBytes("UTF-8"));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                // The hold applies only to the manifest, so images keep loading while the list
                // waits.
                if (held && path.equals("/wallpapers.json")) {
                    waiting.incrementAndGet();
                    // The timeout caps a forgotten hold at 10 s, after which the request is
                    // answered anyway; an interrupt likewise ends the wait and the request goes
                    // on.
                    release.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ignored) {
            }
            byte[] body = files.get(path);
            if (path.equals("/wallpapers.json")) lists.incrementAndGet();
            // A length of -1 sends the 404 with no body; for a 200 the exact length is declared
            // before the body is written.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool()); // a held request holds no other
        server.start();
        String[] values = {"127.0.0.1", String.valueOf(server.getAddress().getPort()), ""};
        // setProperty returns the previous value, which is kept for stop.
        for (int i = 0; i < 3; i++) saved[i] = System.setProperty(PROPS[i], values[i]);
        // A fresh process (initial flag values, no list); licence granted as a run stores it.
        FlagSettings.wallpaperOpen = FlagSettings.categoriesLoaded = false;
        FlagSettings.gridRequestServed = true;
        MainActivity.wallpaperList = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("license_check", true).commit();
    }

    @After
    public void stop() {
        // Frees any request still held, so the server can stop without waiting on it.
        release.countDown();
        server.stop(0);
        for (int i = 0; i < 3; i++) {
            if (saved[i] == null) System.clearProperty(PROPS[i]); else System.setProperty(PROPS[i], saved[i]);
        }
        // Later classes start from a fresh process's state too.
        FlagSettings.setGridRequestServed(true);
        FlagSettings.setWallpaperOpen(false);
        MainActivity.wallpaperList = null;
    }

    /** A wallpaper served as a 40x40 PNG thumbnail and a 400x208 JPEG. */
    private String wallpaper(String name) {
        files.put("/t/" + name + ".png", image(40, 40, Bitmap.CompressFormat.PNG));
        files.put("/f/" + name + ".jpg", image(400, 208, Bitmap.CompressFormat.JPEG));
        // Arguments are reused by index: for "red1" the thumbnail is base + "/t/red1.png" and the
        // full image is base + "/f/red1.jpg".
        return String.format("{'name':'%s','author':'me','thumbUrl':'%2$s/t/%1$s.png','url':'%2$s/f/%1$s.jpg'}", name, base);
    }

    private static byte[] image(int w, int h, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the dimensions matter to the tests: 40 px marks a thumbnail, 400 px a full image.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        return out.toByteArray();
    }

    /** Settles the looper until the condition holds (15 s at most). */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Screen.settle(50);
    }

    private static MainActivity start(String action) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
    }

    /** Drawer row Wallpaper (103, position 3 after the header). */
    private static void openFromDrawer(MainActivity activity) {
        // No row view is passed; only the position and id select the row.
        activity.leftDrawerList.performItemClick(null, 3, 3);
    }

    private static TwoWayGridView grid(Activity activity) {
        // Null when the grid is not in the layout, which tests use to tell the grid from the
        // full-screen view.
        return (TwoWayGridView) activity.findViewById(R.id.grid);
    }

    private static int bitmapWidth(View view, int id) {
        ImageView image = (ImageView) view.findViewById(id);
        // Returns -1 when there is no image or its drawable is not a bitmap, so a placeholder
        // never matches a real width.
        return image != null && image.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : -1;
    }

    private static boolean shows(android.app.Dialog dialog, String message) {
        // ProgressDialog is an AlertDialog, so a progress message is matched the same way as an
        // alert's.
        return dialog != null && Screen.dialogTexts(dialog).contains("message: " + message);
    }

    /** The fragment's menu item (matched there by title), as the framework prepares and selects it. */
    private static void menu(Activity activity, int id) {
        Menu menu = new RoboMenu(activity);
        // Preparing the panel lets the showing fragment add its items before one is picked by id.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    /** Taps a tile and waits for the full 400 px image with the load dialog gone. */
    private static void tap(MainActivity activity, int tile) {
        // The grid exists only once the list has loaded, and the tile index must have a child
        // before it can be clicked.
        until(() -> grid(activity) != null && grid(activity).getChildCount() > tile);
        grid(activity).performItemClick(grid(activity).getChildAt(tile), tile, tile);
        // 400 px is the width of the full JPEG, not the 40 px thumbnail, and the missing dialog
        // shows that loading has ended.
        until(() -> bitmapWidth(activity.getWindow().getDecorView(), R.id.wp_image) == 400 && Screen.dialog() == null);
    }

    private static MainActivity openFull() {
        MainActivity activity = start(Intent.ACTION_MAIN);
        openFromDrawer(activity);
        tap(activity, 0); // red1
        return activity;
    }

    @Test
    public void startDownloadsTheListIntoCategories() {
        MainActivity activity = start(Intent.ACTION_MAIN);
        until(() -> activity.wallpapers != null);
        // "All" first (the one shown), then the served categories.
        assertEquals(3, activity.wallpapers.size());
        assertEquals("All", MainActivity.wallpaperList.name);
        // All joins the categories in served order, so index 3 is dark2, after red1, red2 and
        // dark1.
        Wallpaper dark2 = (Wallpaper) MainActivity.wallpaperList.wallpapers.get(3);
        assertEquals("dark2 " + base + "/t/dark2.png " + base + "/f/dark2.jpg",
                dark2.name + " " + dark2.thumbUrl + " " + dark2.url);
    }

    @Test
    public void drawerRowAndSetWallpaperShowInitializingThenTheGrid() {
        // Holding the manifest keeps the loading dialog up long enough to be asserted.
        held = true;
        MainActivity activity = start(Intent.ACTION_MAIN);
        openFromDrawer(activity);
        assertTrue(shows(Screen.dialog(), "Initializing Wallpapers"));
        // No grid exists while the list is still loading.
        assertNull(grid(activity));
        release.countDown();
        until(() -> Screen.dialog() == null);
        TwoWayGridView grid = grid(activity);
        assertEquals(4, grid.getChildCount());
        // Each tile shows its served 40 px thumbnail (not the fallback), its progress bar gone.
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            until(() -> tile.findViewById(R.id.progress).getVisibility() == View.GONE);
            // Waiting for the progress bar to go makes sure the thumbnail request finished before
            // its width is read.
            assertEquals(40, bitmapWidth(tile, R.id.wp_thumb));
        }
        // Another app's SET_WALLPAPER start (onCreate forgets the list, so it always waits).
        release = new CountDownLatch(1);
        MainActivity other = start(Intent.ACTION_SET_WALLPAPER);
        assertTrue(shows(Screen.dialog(), "Initializing Wallpapers"));
        release.countDown();
        until(() -> Screen.dialog() == null);
        assertEquals(4, grid(other).getAdapter().getCount());
    }

    @Test
    public void recreatedWhileTheListLoadsStillOpensTheGrid() {
        held = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        openFromDrawer(controller.get());
        assertTrue(shows(Screen.dialog(), "Initializing Wallpapers"));
        // Rotated while its two downloads wait: the new instance's own download answers first.
        until(() -> waiting.get() == 2);
        // Cleared before recreating, so the new instance's request passes straight through while
        // the two older ones still wait.
        held = false;
        MainActivity rotated = controller.recreate().get();
        until(() -> grid(rotated) != null);
        assertEquals(4, grid(rotated).getAdapter().getCount());
        release.countDown();
        // Three answered manifests means the held requests were released too; the final settle
        // runs their late results on the looper before teardown.
        until(() -> lists.get() == 3);
        Screen.settle(300);
    }

    @Test
    public void offlineOrFailedListShowsNoGrid() {
        // A failed download (404) only closes the wait; then offline, the "No Connection Found." alert.
        files.remove("/wallpapers.json");
        held = true;
        MainActivity activity = start(Intent.ACTION_MAIN);
        openFromDrawer(activity);
        assertTrue(shows(Screen.dialog(), "Initializing Wallpapers"));
        release.countDown();
        until(() -> Screen.dialog() == null);
        assertNull(MainActivity.wallpaperList);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next drawer open reports the connection problem instead of
        // downloading.
        shadowOf(cm).setActiveNetworkInfo(null);
        openFromDrawer(activity);
        // The alert's title is its first flattened line.
        assertEquals("title: No Connection Found.", Screen.dialogTexts(Screen.dialog()).get(0));
        assertNull(grid(activity));
    }

    @Test
    public void tileOpensFullScreenAndExitOrBackReturnToTheGrid() {
        MainActivity activity = openFull();
        assertEquals("red1", activity.getActionBar().getTitle().toString());
        assertNull(grid(activity));
        // The load progress dialog showed and onProgress carried it to 100 percent.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(loading, "Grabbing Wall From Cloud"));
        assertEquals(100, loading.getProgress());
        // Item 3 goes back to the grid; item 1 saves and item 2 applies, as the later tests use
        // them.
        menu(activity, 3);
        Screen.settle(200);
        assertNotNull(grid(activity));
        assertEquals("Wallpaper", activity.getActionBar().getTitle().toString());
        tap(activity, 1);
        assertEquals("red2", activity.getActionBar().getTitle().toString());
        // Back from full screen also returns to the grid rather than leaving the activity.
        activity.onBackPressed();
        Screen.settle(200);
        assertNotNull(grid(activity));
    }

    @Test
    public void aFailedFullImageEndsTheWaitAndApplySaysSo() {
        // Only red2's full image fails; its thumbnail still loads.
        files.remove("/f/red2.jpg");
        MainActivity activity = start(Intent.ACTION_MAIN);
        openFromDrawer(activity);
        until(() -> grid(activity) != null && grid(activity).getChildCount() > 1);
        grid(activity).performItemClick(grid(activity).getChildAt(1), 1, 1);
        // tap is not used because the full image never reaches 400 px, so only the dialog closing
        // is awaited.
        until(() -> Screen.dialog() == null);
        assertEquals("red2", activity.getActionBar().getTitle().toString());
        menu(activity, 2);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Lets any later toast replace the first one before the last toast is checked.
        Screen.settle(200);
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheJpegAndNamesIt() {
        menu(openFull(), 1);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The saved name is the wallpaper name plus .jpg inside the wallpaper folder, and the file
        // keeps the full 400 px width.
        assertEquals("Wallpaper Saved To, " + dir + "/red1.jpg!", ShadowToast.getTextOfLatestToast());
        assertEquals(400, BitmapFactory.decodeFile(dir + "/red1.jpg").getWidth());
    }

    @Test
    @Config(qualifiers = "large-xxhdpi")
    public void aLargeDenseScreenAppliesTheMaxSize() {
        MainActivity activity = openFull();
        menu(activity, 2);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Bitmap written = BitmapFactory.decodeFile(dir + "/red1.jpg");
        // On a large xxhdpi screen, apply writes red1.jpg at 2160x1920, compared with 960x800 on
        // the default screen.
        assertEquals("2160x1920", written.getWidth() + "x" + written.getHeight());
    }

    @Test
    public void saveOrApplyIntoAnUnwritableFolderSaysSo() throws Exception {
        MainActivity activity = openFull();
        // A plain file at the folder's path keeps the folder from being created, so writes into it
        // fail.
        assertTrue(dir.getParentFile().mkdirs() && dir.createNewFile());
        menu(activity, 1);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next wait look for a new toast rather than the one from
        // save.
        ShadowToast.reset();
        menu(activity, 2);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        Screen.settle(200);
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
        // A failed apply starts no crop activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void applyCropsAndSetsTheWallpaper() {
        MainActivity activity = openFull();
        menu(activity, 2);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // WallpaperCropDialog showed its spinner meanwhile.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d, "Getting Wallpaper Ready for Crop")));
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("file://" + dir + "/red1.jpg", crop.getData().toString());
        // The crop result goes to a sibling file named with _crop, passed as the output extra.
        assertEquals("file://" + dir + "/red1_crop.jpg", crop.getParcelableExtra("output").toString());
        // Robolectric's screen is normal mdpi: the small size 960x800, which scaleAndCrop
        // (ScaleMode centre crop) fills from the 400x208 image.
        assertEquals("960 800 960 800", crop.getIntExtra("aspect_x", 0) + " " + crop.getIntExtra("aspect_y", 0)
                + " " + crop.getIntExtra("max_x", 0) + " " + crop.getIntExtra("max_y", 0));
        Bitmap written = BitmapFactory.decodeFile(dir + "/red1.jpg");
        assertEquals("960x800", written.getWidth() + "x" + written.getHeight());

        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The bitmap handed to WallpaperManager as the system wallpaper keeps the 960x800 crop
        // size.
        Bitmap wall = shadowOf(WallpaperManager.getInstance(cropper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals("960x800", wall.getWidth() + "x" + wall.getHeight());
        assertEquals(960, BitmapFactory.decodeFile(dir + "/red1_crop.jpg").getWidth());
    }
}
