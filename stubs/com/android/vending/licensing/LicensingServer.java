// Stand-in for Google Play's licensing service, the server that license.LicenseChecker asks
// whether this app is licensed to this user. It refuses every request: the answer is always
// NOT_LICENSED, signed by nobody. Nothing goes over the network.
package com.android.vending.licensing;

public final class LicensingServer {
    public static final int NOT_LICENSED = 0x231;

    /** One answer: its response code, and for LICENSED the signed data and its Base64 signature. */
    public static final class Answer {
        public final int code;
        public final String signedData;
        public final String signature;

        Answer(int code, String signedData, String signature) {
            this.code = code;
            this.signedData = signedData;
            this.signature = signature;
        }
    }

    private LicensingServer() {
    }

    /** Answers a licence request for packageName carrying nonce: always NOT_LICENSED. */
    public static Answer checkLicense(int nonce, String packageName) {
        // Both arguments are ignored and nothing is signed, whereas Google Play signs answers that
        // echo them.
        return new Answer(NOT_LICENSED, null, null);
    }
}
