package com.sfox.game.bubble;

/**
 * What the game asks of the platform: a purchase by its index (0..16) and the exit confirm.
 */
public interface PayInterface {
	void sendMessage(int index);

	void exit();
}
