/*
 * Checks that the App's startup names the preferences file and sets the SDK's channel tag,
 * starting again from cleared SDK statics.
 */
package com.lanrenia.unitylibrary;

import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.game.sdk.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartNamesPreferencesAndConfiguresSdk() {
        App app = (App) RuntimeEnvironment.getApplication();
        // forget what earlier starts left in the SDK's statics, then start again
        SPUtil.mPrefsName = null;
        YXSDK.getInstance().initApplication(app, new InitParams());
        // Robolectric already ran onCreate when it built the application, so the test calls it
        // again directly after the reset.
        app.onCreate();
        assertEquals("minigame", SPUtil.mPrefsName);
        assertEquals("小米", YXSDK.getInstance().getChannelTag());
    }
}
