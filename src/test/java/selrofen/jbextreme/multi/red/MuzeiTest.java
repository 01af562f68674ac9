/*
 * Covers the Muzei settings activity and WallpaperJsonList. The settings test finds rows by their
 * shown text, toggles the connection and order options, and sets an interval through the
 * MuzeiPicker dialog across a recreate. It then checks that all three choices survive a fresh
 * start. The JSON tests feed literal strings and check that an All category comes first and that
 * other shapes leave wallpapers null.
 */
package selrofen.jbextreme.multi.red;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import selrofen.jbextreme.multi.red.muzei.MuzeiPicker;
import selrofen.jbextreme.multi.red.muzei.MuzeiSettings;
import selrofen.jbextreme.multi.red.muzei.WallpaperJsonList;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 10: Muzei's settings screen for this source, and the wallpaper JSON reader. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiTest {

    /** The visible texts of the settings screen. */
    private static List<String> shown(MuzeiSettings activity) {
        // Only the activity window's decor view is read; a dialog has its own window and is not
        // part of it.
        return Screen.texts(activity.getWindow().getDecorView());
    }

    /**
     * Fails unless exactly one TextView shows the text, so a click never lands on an ambiguous
     * row; the failure message is the text itself.
     */
    private static TextView row(MuzeiSettings activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /**
     * Depth-first walk over the view tree, adding each TextView whose text equals the given one
     * exactly.
     */
    private static void collect(android.view.View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** Types a value into a wheel's text field, as a user with a keyboard does. */
    private static void pick(MuzeiPicker picker, int index, int value) {
        // Wheels sit at even child indices, index * 2, with other children between them; wheel 0
        // holds hours and wheel 1 minutes, as the getHours and getMinutes checks below expect. The
        // wheel's first child is taken as its text field.
        NumberPicker wheel = (NumberPicker) picker.getChildAt(index * 2);
        EditText input = (EditText) wheel.getChildAt(0);
        assertTrue(input.requestFocus());
        input.setText(String.valueOf(value));
        // Clearing focus makes the NumberPicker read the typed text, so getValue reflects it only
        // after this.
        input.clearFocus();
        assertEquals(value, wheel.getValue());
    }

    @Test
    public void settingsSwitchConnectionSetIntervalAndKeepThemAfterRestart() {
        ActivityController<MuzeiSettings> controller = Robolectric.buildActivity(MuzeiSettings.class).setup();
        MuzeiSettings activity = controller.get();
        List<String> texts = shown(activity);
        assertTrue(texts.toString(), texts.contains("Wi-Fi only"));
        // The defaults shown are Wi-Fi only and an interval of three hours.
        assertTrue(texts.toString(), texts.contains("Every 03:00:00"));

        row(activity, "Wi-Fi only").performClick();
        // Random order is toggled here and checked again after the restart at the end.
        row(activity, "Random order").performClick();
        assertTrue(shown(activity).contains("Any connection"));

        // The interval opens the picker dialog; Cancel closes it and keeps the interval.
        row(activity, "Every 03:00:00").performClick();
        Screen.settle(100);
        Dialog dialog = Screen.dialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.cancel_button).performClick();
        Screen.settle(100);
        assertNull(Screen.dialog());
        assertTrue(shown(activity).contains("Every 03:00:00"));

        row(activity, "Every 03:00:00").performClick();
        Screen.settle(100);
        dialog = Screen.dialog();
        MuzeiPicker picker = (MuzeiPicker) dialog.findViewById(R.id.hms_picker);
        Button set = (Button) dialog.findViewById(R.id.set_button);
        // Set stays disabled until a time has been entered.
        assertFalse(set.isEnabled());
        pick(picker, 0, 1);
        pick(picker, 1, 30);
        // Turning the device keeps the picked time (MuzeiPicker.SavedState).
        controller.recreate();
        activity = controller.get();
        Screen.settle(100);
        // The recreate shows a new dialog instance, so the picked hours and minutes must come back
        // from saved state, not from the old views.
        assertNotSame(dialog, Screen.dialog());
        dialog = Screen.dialog();
        picker = (MuzeiPicker) dialog.findViewById(R.id.hms_picker);
        set = (Button) dialog.findViewById(R.id.set_button);
        assertEquals(1, picker.getHours());
        assertEquals(30, picker.getMinutes());
        assertTrue(set.isEnabled());
        set.performClick();
        Screen.settle(100);
        assertNull(Screen.dialog());
        // Setting 1 hour 30 minutes turns the row into "Every 01:30:00", with hours, minutes and
        // seconds each shown as two digits.
        assertTrue(shown(activity).toString(), shown(activity).contains("Every 01:30:00"));

        row(activity, "Close").performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity before a new build checks that the choices were stored, not just
        // held by the old instance.
        controller.pause().stop().destroy();

        MuzeiSettings again = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        texts = shown(again);
        assertTrue(texts.toString(), texts.contains("Any connection"));
        assertTrue(texts.toString(), texts.contains("Every 01:30:00"));
        assertTrue(((android.widget.CheckedTextView) row(again, "Random order")).isChecked());
    }

    @Test
    public void readsTwoCategoriesWithAllFirst() throws Exception {
        // Two categories: Red with two wallpapers and Dark with one.
        String json = "{\"wallpapers\":{\"category\":["
                + "{\"name\":\"Red\",\"wallpaper\":[{\"name\":\"red1\",\"author\":\"me\",\"thumbUrl\":\"t/red1.jpg\",\"url\":\"f/red1.jpg\"},"
                + "{\"name\":\"red2\",\"author\":\"me\",\"thumbUrl\":\"t/red2.jpg\",\"url\":\"f/red2.jpg\"}]},"
                + "{\"name\":\"Dark\",\"wallpaper\":[{\"name\":\"dark1\",\"author\":\"you\",\"thumbUrl\":\"t/dark1.jpg\",\"url\":\"f/dark1.jpg\"}]}]}}";
        // The list is raw, so each element is cast to WallpaperCategory below.
        ArrayList list = new WallpaperJsonList(json).wallpapers;
        assertEquals(3, list.size());
        String[] names = {"All", "Red", "Dark"};
        int[] sizes = {3, 2, 1};
        // Expected: All with 3 = 2 + 1, then Red with 2 and Dark with 1, in input order.
        for (int i = 0; i < 3; i++) {
            WallpaperCategory category = (WallpaperCategory) list.get(i);
            assertEquals(names[i], category.name);
            assertEquals(sizes[i], category.wallpapers.size());
        }
        // All keeps input order (red1, red2, dark1), so index 2 is dark1 with all four fields
        // copied over.
        Wallpaper dark = (Wallpaper) ((WallpaperCategory) list.get(0)).wallpapers.get(2);
        assertEquals("dark1", dark.name);
        assertEquals("you", dark.author);
        assertEquals("t/dark1.jpg", dark.thumbUrl);
        assertEquals("f/dark1.jpg", dark.url);
    }

    /** JSON objects of another shape give null, not a partial or empty list. */
    @Test
    public void otherShapesGiveNull() throws Exception {
        // A missing wallpapers key, a missing category, a category given as an object instead of
        // an array, and wallpapers given as an array each give null.
        assertNull(new WallpaperJsonList("{}").wallpapers);
        assertNull(new WallpaperJsonList("{\"wallpapers\":{}}").wallpapers);
        assertNull(new WallpaperJsonList("{\"wallpapers\":{\"category\":{\"name\":\"Red\"}}}").wallpapers);
        assertNull(new WallpaperJsonList("{\"wallpapers\":[]}").wallpapers);
    }
}
