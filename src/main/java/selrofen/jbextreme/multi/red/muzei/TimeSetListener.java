/*
 * Callback receiving the hours, minutes and seconds picked when the picker dialog's set button is
 * clicked.
 */
package selrofen.jbextreme.multi.red.muzei;

public interface TimeSetListener {

	void onTimeSet(int hours, int minutes, int seconds);
}
