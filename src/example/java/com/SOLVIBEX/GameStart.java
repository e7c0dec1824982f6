/*
 * Runs the game without a device: main runs the one JUnit test under Robolectric, which signs the
 * package, launches the activity and then replays each word of the calls property. A word is
 * either a back-key press or a static call, made through reflection with its arguments converted
 * from text. After the launch and after every word, the main looper is advanced 30 simulated
 * seconds, so the timers and posted work of one step run before the next step starts.
 */
package com.SOLVIBEX;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: Robolectric plays Android and launches App and UnityMainActivity, then
 * each word of -Dcalls is done as the game's Unity scripts do it. "Class.Method:arg:arg" calls that
 * static method of com.SOLVIBEX.Class, "back" presses the back key. After the launch and after
 * each word the main looper runs over the next 30 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only when the test passed. An exception thrown by a replayed call fails
        // the test, and its trace is printed above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // an installed app is signed: a placeholder certificate, as Android would hold one
        Context app = RuntimeEnvironment.getApplication();
        // The shadow package manager's stored package info is changed in place, so later package
        // lookups made by the app report this certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100")};
        UnityMainActivity game = Robolectric.buildActivity(UnityMainActivity.class).setup().get();
        runMainLooper();
        // When calls is unset, trimming and splitting yields one empty word, which the check below
        // skips.
        for (String word : System.getProperty("calls", "").trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("> " + word);
            if (word.equals("back")) {
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // The -1 limit keeps trailing empty fields. "CQSDK.Callback:onPay:ok" gives two
                // arguments, and "A.b:" gives one empty-string argument.
                callStatic(word.split(":", -1));
            }
            runMainLooper();
        }
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * As Unity's AndroidJavaClass.CallStatic: finds the static method by name and argument count;
     * a varargs method takes all the arguments.
     */
    private static void callStatic(String[] parts) throws Exception {
        String[] name = parts[0].split("\\.");
        for (Method method : Class.forName("com.SOLVIBEX." + name[0]).getDeclaredMethods()) {
            // The first method with the right name and argument count is used. getDeclaredMethods
            // returns methods in no particular order, so overloads with the same count are not
            // told apart.
            if (!method.getName().equals(name[1])
                    || !method.isVarArgs() && method.getParameterCount() != parts.length - 1) {
                continue;
            }
            Object[] args = new Object[parts.length - 1];
            if (method.isVarArgs()) {
                // The words after the name go into one array, passed as the single varargs
                // argument; the conversion loop below is then skipped.
                args = new Object[]{Arrays.copyOfRange(parts, 1, parts.length, Object[].class)};
            }
            for (int i = 0; i < args.length && !method.isVarArgs(); i++) {
                Class<?> type = method.getParameterTypes()[i];
                boolean bool = type == boolean.class || type == Boolean.class;
                // Only boolean, Boolean and int parameters are converted. Integer.valueOf throws
                // on text that is not a number, and any other parameter type receives the raw
                // string.
                args[i] = bool ? Boolean.valueOf(parts[i + 1]) : type == int.class ? Integer.valueOf(parts[i + 1]) : parts[i + 1];
            }
            method.setAccessible(true);
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class) {
                System.out.println("< " + result);
            }
            return;
        }
        throw new NoSuchMethodException(parts[0]);
    }
}
