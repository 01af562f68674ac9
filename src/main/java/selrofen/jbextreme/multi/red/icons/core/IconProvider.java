/*
 * Serves read-only cursors from an IconDatabase, chosen by the first path segment of the Uri. A
 * search_suggest_query Uri runs a text search. An icon/<id> Uri, built by iconUri, returns that
 * one icon's row. Any other path gets a null cursor, and every write method throws.
 */
package selrofen.jbextreme.multi.red.icons.core;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Answers the search suggestions (search_suggest_query/<text>) and the icon rows that a chosen
 * suggestion points at (icon/<drawable id>).
 */
public final class IconProvider extends ContentProvider {

    public static final String AUTHORITY = "selrofen.jbextreme.multi.red.iconprovider";
    private static final String ICON_PATH = "icon";

    static Uri iconUri(int id) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath(ICON_PATH).appendPath(String.valueOf(id)).build();
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; each query makes its own IconDatabase.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // A Uri with no path, such as the bare authority, gets a null cursor.
        if (segments.isEmpty()) {
            return null;
        }
        // A new IconDatabase is made for every query, so no database object is kept between calls.
        IconDatabase database = new IconDatabase(getContext());
        if (SearchManager.SUGGEST_URI_PATH_QUERY.equals(segments.get(0))) {
            // The second segment is the typed text. For example, …/search_suggest_query/ab
            // searches "ab", and a Uri with no text searches "".
            return database.searchIcons(segments.size() > 1 ? segments.get(1) : "");
        }
        // Needs both "icon" and an id segment; a bare …/icon falls through to null.
        if (ICON_PATH.equals(segments.get(0)) && segments.size() > 1) {
            return database.queryIcon(Integer.parseInt(segments.get(1)));
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only suggestion Uris report a MIME type; icon rows and other paths give null.
        if (!segments.isEmpty() && SearchManager.SUGGEST_URI_PATH_QUERY.equals(segments.get(0))) {
            return SearchManager.SUGGEST_MIME_TYPE;
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only, so all writes throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
