/*
 * Reports the picker's hours, minutes and seconds when the set button is clicked, then dismisses
 * the dialog.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Iterator;

final class SetClickListener implements View.OnClickListener {

	final MuzeiPickerDialog dialog;

	SetClickListener(MuzeiPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Every registered listener is called first; the vector may be empty.
		Iterator iterator = this.dialog.listeners.iterator();

		while (iterator.hasNext()) {
			TimeSetListener listener = (TimeSetListener) iterator.next();
			listener.onTimeSet(this.dialog.picker.getHours(),
					this.dialog.picker.getMinutes(), this.dialog.picker.getSeconds());
		}
		FragmentActivity activity = this.dialog.mActivity;
		Fragment target = this.dialog.mTarget;
		// The activity takes priority: the target fragment is notified only when the hosting
		// activity does not implement TimeSetListener, so at most one of the two receives the
		// time.
		if (activity instanceof TimeSetListener) {
			TimeSetListener activityListener = (TimeSetListener) activity;
			activityListener.onTimeSet(this.dialog.picker.getHours(), this.dialog.picker.getMinutes(),
					this.dialog.picker.getSeconds());
		} else if (target instanceof TimeSetListener) {
			TimeSetListener targetListener = (TimeSetListener) target;
			targetListener.onTimeSet(this.dialog.picker.getHours(), this.dialog.picker.getMinutes(),
					this.dialog.picker.getSeconds());
		}
		// Dismissing comes after all callbacks, so each of them reads the picker values before the
		// dialog closes.
		this.dialog.dismiss();
	}
}
