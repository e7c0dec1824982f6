/*
 * Supplies two device ids: the system ANDROID_ID, and an app-made random UUID that is persisted
 * through SPUtil.
 */
package com.lanrenia.unitylibrary.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {

    /**
     * The device's ANDROID_ID, "" when it has none.
     */
    public static String getOldAndroidUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A random id made on the first call and kept in the preferences, so that it stays the same.
     */
    public static String getAndroidUniqueID(Context context) {
        String uuid = SPUtil.get(context, "uuid");
        // SPUtil.get returns "" for a missing key, so both the missing and the empty cases create
        // a new id. Clearing the app's data therefore yields a different id.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.put(context, "uuid", uuid);
        }
        return uuid;
    }
}
