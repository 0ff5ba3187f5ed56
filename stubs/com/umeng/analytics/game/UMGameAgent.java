// Stand-in for the Umeng game analytics agent, written from this project's callers: each call is
// reported through UMConfigure's log. The calls it shares with MobclickAgent are inherited.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent extends MobclickAgent {
    /**
     * Only logs here, while the real UMGameAgent.init sets up the game statistics for the app.
     */
    public static void init(Context context) {
        UMConfigure.report("init", context);
    }

    public static void startLevel(String level) {
        UMConfigure.report("startLevel", level);
    }

    public static void finishLevel(String level) {
        UMConfigure.report("finishLevel", level);
    }

    public static void failLevel(String level) {
        UMConfigure.report("failLevel", level);
    }

    public static void buy(String item, int amount, int price) {
        UMConfigure.report("buy", item, amount, price);
    }

    public static void pay(double money, double coin, int source) {
        UMConfigure.report("pay", money, coin, source);
    }

    public static void pay(double money, String item, int amount, double price, int source) {
        UMConfigure.report("pay", money, item, amount, price, source);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount,
                                int channel, String orderId) {
        UMConfigure.report("exchange", currencyAmount, currencyType, virtualAmount, channel, orderId);
    }

    public static void use(String item, int amount, double price) {
        UMConfigure.report("use", item, amount, price);
    }

    public static void bonus(double coin, int trigger) {
        UMConfigure.report("bonus", coin, trigger);
    }

    public static void bonus(String item, int amount, double price, int trigger) {
        UMConfigure.report("bonus", item, amount, price, trigger);
    }
}
