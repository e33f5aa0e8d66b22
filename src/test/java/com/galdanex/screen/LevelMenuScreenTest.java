/*
 * Tests the level map and level introduction, with the unlocked level kept in record 1 of the
 * LY_EPHero_Level store. The map's cursor cannot pass that level. Each level opens its
 * introduction at a difficulty of its index halved, and the introduction starts MainGameScreen
 * with that level and difficulty.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.tools.RMSDB;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class LevelMenuScreenTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	private static int cursor( LevelMenuScreen map ) throws Exception {
		// The map cursor is element 0 of its m_nMenuIndex array.
		return ( (int[]) Phone.get( map , "m_nMenuIndex" ) )[ 0 ];
	}

	/**
	 * Creates the store with the level as its first record when it is missing, then writes record
	 * 1 either way.
	 */
	private static void unlock( int level ) {
		if( !RMSDB.existRecordStore( "LY_EPHero_Level" ) ){
			RMSDB.newRecordStore( "LY_EPHero_Level" );
			RMSDB.newRecord( "LY_EPHero_Level" , level );
		}
		RMSDB.updateRecord( "LY_EPHero_Level" , 1 , level );
	}

	@Test
	public void firstRunMapHasLevelZeroOnlyAndOpensItsIntroduction() throws Exception {
		// Deleting the store gives a first run; opening the map must create it holding level 0.
		RMSDB.deleteRecordStore( "LY_EPHero_Level" );
		Phone.show( new MainMenuScreen() );
		Phone.press( -5 );
		LevelMenuScreen tmp_Map = Phone.waitForScreen( LevelMenuScreen.class );
		assertEquals( 0 , RMSDB.getIntegerRecord( "LY_EPHero_Level" , 1 ) );
		// With only level 0 unlocked, -2 and 56 leave the cursor at 0.
		Phone.press( -2 , 56 );
		assertEquals( 0 , cursor( tmp_Map ) );
		Phone.press( -7 );
		Phone.waitForScreen( MainMenuScreen.class );
		Phone.press( -5 );
		Phone.waitForScreen( LevelMenuScreen.class );
		Phone.press( -5 );
		LevelIntroduction tmp_Intro = Phone.waitForScreen( LevelIntroduction.class );
		assertEquals( 0 , Phone.getInt( tmp_Intro , "LevelIndex" ) );
		assertEquals( 0 , Phone.getInt( tmp_Intro , "Difficult" ) );
	}

	@Test
	public void cursorStaysWithinTheUnlockedLevels() throws Exception {
		unlock( 3 );
		LevelMenuScreen tmp_Map = Phone.show( new LevelMenuScreen() );
		Phone.press( -1 );
		assertEquals( 0 , cursor( tmp_Map ) );
		// With level 3 unlocked, four down presses stop at 3, and 50 moves back to 2.
		Phone.press( -2 , 56 , -2 , 56 );
		assertEquals( 3 , cursor( tmp_Map ) );
		Phone.press( 50 );
		assertEquals( 2 , cursor( tmp_Map ) );
	}

	@Test
	public void eachLevelOpensWithItsDifficulty() throws Exception {
		unlock( 5 );
		// Difficulty is the level index halved, so levels 4 and 5 give 2; the keys vary to check
		// that -6, -5 and 53 each open the level.
		int[] tmp_anDifficulty = { 0 , 0 , 1 , 1 , 2 , 2 };
		int[] tmp_anKey = { -6 , -5 , 53 , -6 , -5 , 53 };
		for( int i = 0 ; i < 6 ; i++ ){
			LevelMenuScreen tmp_Map = new LevelMenuScreen();
			( (int[]) Phone.get( tmp_Map , "m_nMenuIndex" ) )[ 0 ] = i;
			// input is called on a map that was never shown, and the introduction it opens is
			// ScreenManage's current screen at once.
			tmp_Map.input( tmp_anKey[ i ] );
			StandardScreen tmp_Intro = ScreenManage.getCurrentScreen();
			assertTrue( tmp_Intro instanceof LevelIntroduction );
			assertEquals( i , Phone.getInt( tmp_Intro , "LevelIndex" ) );
			assertEquals( tmp_anDifficulty[ i ] , Phone.getInt( tmp_Intro , "Difficult" ) );
		}
	}

	@Test
	public void introductionShowsTheGoalAndLeftSoftStartsTheGame() throws Exception {
		Phone.show( new LevelIntroduction( 2 , 1 , 0 ) );
		Image tmp_img = Phone.paint();
		int tmp_nBG = Phone.colour( "/help_bg.png" );
		boolean tmp_bText = false;
		// Scans row 250 across the 240 px width for any pixel unlike the help background, which
		// shows the goal text was drawn.
		for( int x = 0 ; x < 240 ; x++ ){
			tmp_bText |= Phone.pixel( tmp_img , x , 250 ) != tmp_nBG;
		}
		assertTrue( tmp_bText );
		// -5 does not start the game from the introduction.
		Phone.press( -5 );
		assertTrue( ScreenManage.getCurrentScreen() instanceof LevelIntroduction );
		Phone.press( -6 );
		MainGameScreen tmp_Game = Phone.waitForScreen( MainGameScreen.class );
		assertEquals( 2 , Phone.getInt( tmp_Game , "m_nLevelIndex" ) );
		assertEquals( 1 , Phone.getInt( tmp_Game , "m_nDifficult" ) );
	}
}
