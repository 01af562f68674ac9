/*
 * Turns a tapped drawable id into the result for the app that started this activity to pick an
 * icon. launch only forwards to selectIcon. selectIcon decodes the drawable, builds the result
 * intent, sets it and finishes the activity.
 */
package selrofen.jbextreme.multi.red.icons.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Hands a chosen icon back to the app that started the activity to pick one, and finishes.
 */
public final class IconLauncher {

    /**
     * A grid tap in picking mode. Same as selectIcon.
     */
    public static void launch(Activity activity, Integer id) {
        // Unboxing makes a null id fail here, before selectIcon runs.
        selectIcon(activity, id);
    }

    /**
     * The result carries the icon's Bitmap in the "icon" extra (what ADW's ACTION_PICK_ICON
     * reads). GET_CONTENT and PICK also get the icon's android.resource Uri as data. The action is
     * the one the activity was started with.
     */
    public static void selectIcon(Activity activity, int id) {
        Intent data = new Intent();
        data.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), id));
        String action = activity.getIntent().getAction();
        // equalsIgnoreCase returns false for a null action, so an intent without an action gets
        // only the bitmap extra.
        if (Intent.ACTION_GET_CONTENT.equalsIgnoreCase(action) || Intent.ACTION_PICK.equalsIgnoreCase(action)) {
            data.setData(Uri.parse("android.resource://" + activity.getPackageName() + "/" + id));
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Only static methods, so there are no instances.
     */
    private IconLauncher() {
    }
}
