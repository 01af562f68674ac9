/*
 * Builds, in code, a vertical screen with a connection row, a checked row, an interval row and a
 * Close button. Each row's click listener is a separate class. onCreate fills the rows from
 * MuzeiPrefs through showStoredValues. onTimeSet saves a newly picked interval in seconds and
 * calls showStoredValues again, so the text always shows what is stored.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

/**
 * Muzei's settings screen for this source: which connection updates may use, the checked row and
 * the update interval, all kept in MuzeiPrefs. The view is built in code.
 */
public class MuzeiSettings extends android.support.v4.app.FragmentActivity implements TimeSetListener
{
	TextView connectionText;
	CheckedTextView checkedRow;
	private TextView intervalText;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// 16 dp of padding on every side, converted to pixels by dp.
		final int pad = dp(16);
		root.setPadding(pad, pad, pad, pad);

		final TextView title = new MuzeiTextView(this);
		title.setText("Muzei Settings");
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		root.addView(title);

		connectionText = addRow(root, "Update on");
		connectionText.setOnClickListener(new ConnectionToggleListener(this));

		checkedRow = new CheckedTextView(this);
		checkedRow.setText("Random order");
		checkedRow.setGravity(Gravity.CENTER_VERTICAL);
		checkedRow.setPadding(0, pad, 0, pad);
		final TypedValue check = new TypedValue();
		// Uses the theme's multiple-choice indicator as the check mark. If the theme does not
		// define it, no check mark drawable is set.
		if (getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, check, true))
		{
			checkedRow.setCheckMarkDrawable(check.resourceId);
		}
		// Starts from the saved state, so the row shows what was last stored.
		checkedRow.setChecked(MuzeiPrefs.getCheckedState(this));
		checkedRow.setOnClickListener(new ToggleClickListener(this));
		root.addView(checkedRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		intervalText = addRow(root, "Update interval");
		intervalText.setOnClickListener(new PickerOpenListener(this));

		final Button close = new Button(this);
		close.setText("Close");
		close.setOnClickListener(new CloseClickListener(this));
		root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
		// Called after the rows exist, since it writes into connectionText and intervalText.
		showStoredValues();
	}

	/**
	 * Adds a label and below it the clickable text that shows the stored value.
	 */
	private TextView addRow(final LinearLayout root, final String label)
	{
		final TextView labelView = new MuzeiTextView(this);
		labelView.setText(label);
		labelView.setPadding(0, dp(16), 0, 0);
		root.addView(labelView);
		final TextView value = new MuzeiTextView(this);
		value.setPadding(0, dp(4), 0, dp(16));
		value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		root.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return value;
	}

	private int dp(final int value)
	{
		// Rounds to whole pixels; at density 2.0, dp(16) gives 32 px.
		return Math.round(value * getResources().getDisplayMetrics().density);
	}

	/**
	 * Shows the stored connection type and interval.
	 */
	final void showStoredValues()
	{
		// Only a stored 0 shows the Wi-Fi text; any other value shows the all-connections text.
		connectionText.setText(MuzeiPrefs.getConnectionType(this) == 0
				? R.string.config_connection_wifi : R.string.config_connection_all);
		final int interval = MuzeiPrefs.getInterval(this);
		// For the default 10800 seconds, the parts are 10800/3600 = 3, 10800/60%60 = 0 and
		// 10800%60 = 0, each passed through padTwoDigits.
		intervalText.setText("Every " + TimeFormat.padTwoDigits(interval / 3600) + ":"
				+ TimeFormat.padTwoDigits(interval / 60 % 60) + ":" + TimeFormat.padTwoDigits(interval % 60));
	}

	@Override
	public void onTimeSet(final int hours, final int minutes, final int seconds)
	{
		// 1 h 30 m 0 s is stored as 5400 seconds; the text is then rebuilt from the stored value.
		MuzeiPrefs.setInterval(this, hours * 3600 + minutes * 60 + seconds);
		showStoredValues();
	}
}
