/*
 * Dismisses the picker dialog when its cancel button is clicked, without calling any
 * TimeSetListener.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final MuzeiPickerDialog dialog;

	CancelClickListener(MuzeiPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
