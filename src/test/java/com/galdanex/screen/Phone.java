package com.galdanex.screen;

import com.galdanex.midlet.MainMidlet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Test helper: the phone. Starts the MIDlet in MicroEmulator in this JVM (once), presses keys
 * through ScreenManage's key handlers and waits for states of the running game.
 */
public class Phone {

	private static boolean m_bStarted = false;

	/** What the phone was asked to tell the player, platform requests among it. */
	public static final List<String> MESSAGES = new Vector<String>();

	public static void start() throws Exception {
		start( 320 );
	}

	/** Starts the phone with a 240 px wide screen of the given height. */
	public static synchronized void start( int height ) throws Exception {
		if( m_bStarted ){
			return;
		}
		System.setProperty( "java.awt.headless" , "true" );
		Message.addListener( ( level , title , text , e ) -> MESSAGES.add( text ) );
		Headless.main( new String[]{ "--rms" , "memory" , "--appclassloader" , "system" ,
				"--resizableDevice" , "240" , String.valueOf( height ) , "com.galdanex.midlet.MainMidlet" } );
		waitFor( "the MIDlet to start" , () -> MainMidlet.m_MainMidlet != null && ScreenManage.getCurrentScreen() != null );
		m_bStarted = true;
	}

	public static void waitFor( String what , Callable<Boolean> condition ) throws Exception {
		long tmp_lEnd = System.currentTimeMillis() + 15000;
		while( !condition.call() ){
			if( System.currentTimeMillis() > tmp_lEnd ){
				throw new AssertionError( "timed out waiting for " + what );
			}
			Thread.sleep( 10 );
		}
	}

	/** Waits for the MIDlet to end, the phone back at its launcher. */
	public static void waitForEnd() throws Exception {
		waitFor( "the MIDlet to end" , () -> MIDletBridge.getCurrentMIDlet() != MainMidlet.m_MainMidlet );
	}

	/** Waits for the current screen to be of the given class and returns it. */
	public static <T> T waitForScreen( Class<T> screen ) throws Exception {
		waitFor( screen.getSimpleName() , () -> screen.isInstance( ScreenManage.getCurrentScreen() ) );
		return screen.cast( ScreenManage.getCurrentScreen() );
	}

	/** Waits for the next frame to end, so the frame loop is sleeping. */
	public static void nextFrame() throws Exception {
		int tmp_nFrame = ScreenManage.getFrameCount();
		waitFor( "a frame" , () -> ScreenManage.getFrameCount() != tmp_nFrame );
	}

	/** Presses and releases each key as a player does, each handled by the frame loop before the next. */
	public static void press( int... keys ) throws Exception {
		for( int i = 0 ; i < keys.length ; i++ ){
			nextFrame();
			ScreenManage tmp_Canvas = (ScreenManage) MainMidlet.m_MainMidlet.getDisplayable();
			tmp_Canvas.keyPressed( keys[ i ] );
			tmp_Canvas.keyReleased( keys[ i ] );
			nextFrame();
		}
	}

	/** Places a screen as the current one and waits until the frame loop has run it. */
	public static <T extends StandardScreen> T show( T screen ) throws Exception {
		ScreenManage.setCurrentScreen( screen );
		nextFrame();
		return screen;
	}

	/** Paints the current screen as ScreenManage does, onto a 240x320 image. */
	public static Image paint() {
		Image tmp_img = Image.createImage( 240 , 320 );
		Graphics tmp_g = tmp_img.getGraphics();
		( (ScreenManage) MainMidlet.m_MainMidlet.getDisplayable() ).paint( tmp_g );
		return tmp_img;
	}

	public static int pixel( Image img , int x , int y ) {
		int[] tmp_an = new int[ 1 ];
		img.getRGB( tmp_an , 0 , 1 , x , y , 1 , 1 );
		return tmp_an[ 0 ] & 0xFFFFFF;
	}

	/** The colour of a placeholder picture, to tell which one a screen shows. */
	public static int colour( String name ) throws Exception {
		return pixel( Image.createImage( name ) , 0 , 0 );
	}

	private static Field field( Object o , String name ) throws Exception {
		for( Class c = o.getClass() ; c != null ; c = c.getSuperclass() ){
			try{
				Field tmp_f = c.getDeclaredField( name );
				tmp_f.setAccessible( true );
				return tmp_f;
			}catch( NoSuchFieldException e ){
			}
		}
		throw new NoSuchFieldException( name );
	}

	public static Object get( Object o , String name ) throws Exception {
		return field( o , name ).get( o );
	}

	public static int getInt( Object o , String name ) throws Exception {
		return field( o , name ).getInt( o );
	}

	public static void set( Object o , String name , Object value ) throws Exception {
		field( o , name ).set( o , value );
	}

	public static Object call( Object o , String name ) throws Exception {
		Method tmp_m = o.getClass().getDeclaredMethod( name );
		tmp_m.setAccessible( true );
		return tmp_m.invoke( o );
	}
}
