/*
 * Checks the host pausing the game. A recording proxy is put into MusicPlayer's player field.
 * pauseApp must stop it and switch to InterruptScreen, and the frame loop must stand still while
 * paused. After startApp only -6 returns to the menu that was showing.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.midlet.MainMidlet;
import com.galdanex.tools.MusicPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class InterruptScreenTest {

	@Test
	public void hostPausePausesMusicAndShowsInterruptLeftSoftReturnsAfterResume() throws Exception {
		Phone.start();
		MainMenuScreen tmp_Menu = Phone.show( new MainMenuScreen() );
		// a player that records what the game asks of it
		List<String> tmp_asCalls = new Vector<String>();
		Player tmp_Player = (Player) Proxy.newProxyInstance( Player.class.getClassLoader() , new Class[]{ Player.class } ,
				( proxy , method , args ) -> {
					tmp_asCalls.add( method.getName() );
					// Int-returning calls answer STARTED so the game takes the player as playing;
					// other calls return null.
					return method.getReturnType() == int.class ? Integer.valueOf( Player.STARTED ) : null;
				} );
		Field tmp_f = MusicPlayer.class.getDeclaredField( "m_Player" );
		tmp_f.setAccessible( true );
		tmp_f.set( null , tmp_Player );
		MusicPlayer.m_bSound = true;

		MIDletAccess tmp_Host = MIDletBridge.getMIDletAccess( MainMidlet.m_MainMidlet );
		tmp_Host.pauseApp();
		assertTrue( tmp_asCalls.contains( "stop" ) );
		assertTrue( ScreenManage.getCurrentScreen() instanceof InterruptScreen );
		// The first sleep lets a frame already under way finish; the count must then stay
		// unchanged over the next 300 ms.
		Thread.sleep( 150 );
		int tmp_nFrame = ScreenManage.getFrameCount();
		Thread.sleep( 300 );
		assertEquals( tmp_nFrame , ScreenManage.getFrameCount() );

		tmp_Host.startApp();
		// Neither -5 nor -7 leaves the interrupt screen.
		Phone.press( -5 , -7 );
		assertTrue( ScreenManage.getCurrentScreen() instanceof InterruptScreen );
		Phone.press( -6 );
		assertSame( tmp_Menu , ScreenManage.getCurrentScreen() );
	}
}
