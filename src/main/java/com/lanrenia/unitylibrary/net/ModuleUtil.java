/*
 * Reads an optional module's device id through reflection, so this class needs no compile-time
 * dependency on that module.
 */
package com.lanrenia.unitylibrary.net;

import android.content.Context;

public class ModuleUtil {

    /**
     * The Umeng analytics device id when that module is in the app, else "".
     */
    public static String getUMid(Context context) {
        try {
            Object umid = Class.forName("com.umeng.commonsdk.UMConfigure")
                    .getMethod("getUMIDString", Context.class).invoke(null, context);
            return umid == null ? "" : umid.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
