/*
 * Checks the version string, the empty-string helper, and that showHashKey sends Unity the Base64
 * SHA-1 of the package's signing certificate.
 */
package com.SOLVIBEX;

import android.content.pm.Signature;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void appFacts() throws Exception {
        UnityMainActivity game = Game.launch();
        assertEquals("1.0.2", Utils.getVersion());
        assertTrue(Utils.IsStringEmpty(null));
        assertTrue(Utils.IsStringEmpty(""));
        assertFalse(Utils.IsStringEmpty("a"));

        Signature certificate = new Signature("0102030405");
        // The certificate is replaced after launch, so showHashKey reads this one.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).signatures =
                new Signature[]{certificate};
        Utils.showHashKey();
        // "SHA" is SHA-1, and Base64.DEFAULT adds a trailing newline, so the expected text ends in
        // one too.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(certificate.toByteArray()), Base64.DEFAULT);
        assertEquals(Collections.singletonList("UnitySendMessage __SDKMgr SDKToUnityLog [SDKLog]:" + hash), Game.unity());
    }
}
