/*
 * Entry 4 of the main menu ends the MIDlet, and the platform request for the portal address is
 * then awaited in Phone.MESSAGES.
 */
package com.galdanex.screen;

import org.junit.Test;

public class MoreGamesTest {

	@Test
	public void moreGamesEndsTheMidletAskingForThePortal() throws Exception {
		Phone.start();
		Phone.show( new MainMenuScreen() );
		Phone.press( -4 , -4 , -4 , -4 , -5 );
		Phone.waitForEnd();
		Phone.waitFor( "the platform request" , () -> Phone.MESSAGES.toString().contains( "http://portal.example/gamecms/go/jpgd" ) );
	}
}
