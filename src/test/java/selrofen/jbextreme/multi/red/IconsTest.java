/*
 * Drives MainActivity under Robolectric through the icon browser. It checks that the drawer row
 * opens a pager of seven sections, that tapping an icon gives its name dialog or a toast, that
 * search suggestions lead to an icon, and that pick intents from other apps finish with that icon
 * as the result. The helpers chain together: start builds and settles the activity, and page moves
 * the ViewPager and finds the child fragment by the pager's tag. list and cell then reach the grid
 * or list and one visible child, and touch sends real down and up events so the cell's own click
 * handling runs. Every test relies on the license_check preference that licensed() writes first.
 */
package selrofen.jbextreme.multi.red;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import selrofen.jbextreme.multi.red.docks.Docks;
import selrofen.jbextreme.multi.red.fragment.IconsFragment;
import selrofen.jbextreme.multi.red.fragment.icons.grid.DocksFragment;
import selrofen.jbextreme.multi.red.icons.core.DocksStore;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: browse the icon sections, an icon's name, search, and picking an icon for another app. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    /**
     * Action string another app sends to ask for an icon; the last pick case sends it and expects
     * the bitmap back with no data URI.
     */
    private static final String PICK_ICON = "org.adw.launcher.icons.ACTION_PICK_ICON";

    /**
     * Runs before each test: without license_check set to true, MainActivity stays on the licence
     * screen that LicenceTest covers. commit() writes synchronously, so the value is stored before
     * any activity is built.
     */
    @Before
    public void licensed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("license_check", true).commit();
    }

    /**
     * setup() takes the activity through create, start, resume and visible with the given intent;
     * Screen.settle(300) then runs before views are looked up, so fragments and adapters have had
     * time to appear.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screen.settle(300);
        return activity;
    }

    /**
     * Row 4 of the left drawer is Icons; the click passes a null view and id 104, so the test
     * relies on the drawer's listener acting on the position.
     */
    private static MainActivity openIconsFromDrawer() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        ListView left = activity.findViewById(R.id.left_drawer);
        left.performItemClick(null, 4, 104);
        Screen.settle(300);
        return activity;
    }

    /**
     * The host fragment added under "IconsFrag" owns the pager and, through its child fragment
     * manager, the section pages.
     */
    private static Fragment iconsPager(Activity activity) {
        return activity.getFragmentManager().findFragmentByTag("IconsFrag");
    }

    /** Shows the pager's page and returns its fragment. */
    private static Fragment page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        Screen.settle(100);
        // Pages sit in the host's child fragment manager under "android:switcher:<pager
        // id>:<position>". A page can be found only after setCurrentItem and the settle have let
        // the adapter create it.
        return iconsPager(activity).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /**
     * The docks page keeps its items in a ListView with android.R.id.list, while the six icon
     * sections have a GridView as the first child of the page root, which findGrid depends on.
     */
    private static AbsListView list(Fragment page) {
        return (AbsListView) (page instanceof DocksFragment
                ? page.getView().findViewById(android.R.id.list) : findGrid(page.getView()));
    }

    /** The cell that a page's grid or list shows at the position. */
    private static View cell(Fragment page, int position) {
        AbsListView list = list(page);
        // An AbsListView's children are only its laid-out rows, indexed from the first visible
        // one, so the adapter position is shifted. For example, position 5 with first visible 2 is
        // child 3, and a row out of view gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Touches the cell's icon as a finger does: down and up at its centre, through the grid or list. */
    private static void touch(Fragment page, int position) {
        AbsListView list = list(page);
        View icon = cell(page, position).findViewById(R.id.wp_thumb);
        int[] at = new int[2];
        int[] origin = new int[2];
        icon.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are made relative to the list, since dispatchTouchEvent takes them in the
        // list's own frame. For example, an icon at window x 40, 20 wide, in a list at window x 10
        // gives 40 - 10 + 10 = 40.
        float x = at[0] - origin[0] + icon.getWidth() / 2f;
        float y = at[1] - origin[1] + icon.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Going through dispatchTouchEvent instead of performItemClick runs whatever click
        // handling the list and cell really have. The up event 50 ms after the down stays well
        // under the long-press timeout, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screen.settle(100);
    }

    private static GridView findGrid(View root) {
        // Casts the root's first child, so a page whose layout puts anything other than a GridView
        // first throws ClassCastException here.
        return (GridView) ((android.view.ViewGroup) root).getChildAt(0);
    }

    @Test
    public void drawerRowIconsShowsSevenSectionsOfShippedIcons() {
        MainActivity activity = openIconsFromDrawer();
        IconsFragment icons = (IconsFragment) iconsPager(activity);
        assertTrue(activity.findViewById(R.id.pager).isShown());
        // Six icon sections plus the docks page at index 6, each titled from its icon_section
        // string.
        assertEquals(7, icons.adapter.getCount());
        int[] titles = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3,
                R.string.icon_section4, R.string.icon_section5, R.string.icon_section6, R.string.icon_section7};
        for (int i = 0; i < 7; i++) {
            assertEquals(activity.getString(titles[i]), icons.adapter.getPageTitle(i));
        }
        // The six grid pages must show exactly these DocksStore lists in order. Comparing adapter
        // items rather than views checks every entry, including ones off screen.
        List<ArrayList<Integer>> sections = List.of(DocksStore.section1Icons, DocksStore.section2Icons,
                DocksStore.section3Icons, DocksStore.section4Icons, DocksStore.section5Icons, DocksStore.section6Icons);
        for (int i = 0; i < 6; i++) {
            Fragment page = page(activity, i);
            assertTrue(page instanceof selrofen.jbextreme.multi.red.fragment.icons.grid.IconsFragment);
            assertEquals(sections.get(i), itemsOf(findGrid(page.getView())));
            // A drawable on the first cell shows the adapter loaded an image, not just the item
            // count.
            assertNotNull(((ImageView) cell(page, 0).findViewById(R.id.wp_thumb)).getDrawable());
        }
        Fragment docks = page(activity, 6);
        assertTrue(docks instanceof DocksFragment);
        assertEquals(DocksStore.icons, itemsOf(docks.getView().findViewById(android.R.id.list)));
        // Cell 5 is read, so the docks list must hold at least six items with that row laid out.
        assertNotNull(((ImageView) cell(docks, 5).findViewById(R.id.wp_thumb)).getDrawable());
    }

    @Test
    public void sectionsComeBackWhenTheProcessIsRestored() {
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        before.get().leftDrawerList.performItemClick(null, 4, 104);
        Screen.settle(300);
        page(before.get(), 1);
        Bundle state = new Bundle();
        // Saving state after moving to page 1, destroying the activity and handing the bundle to
        // setup rebuilds the fragments from saved state, not through the drawer.
        before.pause().saveInstanceState(state).stop().destroy();
        // A new process: the pages are made again through their no-argument constructors.
        MainActivity after = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup(state).get();
        Screen.settle(300);
        // The rebuilt page 1 must still list section 2's icons, not an empty or default list.
        assertEquals(DocksStore.section2Icons, itemsOf(findGrid(page(after, 1).getView())));
    }

    /**
     * Reads every adapter item by index, laid out or not, so the result can be compared with the
     * icon id lists through List.equals.
     */
    private static List<Object> itemsOf(AbsListView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(list.getAdapter().getItem(i));
        return out;
    }

    @Test
    public void tappingAnIconShowsItsNameOrTheNoNameToast() {
        // The value is appended to the static section 2 list so that a cell without a name exists;
        // the assertion below expects it at position 2 of page 1. The finally block removes it so
        // later tests see the list unchanged.
        int noName = 0x7f7f7f7f;
        DocksStore.section2Icons.add(noName);
        try {
            MainActivity activity = openIconsFromDrawer();
            touch(page(activity, 0), 1);
            Dialog dialog = Screen.dialog();
            assertNotNull(dialog);
            // The first section's second icon is expected to be shown as "icon_2", with its
            // drawable, in the dialog.
            assertEquals("icon_2", ((TextView) dialog.findViewById(R.id.icon_name)).getText().toString());
            assertNotNull(((ImageView) dialog.findViewById(R.id.icon)).getDrawable());
            dialog.findViewById(R.id.icon_close).performClick();
            Screen.settle(100);
            assertNull(Screen.dialog());

            touch(page(activity, 1), 2);
            // The no-name case gives only a toast and opens no dialog.
            assertEquals("No name for this icon!", ShadowToast.getTextOfLatestToast());
            assertNull(Screen.dialog());
        } finally {
            DocksStore.section2Icons.remove(Integer.valueOf(noName));
        }
    }

    @Test
    public void searchSuggestsIconsAndAChosenOneIsPickedOnlyInPickingMode() throws Exception {
        MainActivity activity = openIconsFromDrawer();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The search item's action view must be a SearchView for the suggestions to be reachable
        // from the menu.
        assertTrue(menu.findItem(R.id.search).getActionView() instanceof SearchView);

        // The activity's searchable names the provider; SearchManager asks it for the text "icon_1".
        Uri suggest = Uri.parse("content://" + suggestAuthority(activity) + "/"
                + SearchManager.SUGGEST_URI_PATH_QUERY + "/icon_1?limit=50");
        // The URI follows the form SearchManager builds for suggestions: the authority, the
        // search_suggest_query path, the query text and a limit. Querying the resolver directly
        // reaches the provider without the search UI.
        Cursor cursor = activity.getContentResolver().query(suggest, null, null, null, null);
        List<String> names = new ArrayList<>();
        String data = null;
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
            // The row is picked by its icon column holding R.drawable.icon_10, not by its name,
            // and its intent data is what the activity receives when that suggestion is chosen.
            if (cursor.getInt(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1)) == R.drawable.icon_10) {
                data = cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
            }
        }
        cursor.close();
        // The text "icon_1" yields exactly these four names in this order.
        assertEquals(List.of("icon_1", "icon_10", "icon_11", "icon_12"), names);
        assertNotNull(data);

        // Choosing it while browsing only explains how to pick.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        start(view);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("To select icons from search"));

        // Choosing it while another app asked for an icon returns that icon.
        ActivityController<MainActivity> picking =
                Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_PICK).setType("image/*")).setup();
        // newIntent delivers the VIEW intent to an activity first started for ACTION_PICK, so the
        // activity has to keep its picking mode from the earlier intent to return icon_10.
        picking.newIntent(view);
        assertPicked(picking.get(), R.drawable.icon_10, true);
    }

    /**
     * Follows the manifest instead of repeating the authority: the activity's
     * android.app.searchable meta-data names the XML, and its root element carries
     * searchSuggestAuthority.
     */
    private static String suggestAuthority(Activity activity) throws Exception {
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        XmlResourceParser xml = activity.getResources().getXml(info.metaData.getInt("android.app.searchable"));
        // Advances past the document start to the first start tag, the searchable element that
        // holds the attribute.
        while (xml.next() != XmlResourceParser.START_TAG) { }
        return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "searchSuggestAuthority");
    }

    private static void assertPicked(Activity activity, int id, boolean withUri) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getParcelableExtra("icon") instanceof Bitmap);
        assertEquals(withUri ? Uri.parse("android.resource://" + activity.getPackageName() + "/" + id) : null,
                result.getData());
    }

    @Test
    public void eachPickIntentOpensThePickerAndATapReturnsTheIcon() {
        // GET_CONTENT for images opens the icons pager directly, without the drawer.
        MainActivity content = start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        assertTrue(iconsPager(content) instanceof IconsFragment);
        touch(page(content, 0), 0);
        assertPicked(content, R.drawable.icon_1, true);

        MainActivity pick = start(new Intent(Intent.ACTION_PICK).setType("image/*"));
        // Page 6 is the docks list, so the picked icon is the sixth entry of DocksStore.icons.
        touch(page(pick, 6), 5);
        assertPicked(pick, DocksStore.icons.get(5), true);

        MainActivity adw = start(new Intent(PICK_ICON));
        touch(page(adw, 3), 1);
        // The launcher action returns the bitmap without a URI; page 3, position 1 is expected to
        // be icon_8.
        assertPicked(adw, R.drawable.icon_8, false);
    }

    @Test
    public void docksActivityShowsTheDockPack() {
        Docks docks = Robolectric.buildActivity(Docks.class).setup().get();
        // Docks puts its grid first in the content frame; the items are the three dock drawables,
        // and a cell built by the adapter gets a background.
        GridView grid = (GridView) ((android.view.ViewGroup) docks.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(List.of((Object) R.drawable.dock_1, R.drawable.dock_2, R.drawable.dock_3), itemsOf(grid));
        assertNotNull(grid.getAdapter().getView(0, null, grid).getBackground());
    }
}
