/*
 * Runs one throwing round of a rubbish-into-bin game on a MIDP canvas: an aim pointer swings back
 * and forth, a key press launches the rubbish up to a computed vertex, and it then falls toward
 * the bin while the wind pushes it sideways. The constructor reads saved progress and calls init,
 * which loads images and works out the flight geometry from the screen height and difficulty. Each
 * tick, logic advances a four-state machine (ready, fly to vertex, fly to bin, result), while
 * paint draws the matching picture and advances the frame counter and the animation frame. Input
 * goes to the ready state or, while m_bIsMenu is set, to a two-level pause menu that also freezes
 * logic. Consecutive successes are counted, the best one per background and difficulty is saved to
 * a record store, and reaching the level's target switches to the result screen.
 */
package com.galdanex.screen;

import com.galdanex.tools.GameConst;
import com.galdanex.tools.GraphicsTools;
import com.galdanex.tools.MathTools;
import com.galdanex.tools.MusicPlayer;
import com.galdanex.tools.RMSDB;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * m_nStatus, m_nFrameCounter and m_bIsClearRes are not declared in this class and come from
 * StandardScreen; the rest of the round's state lives in the fields below.
 */
public class MainGameScreen extends StandardScreen {
	/**
	 * Selects the bin image, the row of the geometry table in init and, together with m_nBgIndex,
	 * the slot of the saved best streak.
	 */
	private int m_nDifficult;// 0:地,1:水,2:空
	private int m_nBgIndex;
	// 成功连击
	private int m_nContinuous;
	/**
	 * Best streak for the current slot, loaded in init and raised and saved whenever m_nContinuous
	 * passes it.
	 */
	private int m_nMaxContinuous;
	// 角度
	private int m_nAngleW;
	/**
	 * Aim angle in degrees, where 90 points straight up and values above 90 aim left; it stays
	 * within 90 ± m_nAngleW.
	 */
	private int m_nAngle;
	private double m_dRadian;
	// 发射点
	private int m_nStartX;
	private int m_nStartY;
	// 顶点
	private int m_nVertexX;
	/**
	 * m_nVertexX is set per throw in inputReady, while m_nVertexY comes from the table and may lie
	 * above the screen top, e.g. height 240: 50 - 60 = -10.
	 */
	private int m_nVertexY;
	// 初始顶点指示
	int tmp_nPointLen;
	/**
	 * Tip of the aim line, recomputed every ready tick from the angle and tmp_nPointLen.
	 */
	private int m_nPointerX;
	private int m_nPointerY;
	// 飞行轨迹
	private int m_nFlyX;
	private int m_nFlyY;
	/**
	 * Vertical distance from launch point to vertex, split over m_nToVertexFrame frames for the
	 * climb; m_nToAshbinFrame is the estimated descent time, used only to cap the wind.
	 */
	private int m_nToVertexLen;
	private int m_nToVertexFrame;
	private int m_nToAshbinFrame;
	// 风速
	private int m_nWindVelocity; // 负-向左;正-向右
	private String m_sWindVelocity; // 风速显示文字
	private int m_nMaxWindVelocity;
	// 速度
	private int m_nFlightSpeedX;
	/**
	 * Y speed is negative (upward) during the climb and becomes positive (downward) after the
	 * vertex.
	 */
	private int m_nFlightSpeedY;
	/**
	 * Top edge of the bin, since the bin is always drawn with a TOP anchor.
	 */
	private int m_nAshbinY;
	// 角度变化速度
	private int m_nAngleSpeed;
	// 进入垃圾桶后的结果界面时刻
	private long m_lResultFrame;
	// 风向
	private boolean m_bIsToRight = true;
	/**
	 * True until the falling rubbish first reaches the bin rim, so logicToAshbin runs once per
	 * throw.
	 */
	private boolean m_bBinUp = true;
	/**
	 * m_bEnter hides the rubbish once it is inside the bin, and m_bSuccess decides whether the
	 * streak grows or resets.
	 */
	private boolean m_bEnter = false;
	private boolean m_bSuccess = false;
	private boolean m_bBreakRecord = false;
	// 菜单
	private boolean m_bIsMenu;
	private int m_nMenuLevel;
	/**
	 * One selection index per menu level: [0] is the main menu row, and [1] is the yes/no row of
	 * the return prompt.
	 */
	private int[] m_nMenuIndex = new int[] { 0, 0 };
	// 垃圾
	private int m_nRubbishIndex;
	/**
	 * m_nRubbishSize picks the second index of m_aImgRubbishs (0 at launch, 1 past half the climb,
	 * 2 after the vertex for difficulties above 0), and m_nRubbishState picks the third, cycling
	 * 0..7 in paint.
	 */
	private int m_nRubbishSize;
	// 时间序列共8帧
	private int m_nRubbishState;
	/**
	 * Transform value handed to GraphicsTools.drawRegion when the rubbish is drawn in flight.
	 */
	private int m_nRubbishAnchor;
	// 游戏状态信息
	private static final int STATE_READY = 0;
	private static final int STATE_FLY_TO_VERTEX = 1;
	private static final int STATE_FLY_TO_ASHBIN = 2;
	private static final int STATE_RESULT = 3;
	// 加载的图片资源
	private Image m_imgBackGround;
	private Image m_imgMenuBG;
	private Image m_imgMenuBG2;
	private Image m_imgHelpBG;
	private Image m_imgIconMenu;
	private Image m_imgIconBack;
	private Image m_imgSelectMenu;
	private Image m_imgKite;
	private Image m_imgArrow;
	private Image m_imgAshbin;
	private Image m_imgRubbish;
	/**
	 * Indexed [rubbish type][size 0..2][animation frame 0..7].
	 */
	private Image[][][] m_aImgRubbishs;
	private Image m_imgSuccess;
	private Image[] m_aImgSuccess;
	// 菜单选项
	private int[] m_anMenu;
	private static final int STATE_CONTINUE = 0;
	private static final int STATE_HELP = 1;
	private static final int STATE_MUSIC = 2;
	private static final int STATE_BACKTO = 3;
	// 关卡锁
	private int m_nRmsLevel;

	private int m_nLevelIndex;

	/**
	 * Saved progress is read first, then the parameters are stored, because init and loadRes
	 * depend on m_nLevelIndex, m_nDifficult and m_nBgIndex.
	 */
	public MainGameScreen(int LevelIndex, int _Difficult, int _BgIndex) {
		// 读取关卡锁记录
		loadStageLock();
		// 记录
		m_nLevelIndex = LevelIndex;
		m_nDifficult = _Difficult;
		m_nBgIndex = _BgIndex;
		m_anMenu = new int[] { STATE_CONTINUE, STATE_HELP, STATE_BACKTO };
		m_anMenu = new int[] { STATE_CONTINUE, STATE_HELP, STATE_MUSIC,
				STATE_BACKTO };
		// 初始化
		init();
	}

