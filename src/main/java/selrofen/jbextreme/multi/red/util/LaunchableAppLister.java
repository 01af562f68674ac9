/*
 * Rebuilds the list of launcher activities that have no themed icon, as IconEntry items. It clears
 * both loaders' collections, parses the appfilter, and then loads the unthemed apps.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;

import selrofen.jbextreme.multi.red.ThemeApp;

import java.util.ArrayList;

/**
 * The launcher activities that the appfilter does not theme, as IconEntry items.
 */
public final class LaunchableAppLister {

    /**
     * Each call parses the appfilter and collects the apps again, so apps installed since the
     * last call are listed; the loaders only append, so their lists are emptied first.
     */
    public static ArrayList getApps() {
        // The application context, not an activity, is used for both loaders.
        Context context = ThemeApp.getAppContext();
        AppFilterParser.getComponents().clear();
        UnthemedAppsLoader.getUnthemedApps().clear();
        // The appfilter is parsed before the unthemed apps are loaded.
        AppFilterParser.loadAppFilter(context);
        UnthemedAppsLoader.loadUnthemedApps(context);
        return UnthemedAppsLoader.getUnthemedApps();
    }

    /**
     * Only static methods, so there are no instances.
     */
    private LaunchableAppLister() {
    }
}
