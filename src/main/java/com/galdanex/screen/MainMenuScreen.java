/*
 * Drives the main menu through m_nMenuLevel. Level 0 cycles through the entries of m_anMenu and
 * shows one caption image at a time. Level 1 shows the page for the selected entry. Level 2 shows
 * the final exit page. input changes the level and selection indices, and paint reads them each
 * frame to pick what to draw. logic and setStatus do nothing. Starting a game hands over to
 * LevelMenuScreen, and the more-games entry and the exit page call ScreenManage.exit.
 */
package com.galdanex.screen;

import com.galdanex.config.DeviceConfig;
import com.galdanex.tools.GraphicsTools;
import com.galdanex.tools.MusicPlayer;
import com.galdanex.tools.RMSDB;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 主菜单界面
 * 
 * 可以用来制作主菜单画面
 * 
 * 项目中可以启动主菜单控制的对象
 * 
 * 
 */
public class MainMenuScreen extends StandardScreen {

	// 用户图片对象
	private Image m_imgMoreGame = null; // 更多游戏
	private Image m_imgExitBG = null; // 退出确认背景
	private Image m_imgMainMenu = null; // 主菜单背景
	private Image m_imgArrow = null; // 箭头
	private Image m_imgArrow1 = null; // 箭头
	private Image m_imgStartGame = null; // 开始游戏
	private Image m_imgMusicOn = null; // 音效开
	private Image m_imgMusicOff = null; // 音效关
	private Image m_imgTop = null; // 排行榜
	private Image m_imgHelp = null; // 游戏帮助
	private Image m_imgAbout = null; // 关于游戏
	private Image m_imgExit = null; // 退出游戏
	private Image m_imgHelpScreen = null;
	private Image m_imgBack = null;
	private Image m_imgBack1 = null;

	private int m_nMenu2 = 0;

	/**
	 * 0 is the entry carousel, 1 is the sub-page of the selected entry, and 2 is the page after
	 * confirming exit.
	 */
	private int m_nMenuLevel = 0;

	/**
	 * One selection per level. Pages at level 1 and above always look up m_nMenuIndex[0], the
	 * entry chosen on the carousel.
	 */
	private int[] m_nMenuIndex = { 0, 0 };

	/**
	 * Holds STATE_ constants in display order. The values are entry kinds, not positions, so
	 * reordering the array changes order only.
	 */
	private int[] m_anMenu;

	/**
	 * Filled by loadContinuous when the rankings entry is chosen. paintTop reads entries 0 to 2.
	 */
	private int[] m_anTop = null;

	// 状态常量
	private static final int STATE_STARTGAME = 0;
	private static final int STATE_MUSIC = STATE_STARTGAME + 1;
	private static final int STATE_TOP = STATE_MUSIC + 1;
	private static final int STATE_HELP = STATE_TOP + 1;
	private static final int STATE_ABOUT = STATE_HELP + 1;
	private static final int STATE_MOREGAME = STATE_ABOUT + 1;
	private static final int STATE_EXIT = STATE_MOREGAME + 1;

	private String[] m_asAbout;
	/**
	 * Scroll position passed into GraphicsTools.drawText and replaced by its return value every
	 * frame. It is reset to 20 each time the about page opens.
	 */
	private int m_nAboutY;

