/*
 * Click handler that dismisses the IconDialog it holds, attached to that dialog's close button.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.view.View;

final class IconCloseListener implements View.OnClickListener {
    
    final IconDialog dialog;

    IconCloseListener(IconDialog iconDialog) {
        this.dialog = iconDialog;
    }

    @Override 
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
