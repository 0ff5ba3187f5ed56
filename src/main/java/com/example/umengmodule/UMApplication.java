/*
 * Bridges a Unity game to the Umeng game analytics SDK. The class is the Unity player activity,
 * and its static methods each forward one call to UMGameAgent. initUM must run first, because it
 * stores the context that the trackEvent methods read. The activity's resume and pause callbacks
 * report its foreground time to the SDK.
 */
package com.example.umengmodule;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

public class UMApplication extends UnityPlayerActivity {

    /**
     * Holds the context for the static event methods; it stays null until initUM assigns it, and
     * each initUM call replaces it.
     */
    static Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * 日志输出开关
     * @param enabled true 输出日志 false 不输出
     */
    public static void setLogEnabled(boolean enabled){
        UMConfigure.setLogEnabled(enabled);
    }

    public static void initUM(Context context) {
        UMApplication.context = context;
        // Order: general SDK configuration, then the game scenario type, then game agent
        // initialisation, all with the context just stored.
        UMConfigure.init(UMApplication.context, 1, "");
        UMGameAgent.setScenarioType(context,
                MobclickAgent.EScenarioType.E_UM_GAME);
        UMGameAgent.init(UMApplication.context);
    }

    public static void onProfileSignIn(String uid){
        UMGameAgent.onProfileSignIn(uid);
    }

    /**
     * Like onProfileSignIn, but also passes a provider string with the user id.
     */
    public static void onProfileSignIn2(String provider,String uid){
        UMGameAgent.onProfileSignIn(provider,uid);
    }

    public static void startLevel(String level){
        UMGameAgent.startLevel(level);
    }

    public static void finishLevel(String level){
        UMGameAgent.finishLevel(level);
    }

    public static void failLevel(String level){
        UMGameAgent.failLevel(level);
    }

    public static void virtualBuy(String item,int number,int price){
        UMGameAgent.buy(item,number,price);
    }

    public static void realPay(double cash,double coin,int source){
        UMGameAgent.pay(cash,coin,source);
    }

    /**
     * Uses the item-based UMGameAgent.pay overload; realPay uses the coin-based one.
     */
    public static void realPay2(double cash,String item,int amount,double price,int source){
        UMGameAgent.pay(cash,item,amount,price,source);
    }

    public static void exchange(double currencyAmount,String currencyType,double virtualAmount,int channel,String orderId){
        UMGameAgent.exchange(currencyAmount,currencyType,virtualAmount,channel,orderId);
    }

    public static void use(String item,int amount,double price){
        UMGameAgent.use(item,amount,price);
    }

    public static void bonus(double coin,int source){
        UMGameAgent.bonus(coin,source);
    }

    /**
     * Uses the item-based UMGameAgent.bonus overload; bonus uses the coin-based one.
     */
    public static void bonus2(String item,int amount,double price,int source){
        UMGameAgent.bonus(item,amount,price,source);
    }

    public static void setSessionContinueMillis(long interval){
        UMGameAgent.setSessionContinueMillis(interval);
    }

    public static void onKillProcess(Context context){
        UMGameAgent.onKillProcess(context);
    }

    public static void reportError(Context context,String error){
        UMGameAgent.reportError(context,error);
    }

    /**
     * Unlike the other bridge methods, the trackEvent methods take no context argument and read
     * the stored static one.
     */
    public static void trackEvent1(String eventID){
        UMGameAgent.onEvent(UMApplication.context, eventID);
    }

    /**
     * Adds a single label to the event, where trackEvent3 adds an attribute map instead.
     */
    public static void trackEvent2(String eventID,String label){
        UMGameAgent.onEvent(UMApplication.context, eventID, label);
    }

    public static void trackEvent3(String eventID,Map<String, String> attributes){
        UMGameAgent.onEvent(UMApplication.context, eventID,attributes);
    }

    public static void trackEventValue(String eventID, Map<String, String> attributes, int duration){
        UMGameAgent.onEventValue(UMApplication.context, eventID,attributes,duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the Unity activity has resumed and passes this activity as the context.
        UMGameAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after the Unity activity has paused and pairs with the onResume report.
        UMGameAgent.onPause(this);
    }
}
