/*
 * Shows PolicyDialog on a launched activity and records each callback, together with whether the
 * dialog was still showing at that moment. The tests check that the HTML texts are rendered, that
 * buttons call back before dismissing, that only one callback dialog is open at a time and that
 * the text-only dialog allows duplicates.
 */
package com.lanrenia.unitylibrary.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.SOLVIBEX.Game;
import com.SOLVIBEX.UnityMainActivity;
import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PolicyDialogTest {

    /**
     * Records each call, and whether the dialog was still showing then.
     */
    static class Calls extends PolicyDialog.ActionCallBack {
        final List<String> calls = new ArrayList<>();
        /**
         * Set by the test right after show, and before any click, because add reads its showing
         * state.
         */
        AlertDialog dialog;

        private void add(String call) {
            // The " showing" suffix proves the callback ran before the dialog was dismissed.
            calls.add(call + (dialog.isShowing() ? " showing" : ""));
        }

        @Override
        public void confirmAction() {
            add("agree");
        }

        @Override
        public void cancelAction() {
            add("disagree");
        }

        @Override
        public void closeAction() {
            add("close");
        }

        @Override
        public void openPrivacy() {
            add("privacy");
        }
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void policyDialogShowsHtmlAndAgreeReachesCallback() {
        Activity game = Game.launch();
        Calls calls = new Calls();
        PolicyDialog.show(game, "出版资质", "<b>请阅读</b><a href=\"https://example.com/p\">隐私政策</a>", "<i>说明</i>", calls);
        calls.dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("出版资质", text(calls.dialog, R.id.publish_title));
        // The HTML tags are rendered away, leaving only the text.
        assertEquals("请阅读隐私政策", text(calls.dialog, R.id.policy_txt1));
        assertEquals("说明", text(calls.dialog, R.id.policy_txt2));
        TextView txt1 = calls.dialog.findViewById(R.id.policy_txt1);
        // The anchor becomes exactly one URLSpan.
        assertEquals(1, ((Spanned) txt1.getText()).getSpans(0, txt1.length(), URLSpan.class).length);

        calls.dialog.findViewById(R.id.positive_btn).performClick();
        assertEquals(Collections.singletonList("agree showing"), calls.calls);
        assertFalse(calls.dialog.isShowing());
    }

    @Test
    public void oneDialogAtATimeAndButtonsCallBeforeDismissal() {
        Activity game = Game.launch();
        Calls calls = new Calls();
        Calls ignored = new Calls();
        AlertDialog previous = null;
        for (int button : new int[]{R.id.negative_btn, R.id.close_btn}) {
            PolicyDialog.show(game, "t", "a", "b", calls);
            calls.dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Every round opens a new dialog.
            assertNotSame(previous, calls.dialog);
            PolicyDialog.show(game, "t", "a", "b", ignored);
            // A second show while one dialog is open is ignored: the latest dialog stays the same,
            // and its callback is never used.
            assertSame(calls.dialog, ShadowAlertDialog.getLatestAlertDialog());

            calls.dialog.findViewById(R.id.policy_txt1).performClick();
            // Tapping the first text calls openPrivacy but keeps the dialog open.
            assertTrue(calls.dialog.isShowing());
            calls.dialog.findViewById(button).performClick();
            assertFalse(calls.dialog.isShowing());
            previous = calls.dialog;
        }
        assertEquals(Arrays.asList("privacy showing", "disagree showing", "privacy showing", "close showing"), calls.calls);
        assertTrue(ignored.calls.isEmpty());

        // a dialog left open on a destroyed activity does not block the next one
        ActivityController<UnityMainActivity> closed = Robolectric.buildActivity(UnityMainActivity.class).setup();
        PolicyDialog.show(closed.get(), "t", "a", "b", ignored);
        previous = ShadowAlertDialog.getLatestAlertDialog();
        // Destroying the activity leaves its dialog behind, yet the next show on the live activity
        // opens a new one.
        closed.pause().stop().destroy();
        PolicyDialog.show(game, "t", "a", "b", calls);
        calls.dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(previous, calls.dialog);
        calls.dialog.findViewById(R.id.close_btn).performClick();
        assertFalse(calls.dialog.isShowing());
    }

    @Test
    public void privacyTextDialogsShownTwiceEachDismissOnOkAndClose() {
        Activity game = Game.launch();
        PolicyDialog.show(game, "隐私政策", "<p>我们收集<b>设备信息</b></p>");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        PolicyDialog.show(game, "隐私政策", "<p>我们收集<b>设备信息</b></p>");
        // The text-only show has no one-at-a-time rule: each call opens its own dialog.
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", text(second, R.id.publish_title));
        // trim drops the line breaks that the paragraph tag adds to the rendered text.
        assertEquals("我们收集设备信息", text(second, R.id.policy_txt).trim());
        first.findViewById(R.id.positive_btn).performClick();
        assertFalse(first.isShowing());
        // The OK button dismisses only its own dialog.
        assertTrue(second.isShowing());
        second.findViewById(R.id.close_btn).performClick();
        assertFalse(second.isShowing());
    }
}
