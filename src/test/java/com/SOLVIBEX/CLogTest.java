/*
 * Checks that CLog forwards log, warning and error text to Unity's __SDKMgr object, and that
 * turning logs off silences only logs and warnings. Game.unity captures the forwarded text.
 */
package com.SOLVIBEX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CLogTest {

    @After
    public void showLogsAgain() {
        CLog.SetIsShowLog(true);
    }

    @Test
    public void logsGoToSDKMgrAndToastShows() {
        Game.launch();
        CLog.Log("a", null, 3);
        CLog.Warning();
        CLog.Error("e");
        CLog.Toast("hi");
        // The arguments are joined with ", ", null is printed as "null", and a call with no
        // arguments leaves only the prefix.
        assertEquals(Arrays.asList("UnitySendMessage __SDKMgr SDKToUnityLog [SDKLog]:a, null, 3",
                "UnitySendMessage __SDKMgr SDKToUnityLogWarning [SDKLog]:",
                "UnitySendMessage __SDKMgr SDKToUnityLogError [SDKLog]:e"), Game.unity());
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hiddenLogsDropLogAndWarningButNotError() {
        CLog.SetIsShowLog(false);
        CLog.Log("a");
        CLog.Warning("w");
        CLog.Error("e");
        // Only the error reaches Unity while logs are hidden.
        assertEquals(Collections.singletonList("UnitySendMessage __SDKMgr SDKToUnityLogError [SDKLog]:e"), Game.unity());
    }
}
