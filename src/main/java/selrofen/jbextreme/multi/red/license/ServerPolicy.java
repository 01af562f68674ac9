/*
 * Keeps the last licensing response in memory and in private SharedPreferences, encrypted by the
 * supplied DeviceSaltConfig under the name lastResponse. The constructor loads it, and
 * processServerResponse replaces and saves it. allowAccess and getRefusalReason both derive their
 * answer from that single value.
 */
package selrofen.jbextreme.multi.red.license;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides from the licensing server's last response whether the app may run. The response is
 * kept in SharedPreferences, obfuscated through DeviceSaltConfig; before any response, and for a
 * stored value that doesn't decode, the last response counts as RETRY.
 */
public final class ServerPolicy {
    public static final int LICENSED = 0x100;
    public static final int NOT_LICENSED = 0x231;
    public static final int RETRY = 0x123;

    private static final String PREFS_FILE = "selrofen.jbextreme.multi.red.license.ServerPolicy";
    private static final String KEY_LAST_RESPONSE = "lastResponse";

    private final SharedPreferences prefs;
    private final DeviceSaltConfig obfuscator;
    /**
     * Loaded in the constructor and replaced only by processServerResponse.
     */
    private int lastResponse;

    public ServerPolicy(Context context, DeviceSaltConfig obfuscator) {
        this.prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
        // Null when nothing is stored yet or the stored text fails to decrypt for this device and
        // key.
        String stored = obfuscator.unobfuscate(prefs.getString(KEY_LAST_RESPONSE, null), KEY_LAST_RESPONSE);
        int response = RETRY;
        try {
            if (stored != null) {
                response = Integer.parseInt(stored);
            }
        } catch (NumberFormatException e) {
            // A decrypted value that is not a number is treated like a missing one.
            response = RETRY;
        }
        lastResponse = response;
    }

    /** Records the server's response code (LICENSED, NOT_LICENSED or RETRY) and stores it. */
    public void processServerResponse(int response) {
        lastResponse = response;
        // commit writes synchronously. LicenseChecker calls this on its worker thread, not the
        // main one.
        prefs.edit()
                .putString(KEY_LAST_RESPONSE, obfuscator.obfuscate(Integer.toString(response), KEY_LAST_RESPONSE))
                .commit();
    }

    /** Only a LICENSED response allows access. */
    public boolean allowAccess() {
        return lastResponse == LICENSED;
    }

    /** Why access is refused: RETRY when the server could not decide, else NOT_LICENSED. */
    public int getRefusalReason() {
        // Any value other than RETRY, including NOT_LICENSED and unknown codes, reports
        // NOT_LICENSED.
        return lastResponse == RETRY ? RETRY : NOT_LICENSED;
    }
}
