/*
 * Hosts the hours, minutes and seconds picker in a titleless dialog fragment. newInstance packs a
 * reference key and a theme resource into the arguments, and onCreate reads them back. onCreate
 * then resolves the text colors, button background, divider color and dialog background, first
 * from fixed resources and then from the theme's styled attributes if a theme was given.
 * onCreateView inflates the layout, applies those values, wires the cancel and set buttons to
 * CancelClickListener and SetClickListener, and passes the set button and theme to the picker. The
 * listeners vector is shared with SetClickListener, which reports the picked time to each entry.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Vector;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.Styleable;

public final class MuzeiPickerDialog extends android.support.v4.app.DialogFragment {

	int referenceKey;
	/**
	 * Raw vector of TimeSetListener objects, each called by SetClickListener; PickerOpenListener
	 * replaces it with the vector from its config.
	 */
	Vector listeners;
	MuzeiPicker picker;
	/**
	 * -1 means no theme. onCreate then keeps the default resources, and the same -1 is still
	 * passed to the picker's setTheme.
	 */
	private int themeResId;
	private Button setButton;
	private Button cancelButton;
	private ColorStateList textColors;
	private int buttonBackground;
	private int dividerColor;
	private int dialogBackground;
	private View divider1;
	private View divider2;

	public MuzeiPickerDialog() {
		this.referenceKey = -1;
		this.themeResId = -1;
		this.listeners = new Vector();
	}

	/**
	 * These bundle keys must match the ones read back in onCreate(Bundle).
	 */
	public static MuzeiPickerDialog newInstance(int referenceKey, int themeResId) {
		MuzeiPickerDialog frag = new MuzeiPickerDialog();
		Bundle args = new Bundle();
		args.putInt("MuzeiPickerDialog_ReferenceKey", referenceKey);
		args.putInt("MuzeiPickerDialog_ThemeResIdKey", themeResId);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public final void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments may be null or may lack a key; in that case the -1 defaults set in the
		// constructor remain.
		Bundle args = this.mArguments;
		if (args != null && args.containsKey("MuzeiPickerDialog_ReferenceKey")) {
			this.referenceKey = args.getInt("MuzeiPickerDialog_ReferenceKey");
		}

		if (args != null && args.containsKey("MuzeiPickerDialog_ThemeResIdKey")) {
			this.themeResId = args.getInt("MuzeiPickerDialog_ThemeResIdKey");
		}

		// STYLE_NO_TITLE removes the dialog's title area, and theme 0 leaves the dialog theme to
		// the fragment's default.
		setStyle(STYLE_NO_TITLE, 0);
		// These values are used when no theme is given. They are also the fallbacks when a theme
		// lacks the button background, divider color or dialog background.
		this.textColors = this.getResources().getColorStateList(selrofen.jbextreme.multi.red.R.color.muzei_dialog_text_color_holo_dark);
		this.buttonBackground = selrofen.jbextreme.multi.red.R.drawable.muzei_button_background_dark;
		this.dividerColor = this.getResources().getColor(selrofen.jbextreme.multi.red.R.color.theme);
		this.dialogBackground = selrofen.jbextreme.multi.red.R.drawable.app_dialog_full_holo_dark;
		if (this.themeResId != -1) {
			// Text colors have no fallback, unlike the other three values.
			TypedArray themeColors = mActivity.getApplicationContext()
					.obtainStyledAttributes(this.themeResId, Styleable.BetterPickersDialogFragment);
			this.textColors = themeColors.getColorStateList(selrofen.jbextreme.multi.red.R.styleable.BetterPickersDialogFragment_bpTextColor);
			this.buttonBackground = themeColors.getResourceId(selrofen.jbextreme.multi.red.R.styleable.BetterPickersDialogFragment_bpButtonBackground, this.buttonBackground);
			this.dividerColor = themeColors.getColor(selrofen.jbextreme.multi.red.R.styleable.BetterPickersDialogFragment_bpDividerColor, this.dividerColor);
			this.dialogBackground = themeColors.getResourceId(selrofen.jbextreme.multi.red.R.styleable.BetterPickersDialogFragment_bpDialogBackground, this.dialogBackground);
			// The TypedArray must be recycled once all four attributes are read.
			themeColors.recycle();
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses the colors resolved in onCreate(Bundle), so that method must run before this one.
		View view = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.muzei_picker_dialog, null);
		this.setButton = (Button) view.findViewById(selrofen.jbextreme.multi.red.R.id.set_button);
		this.cancelButton = (Button) view.findViewById(selrofen.jbextreme.multi.red.R.id.cancel_button);
		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		this.picker = (MuzeiPicker) view.findViewById(selrofen.jbextreme.multi.red.R.id.hms_picker);
		this.picker.setSetButton(this.setButton);
		this.setButton.setOnClickListener(new SetClickListener(this));
		this.divider1 = view.findViewById(selrofen.jbextreme.multi.red.R.id.divider_1);
		this.divider2 = view.findViewById(selrofen.jbextreme.multi.red.R.id.divider_2);
		// Both dividers take the same color, either the theme's bpDividerColor or R.color.theme.
		this.divider1.setBackgroundColor(this.dividerColor);
		this.divider2.setBackgroundColor(this.dividerColor);
		this.setButton.setTextColor(this.textColors);
		this.setButton.setBackgroundResource(this.buttonBackground);
		this.cancelButton.setTextColor(this.textColors);
		this.cancelButton.setBackgroundResource(this.buttonBackground);
		this.picker.setTheme(this.themeResId);
		// The dialog must already exist here, as it does when the fragment is shown as a dialog,
		// so its window can take the resolved background.
		this.mDialog.getWindow().setBackgroundDrawableResource(this.dialogBackground);
		return view;
	}
}
