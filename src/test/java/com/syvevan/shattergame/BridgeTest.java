/*
 * Robolectric tests that call each static entry point of the game's main activity and of both
 * UMApplication classes, then check, call by call, the lines that UMConfigure.report writes under
 * the "UMLog" tag. Before every test the SDK log is turned on and the shadow log cleared. Captured
 * lines are read back through calls(), which also clears them, so a test can call it once to throw
 * away setup lines before the part it checks. launch() finds the activity through the manifest's
 * launch intent, and UnityHostExample reuses it. Expected strings follow report's format: a
 * Context prints as its simple class name, anything else through String.valueOf.
 */
package com.syvevan.shattergame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Each entry point the game calls, through to what reaches the analytics SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * A one-entry Map.of always prints as {k=v}, which the event assertions can match exactly; a
     * larger Map.of has no fixed iteration order.
     */
    private static final Map<String, String> MAP = Map.of("k", "v");

    @Before
    public void logOn() {
        // report discards every call while the static switch is off, and that switch outlives a
        // test, so each test turns it back on first.
        UMConfigure.setLogEnabled(true);
        // Clearing after setLogEnabled drops the "setLogEnabled(true)" line it just wrote, so no
        // test's expected list starts with it.
        ShadowLog.clear();
    }

    /** The SDK calls logged since the last look, in order. */
    private static List<String> calls() {
        List<String> calls = new ArrayList<>();
        // Only the UMLog tag is read, so other output, such as the "===unity===" lines, never
        // enters these comparisons.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMLog")) {
            calls.add(item.msg);
        }
        // Clearing here makes each call return only what arrived since the previous call.
        ShadowLog.clear();
        return calls;
    }

    /** Builds the activity that the manifest's launch intent names, as Android would start it. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the manifest's MAIN/LAUNCHER activity, or null if none
        // is declared, in which case the next line throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only the controller is built here; callers drive create, start, resume and the rest.
        // Passing the intent makes getIntent() return the launch intent.
        return Robolectric.buildActivity(main, intent);
    }

    @Test
    public void gameStartInitializesTheSdkInOrder() throws Exception {
        // Only create runs, so the expected lines come from creation alone, in this order:
        // UMConfigure.init, the game scenario, then UMGameAgent.init.
        launch().create();
        assertEquals(List.of("init(ShatterGameMain, 1, )", "setScenarioType(ShatterGameMain, E_UM_GAME)",
                "init(ShatterGameMain)"), calls());
    }

    @Test
    public void eachResumeStartsAndEachPauseEndsASession() throws Exception {
        ActivityController<? extends Activity> game = launch().create().start();
        // Discards whatever create and start logged, leaving only the resume and pause lines.
        calls();
        // Two full pairs check that every resume and every pause logs, not just the first.
        game.resume().pause().resume().pause();
        assertEquals(List.of("onResume(ShatterGameMain)", "onPause(ShatterGameMain)",
                "onResume(ShatterGameMain)", "onPause(ShatterGameMain)"), calls());
    }

    @Test
    public void logSwitchFromEveryEntryPoint() {
        // A switch-off is silent, because the flag is cleared before report checks it, and levels
        // started while the switch is off are dropped. So only the two switch-ons and the levels
        // that follow them appear.
        UMApplication.setLogEnabled(false);
        ShatterGameMain.startLevel("off1");
        ShatterGameMain.setLogEnabled(true);
        ShatterGameMain.startLevel("on1");
        // Fully qualified because the plain name UMApplication resolves to the class in this
        // package.
        com.example.umengmodule.UMApplication.setLogEnabled(false);
        ShatterGameMain.startLevel("off2");
        UMApplication.setLogEnabled(true);
        ShatterGameMain.startLevel("on2");
        assertEquals(List.of("setLogEnabled(true)", "startLevel(on1)", "setLogEnabled(true)", "startLevel(on2)"),
                calls());
    }

    @Test
    public void signInReachesTheSdkAndTheGameLog() {
        ShatterGameMain.onProfileSignIn("u1");
        UMApplication.onProfileSignIn2("p2", "u2");
        com.example.umengmodule.UMApplication.onProfileSignIn("u3");
        com.example.umengmodule.UMApplication.onProfileSignIn2("p4", "u4");
        // get(0) is the first "===unity===" line since the @Before clear, and it must be the bare
        // uid.
        assertEquals("u1", ShadowLog.getLogsForTag("===unity===").get(0).msg);
        assertEquals(List.of("onProfileSignIn(u1)", "onProfileSignIn(p2, u2)", "onProfileSignIn(u3)",
                "onProfileSignIn(p4, u4)"), calls());
    }

    @Test
    public void levels() {
        ShatterGameMain.startLevel("a");
        ShatterGameMain.finishLevel("b");
        ShatterGameMain.failLevel("c");
        com.example.umengmodule.UMApplication.startLevel("d");
        com.example.umengmodule.UMApplication.finishLevel("e");
        com.example.umengmodule.UMApplication.failLevel("f");
        assertEquals(List.of("startLevel(a)", "finishLevel(b)", "failLevel(c)",
                "startLevel(d)", "finishLevel(e)", "failLevel(f)"), calls());
    }

    @Test
    public void itemUse() {
        // Doubles print through String.valueOf, so 1.5 and 0.25 appear unchanged.
        ShatterGameMain.use("hammer", 2, 1.5);
        com.example.umengmodule.UMApplication.use("glue", 3, 0.25);
        assertEquals(List.of("use(hammer, 2, 1.5)", "use(glue, 3, 0.25)"), calls());
    }

    @Test
    public void customEventsCarryTheStoredContext() throws Exception {
        Activity game = launch().create().get();
        // The module class gets the launched activity, so its events below are expected to name
        // ShatterGameMain too.
        com.example.umengmodule.UMApplication.initUM(game);
        // Drops the creation and initUM lines so that only the eight events are compared.
        calls();
        ShatterGameMain.trackEvent1("e1");
        ShatterGameMain.trackEvent2("e2", "label");
        ShatterGameMain.trackEvent3("e3", MAP);
        ShatterGameMain.trackEventValue("e4", MAP, 7);
        com.example.umengmodule.UMApplication.trackEvent1("e5");
        com.example.umengmodule.UMApplication.trackEvent2("e6", "label");
        com.example.umengmodule.UMApplication.trackEvent3("e7", MAP);
        com.example.umengmodule.UMApplication.trackEventValue("e8", MAP, 9);
        assertEquals(List.of("onEvent(ShatterGameMain, e1)", "onEvent(ShatterGameMain, e2, label)",
                "onEvent(ShatterGameMain, e3, {k=v})", "onEventValue(ShatterGameMain, e4, {k=v}, 7)",
                "onEvent(ShatterGameMain, e5)", "onEvent(ShatterGameMain, e6, label)",
                "onEvent(ShatterGameMain, e7, {k=v})", "onEventValue(ShatterGameMain, e8, {k=v}, 9)"), calls());
    }

    @Test
    public void eventsBeforeInitCarryNullContextAndAfterItTheActivity() throws Exception {
        // context is a static that earlier tests may have set, so it is cleared by hand; a null
        // argument prints as "null".
        UMApplication.context = null;
        UMApplication.trackEvent1("early");
        assertEquals(List.of("onEvent(null, early)"), calls());
        // Creating the launch activity is expected to store it, so the next event names
        // ShatterGameMain.
        launch().create();
        calls();
        UMApplication.trackEvent1("late");
        assertEquals(List.of("onEvent(ShatterGameMain, late)"), calls());
    }

    @Test
    public void purchasesKeepTheirValues() {
        UMApplication.virtualBuy("gem", 2, 5);
        // By the time they reach pay, the int 100 is a double and logs as 100.0; exchange's 6 and
        // 60 likewise log as 6.0 and 60.0.
        UMApplication.realPay(9.99, 100, 1);
        UMApplication.realPay2(4.5, "sword", 1, 4.5, 2);
        UMApplication.exchange(6, "CNY", 60, 3, "order-1");
        com.example.umengmodule.UMApplication.virtualBuy("gem", 7, 8);
        com.example.umengmodule.UMApplication.realPay(1.25, 10, 4);
        // The int 3 given as money arrives as a double and logs as 3.0.
        com.example.umengmodule.UMApplication.realPay2(3, "shield", 2, 1.5, 5);
        com.example.umengmodule.UMApplication.exchange(12, "USD", 120, 6, "order-2");
        assertEquals(List.of("buy(gem, 2, 5)", "pay(9.99, 100.0, 1)", "pay(4.5, sword, 1, 4.5, 2)",
                "exchange(6.0, CNY, 60.0, 3, order-1)", "buy(gem, 7, 8)", "pay(1.25, 10.0, 4)",
                "pay(3.0, shield, 2, 1.5, 5)", "exchange(12.0, USD, 120.0, 6, order-2)"), calls());
    }

    @Test
    public void bonuses() {
        // The int coin 50 is logged as 50.0, so it reaches bonus as a double.
        UMApplication.bonus(50, 1);
        UMApplication.bonus2("gem", 3, 2.5, 2);
        com.example.umengmodule.UMApplication.bonus(70, 3);
        com.example.umengmodule.UMApplication.bonus2("key", 1, 0.5, 4);
        assertEquals(List.of("bonus(50.0, 1)", "bonus(gem, 3, 2.5, 2)", "bonus(70.0, 3)",
                "bonus(key, 1, 0.5, 4)"), calls());
    }

    @Test
    public void sessionLengthIsHandedOnUnchanged() {
        // 3_000_000_001 exceeds Integer.MAX_VALUE (2_147_483_647), so the logged value shows it
        // passed through as a long without truncation.
        UMApplication.setSessionContinueMillis(3_000_000_001L);
        com.example.umengmodule.UMApplication.setSessionContinueMillis(45_000L);
        assertEquals(List.of("setSessionContinueMillis(3000000001)", "setSessionContinueMillis(45000)"),
                calls());
    }

    @Test
    public void processKillAndErrorReport() {
        Context app = RuntimeEnvironment.getApplication();
        UMApplication.onKillProcess(app);
        UMApplication.reportError(app, "crash one");
        // A null context is passed through and logged as "null", not rejected.
        com.example.umengmodule.UMApplication.onKillProcess(null);
        com.example.umengmodule.UMApplication.reportError(app, "crash two");
        assertEquals(List.of("onKillProcess(Application)", "reportError(Application, crash one)",
                "onKillProcess(null)", "reportError(Application, crash two)"), calls());
    }

    @Test
    public void moduleActivityInitializesOnlyWhenAskedAndTracksItsSession() {
        ActivityController<com.example.umengmodule.UMApplication> module =
                Robolectric.buildActivity(com.example.umengmodule.UMApplication.class).create().start();
        // Building, creating and starting the module activity logs nothing, so it does not start
        // the SDK by itself.
        assertEquals(List.of(), calls());
        // After initUM, the SDK lines name the activity that was passed in, and the later event
        // and session calls use it too.
        com.example.umengmodule.UMApplication.initUM(module.get());
        com.example.umengmodule.UMApplication.trackEvent1("e");
        module.resume().pause();
        assertEquals(List.of("init(UMApplication, 1, )", "setScenarioType(UMApplication, E_UM_GAME)",
                "init(UMApplication)", "onEvent(UMApplication, e)", "onResume(UMApplication)",
                "onPause(UMApplication)"), calls());
    }
}
