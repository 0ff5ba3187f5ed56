// Stand-in for the Umeng analytics SDK's agent, written from this project's callers: each call is
// reported through UMConfigure's log.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

    public static void setScenarioType(Context context, EScenarioType type) {
        UMConfigure.report("setScenarioType", context, type);
    }

    /**
     * Only logs here; Umeng's onResume and onPause time the session.
     */
    public static void onResume(Context context) {
        UMConfigure.report("onResume", context);
    }

    public static void onPause(Context context) {
        UMConfigure.report("onPause", context);
    }

    public static void onProfileSignIn(String uid) {
        UMConfigure.report("onProfileSignIn", uid);
    }

    public static void onProfileSignIn(String provider, String uid) {
        UMConfigure.report("onProfileSignIn", provider, uid);
    }

    public static void onEvent(Context context, String eventId) {
        UMConfigure.report("onEvent", context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        UMConfigure.report("onEvent", context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        UMConfigure.report("onEvent", context, eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        UMConfigure.report("onEventValue", context, eventId, map, value);
    }

    public static void setSessionContinueMillis(long interval) {
        UMConfigure.report("setSessionContinueMillis", interval);
    }

    /**
     * Only logs here; the real call saves pending statistics before the app kills its process.
     */
    public static void onKillProcess(Context context) {
        UMConfigure.report("onKillProcess", context);
    }

    public static void reportError(Context context, String error) {
        UMConfigure.report("reportError", context, error);
    }
}
