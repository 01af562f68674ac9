/*
 * Parcelable creator that rebuilds MuzeiPicker.SavedState objects from a parcel and allocates
 * typed arrays of them when picker state is restored.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new MuzeiPicker.SavedState(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MuzeiPicker.SavedState[size];
	}

}
