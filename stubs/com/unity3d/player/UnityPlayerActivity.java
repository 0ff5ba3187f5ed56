// Stand-in for the Unity engine's host activity: the engine is not rebuilt here, so this is a
// plain Activity that lets the project's activities run under Android.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here, unlike Unity's, which builds the player view.
 */
public class UnityPlayerActivity extends Activity {
}
