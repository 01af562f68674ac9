package selrofen.jbextreme.multi.red.util;

import android.content.Context;

import selrofen.jbextreme.multi.red.ThemeApp;

import java.util.ArrayList;

/**
 * The launcher activities that the appfilter does not theme, as IconEntry items.
 */
public final class LaunchableAppLister {

    private static boolean loaded;

    /**
     * The first call parses the appfilter and collects the apps; later calls return the same
     * list, because the loaders' lists are only ever appended to.
     */
    public static ArrayList getApps() {
        if (!loaded) {
            Context context = ThemeApp.getAppContext();
            AppFilterParser.loadAppFilter(context);
            UnthemedAppsLoader.loadUnthemedApps(context);
            loaded = true;
        }
        return UnthemedAppsLoader.getUnthemedApps();
    }

    private LaunchableAppLister() {
    }
}
