/*
 * Checks the switch flag's bit arithmetic: a new operator replaces the old operator bits, and each
 * pop switch sets or clears a single bit however often it is set.
 */
package com.telteren.bubble.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The switch flag: operator in bits 5-7, the pop switches in bits 8 and 9. */
public class ConfigParameterTest {
	@Test
	public void operatorBitsAreReplacedNotAdded() {
		ConfigParameter config = new ConfigParameter();
		config.setOperatorId(2);
		// Operator 2 placed in bits 5-7 gives 64; setting 1 next gives 32, not 96.
		assertEquals(64, config.getSwitchFlag());
		config.setOperatorId(1);
		assertEquals(32, config.getSwitchFlag());
	}

	@Test
	public void popSwitchSetTwiceThenOffCarriesNoBit() {
		ConfigParameter config = new ConfigParameter();
		config.setOperatorId(2);
		config.setPopMysterious(true);
		config.setPopMysterious(true);
		assertEquals(64 + 256, config.getSwitchFlag());
		config.setPopUnlimited(true);
		config.setPopUnlimited(true);
		config.setPopMysterious(false);
		assertEquals(64 + 512, config.getSwitchFlag());
		config.setPopUnlimited(false);
		assertEquals(64, config.getSwitchFlag());
	}
}
