/*
 * Static helpers for an app hosted in a Unity activity: a null-or-empty string test, and two reads
 * of the app's own PackageInfo through the static context UnityMainActivity.Main, which must be
 * set before either is called. showHashKey logs a Base64 hash of each signing certificate, and
 * getVersion returns the versionName.
 */
package com.SOLVIBEX;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    public static Boolean IsStringEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static void showHashKey() {
        try {
            Context context = UnityMainActivity.Main;
            //　获取包的签名
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // One hash is logged per entry in the signatures array, so an app signed with several
            // certificates logs several keys.
            for (Signature signature : packageInfo.signatures) {
                // "SHA" is the standard JCA alias for SHA-1, which gives a 20-byte digest.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // digest() resets the digest, so compute the hash only once
                String keyHash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                Log.e("KeyHash:", keyHash);
                CLog.Log(keyHash);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    public static String getVersion() {
        try {
            Context context = UnityMainActivity.Main;
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.versionName;
        } catch (Exception e) {

        }
        // Reached only when the lookup throws, so callers get "" instead of an exception.
        return "";

    }
}
