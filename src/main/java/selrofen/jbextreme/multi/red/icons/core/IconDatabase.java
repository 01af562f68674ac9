/*
 * Builds MatrixCursor rows with the five COLUMNS used for search suggestions: the id, the drawable
 * entry name as text, the id again as the icon, ACTION_VIEW and the icon's provider Uri. queryIcon
 * gives one row for a single id, and searchIcons scans every shipped icon for a name match. Each
 * call builds a fresh cursor.
 */
package selrofen.jbextreme.multi.red.icons.core;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import java.util.Locale;

/**
 * Rows for the shipped icons, named by their drawable entry names, in the shape the search
 * suggestions use. Built in memory from DocksStore; there is no SQL behind it.
 */
public final class IconDatabase {

    static final String[] COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_ICON_1,
            SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA
    };

    private final Context context;

    public IconDatabase(Context context) {
        this.context = context;
    }

    /**
     * One row for the icon, positioned on it. An id with no resource name gives an empty cursor.
     */
    public Cursor queryIcon(int id) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        try {
            addRow(cursor, id, context.getResources().getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            /* No row */
        }
        // The cursor is returned already on its first row. For an empty cursor moveToFirst returns
        // false and the position stays before the start.
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * The shipped icons whose names contain the query, ignoring case.
     */
    Cursor searchIcons(String query) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Locale.ROOT keeps case folding the same in every device language. An empty query matches
        // every icon; for example, "ICON_1" matches icon_1, icon_10, icon_11 and icon_12.
        String needle = query.toLowerCase(Locale.ROOT);
        for (Integer id : DocksStore.icons) {
            // Each name is looked up in the resources again on every search.
            String name = context.getResources().getResourceEntryName(id);
            if (name.toLowerCase(Locale.ROOT).contains(needle)) {
                addRow(cursor, id, name);
            }
        }
        return cursor;
    }

    // A suggestion opens the activity with ACTION_VIEW and this icon's provider Uri as data.
    private static void addRow(MatrixCursor cursor, int id, String name) {
        cursor.addRow(new Object[]{id, name, id, Intent.ACTION_VIEW, IconProvider.iconUri(id).toString()});
    }
}
