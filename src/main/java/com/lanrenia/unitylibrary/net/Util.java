/*
 * Holds two stateless-looking helpers: a time gate against repeated clicks, kept in one static
 * field, and a request signature built as an MD5 hash over the sorted parameters.
 */
package com.lanrenia.unitylibrary.net;

import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Util {
    private static final long FAST_CLICK_MS = 2000;
    /**
     * This field is shared by every caller. It starts at 0, so the first call never counts as
     * fast.
     */
    private static long lastClickTime;

    /**
     * True when called again within FAST_CLICK_MS of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: calls at 10 000 ms and then 11 500 ms differ by 1500, which is under 2000, so
        // the second call is fast. Each call moves the mark, so a steady run of calls 1 s apart
        // stays fast.
        boolean fast = lastClickTime > 0 && time - lastClickTime < FAST_CLICK_MS;
        lastClickTime = time;
        return fast;
    }

    /**
     * MD5 in hex of the entries sorted by key, as k1=v1&k2=v2&, followed by the key.
     */
    public static String getSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts by key, so insertion order doesn't matter: {b=2, a=1} with key K
        // hashes "a=1&b=2&K".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a byte, %02x prints two digits with negative values taken unsigned, so the
                // 16 bytes give 32 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
