/*
 * Supplies a spinner ProgressDialog saying icons are being readied to send, as this fragment's
 * dialog; the user cannot cancel it.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class IconSendDialog extends DialogFragment {
    /**
     * Null until onCreateDialog runs; public so other code can reach the dialog it shows.
     */
    public ProgressDialog progressDialog;
    
    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        this.progressDialog = new ProgressDialog(this.mActivity);
        this.progressDialog.setMessage("Getting Icons Ready for Send");
        // With both cancel flags off, neither back nor an outside touch closes it.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        return this.progressDialog;
    }
}