	/**
	 * 构造函数
	 */
	public MainMenuScreen() {

		m_anMenu = new int[] { STATE_STARTGAME, STATE_HELP, STATE_ABOUT,
				STATE_MOREGAME, STATE_EXIT };

		// This list replaces the one above. It adds the music toggle, and STATE_TOP is in neither
		// list, so the rankings branches are not reached from the carousel.
		m_anMenu = new int[] { STATE_STARTGAME, STATE_MUSIC, STATE_HELP,
				STATE_ABOUT, STATE_MOREGAME, STATE_EXIT };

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

		switch (m_nMenuLevel) {
		case 0:
			switch (key) {
			case FIRE_KEY: // 确认键
			case KEY_NUM5: // 数字键5
				inputMainMenu();
				break;

			case -4: // 右键
			case 54: // 数字键6
				// Wraps forward. With 6 entries, index 5 goes to 0.
				m_nMenuIndex[m_nMenuLevel] = m_nMenuIndex[m_nMenuLevel] < m_anMenu.length - 1 ? m_nMenuIndex[m_nMenuLevel] + 1
						: 0;
				break;

			case -3: // 左键
			case 52: // 数字键4
				// Wraps backward. Index 0 goes to m_anMenu.length - 1, which is 5 here.
				m_nMenuIndex[m_nMenuLevel] = m_nMenuIndex[m_nMenuLevel] > 0 ? m_nMenuIndex[m_nMenuLevel] - 1
						: m_anMenu.length - 1;
				break;

			default:
				break;
			}
			break;

		case 1:
			// At level 1 the open page is chosen by the entry selected on level 0. The right soft key
			// always returns one level.
			switch (m_anMenu[m_nMenuIndex[0]]) {
			case STATE_TOP:
				switch (key) {
				case RIGHT_SOFT_KEY:
					m_nMenuLevel--;
					break;

				default:
					break;
				}
				break;

			case STATE_HELP:
				if (key == RIGHT_SOFT_KEY) {
					m_nMenuLevel--;
				}
				break;

			case STATE_ABOUT:
				if (key == RIGHT_SOFT_KEY) {
					m_nMenuLevel--;
				}
				break;

			case STATE_EXIT:
				switch (key) {
				case LEFT_SOFT_KEY:
					// Confirming exit does not leave yet; it moves on to the level 2 page, where
					// the final choice is made.
					m_nMenuLevel++;
					break;

				case RIGHT_SOFT_KEY:
					m_nMenuLevel--;
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}
			break;

		case 2:
			switch (key) {
			// Both keys leave the game. Only the left soft key passes an address to open.
			case LEFT_SOFT_KEY:
				ScreenManage.exit("http://portal.example/gamecms/go/jpgd");
				break;

			case RIGHT_SOFT_KEY:
				ScreenManage.exit(null);
				break;

			default:
				break;
			}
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
		switch (m_nMenuLevel) {
		case 0:
			g.drawImage(m_imgMainMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			// Both arrow layers are centred on the same point, at x 120 and one arrow1 height
			// above the bottom edge at 320, so they overlap exactly.
			g.drawImage(m_imgArrow1, 120, 320 - m_imgArrow1.getHeight(),
					Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(m_imgArrow, 120, 320 - m_imgArrow1.getHeight(),
					Graphics.HCENTER | Graphics.VCENTER);

			Image imgText = null;
			switch (m_anMenu[m_nMenuIndex[0]]) {
			case STATE_STARTGAME:
				imgText = m_imgStartGame;
				break;

			case STATE_MUSIC:
				// Follows MusicPlayer.m_bSound, which inputMainMenu toggles, so the caption
				// changes on the next paint after a press.
				imgText = MusicPlayer.m_bSound ? m_imgMusicOff : m_imgMusicOn;
				break;

			// loadRes never loads m_imgTop, so this stays null and the null check below skips
			// drawing a caption.
			case STATE_TOP:
				imgText = m_imgTop;
				break;

			case STATE_HELP:
				imgText = m_imgHelp;
				break;

			case STATE_ABOUT:
				imgText = m_imgAbout;
				break;

			case STATE_MOREGAME:
				imgText = m_imgMoreGame;
				break;

			case STATE_EXIT:
				imgText = m_imgExit;
				break;

			default:
				break;
			}

			if (imgText != null) {
				g.drawImage(imgText, 120, 320 - m_imgArrow1.getHeight(),
						Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(imgText, 120, 320 - m_imgArrow1.getHeight(),
						Graphics.HCENTER | Graphics.VCENTER);
			}

			break;

		case 1:
			int nOffSet = 10;
			// 屏幕高度固定为320
			switch (320) {
			case 149:
			case 160:
				nOffSet = 0;
				break;

			default:
				break;
			}

			Image imgBG = null;

			switch (m_anMenu[m_nMenuIndex[0]]) {
			case STATE_TOP:
				paintTop(g);
				break;

			case STATE_HELP:
				g.drawImage(m_imgHelpScreen, 120, 160, Graphics.HCENTER
						| Graphics.VCENTER);
				g.drawImage(m_imgBack, SCREEN_WIDTH, 320, Graphics.BOTTOM
						| Graphics.RIGHT);
				break;

			case STATE_ABOUT:
				g.setColor(0xFFFFFF);
				int nAboutOffSet = 10;
				// Height left for text above the back icon. For example, with a 30 px icon it is
				// 320 - 10 - (30 + 10) = 270.
				int nAboutOffSetH = 320 - nOffSet
						- (m_imgBack.getHeight() + nAboutOffSet);
				// The text box starts at (10, 10) and is SCREEN_WIDTH - 20 wide. The returned
				// scroll value is kept for the next frame.
				m_nAboutY = GraphicsTools.drawText(g, m_asAbout, nAboutOffSet,
						nAboutOffSet, SCREEN_WIDTH - (nAboutOffSet << 1), nAboutOffSetH,
						m_nAboutY, -1);

				g.drawImage(m_imgBack, SCREEN_WIDTH, 320, Graphics.BOTTOM
						| Graphics.RIGHT);
				break;

			case STATE_EXIT:
				paintExit(g);

				break;

			default:
				break;
			}

			if (imgBG != null) {
				g.drawImage(imgBG, 0, 0, Graphics.TOP | Graphics.LEFT);
			}

			break;

		case 2:
			paintExit2(g);
			break;

		default:
			break;
		}
	}

	/**
	 * 载入资源数据
	 */
	void loadRes() {
		try {
			String sPath = "/";
			m_imgMoreGame = Image.createImage(sPath + "moreGame.png");
			m_imgExitBG = Image.createImage(sPath + "logo/last.png");

			m_imgMainMenu = Image.createImage(sPath + "index.png");

			m_imgArrow = Image.createImage(sPath + "text_arrow.png");
			m_imgArrow1 = Image.createImage(sPath + "text_arrow1.png");

			m_imgStartGame = Image.createImage(sPath + "text_start.png");

			m_imgMusicOn = Image.createImage(sPath + "text_music_on.png");

			m_imgMusicOff = Image.createImage(sPath + "text_music_off.png");

			m_imgHelp = Image.createImage(sPath + "text_help.png");

			m_imgAbout = Image.createImage(sPath + "text_about.png");

			m_imgExit = Image.createImage(sPath + "text_exit.png");

			m_imgHelpScreen = Image.createImage("/help_bg.png");

			m_imgBack = Image.createImage("/icon_back.png");
		} catch (IOException ex) {
		}
	}

	/**
	 * 释放资源数据
	 */
	void clearRes() {
		m_asAbout = null;

		m_imgMoreGame = null;
		m_imgExitBG = null;
		m_imgMainMenu = null;
		m_imgArrow = null;
		m_imgArrow1 = null;
		m_imgStartGame = null;
		m_imgMusicOn = null;
		m_imgMusicOff = null;
		m_imgTop = null;
		m_imgHelp = null;
		m_imgAbout = null;
		m_imgExit = null;
		m_imgHelpScreen = null;
		m_imgBack = null;

		m_anTop = null;
	}

	/**
	 * 设置当前操作状态
	 * 
	 * @param state
	 *            画面操作状态
	 */
	void setStatus(int state) {
	}

	private void inputMainMenu() {
		// Only reached from level 0, so this reads the carousel selection.
		switch (m_anMenu[m_nMenuIndex[m_nMenuLevel]]) {
		case STATE_STARTGAME:
			// The clear flag is set before replacing the current screen, as the other screens do
			// when they hand over.
			m_bIsClearRes = true;
			ScreenManage.setCurrentScreen(new LevelMenuScreen());
			break;

		case STATE_MUSIC:
			MusicPlayer.m_bSound = !MusicPlayer.m_bSound;
			break;

		case STATE_TOP:
			m_anTop = loadContinuous();
			m_nMenuLevel = 1;
			break;

		case STATE_HELP:
			m_nMenuLevel = 1;
			break;

		case STATE_ABOUT:
			// The text is split into lines each time the page opens. clearRes drops it again.
			m_asAbout = GraphicsTools.splitString(
					"示例游戏公司为《环保英雄》游戏的软件著作权人。示例游戏公司负责处理本游戏运营的相关客户服务及技术支持\n客服电话:\n000-00000000\n客服邮箱:\nservice@support.example",
					210);
			// Restarting at 20 makes the about page open at its top every time.
			m_nAboutY = 20;

			m_nMenuLevel = 1;
			break;

		case STATE_MOREGAME:
			// Leaves straight away with the address, without the exit confirmation pages.
			ScreenManage.exit("http://portal.example/gamecms/go/jpgd");
			break;

		case STATE_EXIT:
			m_nMenuLevel = 1;
			break;

		default:
			break;
		}
	}

	/**
	 * 绘制排行榜
	 */
	private void paintTop(Graphics g) {
		g.setColor(0xFFFFFF);

		int nStartX = 10;
		int nStartY = 10;
		int nOffSetH = 30;

		g.drawString("排行榜", 120, nStartY, Graphics.TOP | Graphics.HCENTER);

		g.drawString("难度  本机最高", nStartX, nStartY + nOffSetH, Graphics.TOP
				| Graphics.LEFT);
		// Rows are 30 px apart, using shifts for the multiples: the header at 10 + 30 = 40, then
		// 10 + 60 = 70, 10 + 90 = 100 and 10 + 120 = 130.
		g.drawString("简单： " + m_anTop[0] + "次", nStartX,
				nStartY + (nOffSetH << 1), Graphics.TOP | Graphics.LEFT);
		g.drawString("普通： " + m_anTop[1] + "次", nStartX,
				nStartY + (nOffSetH * 3), Graphics.TOP | Graphics.LEFT);
		g.drawString("高手： " + m_anTop[2] + "次", nStartX,
				nStartY + (nOffSetH << 2), Graphics.TOP | Graphics.LEFT);

		g.drawImage(m_imgBack, 230, 310, Graphics.BOTTOM | Graphics.RIGHT);
	}

	/**
	 * 绘制退出
	 */
	private void paintExit(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, SCREEN_WIDTH, 320);

		g.setColor(0xFFFFFF);

		g.drawString("是否退出?", 120, 160, Graphics.HCENTER | Graphics.BASELINE);
		g.drawString("是", 0, 320, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("否", SCREEN_WIDTH, 320, Graphics.BOTTOM | Graphics.RIGHT);
	}

	/**
	 * 载入连击
	 * 
	 * @return 状态数值
	 */
	private int[] loadContinuous() {
		// Six zero counters are the default. On first use they are also written as the new record,
		// so later calls read from the store instead.
		int[] anContinuous = { 0, 0, 0, 0, 0, 0 };

		// 如果RMS库中有连击数据则将其读出，没有的话就创建一个新的RMS库
		if (RMSDB.existRecordStore("LY_EPHero_Continuous")) {
			// Record 1 of the store holds the whole int array.
			anContinuous = RMSDB.getIntsRecord("LY_EPHero_Continuous", 1);
		} else {
			RMSDB.newRecordStore("LY_EPHero_Continuous");
			RMSDB.newRecord("LY_EPHero_Continuous", anContinuous);
		}

		return anContinuous;
	}

	/**
	 * 绘制退出
	 */
	private void paintExit2(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, SCREEN_WIDTH, 320);

		g.setColor(0xFFFFFF);

		g.drawImage(m_imgExitBG, 120, 160, Graphics.HCENTER | Graphics.VCENTER);

		String[] asInfo = { "更多精彩游戏", "尽在游戏频道", "wap.portal.example" };

		// Centres the three lines around y 160 by starting 1.5 line heights above it. For example,
		// with FONT_HEIGHT 16 the lines start at 136, 152 and 168 and end at 184.
		int nStartY = 160 - DeviceConfig.FONT_HEIGHT
				- (DeviceConfig.FONT_HEIGHT >> 1);

		for (int i = 0; i < asInfo.length; i++) {
			g.drawString(asInfo[i], 120, nStartY + i
					* DeviceConfig.FONT_HEIGHT, Graphics.TOP | Graphics.HCENTER);
		}

		g.drawString("确定", 0, 320, Graphics.BOTTOM | Graphics.LEFT);
		g.drawString("退出", SCREEN_WIDTH, 320, Graphics.BOTTOM | Graphics.RIGHT);
	}

}
