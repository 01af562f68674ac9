/*
 * Asks whether to open an app's Play Store page, in a dialog built from the dialog_launcher
 * layout. The four-argument constructor stores the icon resource, app name, header title and
 * package name; onCreateDialog fills the header, a question naming the app and the icon, then
 * wires the get button to a LauncherGetListener and the cancel button to a LauncherCancelListener,
 * each given this fragment.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.MainActivity;
import selrofen.jbextreme.multi.red.R;

public class LauncherDialog extends DialogFragment {
    
    public Activity activity;
    
    public TextView detailsView;
    
    public int iconResId;
    
    final String tag = "LauncherDialog";
    
    public ImageView iconView;
    
    public TextView headerView;
    
    public Button getButton;
    
    public Button cancelButton;
    
    public String appName;
    
    public String packageName;
    
    public String title;

    /**
     * Only this constructor sets activity, from MainActivity.currentActivity; the four-argument
     * one leaves it null.
     */
    public LauncherDialog() {
        this.activity = MainActivity.currentActivity;
    }

    public LauncherDialog(int iconResId, String appName, String title, String packageName) {
        this.iconResId = iconResId;
        this.appName = appName;
        this.title = title;
        this.packageName = packageName;
    }

    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        
        // Inflated without a parent since the builder places the view in the dialog.
        View dialogView = this.mActivity.getLayoutInflater().inflate(selrofen.jbextreme.multi.red.R.layout.dialog_launcher, null, false);
        builder.setView(dialogView);
        if (dialogView != null) {
            this.iconView = (ImageView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.launcher_icon);
            this.headerView = (TextView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.launcher_header);
            this.detailsView = (TextView) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.launcher_details);
            this.getButton = (Button) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.launcher_get);
            this.cancelButton = (Button) dialogView.findViewById(selrofen.jbextreme.multi.red.R.id.launcher_cancel);
        }
        this.headerView.setText(this.title);
        // The question is built from appName, so a null appName prints as the word null.
        this.detailsView.setText("Do you want to visit the " + this.appName + " Play Store Page?");
        this.iconView.setImageResource(this.iconResId);
        this.getButton.setOnClickListener(new LauncherGetListener(this));
        this.cancelButton.setOnClickListener(new LauncherCancelListener(this));
        return builder.create();
    }
}
