package com.SOLVIBEX;

import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityMainActivityTest {

    @Test
    public void launchAddsContainersAndKeepsStartupSplashFromUnity() {
        UnityMainActivity game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
        assertSame(game, UnityMainActivity.Main);
        ViewGroup content = game.findViewById(android.R.id.content);
        // the game's view, then the splash, interstitial and banner containers
        assertEquals(4, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        assertTrue(CQAdReward.getInstance().IsReady());
    }
}
