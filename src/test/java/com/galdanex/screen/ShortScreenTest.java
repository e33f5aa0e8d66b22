package com.galdanex.screen;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The throwing screen on a phone whose screen is 149 px high, a height its layouts name. */
public class ShortScreenTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start( 149 );
	}

	@Test
	public void aimShowsItsPointerAndTheScreenPaints() throws Exception {
		MainGameScreen tmp_Game = Phone.show( new MainGameScreen( 0 , 0 , 0 ) );
		Phone.nextFrame();
		assertNotEquals( Phone.getInt( tmp_Game , "m_nStartY" ) , Phone.getInt( tmp_Game , "m_nPointerY" ) );
		Phone.paint();
	}
}
