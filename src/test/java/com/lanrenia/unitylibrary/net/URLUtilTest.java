/*
 * Checks the signed request form that URLUtil builds, and URLUtil's URL and encoding helpers,
 * including input with missing values and odd argument counts.
 */
package com.lanrenia.unitylibrary.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class URLUtilTest {
    /**
     * The test application's context, which supplies the content resolver and the preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Map<String, String> form(Context context, Map<String, Object> params) {
        Map<String, String> form = new HashMap<>();
        for (String pair : URLUtil.map2Form(context, params).split("&")) {
            // The limit of 2 keeps any later '=' in the value. Every pair is assumed to contain
            // '='. Values are not decoded.
            String[] keyValue = pair.split("=", 2);
            form.put(keyValue[0], keyValue[1]);
        }
        return form;
    }

    @Test
    public void signedFormHasCommonParamsOpenidAndSign() {
        // Sets ANDROID_ID so the form's old_device_id can be checked against it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        Map<String, String> form = form(context, new HashMap<>());
        assertEquals("1.0.2", form.get("version"));
        assertEquals(Build.VERSION.RELEASE, form.get("os_version"));
        assertEquals("小米", form.get("channel"));
        assertEquals("a1", form.get("old_device_id"));
        assertFalse(form.get("uuid").isEmpty());
        // Null parameters are accepted. The uuid is the same on the second call because it is
        // persisted.
        assertEquals(form.get("uuid"), form(context, null).get("uuid"));
        assertEquals("", form.get("openid")); // no Umeng module, nothing stored
        assertEquals("16", form.get("gid"));
        assertEquals("android", form.get("os"));
        // The sign has the shape Util.getSign produces: 32 lowercase hex digits.
        assertTrue(form.get("sign").matches("[0-9a-f]{32}"));
    }

    @Test
    public void openidComesFromCallerElseStored() {
        // commit writes synchronously, to the file named as App names it.
        context.getSharedPreferences("minigame", Context.MODE_PRIVATE).edit().putString("openid", "stored").commit();
        Map<String, Object> params = new HashMap<>();
        params.put("openid", "caller");
        // An openid passed by the caller wins over the stored one.
        assertEquals("caller", form(context, params).get("openid"));
        assertEquals("stored", form(context, new HashMap<>()).get("openid"));
    }

    @Test
    public void givenSignIsKeptAndNoContextLeavesFormUnsigned() {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "given");
        Map<String, String> form = form(context, params);
        assertEquals("given", form.get("sign"));
        // A sign supplied by the caller is kept, and no ts is added.
        assertFalse(form.containsKey("ts"));
        params.clear();
        params.put("a", "1");
        // With a null context, the common values that need none are still added, but no sign.
        form = form(null, params);
        assertEquals("1", form.get("a"));
        assertEquals("1.0.2", form.get("version"));
        assertFalse(form.containsKey("sign"));
    }

    @Test
    public void urlHelpers() {
        // getPath keeps only the last path segment, without the query.
        assertEquals("b.php", URLUtil.getPath("http://h/a/b.php?x=1"));
        assertEquals("a=1&b=2", URLUtil.string2Get("a", "1", "b", "2"));
        Map<String, String> query = new HashMap<>();
        query.put("a", "1");
        query.put("b", "2");
        assertEquals(query, URLUtil.url2Map("http://h/p?a=1&b=2"));
        assertEquals("?a=1", URLUtil.map2get(Collections.<String, Object>singletonMap("a", "1")));
        // Form encoding uses UTF-8: a space becomes +, & becomes %26, and the Chinese character
        // becomes three escaped bytes.
        assertEquals("a+b%26%E4%B8%AD", URLUtil.encode("a b&中"));
        assertEquals("a b&中", URLUtil.decode("a+b%26%E4%B8%AD"));
        assertEquals("{\"a\":1}", URLUtil.map2JSON(Collections.<String, Object>singletonMap("a", 1)));
    }

    @Test
    public void helpersEdgeCases() {
        // An odd number of strings ends in ClassCastException, as asserted here.
        assertThrows(ClassCastException.class, () -> URLUtil.string2Get("a", "1", "b"));
        Map<String, String> query = new HashMap<>();
        query.put("a", "1");
        query.put("c", "");
        query.put("d", "x=");
        // The input has no '?'. "b" without '=' is dropped, "c=" maps to "", and "d=x=" splits at
        // the first '='.
        assertEquals(query, URLUtil.url2Map("a=1&b&c=&d=x="));
        // An empty map gives null, not an empty string.
        assertNull(URLUtil.map2get(new HashMap<>()));
    }
}
