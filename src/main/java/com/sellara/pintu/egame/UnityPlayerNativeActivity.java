package com.sellara.pintu.egame;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player: creates the engine's player view, makes it the content view and hands
 * it the activity's pause and resume.
 */
public class UnityPlayerNativeActivity extends Activity {
	/**
	 * This is set in onCreate, and onPause and onResume rely on it.
	 */
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// The player view takes focus so that key events reach it.
		mUnityPlayer.requestFocus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}
}
