/*
 * Re-exports the generated BetterPickersDialogFragment attribute index array as a public constant
 * for obtainStyledAttributes calls.
 */
package selrofen.jbextreme.multi.red;

/**
 * Attribute arrays read with obtainStyledAttributes. BetterPickersDialogFragment holds, at
 * indices 0, 5, 7 and 9, bpTextColor, bpButtonBackground, bpDividerColor and bpDialogBackground.
 */
public final class Styleable
{
	public static final int[] BetterPickersDialogFragment = R.styleable.BetterPickersDialogFragment;
}
