/*
 * Zero-pads a number below 10 to two digits, e.g. 7 becomes "07" and 12 stays "12".
 */
package selrofen.jbextreme.multi.red.muzei;

public final class TimeFormat {

	static String padTwoDigits(int digit) {
		return digit < 10 ? "0" + String.valueOf(digit) : String.valueOf(digit);
	}

}