	/**
	 * Loads images, picks the per-screen geometry, then derives the climb speed, descent frame
	 * count and wind cap, and rolls the first wind. The derivations below divide by
	 * m_nToVertexFrame and by half the climb speed, so SCREEN_HEIGHT must be one of the listed
	 * cases; otherwise those stay 0 and the division throws ArithmeticException.
	 */
	private void init() {
		// 读取资源
		loadRes();

		// 垃圾
		m_nRubbishAnchor = 0;
		m_nRubbishIndex = 0;
		// The ready state shows the first frame of the launch-size image.
		m_imgRubbish = m_aImgRubbishs[m_nRubbishIndex][0][0];

		// Record slot is m_nBgIndex * 3 + m_nDifficult, and the stored array has six entries.
		// m_nDifficult must stay in 0..2 and m_nBgIndex in 0..1.
		m_nMaxContinuous = loadContinuous(m_nBgIndex * 3 + m_nDifficult);

		m_nStartX = GameConst.SCREEN_WIDTH >> 1;
		int nStartY = 290;
		// Each case fixes the launch Y, the swing speed and half-width, the bin top, the climb
		// frames and the vertex height for that screen height and difficulty; the starting angle
		// is always the leftmost limit, 90 + m_nAngleW.
		switch (GameConst.SCREEN_HEIGHT) {
		case 149:
		case 160:
			m_nStartY = nStartY;
			switch (m_nDifficult) {
			case 0:// 地
				m_nAngleSpeed = -3;
				m_nAshbinY = 60;
				m_nToVertexFrame = 6;
				m_nAngleW = 40;
				break;
			case 1:// 水
				m_nAngleSpeed = -2;
				m_nAshbinY = 40;
				m_nToVertexFrame = 12;
				m_nAngleW = 38;
				break;
			case 2:// 空
				m_nAngleSpeed = -2;
				m_nAshbinY = 25;
				m_nToVertexFrame = 10;
				m_nAngleW = 35;
				break;
			}
			m_nAngle = 90 + m_nAngleW;
			m_nVertexY = m_nAshbinY - 35;
			break;
		case 204:
			switch (m_nDifficult) {
			case 0:// 地
				m_nStartY = nStartY + 12;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 10;
				m_nAshbinY = 85;
				m_nVertexY = m_nAshbinY - 65;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 1:// 水
				m_nStartY = nStartY;
				m_nAngleSpeed = -2;
				m_nToVertexFrame = 15;
				m_nAshbinY = 55;
				m_nVertexY = m_nAshbinY - 70;
				m_nAngleW = 38;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 2:// 空
				m_nStartY = nStartY;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 15;
				m_nAshbinY = 30;
				m_nVertexY = m_nAshbinY - 55;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			}
			break;
		case 208:
			switch (m_nDifficult) {
			case 0:// 地
				m_nStartY = nStartY + 12;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 10;
				m_nAshbinY = 85;
				m_nVertexY = m_nAshbinY - 85;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 1:// 水
				m_nStartY = nStartY;
				m_nAngleSpeed = -2;
				m_nToVertexFrame = 15;
				m_nAshbinY = 55;
				m_nVertexY = m_nAshbinY - 70;
				m_nAngleW = 38;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 2:// 空
				m_nStartY = nStartY;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 15;
				m_nAshbinY = 30;
				m_nVertexY = m_nAshbinY - 55;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			}
			break;
		case 220:
			switch (m_nDifficult) {
			case 0:// 地
				m_nStartY = nStartY + 15;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 10;
				m_nAshbinY = 90;
				m_nVertexY = m_nAshbinY - 75;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 1:// 水
				m_nStartY = nStartY + 15;
				m_nAngleSpeed = -2;
				m_nToVertexFrame = 15;
				m_nAshbinY = 60;
				m_nVertexY = m_nAshbinY - 65;
				m_nAngleW = 38;
				m_nAngle = 90 + m_nAngleW;
				break;
			case 2:// 空
				m_nStartY = nStartY;
				m_nAngleSpeed = -3;
				m_nToVertexFrame = 15;
				m_nAshbinY = 30;
				m_nVertexY = m_nAshbinY - 45;
				m_nAngleW = 40;
				m_nAngle = 90 + m_nAngleW;
				break;
			}
			break;
		case 240:
			m_nStartY = nStartY;
			switch (m_nDifficult) {
			case 0:// 地
				m_nAngleSpeed = -3;
				m_nAshbinY = 50;
				m_nToVertexFrame = 10;
				m_nAngleW = 40;
				break;
			case 1:// 水
				m_nAngleSpeed = -2;
				m_nAshbinY = 40;
				m_nToVertexFrame = 15;
				m_nAngleW = 38;
				break;
			case 2:// 空
				m_nAngleSpeed = -2;
				m_nAshbinY = 35;
				m_nToVertexFrame = 15;
				m_nAngleW = 35;
				break;
			}
			m_nAngle = 90 + m_nAngleW;
			m_nVertexY = m_nAshbinY - 60;
			break;
		case 304:
			m_nStartY = nStartY;
			switch (m_nDifficult) {
			case 0:// 地
				m_nAngleSpeed = -3;
				m_nAshbinY = 130;
				m_nToVertexFrame = 10;
				m_nAngleW = 40;
				break;
			case 1:// 水
				m_nAngleSpeed = -2;
				m_nAshbinY = 95;
				m_nToVertexFrame = 15;
				m_nAngleW = 38;
				break;
			case 2:// 空
				m_nAngleSpeed = -2;
				m_nAshbinY = 45;
				m_nToVertexFrame = 15;
				m_nAngleW = 35;
				break;
			}
			m_nAngle = 90 + m_nAngleW;
			m_nVertexY = m_nAshbinY - 100;
			break;
		case 320:
			m_nStartY = nStartY;
			switch (m_nDifficult) {
			case 0:// 地
				m_nAngleSpeed = -3;
				m_nAshbinY = 130;
				m_nToVertexFrame = 10;
				m_nAngleW = 40;
				break;
			case 1:// 水
				m_nAngleSpeed = -2;
				m_nAshbinY = 100;
				m_nToVertexFrame = 15;
				m_nAngleW = 38;
				break;
			case 2:// 空
				m_nAngleSpeed = -2;
				m_nAshbinY = 50;
				m_nToVertexFrame = 15;
				m_nAngleW = 35;
				break;
			}
			m_nAngle = 90 + m_nAngleW;
			m_nVertexY = m_nAshbinY - 100;
			break;
		case 360:
			m_nStartY = nStartY;
			switch (m_nDifficult) {
			case 0:// 地
				m_nAngleSpeed = -3;
				m_nAshbinY = 120;
				m_nToVertexFrame = 10;
				m_nAngleW = 40;
				break;
			case 1:// 水
				m_nAngleSpeed = -2;
				m_nAshbinY = 150;
				m_nToVertexFrame = 15;
				m_nAngleW = 38;
				break;
			case 2:// 空
				m_nAngleSpeed = -2;
				m_nAshbinY = 70;
				m_nToVertexFrame = 15;
				m_nAngleW = 35;
				break;
			}
			m_nAngle = 90 + m_nAngleW;
			m_nVertexY = m_nAshbinY - 100;
			break;
		}
		// 顶点-到达垃圾桶竖轴的横轴向量
		m_nToVertexLen = m_nStartY - m_nVertexY;
		int tmp_nAngle = m_nAngle - 90;
		// Horizontal reach at the widest swing angle, used only to bound how far the wind may push
		// the rubbish.
		int tmp_nX = (int) (MathTools.tan(MathTools.getRadian(tmp_nAngle)) * m_nToVertexLen);
		// 1.飞向顶点:y--
		m_nFlightSpeedY = m_nToVertexLen / m_nToVertexFrame;
		// 2.飞向垃圾桶:y--,x-+,两侧垃圾桶底部墙壁
		int tmp_nToAshbinX = Math.abs(tmp_nX)
				- (m_imgAshbin.getWidth() >> 2);
		int tmp_nToAshbinY = (m_nAshbinY
				- (m_aImgRubbishs[m_nRubbishIndex][2][0].getHeight() >> 1) - m_nVertexY);
		// The descent runs at half the climb speed, e.g. 30 >> 1 = 15; if the remaining drop were
		// 50 pixels, the result would be 50 / 15 = 3 frames. The result must be at least 1, or the
		// next division throws.
		m_nToAshbinFrame = tmp_nToAshbinY / ((m_nFlightSpeedY >> 1));
		// Dividing by the descent frame count keeps the total wind drift over one descent within
		// tmp_nToAshbinX.
		m_nMaxWindVelocity = tmp_nToAshbinX / m_nToAshbinFrame;
		// 3.随机风速和方向
		randomWind();
	}

