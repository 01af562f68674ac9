/*
 * Shows one icon enlarged with its name, in a dialog built from the dialog_icon layout. The
 * two-argument constructor stores the drawable resource id and name; onCreateDialog finds the name
 * text, image and close button, then picks a square preview size from the screen size and density
 * bucket and applies it to the image's layout params. The close button gets an IconCloseListener
 * that dismisses the fragment.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.MainActivity;
import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.util.DisplayUtils;

public final class IconDialog extends DialogFragment {
    
    /**
     * Captured from MainActivity.currentActivity when the fragment is constructed and used only
     * for the DisplayUtils screen queries.
     */
    private Activity activity = MainActivity.currentActivity;
    
    private TextView nameView;
    
    public ImageView iconView;
    
    public Button closeButton;
    
    public String iconName;
    
    public int iconResId;
    
    /**
     * Side length in pixels for the preview image, used as both its width and height.
     */
    public int iconSize;
    
    final String tag = "ChangelogDialog";

    public IconDialog() {
    }

    /**
     * With the no-argument constructor iconResId stays 0 and iconName null; this one sets both
     * before the dialog is created.
     */
    @SuppressLint({"ValidFragment"})
    public IconDialog(int resid, String name) {
        this.iconResId = resid;
        this.iconName = name;
    }

    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        
        View dialogView = this.mActivity.getLayoutInflater().inflate(selrofen.jbextreme.multi.red.R.layout.dialog_icon, null, false);
        builder.setView(dialogView);
        if (dialogView != null) {
            this.nameView = (TextView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.icon_name);
            this.iconView = (ImageView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.icon);
            this.closeButton = (Button) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.icon_close);
        }
        
        // Pick the preview size from the screen size and density bucket.
        if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("small") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("mdpi"))) {
            this.iconSize = 100;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("mdpi"))) {
            this.iconSize = 150;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi")) {
            this.iconSize = 200;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("normal") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi")) {
            this.iconSize = 300;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("large") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi")) {
            this.iconSize = 250;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("large") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi"))) {
            this.iconSize = 400;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("xlarge") && DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("hdpi")) {
            this.iconSize = 300;
        } else if (DisplayUtils.getScreenSizeName(this.activity).equalsIgnoreCase("xlarge") && (DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xxhdpi") || DisplayUtils.getDensityBucket(this.activity).equalsIgnoreCase("xhdpi"))) {
            this.iconSize = 450;
        } else {
            // Default for any pair not named above, such as small with xhdpi or large with mdpi;
            // the tests run top down, so a large hdpi screen stops at the fifth test with 250,
            // while a large xhdpi screen gets 400.
            this.iconSize = 300;
        }
        this.nameView.setText(this.iconName);
        this.iconView.setImageResource(this.iconResId);
        // The inflated image's existing layout params are edited in place and set back with
        // setLayoutParams so the new width and height take effect.
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        layoutParams.height = this.iconSize;
        layoutParams.width = this.iconSize;
        this.iconView.setLayoutParams(layoutParams);
        this.closeButton.setOnClickListener(new IconCloseListener(this));
        return builder.create();
    }
}
