/*
 * Starts the libGDX bubble game and makes a NoticeDialog and its Connect the game's payment
 * bridge. It also initializes the billing SDK chosen by MyApplication.OPERATOR_FLAG. A background
 * thread then runs preHandle, which records the operator in ConfigParameter and calls doSet when
 * the network is up. Last, preHandle picks ConfigParameter.SHOW_POS by comparing the current epoch
 * seconds with detTime, which doSet may have lowered.
 */
package com.telteren.bubble.android;

import android.os.Bundle;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dataeye.DCAgent;
import com.telteren.bubble.android.sdk.HttpUtils;
import com.telteren.bubble.android.sdk.NetUtil;
import com.telteren.bubble.android.sdk.PhoneUtil;
import com.sfox.game.bubble.BubbleGameMain;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLauncher extends AndroidApplication {
    /**
     * Threshold in epoch seconds used by preHandle; doSet can overwrite it before the comparison.
     */
    private long detTime = 2524582861l;
	private boolean isHuoXing = true;
    String url="http://service.example/gamecommon/config/controller";
    private int[] pos0=new int[15];
    private int[] pos1=new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock = true;
		initialize(new BubbleGameMain(), config);
		NoticeDialog dialog = new NoticeDialog();
		BubbleGameMain.setPayInterface(dialog);
		// Connect calls runOnUiThread on this activity, so it must be set before any purchase or
		// exit request.
		dialog.getConnect().activity = this;
		dialog.getConnect().init(0);
		SFoxRes.init(this);

		DCAgent.setReportMode(1);
		if(MyApplication.OPERATOR_FLAG.equals("0")) {
			GameInterface.initializeApp(this);
		}else if(MyApplication.OPERATOR_FLAG.equals("2")){
		    //电信初始化
		    Log.i("test", "电信初始话");
			EgamePay.init (this);
		}
        // doSet makes a blocking HTTP post, so preHandle runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
            	preHandle();
            }
        }).start();
	}
    private void preHandle() {
    	ConfigParameter.getInstance().setOperatorId(Integer.parseInt(PhoneUtil.getOperator(this)));
    	if(NetUtil.isConnected(this)){
    		doSet();
    	}else{
        	ConfigParameter.getInstance().setPopMysterious(false);
        	ConfigParameter.getInstance().setPopUnlimited(false);
    	}
    	// doSet must run before this check: when the server answers "false", detTime drops to
    	// 1433433600 and the current time selects pos1.
    	if(isHuoXing){
    		if(System.currentTimeMillis()/1000>detTime){
    			ConfigParameter.SHOW_POS = pos1;
    			
    		}else{
    			ConfigParameter.SHOW_POS = pos0;
    		}
    	}else{
    		ConfigParameter.SHOW_POS = pos0;
    	}
    	// Copies whichever threshold was finally used, including one lowered by doSet.
    	ConfigParameter.desTime = detTime;
    }
	private void doSet(){
		Map<String,String> map = new HashMap<String,String>();
		map.put("key", "isShowBuyButton");
		map.put("channelid", null);
		map.put("appid", "102");
		String params = genJson(map, "getConfig").toString();
		Log.i("test", params);
		try {
			String result = HttpUtils.doPost(url, params);
			
			JSONObject object = new JSONObject(result);
			// Expects a reply shaped like {"getConfigResponse":{"value":...}}; a missing key
			// throws and lands in the catch below.
			String flag =object.getJSONObject("getConfigResponse").getString("value");
			Log.i("test", "value="+flag);
			// Only the exact string "false" changes state; any other value leaves detTime and both
			// pop switches as they were.
			if(flag.equals("false")){
				detTime=1433433600;
		    	ConfigParameter.getInstance().setPopMysterious(true);
		    	ConfigParameter.getInstance().setPopUnlimited(true);
			}
		} catch (Exception e) {
        	Log.i("test", "set exception");
			e.printStackTrace();
        	ConfigParameter.getInstance().setPopMysterious(false);
        	ConfigParameter.getInstance().setPopUnlimited(false);
		}	
	}
	/**
	 * Nests every map entry in one object under objectName, e.g.
	 * {"getConfig":{"key":"isShowBuyButton","appid":"102"}}; on JSONException whatever was built
	 * so far is returned.
	 */
	public static JSONObject genJson(Map<String,String> map,String objectName) {
		JSONObject mBj = new JSONObject();
		JSONObject postValues = new JSONObject();
		try {
			for(String key:map.keySet()){
				postValues.put(key, map.get(key));
			}
			mBj.put(objectName, postValues);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBj;
	}
	@Override
	protected void onPause() {
		super.onPause();
		DCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DCAgent.onResume(this);
	}
}
