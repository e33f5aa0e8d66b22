/*
 * Fills backgrounds in two layers: a white area, then a rounded rectangle in
 * GameConst.COLOR[index] on top. Both methods lay out against a fixed height of 320.
 */
package com.galdanex.tools;

import javax.microedition.lcdui.Graphics;

public class GameTools {
	
	/**
	 * 绘制背景</br>
	 * 矩形+圆角矩形
	 * @param graphics 画笔
	 * @param index 背景色在GameConst.COLOR中的下标
	 */
	public static void drawBG(Graphics graphics , int index){
		//矩形（白色背景）
		graphics.setColor(0xFFFFFF);
		graphics.fillRect(0, 0, GameConst.SCREEN_WIDTH, 320);
		//圆角矩形（背景色）
		graphics.setColor(GameConst.COLOR[index]);
		// Leaves a 5 px white border with 30 px rounded corners.
		graphics.fillRoundRect(5, 5, 230, 310, 30, 30);
	}
	
	
	public static void drawPauseMenuBG( Graphics g , int index , int width , int height ){
		int tmp_nX = ( GameConst.SCREEN_WIDTH - width ) >> 1;
		// Centres the box: a 200x100 menu gets x = 20 and y = 110. The colored layer is inset 2
		// px, leaving a white outline.
		int tmp_nY = ( 320 - height ) >> 1;
		//圆角矩形（白色背景）
		g.setColor(0xFFFFFF);
		g.fillRoundRect(tmp_nX, tmp_nY, width, height, 30, 30);
		//圆角矩形（背景色）
		g.setColor(GameConst.COLOR[index]);
		g.fillRoundRect(tmp_nX + 2, tmp_nY + 2, width - 4, height - 4, 30, 30);
	}
}
