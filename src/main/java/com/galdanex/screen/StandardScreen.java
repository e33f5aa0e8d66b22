/*
 * Base class for scenes: ScreenManage calls click, input, logic and paint on the current one and
 * clearRes when replacing it. It also holds per-scene state and shared screen size and key codes.
 */
package com.galdanex.screen;

import com.galdanex.tools.GameConst;

import javax.microedition.lcdui.Graphics;

public abstract class StandardScreen {

	protected int m_nStatus = 0;
	protected int m_nFrameCounter = 0;
	/**
	 * ScreenManage.setCurrentScreen calls clearRes on a scene being replaced only when this is
	 * true.
	 */
	protected boolean m_bIsClearRes = false;
	protected boolean m_bIsLoading = true;

	protected static final int SCREEN_WIDTH = GameConst.SCREEN_WIDTH;
	protected static final int SCREEN_HEIGHT = GameConst.SCREEN_HEIGHT;

	/** 键值（MicroEmulator默认设备） */
	protected static final int LEFT_SOFT_KEY = -6;
	protected static final int RIGHT_SOFT_KEY = -7;
	protected static final int UP_KEY = -1;
	protected static final int DOWN_KEY = -2;
	protected static final int FIRE_KEY = -5;
	/**
	 * Number keys use their character codes: 50, 53 and 56 are '2', '5' and '8'.
	 */
	protected static final int KEY_NUM2 = 50;
	protected static final int KEY_NUM5 = 53;
	protected static final int KEY_NUM8 = 56;


	abstract void click( int x , int y );	

	abstract void input( int KeyCode );

	abstract void logic();

	abstract void paint( Graphics g );

	abstract void loadRes();

	abstract void clearRes();

	abstract void setStatus( int status );

}
