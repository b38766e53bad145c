/*
 * Application whose onCreate only logs "Game" at error level.
 */
package com.sellara.pintu;

import android.app.Application;
import android.util.Log;

public class GameApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("","Game");
		
	}

}
