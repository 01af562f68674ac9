package selrofen.jbextreme.multi.red;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperCategory;
import selrofen.jbextreme.multi.red.wallpaper.core.crop.CropImageActivity;
import selrofen.jbextreme.multi.red.wallpaper.core.ui.TwoWayGridView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: wallpapers from a local server: list, grid, full screen, save, apply with crop. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final String[] PROPS = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};
    private final Map<String, byte[]> files = new HashMap<>();
    private final String[] saved = new String[PROPS.length];
    private HttpServer server;
    private String base;
    // While held, the manifest request waits for release, so "Initializing Wallpapers" can be seen.
    private volatile boolean held;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Two categories of two wallpapers; image URLs name this server (a new one per test, so
        // the image loader's memory cache never answers for it).
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder json = new StringBuilder("{\"wallpapers\":{\"category\":[");
        String[][] cats = {{"Red", "red1", "red2"}, {"Dark", "dark1", "dark2"}};
        for (String[] c : cats) {
            json.append(c == cats[0] ? "" : ",").append("{\"name\":\"").append(c[0]).append("\",\"wallpaper\":[");
            for (int i = 1; i < 3; i++) {
                json.append(i == 1 ? "" : ",").append("{\"name\":\"").append(c[i]).append("\",\"author\":\"me\",")
                        .append("\"thumbUrl\":\"" + base + "/t/").append(c[i]).append(".png\",")
                        .append("\"url\":\"" + base + "/f/").append(c[i]).append(".jpg\"}");
                files.put("/t/" + c[i] + ".png", image(40, 40, Color.GREEN, Bitmap.CompressFormat.PNG));
                files.put("/f/" + c[i] + ".jpg", image(400, 200, Color.RED, Bitmap.CompressFormat.JPEG));
            }
            json.append("]}");
        }
        files.put("/wallpapers.json", json.append("]}}").toString().getBytes("UTF-8"));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (held && path.equals("/wallpapers.json")) {
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] body = files.get(path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        String[] values = {"127.0.0.1", String.valueOf(server.getAddress().getPort()), ""};
        for (int i = 0; i < PROPS.length; i++) {
            saved[i] = System.getProperty(PROPS[i]);
            System.setProperty(PROPS[i], values[i]);
        }
        // A fresh process: the flags' first values, no list yet; licence granted as a run stores it.
        FlagSettings.firstFlag = false;
        FlagSettings.secondFlag = false;
        FlagSettings.thirdFlag = true;
        MainActivity.wallpaperList = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("license_check", true).commit();
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
        for (int i = 0; i < PROPS.length; i++) {
            if (saved[i] == null) System.clearProperty(PROPS[i]);
            else System.setProperty(PROPS[i], saved[i]);
        }
    }

    private static byte[] image(int w, int h, int color, Bitmap.CompressFormat format) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Settles the looper until the condition holds (at most 15 s). */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Screen.settle(50);
        }
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Drawer row Wallpaper (position 3, after the header). */
    private static void openFromDrawer(MainActivity activity) {
        activity.leftDrawerList.performItemClick(null, 3, 3);
    }

    private static TwoWayGridView grid(Activity activity) {
        return (TwoWayGridView) activity.findViewById(R.id.grid);
    }

    /** Picks a menu item of the showing fragment as the framework does: prepare the menu, select by id. */
    private static void menu(Activity activity, int id) {
        Menu menu = new RoboMenu(activity);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
    }

    /** The full image (400 px wide) shows in the PhotoView. */
    private static boolean fullShown(Activity activity) {
        ImageView photo = (ImageView) activity.findViewById(R.id.wp_image);
        return photo != null && photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 400;
    }

    /** Grid, tap on the first tile (red1), full image loaded. */
    private static MainActivity openFull() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        until(() -> MainActivity.wallpaperList != null);
        openFromDrawer(activity);
        until(() -> grid(activity) != null && grid(activity).getChildCount() > 0);
        grid(activity).performItemClick(grid(activity).getChildAt(0), 0, 0);
        until(() -> fullShown(activity) && Screen.dialog() == null);
        return activity;
    }

    @Test
    public void startDownloadsTheListIntoCategories() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        until(() -> activity.wallpapers != null);
        // "All" first, then the two served categories; the first is the one shown.
        assertEquals(3, activity.wallpapers.size());
        List<String> names = new ArrayList<>();
        for (Object c : activity.wallpapers) names.add(((WallpaperCategory) c).name);
        assertEquals("[All, Red, Dark]", names.toString());
        Wallpaper dark2 = (Wallpaper) MainActivity.wallpaperList.wallpapers.get(3);
        assertEquals("dark2", dark2.name);
        assertEquals(base + "/t/dark2.png", dark2.thumbUrl);
        assertEquals(base + "/f/dark2.jpg", dark2.url);
    }

    @Test
    public void drawerRowShowsInitializingThenTheGridWithThumbnails() {
        held = true;
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(activity);
        Screen.settle(300);
        assertTrue(Screen.dialogTexts(Screen.dialog()).contains("message: Initializing Wallpapers"));
        assertNull(grid(activity));
        release.countDown();
        until(() -> Screen.dialog() == null);
        TwoWayGridView grid = grid(activity);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(4, grid.getChildCount());
        until(() -> grid.getChildAt(3).findViewById(R.id.progress).getVisibility() == View.GONE);
        for (int i = 0; i < 4; i++) {
            View tile = grid.getChildAt(i);
            // The served 40x40 thumbnail, not the fallback drawable.
            assertEquals(40, ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.wp_thumb)).getDrawable()).getBitmap().getWidth());
            assertEquals(View.GONE, tile.findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void setWallpaperIntentOpensTheGrid() {
        held = true;
        MainActivity activity = start(new Intent(Intent.ACTION_SET_WALLPAPER));
        assertTrue(Screen.dialogTexts(Screen.dialog()).contains("message: Initializing Wallpapers"));
        release.countDown();
        until(() -> Screen.dialog() == null);
        assertEquals(4, grid(activity).getAdapter().getCount());
    }

    @Test
    public void offlineShowsNoConnectionInsteadOfTheGrid() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(activity);
        Screen.settle(1000);
        List<String> texts = Screen.dialogTexts(Screen.dialog());
        assertEquals("title: No Connection Found.", texts.get(0));
        assertNull(grid(activity));
    }

    @Test
    public void failedListDownloadClosesTheWaitWithoutCrashing() {
        files.remove("/wallpapers.json");
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(activity);
        assertTrue(Screen.dialogTexts(Screen.dialog()).contains("message: Initializing Wallpapers"));
        until(() -> Screen.dialog() == null);
        assertNull(Screen.dialog());
        assertNull(MainActivity.wallpaperList);
        assertNull(grid(activity));
    }

    @Test
    public void tileOpensFullScreenAndExitOrBackReturnToTheGrid() {
        MainActivity activity = openFull();
        assertEquals("red1", activity.getActionBar().getTitle().toString());
        assertNull(grid(activity));
        // The load progress dialog showed and onProgress carried it to 100 percent.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Grabbing Wall From Cloud", String.valueOf(shadowOf(loading).getMessage()));
        assertEquals(100, loading.getProgress());
        menu(activity, 3);
        Screen.settle(200);
        assertNotNull(grid(activity));
        assertEquals("Wallpaper", activity.getActionBar().getTitle().toString());
        grid(activity).performItemClick(grid(activity).getChildAt(1), 1, 1);
        until(() -> fullShown(activity) && Screen.dialog() == null);
        assertEquals("red2", activity.getActionBar().getTitle().toString());
        activity.onBackPressed();
        Screen.settle(200);
        assertNotNull(grid(activity));
    }

    @Test
    public void saveWritesTheJpegAndNamesIt() {
        MainActivity activity = openFull();
        menu(activity, 1);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        File file = new File(Environment.getExternalStorageDirectory(), "AcmeThemes/JBExtremeRed/Wallpapers/red1.jpg");
        assertEquals("Wallpaper Saved To, " + file + "!", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(400, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void applyCropsAndSetsTheWallpaper() {
        MainActivity activity = openFull();
        menu(activity, 2);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        // WallpaperCropDialog showed its spinner meanwhile.
        boolean cropDialog = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            cropDialog |= d instanceof ProgressDialog
                    && "Getting Wallpaper Ready for Crop".equals(String.valueOf(shadowOf((ProgressDialog) d).getMessage()));
        }
        assertTrue(cropDialog);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        File dir = new File(Environment.getExternalStorageDirectory(), "AcmeThemes/JBExtremeRed/Wallpapers");
        assertEquals("file://" + new File(dir, "red1.jpg"), crop.getData().toString());
        assertEquals("file://" + new File(dir, "red1_crop.jpg"), crop.getParcelableExtra("output").toString());
        // Robolectric's screen is normal mdpi: the small size, 960x800 (ScaleMode centre crop fills it).
        assertEquals(960, crop.getIntExtra("aspect_x", 0));
        assertEquals(800, crop.getIntExtra("aspect_y", 0));
        assertEquals(960, crop.getIntExtra("max_x", 0));
        assertEquals(800, crop.getIntExtra("max_y", 0));
        Bitmap source = BitmapFactory.decodeFile(new File(dir, "red1.jpg").getPath());
        assertEquals(960, source.getWidth());
        assertEquals(800, source.getHeight());

        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        View button = ((android.view.ViewGroup) ((android.view.ViewGroup) cropper.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        button.performClick();
        assertTrue(cropper.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Bitmap wall = shadowOf(WallpaperManager.getInstance(cropper.get())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(960, wall.getWidth());
        assertEquals(800, wall.getHeight());
        assertTrue(new File(dir, "red1_crop.jpg").length() > 0);
    }
}
