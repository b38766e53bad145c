/*
 * Bridges a Unity game to Android services. Unity calls the public methods of the activity, which
 * run payments through EgamePay, show the KTPlay redemption screen, pick an image file name and
 * open WebViewActivity. Results go back through UnityPlayer.UnitySendMessage to the object "Main
 * Camera". onCreate fills the static instance that payment calls and Toasts use, so it has to run
 * before them. Buy, XuanzeiMage and ExitGame post their work to the UI thread through
 * runOnUiThread. Purchase state lives in static fields, so a success callback reports the product
 * id set by the latest buy call.
 */
package com.sellara.pintu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;
import com.unity3d.player.UnityPlayer;
import com.sellara.pintu.egame.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Both mContexts and mContext hold this activity once onCreate runs; mContext is the one used
	 * to build the WebViewActivity intent.
	 */
	protected Activity mContexts;
	private int mSimOperatorId;
	Context mContext = null;
	/**
	 * Set in onCreate and returned by getInstance. Pay and its callbacks use it as the Activity
	 * for EgamePay and for Toasts, so it is null until onCreate has run.
	 */
	public static MainActivity instance = null;
	/**
	 * Product id of the latest buy call. paySuccess reads it when the result arrives, so it names
	 * whatever buy stored most recently.
	 */
	public static String shangpinID;
	// 电信
	public static String dxid;
	//联通
	public static String ltid;
	//移动
	public static String ydid;

	/**
	 * Channel number read from the manifest metadata in onCreate; it stays 0 until then.
	 */
	public static int ptChannelId = 0;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mContext = this;
		mContexts = this;
		// instance is set before EgamePay.init runs, so payment calls made after onCreate find
		// this activity.
		instance = this;
		// 获取渠道号
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		// Bundle.getInt returns 0 when the EGAME_CHANNEL key is absent, so a manifest without that
		// entry reports channel 0.
		ptChannelId = applicationInfo.metaData.getInt("EGAME_CHANNEL");

		// The int is sent as its decimal string, for example 25 becomes "25", because
		// UnitySendMessage takes only a string argument.
		Umengsdiao(Integer.toString(ptChannelId));
		// 计费SDK初始化
		EgamePay.init(this);

	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns the activity stored by onCreate, or null before onCreate has run; every call also
	 * writes an error-level log line.
	 */
	public static Object getInstance() {
		Log.e("Unity", "instance");
		return instance;
	}

	/**
	 * Static, so it can be called without an instance. It calls method Zaixiancaoshu on the Unity
	 * object "Main Camera", and onCreate passes the channel number as text.
	 */
	public static void Umengsdiao(String ptstring) {
		/*
		 * 将渠道号发送给Unity
		 */
		UnityPlayer.UnitySendMessage("Main Camera", "Zaixiancaoshu", ptstring);
	}

	/**
	 * Entry point for a purchase. It logs, then posts buy to the UI thread of Unity's current
	 * activity so that the payment SDK and the Toasts in Pay run there. It returns before the
	 * payment starts.
	 */
	public void Buy(final String pid) {
		Log.e("Unity", "Buy");
		// 通过参数的值来区别不同的支付
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				buy(pid);
			}
		});
	}

	// 通过参数的值来选择不同的支付
	public void buy(String id) {
		// Stored before the switch so that the success callback can send this same id back to
		// Unity.
		shangpinID = id;
        // Each known id gets three codes, and only dxid goes into the payment request below. For
        // example, "zjms" sets ydid and ltid to "007" and dxid to "TOOL8". A string switch
        // compares with equals, so matching is case-sensitive, and a null id throws
        // NullPointerException here.
        switch (id) {
        
		case "1yuansuo":
			ydid = "001";
			ltid="001";
			dxid="TOOL7";
			break;
        case "jwutl":
			ydid = "002";
			ltid="002";
			dxid="TOOL2";
			break;
		case "jiaman":
			ydid = "005";
			ltid="005";
			dxid="TOOL3";
			break;

		case "zjms":
			ydid = "007";
			ltid="007";
			dxid="TOOL8";
			break;
		case "zjbs":
			ydid = "008";
			ltid="008";
			dxid="TOOL9";
			break;

		case "qzjh":
			ydid = "009";
			ltid="009";
			dxid="TOOL10";
			break;

		case "jcdlb":
			ydid = "010";
			ltid="010";
			dxid="TOOL11";
			break;

		case "wudi15":
			ydid = "011";
			ltid="011";
			dxid="TOOL12";
			break;
		case "wudi30":
			ydid = "012";
			ltid="012";
			dxid="TOOL13";
			break;

		}
		// 移动，联通，电信的计费代码不同，这里需要传入toolsAlias.
		
		HashMap<String, String> payParams = new HashMap<String, String>();
		// The map carries one entry, toolsAlias. For example, "jiaman" gives {toolsAlias=TOOL3}.
		payParams.put("toolsAlias", dxid);
		Pay(payParams);
	}

	// 计费
	private void Pay(HashMap<String, String> payParams) {
		// The result arrives through the listener. On success, Unity gets a BuyChenggong message
		// with the stored product id and a Toast is shown. Failure and cancel only show a Toast,
		// so Unity gets no message in those cases.
		EgamePay.pay(instance, payParams, new EgamePayListener() {
			@Override
			// 付费成功
			public void paySuccess(Map<String, String> params) {
				// Reads shangpinID at callback time, so a buy call made while this payment was
				// open changes which id is reported.
				UnityPlayer.UnitySendMessage("Main Camera", "BuyChenggong",
						shangpinID);
				Toast.makeText(instance, "支付成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			// 付费失败
			public void payFailed(Map<String, String> params, int errorInt) {
				// errorInt and params are not passed on; only the Toast text tells the player.
				Toast.makeText(instance, "支付失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			// 取消付费
			public void payCancel(Map<String, String> params) {
				Toast.makeText(instance, "取消支付", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/*
	 * 退出游戏
	 */
	public void ExitGame() {
		// Like Buy, this hands the work to the UI thread of the current Unity activity and returns
		// at once.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				exitGame();
			}
		});
	}

	private void exitGame() {
		// The SDK's exit flow decides the outcome: exit() finishes this activity, and cancel()
		// does nothing, so the game keeps running.
		EgamePay.exit(instance, new EgameExitListener() {
			@Override
			public void exit() {
				finish();
			}

			@Override
			public void cancel() {

			}
		});
	}

	/*
	 * 领取奖励
	 */
	public void Jiangli() {
		// Opens the KTPlay redemption screen, then registers the listener that receives rewards.
		// Each call registers a new listener object.
		KTPlay.showRedemptionView();
		KTPlay.setOnDispatchRewardsListener(new KTPlay.OnDispatchRewardsListener() {
			public void onDispatchRewards(ArrayList<KTRewardItem> items) {
				// Each item is matched by its type id against the fixed names below. A match is
				// sent to Fajiangpins with the product id that buy uses, for example "jiawutili"
				// becomes "jwutl" and "1yuanjiesuo" becomes "1yuansuo". Items with other type ids
				// are skipped, and an empty list sends nothing.
				for (KTRewardItem ktRewardItem : items) {
					// The checks are separate ifs, but a type id can match at most one of them
					// because all the names differ. One item therefore sends at most one message.
					if (ktRewardItem.getTypeId().equals("jiawutili")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "jwutl");
					}
					if (ktRewardItem.getTypeId().equals("jiamantili")) {
						// 发送通知至unity; 对象名，方法名，通知信息
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "jiaman");
					}
					if (ktRewardItem.getTypeId().equals("qzjiaohuan")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "qzjh");
					}
					if (ktRewardItem.getTypeId().equals("zjbushu")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "zjbs");
					}
					if (ktRewardItem.getTypeId().equals("zjmiaoshu")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "zjms");
					}
					if (ktRewardItem.getTypeId().equals("1yuanjiesuo")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "1yuansuo");
					}
					if (ktRewardItem.getTypeId().equals("jcdlb")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "jcdlb");
					}
					if (ktRewardItem.getTypeId().equals("wudi15")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "wudi15");
					}
					if (ktRewardItem.getTypeId().equals("wudi30")) {
						UnityPlayer.UnitySendMessage("Main Camera",
								"Fajiangpins", "wudi30");
					}

				}
			}
		});

	}

	/**
	 * 打开WebViewActivity，并传入type
	 * 
	 */
	public void TakePhoto(String type) {
		// Starts WebViewActivity from mContext with the caller's type as the "type" extra. It does
		// not wait for a result or read one.
		Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	/**
	 * Logs under the same "Buy" text as Buy, then posts ximage to the UI thread of the current
	 * Unity activity.
	 */
	public void XuanzeiMage(final String pid) {
		Log.e("Unity", "Buy");
		// 通过参数的值来选择不同的图片
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ximage(pid);
			}
		});
	}

	// 选择图片
	public void ximage(String id) {
        // Maps each id from "1" to "114" to the matching file name, for example "37" sets
        // WebViewActivity.FILE_NAME to "37.png". The value is a static on WebViewActivity, so it
        // stays set for later launches. Ids outside this set, such as "0", "115" or "01", leave
        // the previous name in place.
        switch (id) {
		case "1":
			WebViewActivity.FILE_NAME = "1.png";
			break;
		case "2":
			WebViewActivity.FILE_NAME = "2.png";
			break;
		case "3":
			WebViewActivity.FILE_NAME = "3.png";
			break;
		case "4":
			WebViewActivity.FILE_NAME = "4.png";
			break;
		case "5":
			WebViewActivity.FILE_NAME = "5.png";
			break;
		case "6":
			WebViewActivity.FILE_NAME = "6.png";
			break;
		case "7":
			WebViewActivity.FILE_NAME = "7.png";
			break;
		case "8":
			WebViewActivity.FILE_NAME = "8.png";
			break;
		case "9":
			WebViewActivity.FILE_NAME = "9.png";
			break;
		case "10":
			WebViewActivity.FILE_NAME = "10.png";
			break;
		case "11":
			WebViewActivity.FILE_NAME = "11.png";
			break;
		case "12":
			WebViewActivity.FILE_NAME = "12.png";
			break;
		case "13":
			WebViewActivity.FILE_NAME = "13.png";
			break;
		case "14":
			WebViewActivity.FILE_NAME = "14.png";
			break;
		case "15":
			WebViewActivity.FILE_NAME = "15.png";
			break;
		case "16":
			WebViewActivity.FILE_NAME = "16.png";
			break;
		case "17":
			WebViewActivity.FILE_NAME = "17.png";
			break;
		case "18":
			WebViewActivity.FILE_NAME = "18.png";
			break;
		case "19":
			WebViewActivity.FILE_NAME = "19.png";
			break;
		case "20":
			WebViewActivity.FILE_NAME = "20.png";
			break;
		case "21":
			WebViewActivity.FILE_NAME = "21.png";
			break;
		case "22":
			WebViewActivity.FILE_NAME = "22.png";
			break;
		case "23":
			WebViewActivity.FILE_NAME = "23.png";
			break;
		case "24":
			WebViewActivity.FILE_NAME = "24.png";
			break;
		case "25":
			WebViewActivity.FILE_NAME = "25.png";
			break;
		case "26":
			WebViewActivity.FILE_NAME = "26.png";
			break;
		case "27":
			WebViewActivity.FILE_NAME = "27.png";
			break;
		case "28":
			WebViewActivity.FILE_NAME = "28.png";
			break;
		case "29":
			WebViewActivity.FILE_NAME = "29.png";
			break;
		case "30":
			WebViewActivity.FILE_NAME = "30.png";
			break;
		case "31":
			WebViewActivity.FILE_NAME = "31.png";
			break;
		case "32":
			WebViewActivity.FILE_NAME = "32.png";
			break;
		case "33":
			WebViewActivity.FILE_NAME = "33.png";
			break;
		case "34":
			WebViewActivity.FILE_NAME = "34.png";
			break;
		case "35":
			WebViewActivity.FILE_NAME = "35.png";
			break;
		case "36":
			WebViewActivity.FILE_NAME = "36.png";
			break;
		case "37":
			WebViewActivity.FILE_NAME = "37.png";
			break;
		case "38":
			WebViewActivity.FILE_NAME = "38.png";
			break;
		case "39":
			WebViewActivity.FILE_NAME = "39.png";
			break;
		case "40":
			WebViewActivity.FILE_NAME = "40.png";
			break;
		case "41":
			WebViewActivity.FILE_NAME = "41.png";
			break;
		case "42":
			WebViewActivity.FILE_NAME = "42.png";
			break;
		case "43":
			WebViewActivity.FILE_NAME = "43.png";
			break;
		case "44":
			WebViewActivity.FILE_NAME = "44.png";
			break;
		case "45":
			WebViewActivity.FILE_NAME = "45.png";
			break;
		case "46":
			WebViewActivity.FILE_NAME = "46.png";
			break;
		case "47":
			WebViewActivity.FILE_NAME = "47.png";
			break;
		case "48":
			WebViewActivity.FILE_NAME = "48.png";
			break;
		case "49":
			WebViewActivity.FILE_NAME = "49.png";
			break;
		case "50":
			WebViewActivity.FILE_NAME = "50.png";
			break;
		case "51":
			WebViewActivity.FILE_NAME = "51.png";
			break;
		case "52":
			WebViewActivity.FILE_NAME = "52.png";
			break;
		case "53":
			WebViewActivity.FILE_NAME = "53.png";
			break;
		case "54":
			WebViewActivity.FILE_NAME = "54.png";
			break;
		case "55":
			WebViewActivity.FILE_NAME = "55.png";
			break;
		case "56":
			WebViewActivity.FILE_NAME = "56.png";
			break;
		case "57":
			WebViewActivity.FILE_NAME = "57.png";
			break;
		case "58":
			WebViewActivity.FILE_NAME = "58.png";
			break;
		case "59":
			WebViewActivity.FILE_NAME = "59.png";
			break;
		case "60":
			WebViewActivity.FILE_NAME = "60.png";
			break;
		case "61":
			WebViewActivity.FILE_NAME = "61.png";
			break;
		case "62":
			WebViewActivity.FILE_NAME = "62.png";
			break;
		case "63":
			WebViewActivity.FILE_NAME = "63.png";
			break;
		case "64":
			WebViewActivity.FILE_NAME = "64.png";
			break;
		case "65":
			WebViewActivity.FILE_NAME = "65.png";
			break;
		case "66":
			WebViewActivity.FILE_NAME = "66.png";
			break;
		case "67":
			WebViewActivity.FILE_NAME = "67.png";
			break;
		case "68":
			WebViewActivity.FILE_NAME = "68.png";
			break;
		case "69":
			WebViewActivity.FILE_NAME = "69.png";
			break;
		case "70":
			WebViewActivity.FILE_NAME = "70.png";
			break;
		case "71":
			WebViewActivity.FILE_NAME = "71.png";
			break;
		case "72":
			WebViewActivity.FILE_NAME = "72.png";
			break;
		case "73":
			WebViewActivity.FILE_NAME = "73.png";
			break;
		case "74":
			WebViewActivity.FILE_NAME = "74.png";
			break;
		case "75":
			WebViewActivity.FILE_NAME = "75.png";
			break;
		case "76":
			WebViewActivity.FILE_NAME = "76.png";
			break;
		case "77":
			WebViewActivity.FILE_NAME = "77.png";
			break;
		case "78":
			WebViewActivity.FILE_NAME = "78.png";
			break;
		case "79":
			WebViewActivity.FILE_NAME = "79.png";
			break;
		case "80":
			WebViewActivity.FILE_NAME = "80.png";
			break;
		case "81":
			WebViewActivity.FILE_NAME = "81.png";
			break;
		case "82":
			WebViewActivity.FILE_NAME = "82.png";
			break;
		case "83":
			WebViewActivity.FILE_NAME = "83.png";
			break;
		case "84":
			WebViewActivity.FILE_NAME = "84.png";
			break;
		case "85":
			WebViewActivity.FILE_NAME = "85.png";
			break;
		case "86":
			WebViewActivity.FILE_NAME = "86.png";
			break;
		case "87":
			WebViewActivity.FILE_NAME = "87.png";
			break;
		case "88":
			WebViewActivity.FILE_NAME = "88.png";
			break;
		case "89":
			WebViewActivity.FILE_NAME = "89.png";
			break;
		case "90":
			WebViewActivity.FILE_NAME = "90.png";
			break;
		case "91":
			WebViewActivity.FILE_NAME = "91.png";
			break;
		case "92":
			WebViewActivity.FILE_NAME = "92.png";
			break;
		case "93":
			WebViewActivity.FILE_NAME = "93.png";
			break;
		case "94":
			WebViewActivity.FILE_NAME = "94.png";
			break;
		case "95":
			WebViewActivity.FILE_NAME = "95.png";
			break;
		case "96":
			WebViewActivity.FILE_NAME = "96.png";
			break;
		case "97":
			WebViewActivity.FILE_NAME = "97.png";
			break;
		case "98":
			WebViewActivity.FILE_NAME = "98.png";
			break;
		case "99":
			WebViewActivity.FILE_NAME = "99.png";
			break;
		case "100":
			WebViewActivity.FILE_NAME = "100.png";
			break;
		case "101":
			WebViewActivity.FILE_NAME = "101.png";
			break;
		case "102":
			WebViewActivity.FILE_NAME = "102.png";
			break;
		case "103":
			WebViewActivity.FILE_NAME = "103.png";
			break;
		case "104":
			WebViewActivity.FILE_NAME = "104.png";
			break;
		case "105":
			WebViewActivity.FILE_NAME = "105.png";
			break;
		case "106":
			WebViewActivity.FILE_NAME = "106.png";
			break;
		case "107":
			WebViewActivity.FILE_NAME = "107.png";
			break;
		case "108":
			WebViewActivity.FILE_NAME = "108.png";
			break;
		case "109":
			WebViewActivity.FILE_NAME = "109.png";
			break;
		case "110":
			WebViewActivity.FILE_NAME = "110.png";
			break;
		case "111":
			WebViewActivity.FILE_NAME = "111.png";
			break;
		case "112":
			WebViewActivity.FILE_NAME = "112.png";
			break;
		case "113":
			WebViewActivity.FILE_NAME = "113.png";
			break;
		case "114":
			WebViewActivity.FILE_NAME = "114.png";
			break;

		}

	}

}
