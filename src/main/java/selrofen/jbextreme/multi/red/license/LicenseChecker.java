/*
 * Runs one license check per checkAccess call on a new worker thread. The thread decodes the RSA
 * public key, asks LicensingServer with a fresh random nonce, and verifies the signature of any
 * LICENSED answer. It then passes the resulting code to ServerPolicy, which stores it. deliver
 * posts the policy's verdict to the main Handler, where the callback runs unless destroy was
 * called. The policy object is shared by every check this instance starts.
 */
package selrofen.jbextreme.multi.red.license;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.licensing.LicensingServer;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the licensing server, off the main thread, whether this app is licensed, lets the policy
 * decide, and reports the outcome to the callback on the main thread. A LICENSED answer counts
 * only when the server signed it with the key matching the app's public key.
 */
public final class LicenseChecker {
    /** onLicenseError code: the public key can't be decoded. */
    public static final int ERROR_INVALID_PUBLIC_KEY = 5;

    private final Context context;
    private final ServerPolicy policy;
    private final String encodedPublicKey;
    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread calls
     * deliver.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    /**
     * Written by destroy on one thread and read by posted runnables; volatile makes the write
     * visible to them.
     */
    private volatile boolean destroyed;

    public LicenseChecker(Context context, ServerPolicy policy, String encodedPublicKey) {
        this.context = context;
        this.policy = policy;
        this.encodedPublicKey = encodedPublicKey;
    }

    /** Starts a check; exactly one callback method runs, on the main thread, unless destroyed first. */
    public void checkAccess(final LicenseCallback callback) {
        // Read on the calling thread before the worker starts.
        final String packageName = context.getPackageName();
        // Every call starts its own thread, so overlapping calls run in parallel against the same
        // policy.
        new Thread("LicenseChecker") {
            @Override
            public void run() {
                PublicKey key;
                try {
                    key = KeyFactory.getInstance("RSA").generatePublic(
                            new X509EncodedKeySpec(Base64.decode(encodedPublicKey, Base64.DEFAULT)));
                } catch (Exception e) {
                    // answered=false sends this code to onLicenseError instead of the policy path.
                    deliver(callback, false, ERROR_INVALID_PUBLIC_KEY);
                    return;
                }
                // A new nonce per request has to appear in the signed data, so an answer signed
                // for another request fails verified.
                int nonce = random.nextInt();
                // Runs on the worker thread, so the main thread is not held while this call waits.
                LicensingServer.Answer answer = LicensingServer.checkLicense(nonce, packageName);
                int code = answer.code;
                // Only LICENSED answers are checked. One that fails verification is downgraded to
                // NOT_LICENSED, and other codes pass through as sent.
                if (code == ServerPolicy.LICENSED && !verified(key, answer, nonce, packageName)) {
                    code = ServerPolicy.NOT_LICENSED;
                }
                // Must come before allowAccess, which reads the response just recorded.
                policy.processServerResponse(code);
                // For example, a RETRY answer gives allowAccess false and refusal reason RETRY, so
                // the callback gets onLicenseFailure(RETRY).
                deliver(callback, true, policy.allowAccess() ? ServerPolicy.LICENSED : policy.getRefusalReason());
            }
        }.start();
    }

    /** Drops any pending result; no callback runs afterwards. */
    public void destroy() {
        destroyed = true;
        // Removes runnables already queued. The destroyed flag covers any that the worker posts
        // after this point.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void deliver(final LicenseCallback callback, final boolean answered, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it was posted, so a destroy in between
                // still silences it.
                if (destroyed) {
                    return;
                }
                if (!answered) {
                    callback.onLicenseError(code);
                } else if (code == ServerPolicy.LICENSED) {
                    callback.onLicenseGranted();
                } else {
                    callback.onLicenseFailure(code);
                }
            }
        });
    }

    /** The signed data must read "code|nonce|package" for this request, signed with SHA1withRSA. */
    private static boolean verified(PublicKey key, LicensingServer.Answer answer, int nonce, String packageName) {
        // An answer without data or signature counts as unverified, which becomes NOT_LICENSED.
        if (answer.signedData == null || answer.signature == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(answer.signedData.getBytes("UTF-8"));
            // The signature is Base64 text checked against the UTF-8 bytes of signedData.
            if (!signature.verify(Base64.decode(answer.signature, Base64.DEFAULT))) {
                return false;
            }
        } catch (Exception e) {
            // Bad Base64, a wrong key type or any other failure counts as unverified.
            return false;
        }
        // Checked only after the signature holds. With nonce 7 and package p, the data must equal
        // the decimal of LICENSED followed by "|7|p".
        return answer.signedData.equals(ServerPolicy.LICENSED + "|" + nonce + "|" + packageName);
    }
}
