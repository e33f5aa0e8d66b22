/*
 * Walks the main menu's exit path by its menu level: 1 after keys -3 and -5, back to 0 on -7, then
 * 2 after -5 and -6. The farewell page shows there, and its -6 ends the MIDlet with the portal
 * address requested.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitAsksThenFarewellPageLeftSoftEndsAskingForTheAddress() throws Exception {
		Phone.start();
		MainMenuScreen tmp_Menu = Phone.show( new MainMenuScreen() );
		Phone.press( -3 , -5 );
		assertEquals( 1 , Phone.getInt( tmp_Menu , "m_nMenuLevel" ) );
		Phone.press( -7 );
		assertEquals( 0 , Phone.getInt( tmp_Menu , "m_nMenuLevel" ) );
		Phone.press( -5 , -6 );
		assertEquals( 2 , Phone.getInt( tmp_Menu , "m_nMenuLevel" ) );
		// The farewell picture is recognised by its colour at pixel 5, 5.
		assertEquals( Phone.colour( "/logo/last.png" ) , Phone.pixel( Phone.paint() , 5 , 5 ) );
		Phone.press( -6 );
		Phone.waitForEnd();
		Phone.waitFor( "the platform request" , () -> Phone.MESSAGES.toString().contains( "http://portal.example/gamecms/go/jpgd" ) );
	}
}
