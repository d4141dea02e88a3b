/*
 * Helpers for test setups: isDebugDevice checks build fields for emulator values, and getDeviceId
 * hashes the device's ANDROID_ID.
 */
package internal;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceInfo {

    private DeviceInfo() {
    }

    // True on an emulator.
    public static boolean isDebugDevice() {
        return Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    // MD5 of ANDROID_ID in upper-case hex, the form of the test device ids.
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes());
            // Signum 1 keeps the digest non-negative, and %032X pads to 32 hex digits, so a digest
            // starting with a zero byte still gives 32 characters.
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
