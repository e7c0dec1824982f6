/*
 * Calls each Unity-facing CQSDK entry point on a launched game. It then advances simulated time
 * and checks the ad containers' layout and the messages sent to Unity. Each ad test finds its
 * container by position among the content view's children.
 */
package com.SOLVIBEX;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanrenia.unitylibrary.net.URLUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calls that the game's Unity scripts make on CQSDK, with the game launched.
 */
@RunWith(RobolectricTestRunner.class)
public class CQSDKTest {
    /**
     * The shadow of the main looper, used to step tasks one at a time in the reward test.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    private static ViewGroup container(UnityMainActivity game, int index) {
        // Indexes 1, 2 and 3 are the splash, interstitial and banner containers.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void splashShowsFullScreenAndReportsClose() {
        ViewGroup splash = container(Game.launch(), 1);
        CQSDK.ShowSplashAd();
        Game.run(1000);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, splash.getChildCount());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        // One second after the show, the splash is on screen, full height, and not yet closed.
        assertFalse(Game.unity().contains("UnitySendMessage __CQSDK onSplashAdSuccessCallback "));
        Game.run(5000);
        // Within six seconds of the show, the splash has closed and the close has been reported.
        assertTrue(Game.unity().contains("UnitySendMessage __CQSDK onSplashAdSuccessCallback "));
    }

    @Test
    public void interstitialShowsAtBottomAndReportsClose() {
        ViewGroup interstitial = container(Game.launch(), 2);
        CQSDK.ShowInterstitialAd();
        Game.run(1000);
        assertEquals(1, interstitial.getChildCount());
        // The interstitial container sits at the bottom of the screen.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) interstitial.getLayoutParams()).gravity);
        Game.run(5000);
        assertTrue(Game.unity().contains("UnitySendMessage __CQSDK onInterstitialAdSuccessCallback "));
    }

    @Test
    public void rewardAdSendsRewardOnCompletion() {
        Game.launch();
        CQSDK.ShowRewardAd();
        Game.run(5000);
        assertTrue(Game.unity().contains("UnitySendMessage __CQSDK onRewardADSuccessCallback "));
    }

    @Test
    public void rewardReadinessFollowsPreloadAndClose() {
        CQAdReward.getInstance().isReady = false; // as in a new process
        // Only onCreate runs, and the preload started there makes the ad ready within the next 10
        // s.
        Robolectric.buildActivity(UnityMainActivity.class).create();
        assertFalse(CQSDK.IsReadyRewardAd());
        Game.run(10_000);
        assertTrue(CQSDK.IsReadyRewardAd());

        CQSDK.ShowRewardAd();
        // The loop runs one task at a time and stops at the first message to Unity. This catches
        // the moment after close, before the reload has run.
        main.idle();
        do {
            main.runOneTask();
        } while (Game.unity().isEmpty()); // the ad completed and closed
        assertFalse(CQSDK.IsReadyRewardAd());
        // The reload after close runs at once, with no delay, so idling at the current time
        // restores readiness.
        main.idle();
        assertTrue(CQSDK.IsReadyRewardAd());
    }

    @Test
    public void bannerShowsAtBottom() {
        ViewGroup banner = container(Game.launch(), 3);
        CQSDK.ShowBanner();
        Game.run(30_000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void openLeisureAreaOpensTheSdksArea() {
        Game.launch();
        CQSDK.OpenLeisureArea();
        // The test checks only the toast that the call leaves.
        assertEquals("休闲专区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsGoToCQSDKObject() {
        // No launch is needed: callbacks go straight to the __CQSDK object.
        CQSDK.Callback("onPay", "ok");
        CQSDK.CallbackError("onPayError", 3, "x");
        assertEquals(Arrays.asList("UnitySendMessage __CQSDK onPay ok",
                "UnitySendMessage __CQSDK onPayError {'code':3,'msg':'x'}"), Game.unity());
    }

    @Test
    public void setOpenIdIsSentInTheSignedForm() {
        UnityMainActivity game = Game.launch();
        CQSDK.SetOpenId("u42");
        // An empty parameter map is enough, because map2Form adds the stored openid itself.
        String form = URLUtil.map2Form(game, new HashMap<>());
        // The form holds many pairs, so the test checks for the openid pair among the &-separated
        // parts.
        assertTrue(form, Arrays.asList(form.split("&")).contains("openid=u42"));
    }
}
