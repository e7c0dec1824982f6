/*
 * Drives the ad singletons' callbacks by hand, as the ad SDK would call them. It checks what
 * reaches Unity, when reward reloads happen, and how the splash flag and the banner container
 * behave.
 */
package com.SOLVIBEX;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the ad callbacks, called as the SDK calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class CQAdTest {

    private static long loads() {
        // Counts the load() calls that CQAdReward has logged so far in this test.
        return ShadowLog.getLogsForTag(CQAdReward.TAG).stream().filter(log -> log.msg.equals("load() called")).count();
    }

    @Test
    public void bannerReportsErrorsBut2005AndDetachesOnClose() {
        UnityMainActivity game = Game.launch();
        // Child 3 of the content view is the banner container, following the order game view,
        // splash, interstitial, banner.
        ViewGroup banner = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(3);
        // Error code 2005 is dropped without a message to Unity.
        CQAdBanner.getInstance().onError("s", "banner", "2005", "no fill");
        assertTrue(Game.unity().isEmpty());
        CQAdBanner.getInstance().onError("s", "banner", "500", "failed");
        // Other errors reach Unity with the message first and the code second.
        assertEquals(Collections.singletonList("UnitySendMessage __SDKMgr SDKToUnityLogError [SDKLog]:CQAdBanner onError:, failed, 500"),
                Game.unity());

        CQAdBanner.getInstance().onAdClose("s", "banner", "");
        // Closing the banner removes the container itself from the content view.
        assertNull(banner.getParent());
    }

    @Test
    public void rewardRetriesAfter5000PlusFailuresAndSuccessResetsCount() {
        Game.launch();
        CQAdReward reward = CQAdReward.getInstance();
        reward.onAdLoadSuccess("s", "reward");
        // The count is taken after the launch and the success, so only retries triggered below are
        // counted.
        long before = loads();
        reward.onError("s", "reward", "1", "a");
        reward.onError("s", "reward", "1", "b");
        reward.onError("s", "reward", "1", "c"); // the third waits 5003 ms
        // The three failures schedule loads at 5001, 5002 and 5003 ms from the same moment, so
        // running 5002 ms fires two of them and 1 ms more fires the third.
        Game.run(5002);
        assertEquals(before + 2, loads());
        Game.run(1);
        assertEquals(before + 3, loads());

        // the loads succeeded, so the next failure waits 5001 ms again
        reward.onError("s", "reward", "1", "d");
        Game.run(5001);
        assertEquals(before + 4, loads());
    }

    @Test
    public void rewardIsSentOnCompletionNotOnClose() {
        Game.launch();
        CQAdReward.getInstance().onAdClose("s", "reward", "");
        // Closing a reward ad sends Unity nothing.
        assertTrue(Game.unity().isEmpty());
        CQAdReward.getInstance().onAdCompleted("s", "reward", "");
        assertEquals(Collections.singletonList("UnitySendMessage __CQSDK onRewardADSuccessCallback "), Game.unity());
    }

    @Test
    public void splashFlagResetsAfterStartupClose() {
        Game.launch();
        assertTrue(Game.unity().isEmpty()); // the startup splash closed unreported
        CQAdSplash.getInstance().onAdClose("s", "splash", "");
        // After the startup close, later splash closes are reported to Unity again.
        assertEquals(Collections.singletonList("UnitySendMessage __CQSDK onSplashAdSuccessCallback "), Game.unity());
    }

    @Test
    public void interstitialErrorSendsNoSuccess() {
        Game.launch();
        CQAdInterstitial.getInstance().onError("s", "interstitial", "7", "failed");
        // A failed interstitial sends only the error log, and no success callback.
        assertEquals(Collections.singletonList("UnitySendMessage __SDKMgr SDKToUnityLogError [SDKLog]:CQAdInterstitial onError:, failed, 7"),
                Game.unity());
    }
}
