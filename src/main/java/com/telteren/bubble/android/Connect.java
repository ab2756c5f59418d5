/*
 * Sends an in-game purchase, chosen by index, to the billing SDK selected by
 * MyApplication.OPERATOR_FLAG. The outcome goes back to the NoticeDialog through sendSuccess or
 * sendFail. sendMessage moves to the UI thread, checks the network and SIM, then calls doJDPay,
 * doLTPay or doDXPay, each of which reads that operator's billing code from ConfigParameter. Every
 * success is also recorded as revenue through postData. exitGame asks for confirmation and then
 * shuts the game down on the libGDX thread.
 */
package com.telteren.bubble.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.badlogic.gdx.Gdx;
import com.dataeye.DCVirtualCurrency;
import com.telteren.bubble.android.sdk.NetUtil;
import com.telteren.bubble.android.sdk.PhoneUtil;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Connect{
	private NoticeDialog dialog;
	/**
	 * Set by AndroidLauncher after construction; every UI call here goes through it.
	 */
	public Activity activity;
	/**
	 * Points at the most recently constructed instance.
	 */
	public static Connect me;
    public final String[] BUY_NAME = new String[]{
		"购买畅玩礼包", "购买彩虹", "购买钢球",
		"回复体力", 
		"购买金币", "立即复活", "购买神秘宝箱",
		"特惠礼包", "通关礼包", "辅助线礼包",
		"获得炸弹", "幸运抽奖",
    	"彩虹球出现几率的第三级强化",
    	"横向闪电出现几率的第三级强化",
    	"集气电球威力的第三级强化",
    	"金币球面值的第三次强化",
    	"彩虹球推动距离的第三次强化",};
         public final AllCallBack allCallBack = new AllCallBack() {
        	 
             @Override
             public void onInit(boolean success) {
                 // 这里是初始化完成后的回调方法
             				 }
 
             @Override
 			public void onPay(boolean success) {
                 // 支付操作完成后的回调方法
            	if (debug) Gdx.app.log("Connect", "AllBackBall  status " + success);
 				// debug is assigned after this object is created, but onPay reads it only when
 				// called, by which time it is true.
 				if (success) dialog.sendSuccess(); else dialog.sendFail();
 			}
 			
         };
		private boolean debug = true;
	public void init(long t){}
	public Connect(NoticeDialog n) {
		dialog = n;
		me = this;
	}
	/**
	 * index selects an entry in ConfigParameter's parallel purchase arrays, so it must lie between
	 * 0 and 16.
	 */
	public void sendMessage(final int index){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An empty IMSI counts as no usable SIM, so the purchase fails at once without
				// calling any SDK.
				if(!NetUtil.isConnected(activity)||PhoneUtil.getImsi(activity).equals("")){
					Toast.makeText(activity, "请检查网络连接或卡状态", Toast.LENGTH_SHORT).show();
					dialog.sendFail();
					return;
				}
				Log.i("test", ConfigParameter.getInstance().BUY_NAME[index]);
				// For any flag other than "0", "1" or "2", no branch runs and the dialog gets
				// neither callback.
				if(MyApplication.OPERATOR_FLAG.equals("0")) {
					doJDPay(index);
				} else if(MyApplication.OPERATOR_FLAG.equals("1")) {
					doLTPay(index);
				} else if(MyApplication.OPERATOR_FLAG.equals("2")){
					doDXPay(index);
				}
			}
		});
	}
	private void doDXPay(final int index){
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", ConfigParameter.getInstance().BUY_COST_ALISAS[index]);
        EgamePay.pay(activity, payParams , new EgamePayListener() {
            // Revenue is reported before the dialog is told of the success.
            public void paySuccess(Map params) {
            	postData(index);
				dialog.sendSuccess();
				Log.i("MainActivity", "[payFinished]");
            }
            public void payFailed(Map params,int errorInt) {
            	Log.i("MainActivity", "支付失败：错误代码：" + errorInt);
            	dialog.sendFail();
            }
            public void payCancel(Map params) {
            	dialog.sendFail();
            	Log.i("MainActivity", "[payCancel]");
            }
        });
        
	}
	private void doLTPay(final int index){
		Utils.getInstances().pay(activity,
				ConfigParameter.getInstance().LT_BUY_COST_POINT[index],
				new Utils.UnipayPayResultListener() {

					@Override
					public void PayResult(String paycode, int flag, int cpparam,
							String signmsg) {
						// flag: 1成功 2失败 3取消
						switch(flag){
						case 1:
							Log.i("test", "pay success");
							postData(index);
							dialog.sendSuccess();
							break;
						case 2:
							Log.i("test", "pay fail;paycode="+paycode+",error:"+signmsg);
							dialog.sendFail();
							break;
						case 3:
							// A flag other than 1, 2 or 3 matches no case, so the dialog is not
							// notified.
							Log.i("test", "pay cancel");
							dialog.sendFail();
							break;
						}

					}
				});
	}
	
	private void doJDPay(final int index){
		GameInterface.doBilling(activity, true, true, ConfigParameter
				.getInstance().JD_BUY_COST_POINT[index], null,
				new GameInterface.IPayCallback() {
			
			@Override
			public void onResult(int resultCode, String billingId, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1: // 计费成功
					result = "购买道具：[" + billingId + "] 成功！";
					postData(index);
					dialog.sendSuccess();
					break;
				case 2: // 计费失败
					result = "购买道具：[" + billingId + "] 失败！";
					dialog.sendFail();
					break;
				// Every result code other than 1 and 2 lands here and counts as a failure for the
				// dialog.
				default: // 取消
					result = "购买道具：[" + billingId + "] 取消！";
					dialog.sendFail();
					break;
				}

				Log.i("test", result);

			}
		});
	}
	private void postData(int index){
		// The order id is a random UUID without its hyphens. The price always comes from
		// JD_PAY_PRICE, also on the LT and DX paths; LT_PAY_PRICE holds the same amounts, e.g.
		// index 9 reports 0.1.
		DCVirtualCurrency.paymentSuccess(UUID.randomUUID().toString().replace("-", ""), null,
				Double.parseDouble(ConfigParameter.getInstance().JD_PAY_PRICE[index]), 
				"CNY", "短信支付");
	}
	public void exitGame(){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("确定要退出游戏吗?");
				builder.setTitle(SFoxRes.getString(SFoxRes.getIdentifier("app_name", "string")));
				builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Gdx.app.exit is posted to the libGDX render thread rather than called
						// from this UI-thread click handler.
						Gdx.app.postRunnable(new Runnable() {
							
							@Override
							public void run() {
								Gdx.app.debug("Connect", "exit");
								Gdx.app.exit();
							}
						});
					}
				});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.create().show();
				
			}
		});
		
	}
	public void exit() {
		exitGame();
	}
	
}
