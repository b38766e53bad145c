/*
 * Stand-in for the eGame billing SDK, a billing service that is not part of this project. No
 * payment is ever made: pay answers unpaid, unless a test's own call to answerNextPay says
 * otherwise for the next payment. exit asks with a plain confirm dialog.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int PAY_FAILED = 0;
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_CANCEL = 2;
	/** The error code that an unpaid payment reports. */
	public static final int ERROR_UNPAID = -1;

	/** The activity that called init last; null before. */
	public static Activity initialised;
	/** The parameters of the last payment asked for. */
	public static Map<String, String> lastParams;
	private static int nextAnswer = PAY_FAILED;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
		initialised = activity;
	}

	/** For tests only: how the next payment ends, PAY_SUCCESS or PAY_CANCEL. */
	public static void answerNextPay(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		lastParams = params;
		int answer = nextAnswer;
		nextAnswer = PAY_FAILED;
		if (answer == PAY_SUCCESS) {
			listener.paySuccess(params);
		} else if (answer == PAY_CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				})
				.show();
	}
}
