/*
 * Exposes static calls of the analytics game agent as a flat set of static methods with simple
 * parameters, each forwarding its arguments unchanged. initUM must run first. It stores the
 * context in the shared static field, configures the SDK, selects the game scenario and
 * initializes the game agent, in that order. The trackEvent methods read the stored context
 * instead of taking one, while onKillProcess and reportError take a context from their caller.
 */
package com.syvevan.shattergame;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UMApplication {
    /**
     * Written only by initUM and read only by the trackEvent methods, so those methods work with
     * whatever context initUM last received.
     */
    static Context context;

    public static void setLogEnabled(boolean enabled)
    {
        UMConfigure.setLogEnabled(enabled);
    }

    public static void initUM(Context context)
    {
        UMApplication.context = context;
        Log.d("===unity===", "initUM");
        // device type 1 = phone, no push secret
        UMConfigure.init(UMApplication.context, 1, "");
        // The game scenario is selected before the game agent is initialized, so the init call
        // below already runs with that scenario set.
        UMGameAgent.setScenarioType(UMApplication.context, MobclickAgent.EScenarioType.E_UM_GAME);
        UMGameAgent.init(UMApplication.context);
    }

    public static void onProfileSignIn(String uid)
    {
        UMGameAgent.onProfileSignIn(uid);
        // The user id is logged under the same tag as initialization, after the sign-in has been
        // reported.
        Log.d("===unity===", uid);
    }

    /**
     * Same sign-in report as onProfileSignIn, but with a provider name passed along with the user
     * id.
     */
    public static void onProfileSignIn2(String provider, String uid)
    {
        UMGameAgent.onProfileSignIn(provider, uid);
    }

    public static void startLevel(String level)
    {
        UMGameAgent.startLevel(level);
    }

    public static void finishLevel(String level)
    {
        UMGameAgent.finishLevel(level);
    }

    public static void failLevel(String level)
    {
        UMGameAgent.failLevel(level);
    }

    /**
     * Unlike use, which takes a double price, this purchase report takes an int price.
     */
    public static void virtualBuy(String item, int amount, int price)
    {
        UMGameAgent.buy(item, amount, price);
    }

    public static void realPay(double money, double coin, int source)
    {
        UMGameAgent.pay(money, coin, source);
    }

    /**
     * Same pay report as realPay, but it carries the item, its amount and its price in place of a
     * coin amount.
     */
    public static void realPay2(double money, String item, int amount, double price, int source)
    {
        UMGameAgent.pay(money, item, amount, price, source);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId)
    {
        UMGameAgent.exchange(currencyAmount, currencyType, virtualAmount, channel, orderId);
    }

    public static void use(String item, int amount, double price)
    {
        UMGameAgent.use(item, amount, price);
    }

    public static void bonus(double coin, int trigger)
    {
        UMGameAgent.bonus(coin, trigger);
    }

    public static void bonus2(String item, int amount, double price, int trigger)
    {
        UMGameAgent.bonus(item, amount, price, trigger);
    }

    public static void setSessionContinueMillis(long interval)
    {
        // The interval is forwarded as given, in milliseconds as the agent method's name states.
        UMGameAgent.setSessionContinueMillis(interval);
    }

    public static void onKillProcess(Context context)
    {
        UMGameAgent.onKillProcess(context);
    }

    public static void reportError(Context context, String error)
    {
        UMGameAgent.reportError(context, error);
    }

    /**
     * The three trackEvent methods call one onEvent overload set with the stored context; they
     * differ only in whether a label or an attribute map is attached.
     */
    public static void trackEvent1(String eventId)
    {
        UMGameAgent.onEvent(context, eventId);
    }

    public static void trackEvent2(String eventId, String label)
    {
        UMGameAgent.onEvent(context, eventId, label);
    }

    public static void trackEvent3(String eventId, Map<String, String> attributes)
    {
        UMGameAgent.onEvent(context, eventId, attributes);
    }

    public static void trackEventValue(String eventId, Map<String, String> attributes, int duration)
    {
        // duration is passed through unchanged as the event's numeric value.
        UMGameAgent.onEventValue(context, eventId, attributes, duration);
    }
}
