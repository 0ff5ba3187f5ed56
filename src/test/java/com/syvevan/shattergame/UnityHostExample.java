/*
 * Plays one round the way the Unity scripts would call the bridge, while Robolectric drives the
 * activity lifecycle, and only prints the resulting logs for a person to read.
 */
package com.syvevan.shattergame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The start: plays Unity's part. Android launches the game's main activity, the game's scripts
 * call the bridge statics by name, then the player leaves. Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void playOneRound() throws Exception {
        // Sends every log line to the console, including the SDK's and the game's own, because
        // this test asserts nothing.
        ShadowLog.stream = System.out;
        ShatterGameMain.setLogEnabled(true);

        ActivityController<? extends Activity> game = BridgeTest.launch().create().start().resume();

        ShatterGameMain.onProfileSignIn("player-42");
        ShatterGameMain.startLevel("level-1");
        ShatterGameMain.use("hammer", 2, 1.5);
        ShatterGameMain.finishLevel("level-1");
        ShatterGameMain.trackEvent3("glass_broken", Map.of("pieces", "17"));

        game.pause().stop().destroy();
    }
}
