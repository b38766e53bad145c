/*
 * Stand-in for the KTPlay community and redemption service, which is not part of this project and
 * has its own server. No redemption view is drawn; the rewards that a redemption would grant are
 * handed on only by a test's own call to dispatchRewards.
 */
package com.ktplay.open;

import android.util.Log;

import java.util.ArrayList;

public class KTPlay {
	public interface OnDispatchRewardsListener {
		void onDispatchRewards(ArrayList<KTRewardItem> items);
	}

	/** Whether the redemption view has been asked for. */
	public static boolean redemptionViewShown;
	private static OnDispatchRewardsListener rewardsListener;

	public static void showRedemptionView() {
		Log.i("KTPlay", "showRedemptionView");
		redemptionViewShown = true;
	}

	public static void setOnDispatchRewardsListener(OnDispatchRewardsListener listener) {
		rewardsListener = listener;
	}

	/** For tests only: the service grants these rewards to the listener set last. */
	public static void dispatchRewards(ArrayList<KTRewardItem> items) {
		rewardsListener.onDispatchRewards(items);
	}
}
