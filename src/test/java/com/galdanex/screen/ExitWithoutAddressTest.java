/*
 * Leaves the farewell page with -7 instead. The half-second sleep after the end gives any late
 * platform request time to arrive before asserting none did.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitWithoutAddressTest {

	@Test
	public void rightSoftOnTheFarewellPageEndsWithoutAnAddress() throws Exception {
		Phone.start();
		Phone.show( new MainMenuScreen() );
		Phone.press( -3 , -5 , -6 , -7 );
		Phone.waitForEnd();
		Thread.sleep( 500 );
		assertFalse( Phone.MESSAGES.toString().contains( "http" ) );
	}
}
