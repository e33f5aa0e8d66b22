/*
 * Tests the main menu's six-entry cursor, its music toggle, and the help and about pages opened at
 * menu level 1 and closed with -7.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.config.DeviceConfig;
import com.galdanex.tools.MusicPlayer;

import org.junit.Before;
import org.junit.Test;

public class MainMenuScreenTest {

	private MainMenuScreen m_Menu;

	@Before
	public void openMenu() throws Exception {
		Phone.start();
		m_Menu = Phone.show( new MainMenuScreen() );
	}

	private int cursor() throws Exception {
		return ( (int[]) Phone.get( m_Menu , "m_nMenuIndex" ) )[ 0 ];
	}

	private int level() throws Exception {
		return Phone.getInt( m_Menu , "m_nMenuLevel" );
	}

	@Test
	public void cursorCyclesTheSixEntriesWrappingAtBothEndsAndFirePicks() throws Exception {
		// -3 from entry 0 wraps to 5 and -4 wraps back; 54 and 52 step like -4 and -3. From 4, two
		// 54 presses reach 0, where 53 opens the map.
		Phone.press( -3 );
		assertEquals( 5 , cursor() );
		Phone.press( -4 );
		assertEquals( 0 , cursor() );
		Phone.press( 54 , 54 , 54 , 54 , 54 );
		assertEquals( 5 , cursor() );
		Phone.press( 52 );
		assertEquals( 4 , cursor() );
		Phone.press( 54 , 54 , 53 );
		Phone.waitForScreen( LevelMenuScreen.class );
	}

	@Test
	public void musicEntryFlipsSoundAndShowsTheActionItOffers() throws Exception {
		// With sound off, the music entry shows the picture offering to turn it on. After each
		// toggle the picture shows the opposite action, and the menu stays current.
		MusicPlayer.m_bSound = false;
		Phone.press( -4 );
		assertEquals( Phone.colour( "/text_music_on.png" ) , Phone.pixel( Phone.paint() , 120 , 280 ) );
		Phone.press( -5 );
		assertTrue( MusicPlayer.m_bSound );
		assertEquals( Phone.colour( "/text_music_off.png" ) , Phone.pixel( Phone.paint() , 120 , 280 ) );
		Phone.press( 53 );
		assertFalse( MusicPlayer.m_bSound );
		assertSame( m_Menu , ScreenManage.getCurrentScreen() );
	}

	@Test
	public void helpShowsTheHelpPageAndRightSoftGoesBack() throws Exception {
		Phone.press( -4 , -4 , -5 );
		assertEquals( 1 , level() );
		assertEquals( Phone.colour( "/help_bg.png" ) , Phone.pixel( Phone.paint() , 120 , 160 ) );
		// -6 does nothing on help; only -7 goes back.
		Phone.press( -6 );
		assertEquals( 1 , level() );
		Phone.press( -7 );
		assertEquals( 0 , level() );
	}

	@Test
	public void aboutWrapsItsTextToTheBoxAndRightSoftGoesBack() throws Exception {
		// Entry 3 is about. Its text is wrapped to lines no wider than 210 px, with no newline
		// left. After a paint, its top y must keep every line between 10 and 280.
		Phone.press( -3 , -3 , -3 , -5 );
		assertEquals( 1 , level() );
		String[] tmp_as = (String[]) Phone.get( m_Menu , "m_asAbout" );
		assertTrue( tmp_as.length > 5 );
		for( int i = 0 ; i < tmp_as.length ; i++ ){
			assertTrue( tmp_as[ i ] , DeviceConfig.FONT.stringWidth( tmp_as[ i ] ) <= 210 );
			assertEquals( -1 , tmp_as[ i ].indexOf( '\n' ) );
		}
		Phone.paint();
		int tmp_nTop = Phone.getInt( m_Menu , "m_nAboutY" );
		assertTrue( tmp_nTop >= 10 && tmp_nTop + tmp_as.length * DeviceConfig.FONT_HEIGHT <= 280 );
		Phone.press( -7 );
		assertEquals( 0 , level() );
	}
}
