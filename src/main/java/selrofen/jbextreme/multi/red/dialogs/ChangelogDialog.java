/*
 * Builds the changelog dialog from the dialog_changelog layout, showing the app version name and,
 * when the changelogicons integer resource is 0, an icon grid filled by an IconGridLoader.
 * onCreateDialog finds the text view, grid and close button, then either sizes the grid from
 * screen size and density and starts the loader, or hides the grid. Screen queries use the
 * activity taken from MainActivity.currentActivity at construction, while the builder and inflater
 * use the fragment's own activity. The close button gets a ChangelogCloseListener that dismisses
 * this fragment.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.MainActivity;
import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.dialogs.tasks.IconGridLoader;
import selrofen.jbextreme.multi.red.util.AppVersion;
import selrofen.jbextreme.multi.red.util.DisplayUtils;

public final class ChangelogDialog extends DialogFragment {
    
    final String tag = "ChangelogDialog";

    /**
     * Used only for the DisplayUtils screen queries below.
     */
    private Activity activity = MainActivity.currentActivity;
    
    private TextView changelogView;
    
    public Button closeButton;
    
    /**
     * Column width in pixels handed to setColumnWidth.
     */
    public int iconSize;

    private GridView iconGrid;

    public IconGridLoader iconLoader;

    @Override // android.support.v4.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        
        View dialogView = this.mActivity.getLayoutInflater().inflate(selrofen.jbextreme.multi.red.R.layout.dialog_changelog, null, false);
        builder.setView(dialogView);
        // A value of 0 selects the grid branch; any other value hides the grid so only the version
        // text shows.
        if (getResources().getInteger(selrofen.jbextreme.multi.red.R.integer.changelogicons) == 0) {
            if (dialogView != null) {
                this.changelogView = (TextView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.changelog);
                this.iconGrid = (GridView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.icon_grid);
                this.closeButton = (Button) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.changelog_close);
            }
            // Pick the grid column width from the screen size and density bucket.
            if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("small") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("mdpi"))) {
                this.iconSize = 48;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("mdpi"))) {
                this.iconSize = 72;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi")) {
                this.iconSize = 96;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi")) {
                this.iconSize = 144;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("large") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi")) {
                this.iconSize = 72;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("large") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi"))) {
                this.iconSize = 96;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("xlarge") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi")) {
                this.iconSize = 96;
            } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("xlarge") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi"))) {
                this.iconSize = 144;
            } else {
                // Reached when no earlier pair matched, such as normal with ldpi or large with
                // mdpi; the tests run top down and the first match wins, so a normal xhdpi screen
                // stops at the third test with 96.
                this.iconSize = 96;
            }
            this.changelogView.setText(AppVersion.getVersionName(this.mActivity));
            // The column count comes from a resource, so it can vary by resource qualifier.
            this.iconGrid.setNumColumns(getResources().getInteger(selrofen.jbextreme.multi.red.R.integer.column_count_icon));
            this.iconGrid.setColumnWidth(this.iconSize);
            // Columns widen to share leftover space, so iconSize is a base width rather than a
            // fixed one.
            this.iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            this.iconLoader = new IconGridLoader(this.iconGrid);
            // The context is assigned before execute starts the loader; execute is given an empty
            // Void array.
            this.iconLoader.context = this.mActivity;
            this.iconLoader.execute(new Void[0]);
        } else {
            if (dialogView != null) {
                this.changelogView = (TextView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.changelog);
                this.iconGrid = (GridView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.icon_grid);
                this.closeButton = (Button) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.changelog_close);
            }
            // GONE removes the grid from layout as well as from view, and no loader is created in
            // this branch.
            this.iconGrid.setVisibility(View.GONE);
            this.changelogView.setText(AppVersion.getVersionName(this.mActivity));
        }
        this.closeButton.setOnClickListener(new ChangelogCloseListener(this));
        return builder.create();
    }
}
