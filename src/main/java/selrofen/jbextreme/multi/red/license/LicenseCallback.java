package selrofen.jbextreme.multi.red.license;

/**
 * Result of LicenseChecker.checkAccess: exactly one of these runs, on the main thread.
 */
public interface LicenseCallback {

    /** The licensing server and the policy allow this user to run the app. */
    void onLicenseGranted();

    /** The check could not be made (for example a bad public key); errorCode says why. */
    void onLicenseError(int errorCode);

    /** Access is refused; reason is ServerPolicy.NOT_LICENSED or ServerPolicy.RETRY. */
    void onLicenseFailure(int reason);
}
