package com.galdanex.screen;

import javax.microedition.lcdui.Graphics;

/**
 * Base for scenes driven by ScreenManage. If m_bIsClearRes is set, setCurrentScreen calls clearRes
 * when this scene is replaced.
 */
public abstract class StandardScreen {

	protected int m_nStatus = 0;
	protected int m_nFrameCounter = 0;
	protected boolean m_bIsClearRes = false;
	protected boolean m_bIsLoading = true;


	abstract void click( int x , int y );	

	abstract void input( int KeyCode );

	abstract void logic();

	abstract void paint( Graphics g );

	abstract void loadRes();

	abstract void clearRes();

	abstract void setStatus( int status );

}
