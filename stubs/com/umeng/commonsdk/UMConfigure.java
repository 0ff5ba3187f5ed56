// Stand-in for the Umeng analytics SDK's configuration class, written from this project's callers.
// Its work here: the SDK log switch, and one log line for every call the stand-in SDK receives
// while that log is on.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMLog";
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        report("setLogEnabled", enabled);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        report("init", context, deviceType, pushSecret);
    }

    /** Writes "call(arg, ...)" to the log while it is on; a context is named by its class. */
    public static void report(String call, Object... args) {
        // With the log off, every stub call does nothing; in the real SDK this switch only
        // silences logging.
        if (!logEnabled) {
            return;
        }
        StringBuilder line = new StringBuilder(call).append('(');
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            line.append(i == 0 ? "" : ", ")
                    .append(arg instanceof Context ? arg.getClass().getSimpleName() : String.valueOf(arg));
        }
        Log.i(TAG, line.append(')').toString());
    }
}
