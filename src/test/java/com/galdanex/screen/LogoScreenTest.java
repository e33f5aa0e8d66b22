/*
 * Drives the logo screen on the emulated phone: it starts at status 0, reaches status 1 to ask
 * about sound, and a soft key answers, setting MusicPlayer's sound flag and status 2 before the
 * main menu follows.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.tools.MusicPlayer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Name order matters: the phone starts only once per JVM, so only the first test sees the logo
 * shown at startup.
 */
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class LogoScreenTest {

	@Test
	public void a_startShowsTheLogoAndLeftSoftTurnsSoundOn() throws Exception {
		Phone.start();
		LogoScreen tmp_Logo = Phone.waitForScreen( LogoScreen.class );
		assertEquals( 0 , tmp_Logo.m_nStatus );
		Phone.waitFor( "the sound question" , () -> tmp_Logo.m_nStatus == 1 );
		Phone.press( -6 );
		assertTrue( MusicPlayer.m_bSound );
		assertEquals( "/logo/sound.mp3" , MusicPlayer.m_sSoundName );
		assertEquals( 2 , tmp_Logo.m_nStatus );
		Phone.waitForScreen( MainMenuScreen.class );
	}

	@Test
	public void b_rightSoftTurnsSoundOffAndTheAnimationStillLeadsToTheMenu() throws Exception {
		Phone.start();
		// Places a fresh logo screen, since start returns at once after the first test.
		LogoScreen tmp_Logo = Phone.show( new LogoScreen() );
		Phone.waitFor( "the sound question" , () -> tmp_Logo.m_nStatus == 1 );
		Phone.press( -7 );
		assertFalse( MusicPlayer.m_bSound );
		assertEquals( 2 , tmp_Logo.m_nStatus );
		Phone.waitForScreen( MainMenuScreen.class );
	}
}
