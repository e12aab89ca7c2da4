/*
 * Helpers for MD5 hashing into lowercase hex, email checks with Android's built-in address
 * pattern, and string resource lookup through the application Context held by
 * ApplicationContextHolder.
 */
package com.valdatra.utils;

import android.util.Log;
import android.util.Patterns;

import com.valdatra.utils.context.ApplicationContextHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    private static final String TAG = StringUtils.class.getSimpleName();

    /**
     * Returns null for null input, or when the MD5 algorithm is unavailable; the input is encoded
     * with the platform default charset before hashing.
     */
    public static String md5(String input) {

        if (null == input) {

            return null;
        }

        try {

            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");

            //Update input string in message digest
            digest.update(input.getBytes());

            // MD5 always yields 16 bytes, so the hex result is 32 characters.
            byte[] hash = digest.digest();

            //Converts message digest value in base 16 (hex), two digits per byte
            StringBuilder hexString = new StringBuilder();

            for (byte b : hash) {

                // Masking with 0xff reads the byte as unsigned; without it -1 would become
                // ffffffff instead of ff. A byte of 10 gives "a", padded below to "0a".
                String hex = Integer.toHexString(b & 0xff);

                while (hex.length() < 2) {

                    hex = "0" + hex;
                }

                hexString.append(hex);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {

            Log.e(TAG, "MD5 algorithm not found");
        }

        return null;
    }

    public static boolean isValidEmailAddress(String email) {

        // The whole string must match the pattern, so surrounding spaces make it invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    public static String getString(int id) {

        return ApplicationContextHolder.getInstance().getContext().getString(id);
    }

    public static String getString(int id, Object ... formatArgs) {

        // formatArgs fill the resource's format placeholders following String.format rules.
        return ApplicationContextHolder.getInstance().getContext().getString(id, formatArgs);
    }
}
