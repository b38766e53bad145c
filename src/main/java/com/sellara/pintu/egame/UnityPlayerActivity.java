package com.sellara.pintu.egame;

/**
 * unity3D playerActivity
 */
public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