	void click(int x, int y) {

	}

	/**
	 * While the menu is open every key goes to inputMenu; otherwise only the ready state reacts,
	 * so keys pressed during a flight or the result pause are dropped.
	 */
	void input(int key) {
		// 遮盖
		if (m_bIsMenu) {
			inputMenu(key);
			return;
		}
		switch (m_nStatus) {
		case STATE_READY:
			switch (key) {
			case FIRE_KEY:// 确定键
			case KEY_NUM5:// 数字键5
				inputReady();
				break;
			case RIGHT_SOFT_KEY:// 右软键
				m_bIsMenu = true;
				break;
			}
			break;
		}

	}

	/**
	 * Does nothing while the menu overlay is shown, which pauses the swing, the flight and the
	 * result countdown.
	 */
	void logic() {
		// 遮盖
		if (m_bIsMenu) {
			return;
		}
		switch (m_nStatus) {
		case STATE_READY:
			// 准备:角度周期变化(角度范围，增长步幅)
			// 增长
			m_nAngle += m_nAngleSpeed;
			// 最大
			if (m_nAngle > 90 + m_nAngleW || m_nAngle < 90 - m_nAngleW) {
				m_nAngleSpeed = -m_nAngleSpeed;
				m_nAngle += m_nAngleSpeed;
			}
			m_dRadian = MathTools.getRadian(m_nAngle);
			// 顶点长度
			switch (GameConst.SCREEN_HEIGHT) {
			case 149:
			case 160:
				tmp_nPointLen = 20;
				break;
			case 204:
			case 208:
			case 220:
			case 240:
			case 304:
			case 320:
			case 360:
				tmp_nPointLen = 40;
				break;
			}
			// Cosine gives the x offset and sine the height; y is subtracted because screen y
			// grows downward, so 90 degrees places the tip straight above the launch point.
			int tmp_nX = (int) (MathTools.cos(m_dRadian) * tmp_nPointLen);
			int tmp_nY = (int) (MathTools.sin(m_dRadian) * tmp_nPointLen);
			m_nPointerX = m_nStartX + tmp_nX;
			m_nPointerY = m_nStartY - tmp_nY;
			break;
		case STATE_FLY_TO_VERTEX:
			// 位图
			m_imgRubbish = m_aImgRubbishs[m_nRubbishIndex][m_nRubbishSize][m_nRubbishState];
			// to vertex:x,y
			m_nFlyX += m_nFlightSpeedX;
			m_nFlyY += m_nFlightSpeedY;
			// Compares y with half of the climb length rather than with the midpoint coordinate;
			// in the height-240 example the image grows once y drops below 150.
			if (m_nFlyY < ((m_nStartY - m_nVertexY) >> 1)) {
				m_nRubbishSize = 1;
			}
			// 越过顶点
			if (m_nFlyY < m_nVertexY) {
				// 稍微回调一点:相当于物体刚好出现到顶点位置
				m_nFlyY = m_nVertexY;
				// 由于顶点值计算有误差，坐标回归
				m_nFlyX = m_nVertexX;
				// 风速影响(回归原始形态)
				if (m_nDifficult > 0) {
					m_nRubbishSize = 2;
				}
				// Halves and reverses the climb speed so the descent matches the rate assumed in
				// init, e.g. -30 >> 1 = -15, negated to +15.
				m_nFlightSpeedY = -(m_nFlightSpeedY >> 1);
				// to ashbin
				m_nStatus = STATE_FLY_TO_ASHBIN;
			}
			break;
		case STATE_FLY_TO_ASHBIN:
			// 位图
			m_imgRubbish = m_aImgRubbishs[m_nRubbishIndex][m_nRubbishSize][m_nRubbishState];
			// to ashbin:x,y
			m_nFlyX += m_nWindVelocity; // x的速度由风影响
			m_nFlyY += m_nFlightSpeedY;
			// Once the rubbish is a quarter of the bin height below its top, it shows animation
			// frame 7 instead of the cycling frame.
			if (m_nFlyY >= (m_nAshbinY + (m_imgAshbin.getHeight() >> 2))) {
				// 改变物体图片
				m_imgRubbish = m_aImgRubbishs[m_nRubbishIndex][m_nRubbishSize][7];
			}
			// 垃圾桶盖子!
			if (m_bBinUp) {
				// 到垃圾桶上边沿
				if (m_nFlyY > (m_nAshbinY - (m_imgRubbish.getHeight() >> 1))) {
					logicToAshbin();
				}
			}
			// 进入垃圾桶或垃圾桶下边沿
			if ((m_bEnter && m_nFlyY >= (m_nAshbinY + (m_imgRubbish
					.getHeight() >> 1)))
					|| m_nFlyY >= m_nAshbinY + (m_imgAshbin.getHeight() >> 1)) {
				// result
				m_lResultFrame = m_nFrameCounter;
				// 记录
				if (m_bSuccess) {
					m_nContinuous++;
					// 最高
					if (m_nContinuous > m_nMaxContinuous) {
						m_bBreakRecord = true;
						m_nMaxContinuous = m_nContinuous;
						int[] tmp_an = RMSDB.getIntsRecord(
								"LY_EPHero_Continuous", 1);
						// Reads the whole six-entry record, replaces only this slot and writes it
						// back, so the other backgrounds and difficulties keep their best values.
						tmp_an[m_nBgIndex * 3 + m_nDifficult] = (byte) m_nMaxContinuous;
						RMSDB.updateRecord("LY_EPHero_Continuous", 1, tmp_an);
					}
					// 成功放垃圾桶声音
					if (MusicPlayer.m_bSound) {
						// Plays the success sound on a new thread so the playback call does not
						// run on the logic path.
						new Thread() {
							public void run() {
								MusicPlayer.playMusic(
										GameConst.MUSIC_LIST[0],
										1);
							}
						}.start();
					}
				} else {
					m_nContinuous = 0;
					m_bBreakRecord = false;
				}
				// game over!
				m_nStatus = STATE_RESULT;
				break;
			}
			break;
		case STATE_RESULT:
			// 每一关的计分规则
			boolean tmp_bClear = false;
			switch (m_nLevelIndex) {
			case 0:
				if (m_nContinuous >= 7) {
					tmp_bClear = true;
				}
				break;
			case 1:
				if (m_nContinuous >= 7) {
					tmp_bClear = true;
				}
				break;
			case 2:
				if (m_nContinuous >= 5) {
					tmp_bClear = true;
				}
				break;
			case 3:
				if (m_nContinuous >= 5) {
					tmp_bClear = true;
				}
				break;
			case 4:
				if (m_nContinuous >= 3) {
					tmp_bClear = true;
				}
				break;
			case 5:
				if (m_nContinuous >= 3) {
					tmp_bClear = true;
				}
				break;
			}
			if (tmp_bClear) {
				// Marks this screen's resources for release before handing control to the result
				// screen for the next level.
				m_bIsClearRes = true;
				ScreenManage.setCurrentScreen(new ResultScreen(
						m_nLevelIndex + 1, 0));
			} else {
				logicResult();
			}
			break;
		}
	}

