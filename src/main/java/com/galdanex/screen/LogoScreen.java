/*
 * Runs the startup sequence that ends in MainMenuScreen: a thumbnail image, then a sound on/off
 * prompt, then a short icon animation. logic moves between states using the inherited frame
 * counter, which paint increments once per drawn frame. input acts only during the sound prompt:
 * it sets the sound flag, records the frame the animation starts on and switches to the animation
 * state. initAll loads every image once, and releaseRes drops them.
 */
package com.galdanex.screen;

import com.galdanex.config.DeviceConfig;
import com.galdanex.tools.GraphicsTools;
import com.galdanex.tools.MusicPlayer;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * LOGO界面
 * 
 * 可以用来制作logo特技效果画面
 * 
 * 
 */
public class LogoScreen extends StandardScreen {

	// 是否不能切换横竖屏
	private boolean m_bForceScreen;

	// 是否播放联合金演示，否播放logo动画
	private boolean m_bDisplayLHJ;

	// 联合金演示 - 开始状态的帧号
	private int m_nStartLHJ;

	// 用户图片对象
	private Image m_imgGameThumbnail = null;

	// 联合金控件
	private Image m_imgLhjBG = null; // 背景图
	private Image m_imgLeft = null; // 左图
	private Image m_imgMiddle = null; // 中图
	private Image m_imgRight = null; // 右图
	/**
	 * Holds 8 icons when m_bDisplayLHJ is true at load time, otherwise 3. logicLHJ reads indices
	 * up to 7, and the non-LHJ branch in paint reads indices 0 to 2.
	 */
	private Image[] m_imgLhjIcon = null;

	// 状态常量
	private static final int STATE_THUMBNAIL = 0; // 游戏缩略图
	private static final int STATE_SOUND = 1; // 音效开关选项
	private static final int STATE_LHJ = 2; // 联合金演示

	/**
	 * 构造函数
	 */
	public LogoScreen() {
		initAll();
	}

	/**
	 * 触屏--处理函数
	 * 
	 * @param x
	 * @param y
	 */
	protected void click(int x, int y) {
		if (m_bIsLoading) {
			return;
		}

		if (m_bForceScreen) {
			return;
		}
	}

	/**
	 * 按键处理函数
	 * 
	 * @param key
	 */
	protected void input(int key) {
		if (m_bIsLoading) {
			return;
		}

		// While the orientation prompt is up, only the left soft key is handled, and it just
		// dismisses the prompt.
		if (m_bForceScreen) {
			switch (key) {
			case LEFT_SOFT_KEY: // 左软键
				m_bForceScreen = false;
				break;

			default:
				break;
			}
			return;
		}

		if (m_bDisplayLHJ) {
			// 联合金演示
			inputLHJ(key);
		}
	}

