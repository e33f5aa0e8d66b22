/*
 * Shared constants: screen size, record store names, sound resource paths, a background color
 * palette, and fixed text joined with newlines.
 */
package com.galdanex.tools;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameConst {
	/** 屏幕尺寸：宽为240，高取自设备的全屏画布（各界面按高度排版） */
	public final static int SCREEN_WIDTH = 240;
	/**
	 * Read once at class load from a temporary full-screen Canvas, so it equals that device's
	 * full-screen height, while the width is fixed at 240.
	 */
	public final static int SCREEN_HEIGHT = new Canvas(){
		{ setFullScreenMode( true ); }
		protected void paint( Graphics g ){}
	}.getHeight();
	
	/**
	 * 数据库
	 */
	public static final String DB1 = "LY_EPHero_Continuous";
	public static final String DB2 = "LY_EPHero_Level";
	
	/** 声音 */
	public static final String[] MUSIC_LIST = new String[]{"/hit.mp3"
		,"/clap.mp3"
		};
	
	/**
	 * Background colors indexed by GameTools.drawBG and drawPauseMenuBG; an index outside 0..3
	 * throws.
	 */
	public final static int[] COLOR = { 0xFD5151 , 0XFD519D , 0X5166FF , 0X84C4E4 };
	
	public final static String LHJ_SOUND = "/logo/sound.mp3";
	
	public final static String LINK_URL = "http://games.example/go/link";
	
	public final static String ABOUT = "示例软件公司为《环保英雄》游戏的软件著作权人。示例软件公司负责处理本游戏运营的相关客户服务及技术支持\n"
														+"客服电话:\n"
														+"86-10-00000000\n"
														+"客服邮箱:\n"
														+"service@mail.example";
	
}
