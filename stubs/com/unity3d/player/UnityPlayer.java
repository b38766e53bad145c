/*
 * Stand-in for the Unity engine's player, which is not part of this project: a plain view where
 * the game would draw, and a record of the messages that the game's scene would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnityPlayer extends FrameLayout {
	/** The activity that created the player last. */
	public static Activity currentActivity;
	/** Each message sent to the scene as (gameObject, method, message), oldest first. */
	public static final List<List<String>> messages = new ArrayList<List<String>>();

	public UnityPlayer(Context context) {
		super(context);
		currentActivity = (Activity) context;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
		messages.add(Arrays.asList(gameObject, method, message));
	}

	/**
	 * This stub only logs the call, whereas Unity's player pauses the game here.
	 */
	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}
}
