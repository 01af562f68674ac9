package selrofen.jbextreme.multi.red.license;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Obfuscates values stored on the device with AES, under a key made from the salt, the package
 * name and the device's ANDROID_ID, so a stored value can't be read or moved to another device or
 * app. Each value is bound to the name it is stored under.
 */
public final class DeviceSaltConfig {
    private static final String HEADER = "selrofen.jbextreme.multi.red.license.";

    private final SecretKey secret;
    private final IvParameterSpec iv;

    public DeviceSaltConfig(byte[] salt, String pkg, String androidId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // The password is the package name joined to androidId. It runs 1024 iterations and
            // yields a 256-bit key, which becomes the AES key.
            PBEKeySpec spec = new PBEKeySpec((pkg + androidId).toCharArray(), salt, 1024, 256);
            secret = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            // The IV is the first 16 bytes of the SHA-256 of salt. It is the same for every call,
            // so equal inputs under one key always encrypt to the same text.
            iv = new IvParameterSpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(salt), 16));
        } catch (Exception e) {
            // All setup failures, checked or not, surface as this unchecked exception.
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /** The value, bound to key, encrypted and Base64 encoded. */
    public String obfuscate(String original, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret, iv);
            // For example, key "k" and original "42" encrypt the bytes HEADER + "k42".
            byte[] data = cipher.doFinal((HEADER + key + original).getBytes("UTF-8"));
            // NO_WRAP keeps the output on one line with no line breaks.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /** The value stored under key, or null when it was not made by obfuscate here for that key. */
    public String unobfuscate(String obfuscated, String key) {
        // Lets callers pass a preferences default of null straight through.
        if (obfuscated == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret, iv);
            String value = new String(cipher.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), "UTF-8");
            // Strips the prefix back off, so "HEADER" + "k42" decrypted with key "k" gives "42".
            // The same text read with key "j" gives null.
            return value.startsWith(HEADER + key) ? value.substring((HEADER + key).length()) : null;
        } catch (Exception e) {
            // tampered, or from another device or app
            return null;
        }
    }
}
