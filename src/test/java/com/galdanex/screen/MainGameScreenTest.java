/*
 * Tests the throwing screen through reflection on its fields. It covers the aim swinging between
 * bounds, a throw rising to its top point then drifting with the wind, and the rim pulling rubbish
 * in or pushing it away. It also covers the hit streak and its saved record, each level's streak
 * goal, and the in-game menu. Status 0 is aiming, 1 the rise, 2 the drift, and 3 follows a miss
 * and is where the goal is checked.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.tools.MusicPlayer;
import com.galdanex.tools.RMSDB;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MainGameScreenTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	private static int get( MainGameScreen game , String name ) throws Exception {
		return Phone.getInt( game , name );
	}

	/** Holds the aim at the given angle (90 is straight up) and calms the wind. */
	private static void aim( MainGameScreen game , int angle ) throws Exception {
		// Zero angle speed stops the swing so the throw leaves at exactly this angle. The wind
		// text is emptied so its refill can be seen later.
		Phone.set( game , "m_nAngleSpeed" , 0 );
		Phone.set( game , "m_nAngle" , angle );
		Phone.set( game , "m_nWindVelocity" , 0 );
		Phone.set( game , "m_sWindVelocity" , "" );
	}

	@Test
	public void aimSwingsAHitGrowsTheStreakAndIsSavedAMissResetsIt() throws Exception {
		// Sound on so the hit sound's name reaches MusicPlayer.m_sSoundName.
		MusicPlayer.m_bSound = true;
		MainGameScreen tmp_Game = Phone.show( new MainGameScreen( 0 , 0 , 0 ) );
		int tmp_nAngle = get( tmp_Game , "m_nAngle" );
		Phone.nextFrame();
		assertNotEquals( tmp_nAngle , get( tmp_Game , "m_nAngle" ) );

		aim( tmp_Game , 90 );
		Phone.press( -5 );
		Phone.waitFor( "the hit" , () -> get( tmp_Game , "m_nContinuous" ) == 1 );
		assertTrue( (Boolean) Phone.get( tmp_Game , "m_bEnter" ) );
		Phone.waitFor( "the hit sound" , () -> "/hit.mp3".equals( MusicPlayer.m_sSoundName ) );
		// The streak of 1 is saved as element 0 of record 1 in LY_EPHero_Continuous.
		assertEquals( 1 , RMSDB.getIntsRecord( "LY_EPHero_Continuous" , 1 )[ 0 ] );
		Phone.waitFor( "the next throw" , () -> tmp_Game.m_nStatus == 0 );
		// Back at aiming after a hit, a new wind has been drawn, so its text is no longer empty.
		assertNotEquals( "" , Phone.get( tmp_Game , "m_sWindVelocity" ) );

		// An aim of 130 misses. The streak drops to 0, but the saved value is not lowered.
		aim( tmp_Game , 130 );
		Phone.press( 53 );
		Phone.waitFor( "the miss" , () -> tmp_Game.m_nStatus == 3 );
		assertEquals( 0 , get( tmp_Game , "m_nContinuous" ) );
		assertEquals( 1 , RMSDB.getIntsRecord( "LY_EPHero_Continuous" , 1 )[ 0 ] );
	}

	@Test
	public void throwRisesToItsTopPointThenDriftsWithTheWind() throws Exception {
		// Not shown; logic is called directly, so each call is exactly one step.
		MainGameScreen tmp_Game = new MainGameScreen( 1 , 0 , 0 );
		aim( tmp_Game , 100 );
		Phone.set( tmp_Game , "m_nWindVelocity" , 3 );
		tmp_Game.input( -5 );
		// input fixes the top point at once; aiming at 100 puts it left of x 120.
		int tmp_nVertexX = get( tmp_Game , "m_nVertexX" );
		assertTrue( tmp_nVertexX < 120 );
		int tmp_nY = get( tmp_Game , "m_nFlyY" );
		// Screen y grows downward, so y never increases while rising. The rise ends at status 2
		// exactly on the top point, with x unchanged.
		while( tmp_Game.m_nStatus == 1 ){
			tmp_Game.logic();
			assertTrue( get( tmp_Game , "m_nFlyY" ) <= tmp_nY );
			tmp_nY = get( tmp_Game , "m_nFlyY" );
		}
		assertEquals( 2 , tmp_Game.m_nStatus );
		assertEquals( get( tmp_Game , "m_nVertexY" ) , tmp_nY );
		assertEquals( tmp_nVertexX , get( tmp_Game , "m_nFlyX" ) );
		// One drift step moves x by the wind speed 3 and starts the fall, y growing again.
		tmp_Game.logic();
		assertEquals( tmp_nVertexX + 3 , get( tmp_Game , "m_nFlyX" ) );
		assertTrue( get( tmp_Game , "m_nFlyY" ) > tmp_nY );
	}

	@Test
	public void aimBouncesBetweenItsBounds() throws Exception {
		MainGameScreen tmp_Game = new MainGameScreen( 0 , 0 , 0 );
		int tmp_nMin = 999 , tmp_nMax = -999;
		for( int i = 0 ; i < 100 ; i++ ){
			tmp_Game.logic();
			int tmp_nAngle = get( tmp_Game , "m_nAngle" );
			tmp_nMin = Math.min( tmp_nMin , tmp_nAngle );
			tmp_nMax = Math.max( tmp_nMax , tmp_nAngle );
		}
		// The extremes reached may stop up to 3 short of 50 and 130, as the angle moves in steps.
		assertTrue( tmp_nMin >= 50 && tmp_nMin <= 53 );
		assertTrue( tmp_nMax <= 130 && tmp_nMax >= 127 );
	}

	/** Where the rubbish ends after the rim check at x, and whether it went in. */
	private static boolean rim( MainGameScreen game , int x ) throws Exception {
		// m_bBinUp marks the rubbish at the rim; logicToAshbin must clear it whichever way the
		// check goes.
		Phone.set( game , "m_bBinUp" , true );
		Phone.set( game , "m_nFlyX" , x );
		Phone.call( game , "logicToAshbin" );
		assertFalse( (Boolean) Phone.get( game , "m_bBinUp" ) );
		return (Boolean) Phone.get( game , "m_bEnter" );
	}

	@Test
	public void binEdgesPullRubbishInsideOrPushItAway() throws Exception {
		MainGameScreen tmp_Game = new MainGameScreen( 0 , 0 , 0 );
		Image tmp_imgRubbish = ( (Image[][][]) Phone.get( tmp_Game , "m_aImgRubbishs" ) )[ 0 ][ 1 ][ 0 ];
		Phone.set( tmp_Game , "m_imgRubbish" , tmp_imgRubbish );
		int tmp_nHalf = ( (Image) Phone.get( tmp_Game , "m_imgAshbin" ) ).getWidth() >> 1;
		int tmp_nW = tmp_imgRubbish.getWidth();
		// The bin is centred at x 120, so its rim runs from 120 minus half its width to 120 plus
		// half.
		int tmp_nLeft = 120 - tmp_nHalf , tmp_nRight = 120 + tmp_nHalf;
		Phone.set( tmp_Game , "m_nVertexX" , 100 );
		Phone.set( tmp_Game , "m_nWindVelocity" , 5 );

		// At either rim the rubbish is pulled inward by its own width, and at the centre it stays
		// put; all three count as in.
		assertTrue( rim( tmp_Game , tmp_nLeft ) );
		assertEquals( tmp_nLeft + tmp_nW , get( tmp_Game , "m_nFlyX" ) );
		assertTrue( (Boolean) Phone.get( tmp_Game , "m_bSuccess" ) );
		assertTrue( rim( tmp_Game , tmp_nRight ) );
		assertEquals( tmp_nRight - tmp_nW , get( tmp_Game , "m_nFlyX" ) );
		assertTrue( rim( tmp_Game , 120 ) );
		assertEquals( 120 , get( tmp_Game , "m_nFlyX" ) );

		// Just outside the left rim the throw misses and the wind of 5 turns to -5. Half a picture
		// further out also misses, and the wind stays -5, so a second bounce does not flip it
		// back.
		assertFalse( rim( tmp_Game , tmp_nLeft - 1 ) );
		assertFalse( (Boolean) Phone.get( tmp_Game , "m_bSuccess" ) );
		assertEquals( -5 , get( tmp_Game , "m_nWindVelocity" ) );
		assertFalse( rim( tmp_Game , tmp_nLeft - ( tmp_nW >> 1 ) ) );
		assertEquals( -5 , get( tmp_Game , "m_nWindVelocity" ) );
		assertFalse( rim( tmp_Game , tmp_nRight + 1 ) );
		assertEquals( tmp_nRight + 1 , get( tmp_Game , "m_nFlyX" ) );
	}

	@Test
	public void eachLevelIsClearedByItsStreakGoal() throws Exception {
		// Streak goals per level; difficulty i >> 1 matches the map's.
		int[] tmp_anGoal = { 7 , 7 , 5 , 5 , 3 , 3 };
		for( int i = 0 ; i < 6 ; i++ ){
			MainGameScreen tmp_Game = new MainGameScreen( i , i >> 1 , 0 );
			StandardScreen tmp_Before = ScreenManage.getCurrentScreen();
			// One short of the goal, logic at status 3 keeps the current screen; at the goal it
			// opens ResultScreen for level i + 1.
			Phone.set( tmp_Game , "m_nContinuous" , tmp_anGoal[ i ] - 1 );
			tmp_Game.setStatus( 3 );
			tmp_Game.logic();
			assertSame( tmp_Before , ScreenManage.getCurrentScreen() );
			Phone.set( tmp_Game , "m_nContinuous" , tmp_anGoal[ i ] );
			tmp_Game.logic();
			StandardScreen tmp_Result = ScreenManage.getCurrentScreen();
			assertTrue( tmp_Result instanceof ResultScreen );
			assertEquals( i + 1 , Phone.getInt( tmp_Result , "m_nLevelIndex" ) );
		}
	}

	@Test
	public void menuContinuesShowsHelpFlipsMusicAndGoesBackToTheMainMenu() throws Exception {
		MainGameScreen tmp_Game = Phone.show( new MainGameScreen( 0 , 0 , 0 ) );
		int[] tmp_anCursor = (int[]) Phone.get( tmp_Game , "m_nMenuIndex" );
		// -7 opens the menu. -1 from entry 0 wraps to entry 3 and 56 wraps back, and -5 on entry 0
		// continues the game.
		Phone.press( -7 );
		assertTrue( (Boolean) Phone.get( tmp_Game , "m_bIsMenu" ) );
		assertEquals( Phone.colour( "/menu.png" ) , Phone.pixel( Phone.paint() , 45 , 100 ) );
		Phone.press( -1 );
		assertEquals( 3 , tmp_anCursor[ 0 ] );
		Phone.press( 56 );
		assertEquals( 0 , tmp_anCursor[ 0 ] );
		Phone.press( -5 );
		assertFalse( (Boolean) Phone.get( tmp_Game , "m_bIsMenu" ) );

		// Entry 1 opens help at menu level 1, which -7 closes.
		Phone.press( -7 , -2 , -5 );
		assertEquals( 1 , get( tmp_Game , "m_nMenuLevel" ) );
		assertEquals( Phone.colour( "/help_bg.png" ) , Phone.pixel( Phone.paint() , 120 , 160 ) );
		Phone.press( -7 );
		assertEquals( 0 , get( tmp_Game , "m_nMenuLevel" ) );

		boolean tmp_bSound = MusicPlayer.m_bSound;
		Phone.press( -2 , -5 );
		assertEquals( !tmp_bSound , MusicPlayer.m_bSound );

		// Entry 3 opens a second page. There -2 and -5 return to level 0 with that page's cursor
		// back at 0, and -5 twice then leaves for the main menu.
		Phone.press( 56 , 53 );
		assertEquals( 1 , get( tmp_Game , "m_nMenuLevel" ) );
		assertEquals( Phone.colour( "/menu2.png" ) , Phone.pixel( Phone.paint() , 45 , 125 ) );
		Phone.press( -2 , -5 );
		assertEquals( 0 , get( tmp_Game , "m_nMenuLevel" ) );
		assertEquals( 0 , tmp_anCursor[ 1 ] );
		Phone.press( -5 , -5 );
		Phone.waitForScreen( MainMenuScreen.class );
	}
}
