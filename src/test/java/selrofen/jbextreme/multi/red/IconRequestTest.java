/*
 * Robolectric tests for the Request Icons screen. Before each test, launcher apps with
 * solid-colour icons are registered and MainActivity is started; each test then opens the screen
 * from the left drawer and reads the shown cards as "title, package, class" and the fragment's
 * selected entries through reflection. Swiping a card removes it from both, and Undo brings it
 * back. The send test starts a local HTTP server set as the JVM's HTTP proxy, clicks send, and
 * checks the zip of icons, the mail chooser intent and one POST for each launcher activity.
 */
package selrofen.jbextreme.multi.red;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import selrofen.jbextreme.multi.red.fragment.IconRequestFragment;
import selrofen.jbextreme.multi.red.util.IconEntry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: Request Icons lists the launcher apps the appfilter lacks, lets the user drop some, and mails the rest. */
@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {
    /**
     * Each card string is the three texts of one card, joined as cards() joins them.
     */
    private static final String NOTES = "Notes, com.example.notes, com.example.notes.NotesActivity";
    private static final String MAPS = "Maps, com.example.maps, com.example.maps.MapActivity";
    private static final String ME = "selrofen.jbextreme.multi.red";
    /**
     * The theme itself also appears as a card, under its MainActivity.
     */
    private static final String SELF = "JB Extreme Red, " + ME + ", " + ME + ".MainActivity";
    private MainActivity activity;

    /** Installs a launcher app with the given label and a one-colour icon (cls == null: only the icon). */
    private static void install(String pkg, String cls, String label, int color) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        if (cls != null) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = cls;
            ri.nonLocalizedLabel = label;
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // The resolve info and the package share one ApplicationInfo, so both see the same
            // package name.
            info.applicationInfo = ri.activityInfo.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            pm.installPackage(info);
            // Adds the app to the results of the MAIN and LAUNCHER query.
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        }
        // A solid 8x8 bitmap, so the card thumbnail can be checked from one pixel.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        pm.setApplicationIcon(pkg, new BitmapDrawable(null, icon));
    }

    @Before
    public void start() {
        install("com.android.settings", "com.android.settings.Settings", "Settings", Color.GRAY); // in appfilter.xml
        install("com.example.notes", "com.example.notes.NotesActivity", "Notes", Color.RED);
        install("com.example.maps", "com.example.maps.MapActivity", "Maps", Color.BLUE);
        install(ME, null, null, Color.BLACK); // the theme is a launcher app too; Robolectric has no icon for it
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0)
                .edit().putBoolean("license_check", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private ListView openRequestIcons() {
        ListView drawer = activity.leftDrawerList;
        drawer.performItemClick(drawer.getChildAt(5), 5, 5); // row 105
        Screen.settle(300);
        // Returns null if the screen has not shown its list.
        return (ListView) activity.findViewById(R.id.icon_request_card_listview);
    }

    /** Each shown card as "title, package, class". */
    private static List<String> cards(ListView list) {
        List<String> out = new ArrayList<>();
        // Only rows laid out as child views are read, so this lists the cards on screen.
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join(", ", Screen.texts(list.getChildAt(i))));
        return out;
    }

    /** The fragment's entries that are selected for sending. */
    private List<String> selected() throws Exception {
        // The private items list is read through reflection.
        java.lang.reflect.Field items = IconRequestFragment.class.getDeclaredField("items");
        items.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) items.get(activity.getFragmentManager().findFragmentByTag("IconRequestFrag"))) {
            if (((IconEntry) o).selected) out.add(((IconEntry) o).name);
        }
        return out;
    }

    /** A quick finger stroke from left to right over the card at the given row. */
    private static void swipe(ListView list, int row) {
        // The vertical middle of that row.
        float y = (list.getChildAt(row).getTop() + list.getChildAt(row).getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // Four points from 5 px to width - 5 px, 10 ms apart: a fast stroke across the whole row.
        float[] xs = {5, list.getWidth() * 0.3f, list.getWidth() * 0.6f, list.getWidth() - 5f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(e);
            // Each event is recycled once it has been dispatched.
            e.recycle();
        }
        Screen.settle(100);
    }

    @Test
    public void listsLauncherAppsWithoutAnIconAllSelected() throws Exception {
        ListView list = openRequestIcons();
        // Settings is missing because appfilter.xml already covers it.
        assertEquals(Arrays.asList(NOTES, MAPS, SELF), cards(list));
        // The thumbnail is the first child of the first child group of the card.
        ImageView thumb = (ImageView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(Color.RED, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(Arrays.asList("Notes", "Maps", "JB Extreme Red"), selected());

        // A later visit lists an app installed since the first one.
        install("com.example.radio", "com.example.radio.Tuner", "Radio", Color.GREEN);
        assertEquals(Arrays.asList(NOTES, MAPS, "Radio, com.example.radio, com.example.radio.Tuner", SELF),
                cards(openRequestIcons()));
    }

    @Test
    public void swipeDeselectsAndUndoSelectsAgain() throws Exception {
        ListView list = openRequestIcons();
        swipe(list, 0);
        // The swiped Notes card leaves both the list and the selection.
        assertEquals(Arrays.asList(MAPS, SELF), cards(list));
        assertEquals(Arrays.asList("Maps", "JB Extreme Red"), selected());

        // The undo bar is the most recent popup window.
        PopupWindow undoBar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(undoBar.isShowing());
        assertEquals("Undo", ((Button) undoBar.getContentView()).getText().toString());
        // Undo restores the card and its selection and hides the bar.
        undoBar.getContentView().performClick();
        Screen.settle(100);
        assertEquals(Arrays.asList(NOTES, MAPS, SELF), cards(list));
        assertEquals(Arrays.asList("Notes", "Maps", "JB Extreme Red"), selected());
        assertFalse(undoBar.isShowing());
    }

    @Test
    public void sendZipsTheChosenIconsMailsThemAndPostsTheAppList() throws Exception {
        // The server's threads add to this list while the test thread reads it.
        List<String> posts = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each record is the method, the Host header and path, then the URL-decoded form body.
            posts.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                    + ex.getRequestURI().getPath() + " " + URLDecoder.decode(body, "UTF-8"));
            // A length of -1 means the response has no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // Sends plain HTTP requests through the local server, so a request to any host reaches it
        // with that host in the Host header.
        String[] keys = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};
        String[] values = {"127.0.0.1", String.valueOf(server.getAddress().getPort()), ""};
        String[] old = new String[3];
        // setProperty returns the previous value, which the finally block puts back.
        for (int i = 0; i < 3; i++) old[i] = System.setProperty(keys[i], values[i]);
        try {
            swipe(openRequestIcons(), 0); // Notes away
            shadowOf(activity).clickMenuItem(R.id.menu_send);
            Intent chooser = null;
            // Polls for up to 100 rounds of 100 ms until the chooser has started and four posts
            // have arrived.
            for (int i = 0; i < 100 && (chooser == null || posts.size() < 4); i++) {
                Screen.settle(100);
                // getNextStartedActivity removes the intent, so it is taken only once.
                if (chooser == null) chooser = shadowOf(activity).getNextStartedActivity();
            }

            ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals("Getting Icons Ready for Send", shadowOf(spinner).getMessage().toString());
            // The progress dialog has been closed by the time the chooser starts.
            assertFalse(spinner.isShowing());

            File zip = new File(IconRequestFragment.iconRequestDirPath, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
            List<String> entries = new ArrayList<>();
            try (ZipFile z = new ZipFile(zip)) {
                z.stream().forEach(e -> entries.add(e.getName()));
            }
            Collections.sort(entries);
            // Only the selected apps are in the zip, each as files/<class>.png: Notes was swiped
            // away and Settings already has an icon.
            assertEquals(Arrays.asList("files/com.example.maps.MapActivity.png", "files/" + ME + ".MainActivity.png"), entries);

            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the SEND intent as its EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertArrayEquals(new String[] {activity.getString(R.string.app_email)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(zip.getPath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            // One line for each selected app, as "label, package/class".
            assertEquals("Maps, com.example.maps/com.example.maps.MapActivity\n"
                    + "JB Extreme Red, " + ME + "/" + ME + ".MainActivity\n", send.getStringExtra(Intent.EXTRA_TEXT));

            // One post per launcher activity, themed or not, each with only its own app's details.
            List<String> apps = new ArrayList<>();
            for (String p : posts) {
                // Every post goes to the same path with the device, release, theme name and a
                // day-month-year date.
                assertTrue(p, p.matches("POST www.iconrequests.example/usericons.php name=.*&device=" + Build.DEVICE
                        + "&version=" + Build.VERSION.RELEASE + "&theme=JB Extreme Red&date=\\d\\d-\\w+-\\d{4}"));
                // Keeps the app part of the body, from name= up to &device.
                apps.add(p.substring(p.indexOf("name="), p.indexOf("&device")));
            }
            // Posts can arrive in any order, so they are sorted before the comparison.
            Collections.sort(apps);
            assertEquals(Arrays.asList("name=JB Extreme Red&activity=" + ME + "&class=" + ME + ".MainActivity",
                    "name=Maps&activity=com.example.maps&class=com.example.maps.MapActivity",
                    "name=Notes&activity=com.example.notes&class=com.example.notes.NotesActivity",
                    "name=Settings&activity=com.android.settings&class=com.android.settings.Settings"), apps);
        } finally {
            server.stop(0);
            // A property that was unset before is cleared, not set to null.
            for (int i = 0; i < 3; i++) if (old[i] == null) System.clearProperty(keys[i]); else System.setProperty(keys[i], old[i]);
        }
    }
}
