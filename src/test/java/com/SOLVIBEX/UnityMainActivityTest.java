/*
 * Checks what the activity does on launch, on the back key and on destroy. It covers the content
 * view's children, the two back-key modes chosen by the SDK's channel, and which containers are
 * detached at shutdown.
 */
package com.SOLVIBEX;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.YXSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnityMainActivityTest {

    private static void pressBack(UnityMainActivity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchAddsContainersAndKeepsStartupSplashFromUnity() {
        UnityMainActivity game = Game.launch();
        // The static Main field points at the running activity.
        assertSame(game, UnityMainActivity.Main);
        ViewGroup content = game.findViewById(android.R.id.content);
        // the game's view, then the splash, interstitial and banner containers
        assertEquals(4, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(0, ((ViewGroup) content.getChildAt(1)).getChildCount()); // the startup splash closed
        // The startup splash closes without telling Unity.
        assertTrue(Game.unity().isEmpty());
        // The reward ad has been preloaded during the launch.
        assertTrue(CQAdReward.getInstance().IsReady());
    }

    @Test
    public void backKeyOnMomoyuFinishesOnQuickSecondPress() {
        UnityMainActivity game = Game.launch();
        InitParams params = new InitParams();
        params.cpsDefaultChannel = "momoyu";
        // Initializing the SDK again with this channel switches the back key into double-press
        // mode.
        YXSDK.getInstance().initApplication(game.getApplication(), params);

        for (int i = 0; i < 2; i++) {
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        }
        // Volume keys neither show the prompt nor finish the activity.
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(game.isFinishing());
        pressBack(game);
        // The first back press shows only a toast.
        assertEquals("点击两次返回键退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        pressBack(game);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backKeyOnOtherChannelsShowsExitPrompt() {
        UnityMainActivity game = Game.launch();
        pressBack(game);
        // The exit dialog's negative button cancels, and a short run lets the posted work finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.run(100);
        // The logs keep their order, so this prompt's message is first and the confirm below is
        // second.
        assertEquals("onExitCancel() called", ShadowLog.getLogsForTag("UnityMainActivity").get(0).msg);
        assertFalse(game.isFinishing());

        pressBack(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.run(100);
        assertEquals("onExitConfirm() called", ShadowLog.getLogsForTag("UnityMainActivity").get(1).msg);
        assertTrue(game.isFinishing());
    }

    @Test
    public void destroyDetachesBannerAndSplash() {
        // The activity is set up without Game.launch, so the startup splash period has not been
        // run.
        ActivityController<UnityMainActivity> controller = Robolectric.buildActivity(UnityMainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        CQSDK.ShowBanner();
        Game.run(1000);
        controller.pause().stop().destroy();
        // the game's view and the interstitial container stay
        assertEquals(2, content.getChildCount());
    }
}
