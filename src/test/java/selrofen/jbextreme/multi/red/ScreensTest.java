/*
 * Drives MainActivity's home tiles, drawers and the Screens, Help, About and Contact screens, then
 * checks the intents started, the views shown and the analytics hits recorded. Every test begins
 * in start, which stores the licence as granted and builds the activity. Each click helper settles
 * the looper afterwards, so fragment swaps and posted work finish before any assertion. Started
 * intents come from a queue that each read consumes, so intent assertions must follow their clicks
 * in the same order. Analytics come from ThemeApp's tracker, flattened to screen names and event
 * labels.
 */
package selrofen.jbextreme.multi.red;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import it.gmariotti.cardslib.library.view.CardView;
import selrofen.jbextreme.multi.red.util.HackyViewPager;
import selrofen.jbextreme.multi.red.wallpaper.core.photoview.PhotoView;
import selrofen.jbextreme.multi.red.welcome.WelcomeBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: Home, Screens, Help, About and Contact, reached from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // The preference is committed before the activity is built, because setup() runs onCreate
        // at once.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("license_check", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Gives the first screen's posted work time to finish before any test clicks.
        Screen.settle(300);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        Screen.settle(100);
    }

    private void row(ListView list, int position) {
        // The click uses a fresh row view from the adapter, not one laid out in the list; the
        // position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screen.settle(100);
    }

    private Intent started() {
        // Each call removes and returns the next started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertView(String url) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** "&cd" of screen hits and "&el" of events, in the order sent. */
    private static List<String> hits() {
        List<String> out = new ArrayList<>();
        // Loops over a snapshot copy, so hits added meanwhile do not disturb it; a hit holding
        // neither key contributes null.
        for (Map<String, String> hit : new ArrayList<>(ThemeApp.getTracker().hits)) {
            out.add(hit.containsKey("&cd") ? hit.get("&cd") : hit.get("&el"));
        }
        return out;
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        // Depth first, with the root included; unlike Screen.texts it ignores visibility, so an
        // index such as get(1) counts hidden views too.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, out);
        }
        return out;
    }

    @Test
    public void homeArrowsAndTiles() {
        click(R.id.drawer_arrow_left);
        assertTrue(activity.leftDrawerList.isShown());
        // Each drawer is closed before the next click, so the following isShown check reflects
        // only the latest arrow.
        activity.drawerLayout.closeDrawer(activity.leftDrawerList);
        click(R.id.drawer_arrow_right);
        assertTrue(activity.rightDrawerList.isShown());
        activity.drawerLayout.closeDrawer(activity.rightDrawerList);

        click(R.id.button1);
        assertEquals(WelcomeBase.class.getName(), started().getComponent().getClassName());

        // The same tile opens the left drawer first and, when clicked again, the right one.
        click(R.id.button2);
        assertTrue(activity.leftDrawerList.isShown());
        assertFalse(activity.rightDrawerList.isShown());
        click(R.id.button2);
        assertTrue(activity.rightDrawerList.isShown());

        click(R.id.button3);
        assertView("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei");
        // Each assertView takes the next queued intent, so the tiles must be clicked in the order
        // they are asserted.
        click(R.id.button5);
        assertView("https://play.google.com/store/apps/details?id=" + app.getString(R.string.card5_package_name));
        // no app takes the store page: a toast says so
        shadowOf(app).checkActivities(true);
        click(R.id.button3);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        // containsAll ignores order and extra hits, so only the presence of each event label is
        // checked.
        assertTrue(hits().containsAll(List.of("drawer_arrow_left", "drawer_arrow_right", "start_tour",
                "navigation_tour", "get_muzei", "new_theme")));
    }

    @Test
    public void screensPagerShowsPreviewsAndSwipes() {
        click(R.id.button4);
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.view_pager);
        // The Screens tile replaces the content with a fragment tagged ScreensFrag.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("ScreensFrag"));
        assertTrue(pager.isShown());
        int[] previews = {R.drawable.theme_preview1, R.drawable.theme_preview2, R.drawable.theme_preview3, R.drawable.theme_preview4};
        for (int page = 0; page < 4; page++) {
            // Page n sits exactly n pager widths along; e.g. page 2 of a pager 720 px wide is at
            // scrollX 1440.
            assertEquals(page * pager.getWidth(), pager.getScrollX());
            PhotoView shown = null;
            for (PhotoView v : find(pager, PhotoView.class, new ArrayList<>())) {
                // The preview on show is the PhotoView whose left edge equals the scroll offset;
                // the neighbouring pages sit a full width away.
                if (v.getLeft() - pager.getScrollX() == 0) shown = v;
            }
            assertEquals(previews[page], shadowOf(shown.getDrawable()).getCreatedFromResId());
            // swipe right to left across the page
            long t = SystemClock.uptimeMillis();
            int w = pager.getWidth();
            // A leftward drag from 90% to 10% of the width, in eight 10% steps over 100 ms, which
            // the test expects to advance exactly one page.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
            for (int i = 1; i <= 8; i++) {
                pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 100, 0));
            }
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
            // Lets the page-change scroll finish before the next offset check.
            Screen.settle(50);
        }
        // the last page stays: no page beyond it
        assertEquals(3 * pager.getWidth(), pager.getScrollX());
        assertTrue(hits().containsAll(List.of("view_screens", "ScreensFrag")));
    }

    @Test
    public void helpShowsOneCardPerLauncher() {
        // Left drawer row 6 is the Help screen, as the hit order in
        // everyScreenStartSendsItsScreenHit shows.
        row(activity.leftDrawerList, 6);
        // Each entry is "key:drawable". The key builds the resource names of that launcher's card
        // and texts; the part after the colon names its thumbnail drawable.
        String[] sections = {"action:action_launcher", "adw:adwex", "apex:apex_launcher", "atom:atom", "aviate:aviate",
                "go:go_launcher", "inspire:inspire", "kklauncher:kk_launcher", "lucid:lucid_launcher",
                "next:next_launcher", "nine:nine_launcher", "nova:nova_launcher", "smart:smart_launcher",
                "solo:solo_launcher", "tsf:tsf_shell"};
        for (String section : sections) {
            String key = section.split(":")[0];
            // For "nova:nova_launcher" the names looked up are header_expand_custom_area_nova,
            // launcher_nova, aboutnova, launcherdescriptionnova, the drawable nova_launcher and
            // usenova_icons.
            CardView card = (CardView) activity.findViewById(id(key, "header_expand_custom_area_", "id"));
            assertTrue(key, card.isShown());
            assertEquals(app.getString(id(key, "launcher_", "string")), ((TextView) card.findViewById(R.id.header_card1)).getText().toString());
            assertEquals(app.getString(id(key, "about", "string")), ((TextView) activity.findViewById(id(key, "launcherdescription", "id"))).getText().toString());
            // Index 1 is the card's second ImageView in depth-first order, which is where the
            // launcher thumbnail is expected.
            ImageView thumb = find(card, ImageView.class, new ArrayList<>()).get(1);
            assertEquals(id(section.split(":")[1], "", "drawable"), shadowOf(thumb.getDrawable()).getCreatedFromResId());

            TextView step9 = (TextView) card.findViewById(R.id.expand_text9);
            assertFalse(step9.isShown());
            // The card's first ImageButton expands it; until that click its last step text is not
            // shown.
            find(card, ImageButton.class, new ArrayList<>()).get(0).performClick();
            assertTrue(step9.isShown());
            // The first step text is the same shared string on every card; only the last step is
            // specific to the launcher.
            assertEquals(app.getString(R.string.use), ((TextView) card.findViewById(R.id.expand_text1)).getText().toString());
            assertEquals(app.getString(id(key, "use", "string", "_icons")), step9.getText().toString());
        }
    }

    private int id(String key, String prefix, String type) {
        return id(key, prefix, type, "");
    }

    private int id(String key, String prefix, String type, String suffix) {
        // The name is the prefix, key and suffix joined with nothing between them; getIdentifier
        // returns 0 for an unknown name.
        int id = app.getResources().getIdentifier(prefix + key + suffix, type, app.getPackageName());
        // The message names the missing resource, so a bad key fails here with a clear name rather
        // than later as a lookup error.
        assertTrue(prefix + key + suffix, id != 0);
        return id;
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        // Right drawer row 2 is About and row 1 is Contact.
        row(activity.rightDrawerList, 2);
        click(R.id.visitbigdxblog);
        assertView("http://acmethemes.example/");
        click(R.id.visitbigdxthemes);
        assertView("market://search?q=pub:AcmeThemes");
        click(R.id.followbigdx);
        assertView("http://www.twitter.com/acmethemes");
        click(R.id.gplusbigdx);
        assertView("https://plus.google.com/+AcmeThemes/posts");
        assertTrue(hits().containsAll(List.of("visit_acmethemes_blog", "visit_acmethemes_playstore",
                "follow_acmethemes", "gplus_acmethemes")));
        // no store app: a toast says so
        shadowOf(app).checkActivities(true);
        click(R.id.visitbigdxthemes);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactSendsMailAndOpensLinks() {
        row(activity.rightDrawerList, 1);
        EditText box = (EditText) activity.findViewById(R.id.editText);
        box.setText("Icons look great");
        click(R.id.button);
        // The mail intent arrives wrapped in a chooser and is carried in the chooser's
        // EXTRA_INTENT.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Theme Support for " + app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Icons look great", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The message box is emptied once the mail has been handed off.
        assertEquals("", box.getText().toString());

        click(R.id.website);
        assertView(app.getString(R.string.app_website));
        click(R.id.gplus);
        assertView(app.getString(R.string.app_gplus));
        click(R.id.twitter);
        assertView(app.getString(R.string.app_twitter));
        click(R.id.blog);
        assertView(app.getString(R.string.app_blog));
        assertTrue(hits().containsAll(List.of("contact_email", "visit_website", "visit_gplus", "visit_twitter", "visit_blog")));
    }

    @Test
    public void everyScreenStartSendsItsScreenHit() {
        // Drawers are not closed between the rows; each row click still switches the screen.
        click(R.id.button4);
        row(activity.leftDrawerList, 6);
        row(activity.rightDrawerList, 1);
        row(activity.rightDrawerList, 2);
        List<String> screens = new ArrayList<>();
        for (String hit : hits()) {
            // Only screen names ending in Frag are kept, which drops the event labels sent by the
            // tile and the rows.
            if (hit.endsWith("Frag")) screens.add(hit);
        }
        // Unlike the other tests this one checks exact order, with HomeFrag first from the
        // start-up screen.
        assertEquals(List.of("HomeFrag", "ScreensFrag", "HelpFrag", "ContactFrag", "AboutFrag"), screens);
    }
}
