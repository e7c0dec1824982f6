package com.SOLVIBEX;

import android.os.Looper;

import com.lanrenia.unitylibrary.net.URLUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calls that the game's Unity scripts make on CQSDK, with the game launched.
 */
@RunWith(RobolectricTestRunner.class)
public class CQSDKTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    static boolean unityGot(String message) {
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(log -> log.msg.contains(message));
    }

    @Test
    public void rewardReadinessFollowsPreloadAndClose() {
        CQAdReward.getInstance().isReady = false; // as in a new process
        Robolectric.buildActivity(UnityMainActivity.class).create();
        assertFalse(CQSDK.IsReadyRewardAd());
        main.idleFor(Duration.ofSeconds(10));
        assertTrue(CQSDK.IsReadyRewardAd());

        CQSDK.ShowRewardAd();
        main.idle();
        do {
            main.runOneTask();
        } while (!unityGot("onRewardADSuccessCallback")); // the ad completed and closed
        assertFalse(CQSDK.IsReadyRewardAd());
        main.idle();
        assertTrue(CQSDK.IsReadyRewardAd());
    }

    @Test
    public void setOpenIdIsSentInTheSignedForm() {
        UnityMainActivity game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
        CQSDK.SetOpenId("u42");
        String form = URLUtil.map2Form(game, new HashMap<>());
        assertTrue(form, Arrays.asList(form.split("&")).contains("openid=u42"));
    }
}
