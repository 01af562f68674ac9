/*
 * Holds the options PickerOpenListener fills before creating a MuzeiPickerDialog: theme, fragment
 * manager, optional target fragment, reference key and listener vector.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Vector;

public final class PickerDialogConfig {

	Integer themeResId;
	FragmentManager fragmentManager;
	Fragment fragment;
	int referenceKey;
	Vector listeners;

	public PickerDialogConfig() {
		this.listeners = new Vector();
	}
}
