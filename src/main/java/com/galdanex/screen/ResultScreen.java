/*
 * Shows the result background after a level and saves progress. The constructor reads the stored
 * level from record 1 of "LY_EPHero_Level", creating it with 0 on first use. It then writes back
 * the finished level index when that index is at least the stored value and is not 6. The left
 * soft key opens LevelMenuScreen.
 */
package com.galdanex.screen;

import com.galdanex.tools.RMSDB;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 关卡结果(分数统计)界面
 * 
 * 可以用来制作关卡结果(分数统计)画面
 * 
 * 
 */
public class ResultScreen extends StandardScreen {

	// 用户图片对象
	private Image m_imgResultBG;

	private Image m_imgGo;

	// RMS更新数据
	private int m_nLevelIndex;
	private int m_nBGIndex;

	// RMSDB
	private int m_nRmsLevel;

	/**
	 * 构造函数
	 * 
	 * @param level
	 *            关卡索引
	 * @param bgIndex
	 *            背景索引
	 */
	public ResultScreen(int level, int bgIndex) {
		m_nLevelIndex = level;
		m_nBGIndex = bgIndex;

		// Must run before the check below, since it sets m_nRmsLevel and creates the store if
		// needed.
		loadStageLock();

		// 更新rms，最后一关(6)不更新
		if (m_nLevelIndex >= m_nRmsLevel && m_nLevelIndex != 6) {

			// For example, with 2 stored, finishing level 3 writes 3, while finishing level 1
			// leaves 2. Level 6 is never written.
			RMSDB.updateRecord("LY_EPHero_Level", 1, m_nLevelIndex);
		}

		loadRes();
	}

	/**
	 * 触屏--处理函数
	 * 
	 * @param x
	 * @param y
	 */
	void click(int x, int y) {
	}

	/**
	 * 按键处理函数
	 * 
	 * @param key
	 */
	void input(int key) {
		switch (key) {
		// The left soft key always opens the level menu, including after level 6.
		case LEFT_SOFT_KEY:
			m_bIsClearRes = true;
			ScreenManage.setCurrentScreen(new LevelMenuScreen());
			break;

		default:
			break;
		}
	}

	/**
	 * 逻辑--处理函数
	 */
	void logic() {
	}

	/**
	 * 绘图处理函数
	 */
	void paint(Graphics g) {
		g.drawImage(m_imgResultBG, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The go icon's bottom edge sits at y 317, and the hint text below is placed 3 px above
		// the icon's top.
		g.drawImage(m_imgGo, 0, 317, Graphics.BOTTOM | Graphics.LEFT);

		switch (m_nLevelIndex) {

		case 6:
			g.drawString("按选择键返回主菜单", 120,
					320 - m_imgGo.getHeight() - 3, Graphics.BOTTOM
							| Graphics.HCENTER);
			break;

		default:
			g.drawString("按选择键进入下一关", 120,
					320 - m_imgGo.getHeight() - 3, Graphics.BOTTOM
							| Graphics.HCENTER);
			break;
		}
	}

	/**
	 * 载入资源数据
	 */
	void loadRes() {
		try {
			m_imgResultBG = Image.createImage("/Result.png");

			m_imgGo = Image.createImage("/icon_go.png");

		} catch (IOException ex) {
		}
	}

	/**
	 * 释放资源数据
	 */
	void clearRes() {
		m_imgResultBG = null;

		m_imgGo = null;
	}

	/**
	 * 设置当前操作状态
	 * 
	 * @param state
	 *            画面操作状态
	 */
	void setStatus(int state) {
	}

	/**
	 * 载入关卡锁数据
	 */
	private void loadStageLock() {
		// 如果RMS库中有LevelStage的数据则将其读出，没有的话就创建一个新的RMS库
		if (RMSDB.existRecordStore("LY_EPHero_Level")) {
			m_nRmsLevel = RMSDB.getIntegerRecord("LY_EPHero_Level", 1);
		} else {
			RMSDB.newRecordStore("LY_EPHero_Level");
			m_nRmsLevel = 0;
			// A new store starts at level 0, so the constructor's check writes any finished level
			// other than 6.
			RMSDB.newRecord("LY_EPHero_Level", m_nRmsLevel);
		}

	}

}
