/*
 * Test helpers shared by the test classes: launching the activity as Android would, advancing the
 * main looper by simulated time, and reading the messages sent to Unity.
 */
package com.SOLVIBEX;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the game launched as Android launches it, the main looper run, and what Unity
 * received.
 */
public class Game {

    /**
     * Launches App and UnityMainActivity and runs past the startup splash.
     */
    public static UnityMainActivity launch() {
        UnityMainActivity game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
        // Running 10 simulated seconds lets the startup splash finish and close before the test
        // begins.
        run(10_000);
        return game;
    }

    public static void run(long ms) {
        // Runs every task that falls due within the given span, moving the fake clock forward by
        // that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static List<String> unity() {
        // Unity messages appear as log lines under the "Unity" tag. ShadowLog starts empty for
        // each test.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
