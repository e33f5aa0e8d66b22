/*
 * Checks that ResultScreen's constructor writes the unlocked level to record 1 of LY_EPHero_Level,
 * and that the map then lets the player reach it.
 */
package com.galdanex.screen;

import static org.junit.Assert.*;

import com.galdanex.tools.RMSDB;

import org.junit.Before;
import org.junit.Test;

public class ResultScreenTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	private static int unlocked() {
		return RMSDB.getIntegerRecord( "LY_EPHero_Level" , 1 );
	}

	@Test
	public void reachingTheGoalUnlocksTheNextLevelOnTheMap() throws Exception {
		// From a first run, a streak of 7 at status 3 clears level 0 and unlocks level 1. On the
		// map that -6 opens, -2 can now reach 1.
		RMSDB.deleteRecordStore( "LY_EPHero_Level" );
		MainGameScreen tmp_Game = Phone.show( new MainGameScreen( 0 , 0 , 0 ) );
		Phone.set( tmp_Game , "m_nContinuous" , 7 );
		tmp_Game.setStatus( 3 );
		Phone.waitForScreen( ResultScreen.class );
		assertEquals( 1 , unlocked() );
		Phone.press( -6 );
		LevelMenuScreen tmp_Map = Phone.waitForScreen( LevelMenuScreen.class );
		Phone.press( -2 );
		assertEquals( 1 , ( (int[]) Phone.get( tmp_Map , "m_nMenuIndex" ) )[ 0 ] );
		Phone.press( -6 );
		assertEquals( 1 , Phone.getInt( Phone.waitForScreen( LevelIntroduction.class ) , "LevelIndex" ) );
	}

	@Test
	public void unlockedLevelOnlyMovesForwardAndNeverPastTheLast() throws Exception {
		// Construction alone records the level: 2 after 3 keeps 3, 5 raises it, and 6 stays at 5.
		new ResultScreen( 3 , 0 );
		assertEquals( 3 , unlocked() );
		new ResultScreen( 2 , 0 );
		assertEquals( 3 , unlocked() );
		new ResultScreen( 5 , 0 );
		assertEquals( 5 , unlocked() );
		new ResultScreen( 6 , 0 );
		assertEquals( 5 , unlocked() );
	}
}