	/**
	 * Draws back to front: background, state-specific layers, kite, score text, then the menu
	 * overlay or menu icon last so it covers everything else. It also advances m_nFrameCounter,
	 * which the result timing and kite animation use.
	 */
	void paint(Graphics g) {
		m_nFrameCounter++;
		// 背景
		g.drawImage(m_imgBackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
		// 适当的逻辑调整阴影的位置,使用逻辑来解决这里的偏差
		int tmp_nShadowY = 0;
		// Fixed shadow Y per level, used only at heights 304 and 320, where the shadow position
		// does not follow m_nAshbinY.
		switch (m_nLevelIndex) {
		case 0:
		case 1:
			tmp_nShadowY = 206;
			break;
		case 2:
		case 3:
			tmp_nShadowY = 147;
			break;
		case 4:
		case 5:
			tmp_nShadowY = 81;
			break;
		}
		switch (m_nStatus) {
		case STATE_READY:
			int tmp_nArrowY = 240;
			// 阴影
			switch (GameConst.SCREEN_HEIGHT) {
			case 149:
			case 160:
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 20, Graphics.HCENTER | Graphics.TOP);
				// 箭头
				tmp_nArrowY = 230;
				break;
			case 220:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 40, Graphics.HCENTER | Graphics.TOP);
				break;
			case 240:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 40, Graphics.HCENTER | Graphics.TOP);
				// 箭头
				tmp_nArrowY = 230;
				break;
			// 稍微阴影覆盖垃圾桶一点:逻辑实现
			case 304:
			case 320:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, (GameConst.SCREEN_WIDTH >> 1) - 10,
						tmp_nShadowY, Graphics.HCENTER | Graphics.TOP);
				break;
			case 360:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 80, Graphics.HCENTER | Graphics.TOP);
				break;
			}
			// 垃圾
			GraphicsTools.drawRegion(g, m_imgRubbish, 0, 0,
					m_imgRubbish.getWidth(), m_imgRubbish.getHeight(),
					Sprite.TRANS_NONE, m_nStartX, m_nStartY, Graphics.VCENTER
							| Graphics.HCENTER);
			// 箭头
			if (m_bIsToRight) {
				GraphicsTools
						.drawRegion(g, m_imgArrow, 0, 0, m_imgArrow.getWidth(),
								m_imgArrow.getHeight(), Sprite.TRANS_ROT180,
								GameConst.SCREEN_WIDTH >> 1, tmp_nArrowY,
								Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawImage(m_imgArrow, GameConst.SCREEN_WIDTH >> 1,
						tmp_nArrowY, Graphics.TOP | Graphics.HCENTER);
			}
			// 垃圾桶
			g.drawImage(m_imgAshbin, GameConst.SCREEN_WIDTH >> 1, m_nAshbinY,
					Graphics.TOP | Graphics.HCENTER);
			// 风速
			g.drawString("风速:" + m_sWindVelocity, GameConst.SCREEN_WIDTH >> 1,
					tmp_nArrowY, Graphics.BOTTOM | Graphics.HCENTER);
			drawPointer(g);
			break;
		case STATE_FLY_TO_VERTEX:
			// 阴影
			switch (GameConst.SCREEN_HEIGHT) {
			case 160:
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 20, Graphics.HCENTER | Graphics.TOP);
				break;
			case 220:
			case 240:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 40, Graphics.HCENTER | Graphics.TOP);
				break;
			// 稍微阴影覆盖垃圾桶一点:逻辑实现
			case 304:
			case 320:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, (GameConst.SCREEN_WIDTH >> 1) - 10,
						tmp_nShadowY, Graphics.HCENTER | Graphics.TOP);
				break;
			case 360:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 80, Graphics.HCENTER | Graphics.TOP);
				break;
			}
			// 垃圾桶
			g.drawImage(m_imgAshbin, GameConst.SCREEN_WIDTH >> 1, m_nAshbinY,
					Graphics.TOP | Graphics.HCENTER);
			// 垃圾
			GraphicsTools.drawRegion(g, m_imgRubbish, 0, 0,
					m_imgRubbish.getWidth(), m_imgRubbish.getHeight(),
					m_nRubbishAnchor, m_nFlyX, m_nFlyY, Graphics.VCENTER
							| Graphics.HCENTER);
			// Advances the animation frame 0..7 and wraps; logic reads it on the next tick.
			m_nRubbishState = (m_nRubbishState >= 7) ? 0 : m_nRubbishState + 1;
			break;
		case STATE_FLY_TO_ASHBIN:
			// 非进入状态,就画出来
			if (!m_bEnter) {
				// 垃圾
				GraphicsTools.drawRegion(g, m_imgRubbish, 0, 0,
						m_imgRubbish.getWidth(), m_imgRubbish.getHeight(),
						m_nRubbishAnchor, m_nFlyX, m_nFlyY,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			// 阴影
			switch (GameConst.SCREEN_HEIGHT) {
			case 160:
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 20, Graphics.HCENTER | Graphics.TOP);
				break;
			case 220:
			case 240:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 40, Graphics.HCENTER | Graphics.TOP);
				break;
			// 稍微阴影覆盖垃圾桶一点:逻辑实现
			case 304:
			case 320:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, (GameConst.SCREEN_WIDTH >> 1) - 10,
						tmp_nShadowY, Graphics.HCENTER | Graphics.TOP);
				break;
			case 360:
				g.drawImage(m_imgScore, 0, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
						m_nAshbinY + 80, Graphics.HCENTER | Graphics.TOP);
				break;
			}
			// 垃圾桶
			g.drawImage(m_imgAshbin, GameConst.SCREEN_WIDTH >> 1, m_nAshbinY,
					Graphics.TOP | Graphics.HCENTER);
			m_nRubbishState = (m_nRubbishState >= 7) ? 0 : m_nRubbishState + 1;
			break;
		case STATE_RESULT:
			paintResult(g);
			break;
		}
		// 风筝
		drawKite(g);
		// 信息显示
		int tmp_nScore = 0;
		// The shown target repeats the clear thresholds in logic, so both places must change
		// together.
		switch (m_nLevelIndex) {
		case 0:
		case 1:
			tmp_nScore = 7;
			break;
		case 2:
		case 3:
			tmp_nScore = 5;
			break;
		case 4:
		case 5:
			tmp_nScore = 3;
			break;
		}
		switch (GameConst.SCREEN_HEIGHT) {
		case 220:
			g.setColor(0xffffff);
			g.drawString(": " + tmp_nScore, 24, 65, Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawString(": " + m_nContinuous, 24, 90, Graphics.BOTTOM
					| Graphics.HCENTER);
			break;
		case 240:
			g.setColor(0xffffff);
			g.drawString(": " + tmp_nScore, 30, 73, Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawString(": " + m_nContinuous, 30, 95, Graphics.BOTTOM
					| Graphics.HCENTER);
			break;
		case 304:
			g.setColor(0xffffff);
			g.drawString(": " + tmp_nScore, 35, 72, Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawString(": " + m_nContinuous, 35, 94, Graphics.BOTTOM
					| Graphics.HCENTER);
			break;
		case 320:
			g.setColor(0xffffff);
			g.drawString(": " + tmp_nScore, 33, 72, Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawString(": " + m_nContinuous, 33, 94, Graphics.BOTTOM
					| Graphics.HCENTER);
			break;
		case 360:
			g.setColor(0xffffff);
			g.drawString(": " + tmp_nScore, 44, 75, Graphics.BOTTOM
					| Graphics.HCENTER);
			g.drawString(": " + m_nContinuous, 44, 105, Graphics.BOTTOM
					| Graphics.HCENTER);
			break;
		// Heights without a score panel image show success and target counts as red text in the
		// top-left corner instead.
		default:
			g.setColor(0xff0000);
			g.drawString("成功:" + m_nContinuous, 0, 15, Graphics.LEFT
					| Graphics.TOP);
			g.drawString("目标:" + tmp_nScore, 0, 0, Graphics.LEFT | Graphics.TOP);
			break;
		}
		// 遮盖层
		if (m_bIsMenu) {
			paintMenu(g);
		} else {
			// 菜单图标按钮(右下角)
			g.drawImage(m_imgIconMenu, GameConst.SCREEN_WIDTH,
					GameConst.SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);

		}
	}

	/**
	 * Loads every image for the round. The file names are built by string concatenation, so level
	 * 2 and background 1 give "/background21.png", and rubbish 0, size 2, frame 7 gives
	 * "/rubbish027.png". An IOException stops loading at that image and leaves it and every later
	 * field null.
	 */
	void loadRes() {
		m_aImgRubbishs = new Image[1][3][8];
		m_aImgSuccess = new Image[3];
		try {
			m_imgBackGround = Image
					.createImage("/background" + m_nLevelIndex + m_nBgIndex
							+ ".png");
			m_imgMenuBG = Image.createImage("/menu.png");
			m_imgMenuBG2 = Image.createImage("/menu2.png");
			m_imgHelpBG = Image.createImage("/help_bg.png");
			m_imgIconMenu = Image.createImage("/icon_menu.png");
			m_imgIconBack = Image.createImage("/icon_back.png");
			m_imgSelectMenu = Image.createImage("/select_menu.png");
			m_imgKite = Image.createImage("/kite.png");
			m_imgArrow = Image.createImage("/arrow_wind.png");
			m_imgAshbin = Image.createImage("/ashbin" + m_nDifficult + ".png");
			// rubbish
			int tmp_nRuLen = m_aImgRubbishs.length;
			for (int i = 0; i < tmp_nRuLen; i++) {
				for (int j = 0; j < 3; j++) {
					m_aImgRubbishs[i][j][0] = Image.createImage("/rubbish" + i
							+ j + 0 + ".png");
					m_aImgRubbishs[i][j][1] = Image.createImage("/rubbish" + i
							+ j + 1 + ".png");
					m_aImgRubbishs[i][j][2] = Image.createImage("/rubbish" + i
							+ j + 2 + ".png");
					m_aImgRubbishs[i][j][3] = Image.createImage("/rubbish" + i
							+ j + 3 + ".png");
					m_aImgRubbishs[i][j][4] = Image.createImage("/rubbish" + i
							+ j + 4 + ".png");
					m_aImgRubbishs[i][j][5] = Image.createImage("/rubbish" + i
							+ j + 5 + ".png");
					m_aImgRubbishs[i][j][6] = Image.createImage("/rubbish" + i
							+ j + 6 + ".png");
					m_aImgRubbishs[i][j][7] = Image.createImage("/rubbish" + i
							+ j + 7 + ".png");

				}
			}
			// success
			tmp_nRuLen = m_aImgSuccess.length;
			for (int i = 0; i < tmp_nRuLen; i++) {
				m_aImgSuccess[i] = Image.createImage("/success" + i + ".png");
			}
			// The shadow and score panel are loaded only for the listed heights, so at 204 and 208
			// they stay null.
			switch (GameConst.SCREEN_HEIGHT) {
			case 149:
			case 160:
			case 220:
			case 240:
			case 304:
			case 320:
			case 360:
				m_imgShadow = Image.createImage("/Shadow.png");
				m_imgScore = Image.createImage("/Score.png");
				break;
			}

		} catch (IOException ex) {
		}

	}

	private Image m_imgShadow;
	private Image m_imgScore;

	/**
	 * Drops every image reference so the images can be reclaimed once this screen is left.
	 */
	void clearRes() {
		m_imgBackGround = null;
		m_imgMenuBG = null;
		m_imgMenuBG2 = null;
		m_imgHelpBG = null;
		m_imgIconMenu = null;
		m_imgIconBack = null;
		m_imgSelectMenu = null;
		m_imgKite = null;
		m_imgArrow = null;
		m_imgAshbin = null;
		m_imgRubbish = null;
		m_aImgRubbishs = null;
		m_aImgSuccess = null;
		m_imgSuccess = null;
		m_imgShadow = null;
		m_imgScore = null;
	}

	void setStatus(int _Status) {
		m_nStatus = _Status;
	}

	/**
	 * Level 0 moves through m_anMenu rows with wrap-around and acts on fire; level 1 reads
	 * m_nMenuIndex[0] again to know whether it shows the help page or the return prompt.
	 */
	private void inputMenu(int key) {
		switch (m_nMenuLevel) {
		// 层次0
		case 0:
			// 方向上下
			switch (key) {
			case UP_KEY:// 上
			case KEY_NUM2:// 数字键2
				// Wraps from the first row to the last, e.g. with four rows, up from row 0 selects
				// row 3.
				m_nMenuIndex[m_nMenuLevel] = ((m_nMenuIndex[m_nMenuLevel] > 0) ? (m_nMenuIndex[m_nMenuLevel] - 1)
						: m_anMenu.length - 1);
				break;
			case DOWN_KEY:// 下
			case KEY_NUM8:// 数字键8
				m_nMenuIndex[m_nMenuLevel] = ((m_nMenuIndex[m_nMenuLevel] < m_anMenu.length - 1) ? (m_nMenuIndex[m_nMenuLevel] + 1)
						: 0);
				break;
			case FIRE_KEY:// 确定键
			case KEY_NUM5:// 数字键5
				switch (m_anMenu[m_nMenuIndex[m_nMenuLevel]]) {
				case STATE_CONTINUE:
					m_bIsMenu = false;
					break;
				case STATE_HELP:
					m_nMenuLevel = 1;
					break;
				case STATE_MUSIC:
					// 声音场控开关
					MusicPlayer.m_bSound = !MusicPlayer.m_bSound;
					break;
				case STATE_BACKTO:
					m_nMenuLevel = 1;
					break;
				}
				break;
			}
			break;
		// 层次1
		case 1:
			// On the help page only the right soft key returns; every other key is ignored.
			switch (m_anMenu[m_nMenuIndex[0]]) {
			// 返回
			case STATE_HELP:
				if (key == RIGHT_SOFT_KEY) {
					m_nMenuLevel = 0;
				}
				break;
			// 返回主界面
			case STATE_BACKTO:
				// 方向上下
				switch (key) {
				case UP_KEY:// 上
				case KEY_NUM2:// 数字键2
					// The yes/no selection clamps at 0 and 1 instead of wrapping.
					m_nMenuIndex[m_nMenuLevel] = ((m_nMenuIndex[m_nMenuLevel] > 0) ? (m_nMenuIndex[m_nMenuLevel] - 1)
							: 0);
					break;
				case DOWN_KEY:// 下
				case KEY_NUM8:// 数字键8
					m_nMenuIndex[m_nMenuLevel] = ((m_nMenuIndex[m_nMenuLevel] < 1) ? (m_nMenuIndex[m_nMenuLevel] + 1)
							: 1);
					break;
				case FIRE_KEY:// 确定键
				case KEY_NUM5:// 数字键5
					// 点击了"是"
					if (m_nMenuIndex[m_nMenuLevel] == 0) {
						m_bIsClearRes = true;
						ScreenManage.setCurrentScreen(new MainMenuScreen());
						break;
					}
					// 点击了"否"
					else {
						// Resets to "yes" so the prompt opens on the first row next time, then
						// returns to the main menu level.
						m_nMenuIndex[m_nMenuLevel] = 0;
						m_nMenuLevel = 0;
					}
					break;
				}
				break;
			}
			break;
		}
	}

	/**
	 * Converts the current angle into the vertex and per-frame speeds for the climb. Example:
	 * angle 100 gives a 10-degree lean to the left; with a 300-pixel climb, tan gives about 52
	 * pixels, so the vertex X is the start minus 52 and the x speed is -52 / 10 = -5.
	 */
	private void inputReady() {
		// 计算角度
		boolean tmp_bIsLeft = false;
		// Works with the lean from vertical, which is always non-negative, and records the side
		// separately so the tangent stays positive.
		int tmp_nAngle = 90 - m_nAngle;
		if (m_nAngle > 90) {
			tmp_nAngle = m_nAngle - 90;
			tmp_bIsLeft = true;
		}
		// 顶点值
		// *tan(初始化顶点方向(向左或右))
		int tmp_nX = (int) (MathTools.tan(MathTools.getRadian(tmp_nAngle)) * m_nToVertexLen);
		// 在左边
		if (tmp_bIsLeft) {
			tmp_nX = -tmp_nX;
		}
		// 关键值
		m_nVertexX = m_nStartX + tmp_nX;
		// 取整影响到速度：大了就快些了
		m_nFlightSpeedX = tmp_nX / m_nToVertexFrame;
		m_nFlightSpeedY = -(m_nToVertexLen / m_nToVertexFrame);
		// 初始化飞行时的数值
		// 位置
		m_nFlyX = m_nStartX;
		m_nFlyY = m_nStartY;
		// 状态:起飞
		m_nRubbishSize = 0;// 重置大小
		m_nRubbishState = 0;// 重置状态
		m_nStatus = STATE_FLY_TO_VERTEX;
	}

	/**
	 * Holds the result picture for 20 painted frames, then rolls a new wind and restores the aim
	 * angle, image and bin flags for the next throw. The streak count and m_bSuccess are kept.
	 */
	private void logicResult() {
		// 结果界面20帧后重新进入准备阶段
		if (m_nFrameCounter - m_lResultFrame < 20) {
			return;
		}
		randomWind();// 随机风速和方向
		m_nRubbishIndex = 0;
		m_imgRubbish = m_aImgRubbishs[m_nRubbishIndex][0][0];
		m_nAngle = 90 + m_nAngleW;
		m_bBinUp = true;
		m_bEnter = false;
		// 回到准备状态
		m_nStatus = STATE_READY;
	}

	/**
	 * Decides at the bin rim whether the rubbish enters. Example: width 240 and bin width 80 give
	 * edges 80 and 160; with rubbish width 20, x = 90 is pushed to 100 and enters, while x = 75
	 * falls in the 70..80 band beside the left edge and fails.
	 */
	private void logicToAshbin() {
		int tmp_nAshbinW = m_imgAshbin.getWidth() >> 1;// 一半
		int tmp_nRubbishW = m_imgRubbish.getWidth();
		int tmp_nRubbishWH = m_imgRubbish.getWidth() >> 1;
		// 桶颈(中央部分)，防止紧贴到边沿
		int tmp_nAshbinHCenterW = tmp_nAshbinW / 5;
		// (左)开始X
		int tmp_nAshbinLeftStartX = (GameConst.SCREEN_WIDTH >> 1) - tmp_nAshbinW;
		// (右)结束X
		int tmp_nAshbinRightEndX = (GameConst.SCREEN_WIDTH >> 1) + tmp_nAshbinW;
		m_bBinUp = false;
		// 修正X的移动位置:直接碰撞，缺陷
		// 1.修正，粘在桶壁上
		// 限制在桶内:最右、最左
		if (m_nFlyX >= tmp_nAshbinLeftStartX
				&& (m_nFlyX - tmp_nRubbishW) <= tmp_nAshbinLeftStartX) {
			m_nFlyX = tmp_nAshbinLeftStartX + tmp_nRubbishW;
		}
		if (m_nFlyX <= tmp_nAshbinRightEndX
				&& (m_nFlyX + tmp_nRubbishW) >= tmp_nAshbinRightEndX) {
			m_nFlyX = tmp_nAshbinRightEndX - tmp_nRubbishW;
		}
		// 成功进入桶内
		if (m_nFlyX > tmp_nAshbinLeftStartX
				&& m_nFlyX < tmp_nAshbinRightEndX) {
			m_bEnter = true;
			// 成功的条件:垃圾序号为偶数
			m_bSuccess = (m_nRubbishIndex % 2 == 0);
		}
		// 失败1:墙壁推开
		else if (m_nFlyX > tmp_nAshbinLeftStartX - tmp_nRubbishWH
				&& m_nFlyX < tmp_nAshbinLeftStartX) {
			// 向左则反弹
			if (m_nVertexX < (GameConst.SCREEN_WIDTH >> 1)) {
				m_nWindVelocity = -m_nWindVelocity;
			}
			m_bEnter = false;
			m_bSuccess = false;
		}
		// 失败0:底部,没进
		else {
			m_bEnter = false;
			m_bSuccess = false;
		}
	}

	/**
	 * The music label shows the opposite of the current sound state ("关", off, while sound is on),
	 * which is what choosing the row will do.
	 */
	private void paintMenu(Graphics g) {
		switch (m_nMenuLevel) {
		// 层次0
		case 0:
			String tmp_s = (MusicPlayer.m_bSound) ? "关" : "开";
			String[] tmp_aS1 = new String[] { "继续游戏", "帮    助",
					"音乐  " + tmp_s, "返回主菜单" };
			drawMenuText(g, tmp_aS1);
			break;
		// 层次1
		case 1:
			switch (m_anMenu[m_nMenuIndex[0]]) {
			case STATE_HELP:
				g.drawImage(m_imgHelpBG, GameConst.SCREEN_WIDTH >> 1,
						GameConst.SCREEN_HEIGHT >> 1, Graphics.VCENTER
								| Graphics.HCENTER);
				g.drawImage(m_imgIconBack, GameConst.SCREEN_WIDTH - 10,
						GameConst.SCREEN_HEIGHT - 10, Graphics.BOTTOM
								| Graphics.RIGHT);
				break;
			case STATE_BACKTO:
				String[] tmp_aS2 = new String[] { "是", "否" };
				drawMenuText(g, tmp_aS2);
				break;
			}
			break;
		}
	}

	/**
	 * Draws the rubbish if it stayed outside, then the shadow and bin, and for a success a short
	 * popup.
	 */
	private void paintResult(Graphics g) {
		// 落桶位置
		if (!m_bEnter) {
			// 垃圾
			GraphicsTools.drawRegion(g, m_imgRubbish, 0, 0,
					m_imgRubbish.getWidth(), m_imgRubbish.getHeight(),
					m_nRubbishAnchor, m_nFlyX, m_nFlyY, Graphics.VCENTER
							| Graphics.HCENTER);
		}
		// 适当的逻辑调整阴影的位置,使用逻辑来解决这里的偏差
		int tmp_nShadowY = 0;
		switch (m_nLevelIndex) {
		case 0:
		case 1:
			tmp_nShadowY = 206;
			break;
		case 2:
		case 3:
			tmp_nShadowY = 147;
			break;
		case 4:
		case 5:
			tmp_nShadowY = 81;
			break;
		}
		// 阴影
		switch (GameConst.SCREEN_HEIGHT) {
		case 160:
			g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
					m_nAshbinY + 20, Graphics.HCENTER | Graphics.TOP);
			break;
		case 220:
		case 240:
			g.drawImage(m_imgScore, 0, 50, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
					m_nAshbinY + 40, Graphics.HCENTER | Graphics.TOP);
			break;
		// 稍微阴影覆盖垃圾桶一点:逻辑实现
		case 304:
		case 320:
			g.drawImage(m_imgScore, 0, 50, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(m_imgShadow, (GameConst.SCREEN_WIDTH >> 1) - 10,
					tmp_nShadowY, Graphics.HCENTER | Graphics.TOP);
			break;
		case 360:
			g.drawImage(m_imgScore, 0, 50, Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(m_imgShadow, GameConst.SCREEN_WIDTH >> 1,
					m_nAshbinY + 80, Graphics.HCENTER | Graphics.TOP);
			break;
		}
		// 垃圾桶
		g.drawImage(m_imgAshbin, GameConst.SCREEN_WIDTH >> 1, m_nAshbinY,
				Graphics.TOP | Graphics.HCENTER);
		// 成功/失败
		int tmp_nCurrFrame = (int) (m_nFrameCounter - m_lResultFrame);
		if (m_bSuccess) {
			if (tmp_nCurrFrame < 15) {
				if (tmp_nCurrFrame < 5) {
					m_imgSuccess = m_aImgSuccess[2];
				} else if (tmp_nCurrFrame < 9) {
					m_imgSuccess = m_aImgSuccess[1];
				} else {
					m_imgSuccess = m_aImgSuccess[0];
				}
				// 位置调整
				int tmp_nOffSetX = m_imgAshbin.getWidth() >> 2;
				int tmp_nOffSetY = m_nAshbinY
						- (m_imgSuccess.getHeight() * 3 >> 1);
				if (m_nDifficult == 2) {
					tmp_nOffSetX = (m_imgAshbin.getWidth() + m_aImgSuccess[0]
							.getWidth()) >> 1;
					tmp_nOffSetY += m_imgAshbin.getHeight();
				}
				if (m_nRubbishIndex % 2 == 1) {
					tmp_nOffSetX = -tmp_nOffSetX;
				}
				// 绘制
				g.drawImage(m_imgSuccess, (GameConst.SCREEN_WIDTH >> 1)
						+ tmp_nOffSetX - 10, tmp_nOffSetY, Graphics.TOP
						| Graphics.HCENTER);
			}
		}

	}

	/**
	 * Picks a nonzero wind within ±m_nMaxWindVelocity, sets the arrow and kite direction from its
	 * sign, and builds the displayed text. The loop can only end once getRandom returns a nonzero
	 * value for that range.
	 */
	private void randomWind() {
		double tmp_dWind;
		// 随机(极限)风速
		// 0,跳过
		do {
			tmp_dWind = MathTools.getRandom(-m_nMaxWindVelocity,
					m_nMaxWindVelocity);
			// 取整影响时间积累:抛物线，x速度由风偏移(导致大了)
			m_nWindVelocity = (int) tmp_dWind;
		} while (tmp_dWind == 0);
		// 箭头的方向
		m_bIsToRight = tmp_dWind > 0;
		// 风速稍微调整一下使大小更合乎逻辑
		String tmp_sWind = String.valueOf(tmp_dWind / 7);
		// 保留4位
		int tmp_nSlen = tmp_sWind.length();
		if (m_bIsToRight) {
			int tmp_nEndIndex = (tmp_nSlen < 4) ? tmp_nSlen : 4;
			m_sWindVelocity = tmp_sWind.substring(0, tmp_nEndIndex);
		} else {
			int tmp_nEndIndex = (tmp_nSlen < 5) ? tmp_nSlen : 5;
			m_sWindVelocity = tmp_sWind.substring(1, tmp_nEndIndex);
		}
	}

	/**
	 * Maps each pair of animation frames to a quarter turn, using the MIDP Sprite transform values
	 * 0 (none), 5 (90 degrees), 3 (180 degrees) and 6 (270 degrees), and stores it in
	 * m_nRubbishAnchor for the flight drawing.
	 */
	private void rotor() {
		switch (m_nRubbishState) {
		case 0:
			m_nRubbishAnchor = 0;
			break;
		case 1:
			m_nRubbishAnchor = 0;
			break;
		case 2:
			m_nRubbishAnchor = 5;
			break;
		case 3:
			m_nRubbishAnchor = 5;
			break;
		case 4:
			m_nRubbishAnchor = 3;
			break;
		case 5:
			m_nRubbishAnchor = 3;
			break;
		case 6:
			m_nRubbishAnchor = 6;
			break;
		case 7:
			m_nRubbishAnchor = 6;
			break;
		}
	}

	/**
	 * Draws nine lines from the tip to a 3x3 block around the launch point to give the aim line a
	 * thicker look.
	 */
	private void drawPointer(Graphics g) {
		g.setColor(0xff0000);
		// 由于抗锯齿根本无可能解决，直接模拟多条线
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX - 1, m_nStartY - 1);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX - 1, m_nStartY);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX - 1, m_nStartY + 1);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX, m_nStartY - 1);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX, m_nStartY);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX, m_nStartY + 1);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX + 1, m_nStartY - 1);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX + 1, m_nStartY);
		g.drawLine(m_nPointerX, m_nPointerY, m_nStartX + 1, m_nStartY + 1);
	}

	/**
	 * Draws a centered background (the second image at menu level 1), a highlight beside the
	 * selected row, and the labels. Example: height 240, four rows and a 15-pixel highlight give a
	 * 20-pixel step and a first row at 120 - 40 = 80.
	 */
	private void drawMenuText(Graphics g, String[] as) {
		g.setFont(Font.getDefaultFont());
		// 菜单背景
		Image tmp_imgMenuBG = m_imgMenuBG;
		if (m_nMenuLevel == 1) {
			tmp_imgMenuBG = m_imgMenuBG2;
		}
		g.drawImage(tmp_imgMenuBG, GameConst.SCREEN_WIDTH >> 1,
				GameConst.SCREEN_HEIGHT >> 1, Graphics.VCENTER
						| Graphics.HCENTER);
		// 菜单文字
		int tmp_nOffSetY = m_imgSelectMenu.getHeight() + 5;
		int tmp_nAsLen = as.length;
		// 调整一下配合背景
		int tmp_nStartX = 80;
		switch (GameConst.SCREEN_HEIGHT) {
		case 149:
		case 160:
			tmp_nStartX = 50;
			break;
		case 204:
		case 208:
		case 220:
			tmp_nStartX = 60;
			break;
		case 240:
			tmp_nStartX = 130;
			break;
		case 360:
			tmp_nStartX = 130;
			break;
		}
		int tmp_nStartY = (GameConst.SCREEN_HEIGHT >> 1)
				- (tmp_nAsLen * tmp_nOffSetY >> 1);
		// 选中
		g.drawImage(m_imgSelectMenu, tmp_nStartX - 5, tmp_nStartY - 2
				+ m_nMenuIndex[m_nMenuLevel] * tmp_nOffSetY, Graphics.TOP
				| Graphics.RIGHT);
		// 文字
		g.setColor(0x000000);
		for (int i = 0; i < tmp_nAsLen; i++) {
			g.drawString(as[i], tmp_nStartX, tmp_nStartY + i * tmp_nOffSetY,
					Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawKite(Graphics g) {
		int tmp_nOffSet = 5;
		// 取余数实现往复的反复动画效果
		int tmp_nOffSetPix = m_nFrameCounter % 4;
		// 风筝(顺风方向的上角)
		if (m_bIsToRight) {
			GraphicsTools.drawRegion(g, m_imgKite, 0, 0, m_imgKite.getWidth(),
					m_imgKite.getHeight(), Sprite.TRANS_MIRROR,
					(GameConst.SCREEN_WIDTH - tmp_nOffSet - (tmp_nOffSetPix)),
					tmp_nOffSet + (tmp_nOffSetPix),
					(Graphics.TOP | Graphics.RIGHT));
		} else {
			g.drawImage(m_imgKite, tmp_nOffSet + (tmp_nOffSetPix), tmp_nOffSet
					+ (tmp_nOffSetPix), Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Returns the saved best streak for one of six slots, creating the store with a record of six
	 * zeros the first time. The index is m_nBgIndex * 3 + m_nDifficult.
	 */
	private int loadContinuous(int _level) {
		int[] tmp_an = new int[] { 0, 0, 0, 0, 0, 0 };
		if (RMSDB.existRecordStore("LY_EPHero_Continuous")) {
			tmp_an = RMSDB.getIntsRecord("LY_EPHero_Continuous", 1);
		} else {
			RMSDB.newRecordStore("LY_EPHero_Continuous");
			// save
			RMSDB.newRecord("LY_EPHero_Continuous", tmp_an);
		}
		return tmp_an[_level];
	}

	/** 读取关卡锁数据 */
	private void loadStageLock() {
		// Reads the unlocked stage, or on first run creates the store holding stage 0.
		if (RMSDB.existRecordStore("LY_EPHero_Level")) {
			m_nRmsLevel = RMSDB.getIntegerRecord("LY_EPHero_Level", 1);
		} else {
			RMSDB.newRecordStore("LY_EPHero_Level");
			// 第一关
			m_nRmsLevel = 0;
			// save
			RMSDB.newRecord("LY_EPHero_Level", m_nRmsLevel);
		}
	}
}
