package com.sfox.game.bubble;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;

/**
 * The game's entry point on the libGDX side. The game's art and rules are not part of this
 * project: it clears the screen and hands the Back key to the platform's exit confirm.
 */
public class BubbleGameMain extends ApplicationAdapter {
	public static PayInterface payInterface;

	public static void setPayInterface(PayInterface pay) {
		payInterface = pay;
	}

	@Override
	public void create() {
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode != Keys.BACK) return false;
				payInterface.exit();
				return true;
			}
		});
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.2f, 0.5f, 0.8f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
