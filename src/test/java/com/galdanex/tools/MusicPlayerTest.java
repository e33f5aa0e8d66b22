/*
 * With sound off, playMusic leaves the sound name empty and checkMusicState answers 999. With
 * sound on, it records the name and a state other than 999, until stopMusic clears both.
 */
package com.galdanex.tools;

import static org.junit.Assert.*;

import com.galdanex.screen.Phone;

import org.junit.Test;

public class MusicPlayerTest {

	@Test
	public void withSoundOffNothingPlaysWithSoundOnThePlayerIsMadeAndStopped() throws Exception {
		Phone.start();
		MusicPlayer.m_bSound = false;
		MusicPlayer.playMusic( "/hit.mp3" , 1 );
		assertEquals( 999 , MusicPlayer.checkMusicState() );
		assertEquals( "" , MusicPlayer.m_sSoundName );

		MusicPlayer.m_bSound = true;
		MusicPlayer.playMusic( "/hit.mp3" , 1 );
		assertEquals( "/hit.mp3" , MusicPlayer.m_sSoundName );
		assertNotEquals( 999 , MusicPlayer.checkMusicState() );
		MusicPlayer.stopMusic();
		assertEquals( 999 , MusicPlayer.checkMusicState() );
		assertEquals( "" , MusicPlayer.m_sSoundName );
	}
}
