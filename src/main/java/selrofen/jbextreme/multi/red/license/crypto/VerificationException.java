/*
 * A checked exception for failed verification, created with no message or with the given one.
 */
package selrofen.jbextreme.multi.red.license.crypto;

public final class VerificationException extends Exception {

	/**
	 * constructor
	 */
	public VerificationException() {
		super();
	}

	/**
	 * constructor
	 */
	public VerificationException(final String str) {
		super(str);
	}
}
