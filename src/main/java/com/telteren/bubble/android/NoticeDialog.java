package com.telteren.bubble.android;

import android.widget.Toast;

import com.sfox.game.bubble.PayInterface;

/**
 * The game's pay interface on Android: hands purchases and the exit confirm to its Connect, and
 * tells the player a purchase's result.
 */
public class NoticeDialog implements PayInterface {
	private final Connect connect = new Connect(this);

	public Connect getConnect() {
		return connect;
	}

	@Override
	public void sendMessage(int index) {
		connect.sendMessage(index);
	}

	@Override
	public void exit() {
		connect.exit();
	}

	public void sendSuccess() {
		show("购买成功");
	}

	public void sendFail() {
		show("购买失败");
	}

	private void show(final String text) {
		connect.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(connect.activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
