/*
 * A checked exception for license failures, created with no message or with the given one.
 */
package selrofen.jbextreme.multi.red.license;

public final class LicenseException extends Exception {

	/**
	 * constructor
	 */
	public LicenseException() {
		super();
	}
	
	/**
	 * constructor
	 */
	public LicenseException(final String str) {
		super(str);
	}
}
