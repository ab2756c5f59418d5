/*
 * Stand-in for China Telecom's billing SDK (not served by any registry): the purchase result
 * listener that EgamePay answers.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorCode);

	void payCancel(Map params);
}
