/*
 * Posted to the main handler, it shows dialog ID 1 on the owner's activity when show is true, and
 * otherwise shows ID 0.
 */
package selrofen.jbextreme.multi.red.fragment;

final class DialogRunnable implements Runnable {
	
	final boolean show;
	
	final LicenseFragment owner;

	DialogRunnable(LicenseFragment th, boolean show) {
		owner = th;
		this.show = show;
	}
	
	@Override
	public final void run() {
		owner.activity.showDialog(show ? 1 : 0);

	}
}
