/*
 * Robolectric tests for the Apply screen, reached through the left drawer of MainActivity. Each
 * test registers fake launcher packages in the shadow package manager, opens the screen, checks
 * the card rows, then taps cards and compares what was sent, turned into text by describe and
 * sent, with expected strings. A card whose launcher is missing must show the not-found dialog
 * instead; its Get button opens the store page and its Cancel button opens nothing. Toast counts
 * are taken as differences, because ShadowToast's count is read before and after each tap.
 */
package selrofen.jbextreme.multi.red;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer row Apply: the sixteen launcher cards, each card's apply, and the launcher-not-found dialog. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * The theme's own package; eachCardAppliesItsOwnLauncher replaces it with "P" so that EXPECTED
     * stays short.
     */
    static final String P = "selrofen.jbextreme.multi.red";
    static final String NOVA = "com.teslacoilsw.launcher";
    /**
     * Listed in card order, so PACKAGES[i] belongs to card i and Nova sits at index 12.
     */
    static final String[] PACKAGES = {"com.actionlauncher.playstore", "org.adw.launcher", "org.adwfreak.launcher",
            "com.anddoes.launcher", "com.dlto.atom.launcher", "com.tul.aviate", "com.gau.go.launcherex",
            "com.bam.android.inspirelauncher", "com.kk.launcher", "com.powerpoint45.launcher", "com.gtp.nextlauncher",
            "com.gridappsinc.launcher.free", NOVA, "ginlemon.flowerfree", "home.solo.launcher.free", "com.tsf.shell"};

    Application app;
    MainActivity activity;
    ListView cards;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setUp runs before each test, so the flag is in place before any activity is built.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("license_check", true).commit();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The PackageInfo alone makes the app see the package as installed.
        pm.installPackage(info);
        // a launcher activity, for getLaunchIntentForPackage (Action Launcher)
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN and LAUNCHER filter lets the activity resolve as the package's launch entry.
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Starts the app and picks the left drawer row Apply (position 2: the header comes first). */
    void openApply() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Screen.settle(300);
        activity.leftDrawerList.performItemClick(null, 2, 2);
        Screen.settle(300);
        cards = (ListView) activity.findViewById(R.id.cardsList);
        assertNotNull("the card list shows", cards);
        // Sixteen cards, one for each entry in PACKAGES.
        assertEquals(16, cards.getAdapter().getCount());
        // Clears what starting the app sent, so sent() reports only what later taps send.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).clearBroadcastIntents();
    }

    void tap(int card) {
        cards.performItemClick(null, card, card);
        Screen.settle(100);
    }

    /** The texts that card's row shows. */
    List<String> row(int card) {
        return Screen.texts(cards.getAdapter().getView(card, null, cards));
    }

    static String describe(Intent intent) {
        // String.valueOf prints "null" for a missing action, as in the Inspire line of EXPECTED.
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) sb.append(" data=").append(intent.getData());
        if (intent.getPackage() != null) sb.append(" pkg=").append(intent.getPackage());
        if (intent.getComponent() != null) sb.append(" cmp=").append(intent.getComponent().flattenToString());
        // Categories and extras go through TreeSet so the text does not depend on set or bundle
        // order.
        if (intent.getCategories() != null) sb.append(" cat=").append(new TreeSet<>(intent.getCategories()));
        // Hex without a prefix, so FLAG_ACTIVITY_NEW_TASK appears as flags=10000000.
        if (intent.getFlags() != 0) sb.append(" flags=").append(Integer.toHexString(intent.getFlags()));
        Bundle extras = intent.getExtras();
        if (extras != null) for (String k : new TreeSet<>(extras.keySet())) sb.append(' ').append(k).append('=').append(extras.get(k));
        return sb.toString();
    }

    /** What the last tap sent: the broadcasts, then the activities started. */
    List<String> sent() {
        List<String> out = new ArrayList<>();
        ShadowApplication shadow = shadowOf(app);
        for (Intent i : shadow.getBroadcastIntents()) out.add("broadcast " + describe(i));
        // getNextStartedActivity removes each intent as it returns it, so this loop empties the
        // queue.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) out.add("start " + describe(i));
        // Broadcasts are cleared here, so each call sees only what was sent since the previous
        // call.
        shadow.clearBroadcastIntents();
        return out;
    }

    @Test
    public void installedNovaCardSendsItsIntent() {
        install(NOVA);
        openApply();
        // A row's texts are the launcher name, its details string and the install status.
        assertEquals("[Nova Launcher, " + activity.getString(R.string.applynovadetails) + ", Installed]", row(12).toString());
        assertEquals("Not Installed", row(11).get(2));
        // The icon is the first child of the row's LinearLayout.
        ImageView icon = (ImageView) ((LinearLayout) cards.getAdapter().getView(12, null, cards)).getChildAt(0);
        assertEquals(R.drawable.nova_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(12);
        assertEquals("[start com.teslacoilsw.launcher.APPLY_ICON_THEME pkg=" + NOVA
                + " com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE=" + P + "]", sent().toString());
        assertNull("no dialog", Screen.dialog());
    }

    @Test
    public void missingLauncherOffersItsPlayStorePage() {
        install("com.gridappsinc.launcher.free");
        openApply();
        // each card reads its own launcher's package: only GridApps' card (11) shows it installed
        for (int card = 0; card < 16; card++) {
            // Card 11 is the GridApps card, so this loop also checks that each card reads its own
            // package.
            assertEquals("card " + card, card == 11 ? "Installed" : "Not Installed", row(card).get(2));
        }

        tap(12);
        Dialog dialog = Screen.dialog();
        assertNotNull("the launcher-not-found dialog shows", dialog);
        assertEquals("[" + activity.getString(R.string.launcher_notfound)
                + ", Do you want to visit the Nova Launcher Play Store Page?, Cancel, Get]",
                Screen.texts(dialog.getWindow().getDecorView()).toString());
        ImageView icon = (ImageView) dialog.findViewById(R.id.launcher_icon);
        assertEquals(R.drawable.app_icon_nova_small, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Before the user chooses in the dialog, the tap has started and broadcast nothing.
        assertTrue("nothing sent", sent().isEmpty());

        dialog.findViewById(R.id.launcher_get).performClick();
        Screen.settle(100);
        // Get sends the user to the Play Store page for the missing launcher, Nova here.
        assertEquals("[start android.intent.action.VIEW data=market://details?id=" + NOVA + "]", sent().toString());
        assertFalse("Get closes the dialog", dialog.isShowing());

        // A second tap opens a new dialog, this time to test the Cancel path.
        tap(12);
        Dialog again = Screen.dialog();
        assertNotNull(again);
        again.findViewById(R.id.launcher_cancel).performClick();
        Screen.settle(100);
        assertFalse("Cancel closes the dialog", again.isShowing());
        assertTrue("Cancel opens nothing", sent().isEmpty());
    }

    @Test
    public void launcherThatTakesNoThemeShowsOnlyTheError() {
        install("org.adw.launcher");
        openApply();
        // After this Robolectric throws when an activity start finds no app to handle it; only the
        // package is installed here, with no handler for ADW's intent.
        shadowOf(app).checkActivities(true);
        int toasts = ShadowToast.shownToastCount();
        tap(1);
        // Exactly one toast, the error, and no success toast after it.
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
    }

    /** What each card sends when its launcher is installed (GAPS "Apply theme"), and its toasts. */
    static final String[] EXPECTED = {
            "[start android.intent.action.MAIN pkg=com.actionlauncher.playstore cmp=com.actionlauncher.playstore/com.actionlauncher.playstore.Main"
                    + " cat=[android.intent.category.LAUNCHER] flags=10000000 apply_icon_pack=P] 1 Icons applied in Action Launcher",
            "[start org.adw.launcher.SET_THEME org.adw.launcher.theme.NAME=P] 1 Theme applied in ADW Launcher",
            "[start org.adw.launcher.SET_THEME org.adw.launcher.theme.NAME=P] 1 Theme applied in ADW Launcher",
            "[start com.anddoes.launcher.SET_THEME com.anddoes.launcher.THEME_PACKAGE_NAME=P] 1 Theme applied in Apex Launcher",
            "[start com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS packageName=P] 1 Choose JB Extreme Red in the theme settings of Atom Launcher",
            "[start com.tul.aviate.SET_THEME flags=10000000 THEME_PACKAGE=P] 1 Theme applied in Aviate",
            "[broadcast com.gau.go.launcherex.MyThemes.mythemeaction pkgname=P type=1] 1 Theme applied in GO Launcher EX",
            "[broadcast com.bam.android.inspirelauncher.action.ACTION_SET_THEME flags=10000000 theme_name=P,"
                    + " broadcast com.bam.android.inspirelauncher.action.ACTION_SET_THEME flags=10000000 icon_pack_name=P,"
                    + " start null cmp=com.bam.android.inspirelauncher/com.bam.android.inspirelauncher.Launcher] 0",
            "[start com.kk.launcher.APPLY_ICON_THEME pkg=com.kk.launcher com.kk.launcher.theme.EXTRA_NAME=theme_name com.kk.launcher.theme.EXTRA_PKG=P] 0",
            "[start com.powerpoint45.action.APPLY_THEME icontheme=P] 0",
            "[start android.intent.action.MAIN cmp=com.gtp.nextlauncher/com.gtp.nextlauncher.themeManager.ThemeManageActivity] 1"
                    + " Choose JB Extreme Red in the theme manager of Next Launcher 3D",
            "[broadcast com.gridappsinc.launcher.action.THEME iconpkg=P launch=true] 0",
            "[start com.teslacoilsw.launcher.APPLY_ICON_THEME pkg=com.teslacoilsw.launcher com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE=P] 0",
            "[start ginlemon.smartlauncher.setGSLTHEME package=P] 1 Theme applied in Smart Launcher",
            "[broadcast home.solo.launcher.free.APPLY_THEME EXTRA_PACKAGENAME=P EXTRA_THEMENAME=JB Extreme Red] 1 Theme applied in Solo Launcher",
            "[start android.intent.action.MAIN cmp=com.tsf.shell/com.tsf.shell.ShellActivity] 2 Choose JB Extreme Red in the theme settings of TSF Shell"};

    @Test
    public void eachCardAppliesItsOwnLauncher() {
        // Every launcher is installed, so no card falls back to the not-found dialog.
        for (String pkg : PACKAGES) install(pkg);
        openApply();
        for (int card = 0; card < 16; card++) {
            assertEquals("Installed", row(card).get(2));
            int toasts = ShadowToast.shownToastCount();
            tap(card);
            // The toast count is a difference from the value read before the tap.
            String got = sent().toString().replace(P, "P") + " " + (ShadowToast.shownToastCount() - toasts);
            // Only the latest toast text can be read, so only it is compared.
            if (ShadowToast.shownToastCount() > toasts) got += " " + ShadowToast.getTextOfLatestToast();
            assertEquals("card " + card, EXPECTED[card], got);
            assertNull("no dialog", Screen.dialog());
        }
    }
}
