/*
 * Lays out three NumberPicker wheels side by side, each followed by its unit label. A change on
 * any wheel recomputes whether the optional Set button is enabled. It saves and restores its own
 * three values as a SavedState instead of letting the child wheels save theirs.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.Styleable;

/**
 * Hours, minutes and seconds picker: three wheels with h, m and s labels. The Set button is only
 * enabled while the picked time is above zero.
 */
public class MuzeiPicker extends LinearLayout
{
	private final NumberPicker hours;
	private final NumberPicker minutes;
	private final NumberPicker seconds;
	/**
	 * Indexed 0 to 2 in the order the wheels are added, so setTheme can recolour all of them.
	 */
	private final TextView[] labels = new TextView[3];
	/**
	 * Null until setSetButton; updateSetButton does nothing while it is null.
	 */
	private Button setButton;

	public MuzeiPicker(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// The hours wheel runs 0 to 99, and minutes and seconds run 0 to 59. The index chooses the
		// label slot.
		hours = addWheel(context, 99, 0, "h");
		minutes = addWheel(context, 59, 1, "m");
		seconds = addWheel(context, 59, 2, "s");
	}

	private NumberPicker addWheel(final Context context, final int max, final int index, final String label)
	{
		final NumberPicker wheel = new NumberPicker(context);
		wheel.setMinValue(0);
		wheel.setMaxValue(max);
		wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{
			@Override
			public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal)
			{
				// Each wheel change re-runs the enabled check against the current values of all
				// three wheels.
				updateSetButton();
			}
		});
		// The wheel goes in before its label, so the row reads wheel h, wheel m, wheel s.
		addView(wheel);
		labels[index] = new TextView(context);
		labels[index].setText(label);
		addView(labels[index]);
		return wheel;
	}

	public void setSetButton(final Button button)
	{
		setButton = button;
		// Applies the rule at once; with all wheels at 0, the new button starts disabled.
		updateSetButton();
	}

	/**
	 * Takes the label color from the style's bpTextColor; -1 keeps the default.
	 */
	public void setTheme(final int themeResId)
	{
		if (themeResId == -1) return;
		// Reads from the BetterPickersDialogFragment styleable; the array is recycled as soon as
		// the colour is read.
		final TypedArray a = getContext().obtainStyledAttributes(themeResId, Styleable.BetterPickersDialogFragment);
		final ColorStateList textColors = a.getColorStateList(R.styleable.BetterPickersDialogFragment_bpTextColor);
		a.recycle();
		// A style without bpTextColor leaves the labels' colour unchanged.
		if (textColors == null) return;
		for (int i = 0; i < labels.length; i++)
		{
			labels[i].setTextColor(textColors);
		}
	}

	public int getHours()
	{
		return hours.getValue();
	}

	public int getMinutes()
	{
		return minutes.getValue();
	}

	public int getSeconds()
	{
		return seconds.getValue();
	}

	private void updateSetButton()
	{
		if (setButton != null)
		{
			// At 0:00:05 the sum is 5 and the button is enabled; only 0:00:00 disables it. The
			// largest sum, 99+59+59, stays small.
			setButton.setEnabled(getHours() + getMinutes() + getSeconds() > 0);
		}
	}

	// The wheels share inner ids, so only this view's own state is saved and restored.
	@Override
	protected void dispatchSaveInstanceState(final android.util.SparseArray<Parcelable> container)
	{
		// Freezes only this view, so the wheels' own state is not saved under their shared ids.
		dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(final android.util.SparseArray<Parcelable> container)
	{
		dispatchThawSelfOnly(container);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		// Wraps the LinearLayout state and adds the three wheel values.
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.hours = getHours();
		state.minutes = getMinutes();
		state.seconds = getSeconds();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(final Parcelable state)
	{
		// A state of another type goes to the superclass unchanged.
		if (!(state instanceof SavedState))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		final SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		hours.setValue(saved.hours);
		minutes.setValue(saved.minutes);
		seconds.setValue(saved.seconds);
		// Refreshes the button for the restored values.
		updateSetButton();
	}

	static class SavedState extends BaseSavedState
	{
		/**
		 * The Parcelable creator that rebuilds a SavedState from a Parcel.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		int hours;
		int minutes;
		int seconds;

		SavedState(final Parcelable superState)
		{
			super(superState);
		}

		SavedState(final Parcel in)
		{
			// Reads in the same order that writeToParcel writes: hours, minutes, seconds.
			super(in);
			hours = in.readInt();
			minutes = in.readInt();
			seconds = in.readInt();
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags)
		{
			// The superclass state comes first in the parcel, ahead of the three values.
			super.writeToParcel(dest, flags);
			dest.writeInt(hours);
			dest.writeInt(minutes);
			dest.writeInt(seconds);
		}
	}
}
