/*
 * Drives the game as one full-screen Canvas. A thread started by start() loops about every 100 ms:
 * it hands the pending key to the current StandardScreen, runs that screen's logic, then repaints
 * it. The system callbacks only record keys, pointer positions and visibility in static fields for
 * the loop to pick up. Only one scene is current at a time: setCurrentScreen swaps it, frees the
 * old one when that scene asks for it, and remembers the last scene that is not an interrupt
 * screen. Hiding the canvas pauses music and shows an InterruptScreen, and exit() ends the loop
 * and hands the url to MainMidlet.exit.
 */
package com.galdanex.screen;

import com.galdanex.config.DeviceConfig;
import com.galdanex.midlet.MainMidlet;
import com.galdanex.tools.GameConst;
import com.galdanex.tools.MusicPlayer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenManage extends Canvas implements Runnable{

	private static ScreenManage m_ScreenManage = null;											//ScreenManage对象引用

	private static StandardScreen m_CurrentScreen = null;										//当前游戏场景对象引用
	/**
	 * setCurrentScreen updates this for every scene except InterruptScreen, so it still holds the
	 * interrupted scene after hideNotify.
	 */
	private static StandardScreen m_ReturnScreen = null;										//记录中断后用于返回的场景

	private final static byte m_bytInterval = 100;                   							//游戏时间间隔
	private static int m_nFrameCounter = 0; 													//游戏帧计数器

	private static boolean m_bInterrupt = false;												//游戏中断标志
	private static boolean m_bPause = false; 													//游戏暂停标志
	private static boolean m_bRefresh = true; 													//游戏刷新标志

	/**
	 * -999 means no key is pending; keyPressed and keyRepeated set it, while input and keyReleased
	 * reset it.
	 */
	private static int m_nKeyCode = -999;														//按键键值，初始状态为-999
	private static boolean m_bRepeatedKeyCode = false;  										//用于区别不同的按键方式
	public static boolean m_bPointerDragged = false;											//用于标记触屏是否处于拖动状态
	private static int m_nPointerX = -1;														//触屏的X坐标
	private static int m_nPointerY = -1;														//触屏的Y坐标
	private static String m_sUrl = null;														//需要跳转的链接
	private static boolean m_bExit = false; 

	/**
	 * 
	 * 构造方法
	 * 设置全屏模式 
	 * 调用初始化方法
	 */
	public ScreenManage(){
		setFullScreenMode(true);								//开启全屏模式
		init();
	}

	/**
	 * 
	 * 初始化方法
	 */
	private void init(){
		m_ScreenManage = this;			
		m_CurrentScreen = new LogoScreen();						//新建当前场景对象引用。程序默认的第一个场景为LOGO界面								
		ScreenManage.setCurrentScreen(m_CurrentScreen);			//设置当前场景对象引用
	}


	public void start(){	
		new Thread(this).start();								//启动游戏帧循环线程
	}


	/**
	 * 
	 * 游戏线程运行方法，即游戏帧循环
	 */
	public void run() {
		while( m_bExit == false ){								//游戏帧循环

			// While interrupted or with no scene, the else branch only sleeps 100 ms per pass,
			// with no input, logic, painting or frame counting.
			if( !m_bInterrupt && m_CurrentScreen != null ){		//如果程序没有中断并且当前场景不为空

				long tmp_lInterval = System.currentTimeMillis(); 

				input();										//输入处理
				logic();										//逻辑处理
				if( m_bRefresh ){
					repaint();									//涂屏指令
					// serviceRepaints waits for paint to finish, so the frame's drawing time is
					// included in the timing below.
					serviceRepaints();							//强制系统涂屏
				}

				m_nFrameCounter++;							//帧计数

				tmp_lInterval = System.currentTimeMillis() - tmp_lInterval;
				// Sleeps for the rest of the 100 ms frame: a frame that took 30 ms sleeps 70 ms,
				// and one that took 120 ms still sleeps 1 ms.
				tmp_lInterval = ( (tmp_lInterval < m_bytInterval) ? (m_bytInterval - tmp_lInterval) :  1);

				try{
					Thread.sleep( tmp_lInterval );
				}catch( InterruptedException e ){}
			}else{
				if( Thread.currentThread().isAlive() ){
					try{
						Thread.sleep( m_bytInterval );
					}catch( InterruptedException e ){}
				}
			}

		}
		MainMidlet.exit( m_sUrl );
	}

	public void click( int x , int y ){
		// Runs only when a pointer position is pending. A tap's position is cleared after the
		// scene handles it, so it fires once; during a drag the position is kept, so every call
		// repeats the latest drag point.
		if( m_nPointerX != -1 || m_nPointerY != -1 ){
			m_CurrentScreen.click( x , y );

			if( m_bPointerDragged == false ){
				m_nPointerX = -1;
				m_nPointerY = -1;
			}
		}
	}

	/**
	 * 
	 * 当前场景输入处理
	 */
	public void input(){
		if( m_nKeyCode != -999 ){									//如果有按键操作
			int tmp_nKeyCode;
			// A held key (keyRepeated) keeps its code, so the screen sees it every frame until
			// keyReleased clears it. A single press is consumed once, before the screen handles
			// it, so a key pressed meanwhile waits for the next frame.
			synchronized( this ){
				tmp_nKeyCode = m_nKeyCode;
				if( m_bRepeatedKeyCode == false ){					//如果处于单击状态，初始化按键键值
					m_nKeyCode = -999;								//初始化按键键值
				}
			}
			m_CurrentScreen.input( tmp_nKeyCode );					//将按键键值传入给相应的当前场景的input方法进行处理
		}		
	}

	/**
	 * 
	 * 当前场景逻辑处理
	 */
	public void logic(){
		m_CurrentScreen.logic();									//执行当前场景的logic（）方法
	}

	/**
	 * 
	 * 游戏画面重绘方法
	 */
	protected  void paint( Graphics g ){
		// The whole screen is cleared to black before the scene paints.
		g.setClip( 0 , 0 , GameConst.SCREEN_WIDTH , GameConst.SCREEN_HEIGHT );
		g.setColor( 0 );
		g.fillRect( 0 , 0 , GameConst.SCREEN_WIDTH , GameConst.SCREEN_HEIGHT );
		g.setFont( DeviceConfig.FONT );								//为画笔对象设置字体样式
		m_CurrentScreen.paint( g );									//调用当前场景中的paint方法
	}

	/**
	 * 
	 * 按键按下事件方法
	 * 
	 */
	protected synchronized void keyPressed( int key ){
		// Only the latest press is kept, so two presses within one frame reach the scene as the
		// second one only.
		m_nKeyCode = key;		
	}

	/**
	 * 
	 * 按键重复状态方法
	 * 
	 */
	protected void keyRepeated( int key ){
		m_bRepeatedKeyCode = true;
		m_nKeyCode = key;		
	}

	/**
	 * 
	 * 按键松开事件方法
	 * 
	 */
	protected void keyReleased( int key ){
		// A single press is left for input to consume, so a press and release within one frame is
		// still delivered; only a held key is cleared here.
		if( m_bRepeatedKeyCode == true ){
			m_bRepeatedKeyCode = false;
			m_nKeyCode = -999;
		}
	}

	/**
	 * Presses are ignored; a tap is recorded when the pointer is released.
	 */
	protected void pointerPressed( int x , int y ){

	}

	protected void pointerDragged( int x , int y ){
		m_bPointerDragged = true;
		m_nPointerX = x;
		m_nPointerY = y;
	}

	protected void pointerReleased( int x , int y ){
		// Releasing after a drag clears the position so the end of the drag is not taken as a tap;
		// a release without a drag stores the tap for click.
		if( m_bPointerDragged == true ){
			m_bPointerDragged = false;
			m_nPointerX = -1;
			m_nPointerY = -1;
		}else{
			m_nPointerX = x;
			m_nPointerY = y;
		}
	}


	public void hideNotify(){
		// Stops the frame loop from updating until showNotify is called.
		m_bInterrupt = true;

		if( MusicPlayer.m_bSound == true ){				//如果有声音
			MusicPlayer.pauseMusic();
		}

		ScreenManage.setCurrentScreen( new InterruptScreen() );
	}


	public void showNotify(){
		// Only resumes the loop: the current scene stays the InterruptScreen and music is not
		// restarted here.
		m_bInterrupt = false;
	}



	/**
	 * 
	 * 返回当前游戏场景对象
	 * 
	 * @return m_CurrentScreen   StandardScreen返回值，当前游戏场景的对象引用
	 */
	public static StandardScreen getCurrentScreen(){
		return m_CurrentScreen;
	}

	/**
	 * 
	 * 设置当前游戏场景对象，清除不必要的资源
	 * 
	 * @param _StandardScreen   StandardScreen类型，下个场景的对象引用
	 */
	public static void setCurrentScreen( StandardScreen _StandardScreen ){//清除不必要的资源
		// The old scene is freed only when its m_bIsClearRes is true; otherwise it is left intact.
		if( m_CurrentScreen != null && m_CurrentScreen.m_bIsClearRes ){			
			m_CurrentScreen.clearRes();
			m_CurrentScreen = null;
			System.gc();
		}

		if( ( _StandardScreen instanceof InterruptScreen ) == false ){
			m_ReturnScreen = _StandardScreen;
		}
		m_CurrentScreen = _StandardScreen;
	}


	public static StandardScreen getReturnScreen(){
		return m_ReturnScreen;
	}
	
	public static int getFrameCount(){
		return m_nFrameCounter;
	}

	/**
	 * This pair reads and writes m_bInterrupt, the same flag hideNotify and showNotify use, so
	 * setting it true halts input, logic and painting.
	 */
	public static boolean isM_bPause(){
		return m_bInterrupt;
	}


	public static void setM_bPause( boolean aM_bPause ){
		m_bInterrupt = aM_bPause;
	}


	public static boolean isM_bRefresh(){
		return m_bRefresh;
	}


	/**
	 * With false, logic still runs each frame but nothing is repainted.
	 */
	public static void setM_bRefresh( boolean aM_bRefresh ){
		m_bRefresh = aM_bRefresh;
	}
	
	/**
	 * The loop sees the flag after finishing its current pass, then calls MainMidlet.exit with
	 * url.
	 */
	public static void exit( String url ){
		m_bExit = true;
		m_sUrl = url;
	}

}
