/*
 * Hosts the Unity player and connects it to the analytics layer in UMApplication. onCreate
 * initializes analytics with this activity as the context. The static methods pass game events
 * straight through to UMApplication, and onResume and onPause report the session lifecycle.
 * UMApplication keeps that context in a static field, so the event-tracking forwarders depend on
 * onCreate having run first.
 */
package com.syvevan.shattergame;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Map;

public class ShatterGameMain extends UnityPlayerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass sets up the Unity player first, and only then is this activity handed to
        // initUM as the analytics context.
        super.onCreate(savedInstanceState);
        UMApplication.initUM(this);
    }

    public static void setLogEnabled(boolean enabled)
    {
        UMApplication.setLogEnabled(enabled);
    }


    public static void onProfileSignIn(String uid)
    {
        UMApplication.onProfileSignIn(uid);
    }

    public static void startLevel(String level)
    {
        UMApplication.startLevel(level);
    }

    public static void finishLevel(String level)
    {
        UMApplication.finishLevel(level);
    }

    public static void failLevel(String level)
    {
        UMApplication.failLevel(level);
    }

    public static void use(String item, int amount, double price)
    {
        UMApplication.use(item,amount,price);
    }

    public static void trackEvent1(String eventId)
    {
        UMApplication.trackEvent1(eventId);
    }
    public static void trackEvent2(String eventId,String label)
    {
        UMApplication.trackEvent2(eventId,label);
    }
    public static void trackEvent3(String eventId, Map<String,String> attributes )
    {
        UMApplication.trackEvent3(eventId,attributes);
    }
    public static void trackEventValue(String eventId,Map<String, String> attributes, int duration)
    {
        UMApplication.trackEventValue(eventId,attributes,duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle report comes after the superclass call, and this resume report pairs with
        // the pause report below to bound the session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