	/**
	 * 逻辑--处理函数
	 */
	protected void logic() {
		if (m_bIsLoading) {
			return;
		}

		if (m_bForceScreen) {
			return;
		}

		switch (m_nStatus) {
		case STATE_THUMBNAIL: // 游戏缩略图画面
			// The counter only grows in paint, so the thumbnail stays until paint has pushed the
			// counter past 5.
			if (m_nFrameCounter > 5) {
				setStatus(STATE_SOUND);
			}
			break;

		case STATE_LHJ: // 联合金演示
			boolean bNextScreen = false;
			// Frames since the animation began. The start frame is stamped by inputLHJ when a soft
			// key leaves the sound prompt.
			int nFrame = m_nFrameCounter - m_nStartLHJ;

			if (m_bDisplayLHJ) {
				logicLHJ();
				// The LHJ path leaves once nFrame reaches 40, after the last band (30 to 39) of
				// logicLHJ. The other path leaves at 30, after three icons of 10 frames each.
				if (nFrame > 39) {
					bNextScreen = true;
				}
			} else {
				if (nFrame > 29) {
					bNextScreen = true;
				}
			}

			if (bNextScreen) {
				MusicPlayer.stopMusic();

				m_bIsClearRes = true;
				ScreenManage.setCurrentScreen(new MainMenuScreen());
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 绘图处理函数
	 */
	protected void paint(Graphics g) {
		if (m_bIsLoading) {
			return;
		}

		GraphicsTools.fillScreen(g, 0x000000);

		if (m_bForceScreen) {
			// The switch on the constant 0 always takes the default branch, so the portrait
			// message is the one shown.
			String sMsg = "本游戏仅支持竖屏使用,请切换";
			// 屏幕方向固定为0(竖屏)
			switch (0) {
			case 2:
				sMsg = "本游戏仅支持横屏使用,请切换";
				break;

			default:
				break;
			}

			g.setColor(0xFFFFFF);
			g.drawString(sMsg, 120, 160, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("确定", 0, 320, Graphics.BOTTOM | Graphics.LEFT);
			return;
		}

		if (m_nStatus != STATE_LHJ) {
			g.drawImage(m_imgGameThumbnail, 120, 160, Graphics.HCENTER
					| Graphics.VCENTER);
		}

		switch (m_nStatus) {
		case STATE_SOUND: // 音效开关选项
			if (m_bDisplayLHJ) {
				// 绘制 是否开启音效?
				g.setColor(0xFFFFFF);
				g.drawString("是否开启音效?", 120,
						320 - DeviceConfig.FONT_HEIGHT * 3, Graphics.TOP
								| Graphics.HCENTER);

				g.drawString("是", 2, 318, Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("否", 238, 318, Graphics.BOTTOM | Graphics.RIGHT);
			}
			break;

		case STATE_LHJ: // 联合金演示
			if (m_bDisplayLHJ) {
				paintLHJ(g);
			} else {
				int nFrame = m_nFrameCounter - m_nStartLHJ;
				// This is nFrame divided by 10, rounded down. For example, nFrame 23 gives (23 -
				// 3) / 10 = 2, the third icon. From nFrame 30 no icon is drawn, and logic then
				// leaves the screen.
				int nIndex = (nFrame - nFrame % 10) / 10;
				if (nIndex < 3) {
					g.drawImage(m_imgLhjIcon[nIndex], 120, 160,
							Graphics.HCENTER | Graphics.VCENTER);
				}
			}
			break;

		default:
			break;
		}

		// The counter advances here and not in logic, so every frame-based timing in logic depends
		// on paint having run.
		m_nFrameCounter++;
	}

	/**
	 * 初始化所有数据
	 * 
	 * 说明:可以用来重新初始数据
	 */
	protected void initAll() {
		// 屏幕方向固定为0(竖屏)
		switch (0) {
		// The switch value is the constant 0, so this case always runs and the orientation prompt
		// never appears.
		case 0:
			m_bForceScreen = false;
			break;

		case 1:
		case 2:
			m_bForceScreen = true;
			break;

		default:
			break;
		}

		m_bDisplayLHJ = false;
		// The second assignment is the one that holds. It has to be set before loadRes, because it
		// decides how many icons and whether the background image are loaded.
		m_bDisplayLHJ = true;

		loadRes();

		// Cleared only after loading ends, because input, logic and paint all return early while
		// the flag is set.
		m_bIsLoading = false;
	}

	/**
	 * 释放所有数据
	 * 
	 * 说明:释放当前画面及其它画面的所有数据
	 */
	protected void destroyAll() {
		releaseRes();
	}

	/**
	 * 载入资源数据
	 */
	protected void loadRes() {
		try {

			m_imgGameThumbnail = Image
					.createImage("/logo/gameThumbnail.png");

			int nLhjIconCount = 3;
			if (m_bDisplayLHJ) {
				// Eight icons, indices 0 to 7, cover every index used by logicLHJ.
				nLhjIconCount = 8;
				m_imgLhjBG = Image.createImage("/logo/lhj_bg.png");
			}
			m_imgLhjIcon = new Image[nLhjIconCount];

			for (int i = 0; i < nLhjIconCount; i++) {
				m_imgLhjIcon[i] = Image.createImage("/logo/lhj_icon"
						+ i + ".png");
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 释放资源数据
	 */
	protected void releaseRes() {
		m_imgGameThumbnail = null;

		m_imgLhjBG = null;

		m_imgLeft = null;
		m_imgMiddle = null;
		m_imgRight = null;
		m_imgLhjIcon = null;
	}

	/**
	 * 联合金演示 - 按键操作
	 * 
	 * @param key
	 *            按键键值
	 */
	private void inputLHJ(int key) {
		// Keys are ignored outside the sound prompt, so presses during the thumbnail or the
		// animation do nothing.
		if (m_nStatus != STATE_SOUND) {
			return;
		}

		switch (key) {
		case LEFT_SOFT_KEY: // 开启音效
			MusicPlayer.m_bSound = true;
			MusicPlayer.playMusic("/logo/sound.mp3", 1);

			// The start frame is stamped before the state changes, so logic and paint measure
			// nFrame from this press.
			m_nStartLHJ = m_nFrameCounter;
			setStatus(STATE_LHJ);
			break;

		case RIGHT_SOFT_KEY: // 关闭音效
			MusicPlayer.m_bSound = false;

			m_nStartLHJ = m_nFrameCounter;
			setStatus(STATE_LHJ);
			break;

		default:
			break;
		}
	}

	/**
	 * 联合金演示 - 逻辑控制
	 */
	private void logicLHJ() {
		int nFrame = m_nFrameCounter - m_nStartLHJ;

		// Bands by nFrame: 0 to 4 show icons 0, 1 and 2. From 5 to 19 icons 3, 4 and 5 rotate
		// every frame. From 20 to 29 they rotate only on odd frames, and even frames keep the last
		// images. From 30 to 39 icons 6, 0 and 7 are shown. For example, nFrame 7 gives 7 % 3 = 1,
		// which shows 3, 4, 5.
		if (nFrame < 5) {
			m_imgLeft = m_imgLhjIcon[0];
			m_imgMiddle = m_imgLhjIcon[1];
			m_imgRight = m_imgLhjIcon[2];
		} else if (nFrame < 20 || (nFrame < 30 && nFrame % 2 == 1)) {
			int nIndex = nFrame % 3;
			switch (nIndex) {
			case 0:
				m_imgLeft = m_imgLhjIcon[4];
				m_imgMiddle = m_imgLhjIcon[5];
				m_imgRight = m_imgLhjIcon[3];
				break;

			case 1:
				m_imgLeft = m_imgLhjIcon[3];
				m_imgMiddle = m_imgLhjIcon[4];
				m_imgRight = m_imgLhjIcon[5];
				break;

			case 2:
				m_imgLeft = m_imgLhjIcon[5];
				m_imgMiddle = m_imgLhjIcon[3];
				m_imgRight = m_imgLhjIcon[4];
				break;

			default:
				break;
			}
		} else if (nFrame > 29 && nFrame < 40) {
			m_imgLeft = m_imgLhjIcon[6];
			m_imgMiddle = m_imgLhjIcon[0];
			m_imgRight = m_imgLhjIcon[7];
		}

	}

	/**
	 * 联合金演示 - 绘制
	 * 
	 * @param g
	 *            Graphics 句柄
	 */
	private void paintLHJ(Graphics g) {
		g.drawImage(m_imgLhjBG, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
		// The left image is anchored by its right edge at x 93 and the right image by its left
		// edge at x 146. The middle image sits centred between them.
		g.drawImage(m_imgLeft, 93, 160, Graphics.RIGHT | Graphics.VCENTER);
		g.drawImage(m_imgMiddle, 119, 160, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(m_imgRight, 146, 160, Graphics.LEFT | Graphics.VCENTER);
	}

	/**
	 * 释放资源数据
	 */
	void clearRes() {
		releaseRes();
	}

	/**
	 * 设置当前操作状态
	 * 
	 * @param state
	 *            画面操作状态
	 */
	void setStatus(int state) {
		m_nStatus = state;
	}

}
