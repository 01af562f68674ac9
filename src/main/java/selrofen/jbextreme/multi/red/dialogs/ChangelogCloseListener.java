/*
 * Click handler that dismisses the ChangelogDialog it was built with, used for the changelog's
 * close button.
 */
package selrofen.jbextreme.multi.red.dialogs;

import android.view.View;

final class ChangelogCloseListener implements View.OnClickListener {

    final ChangelogDialog dialog;

    ChangelogCloseListener(ChangelogDialog changelogDialog) {
        this.dialog = changelogDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
