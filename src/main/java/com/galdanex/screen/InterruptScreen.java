/*
 * Pause screen. It paints a black full-screen background with a white centred message and a
 * bottom-left soft-key label. On the left soft key it sets m_bIsClearRes and switches to the
 * screen that ScreenManage.getReturnScreen returns. Its other StandardScreen hooks are empty, so
 * it holds no resources and runs no frame logic.
 */
package com.galdanex.screen;

import javax.microedition.lcdui.Graphics;

/**
 * 中断画面类
 */
public class InterruptScreen extends StandardScreen {

//=========================================================================================================================
//	constructor method
//=========================================================================================================================
    /** 默认构造函数 */
    public InterruptScreen() {
        this.loadRes();
    }

//=========================================================================================================================
//	extend method
//=========================================================================================================================
    void click(int _x, int _y) {
    }

    void input(int _key) {
        switch (_key) {
            // Any other key is ignored.
            case LEFT_SOFT_KEY:
                m_bIsClearRes = true;
                ScreenManage.setCurrentScreen(ScreenManage.getReturnScreen());
                break;
        }
    }

    void logic() {
    }

    void paint(Graphics _g) {
		_g.setColor(0x000000);
		_g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		_g.setColor(0xffffff);
		// The message baseline is fixed at y = 160 whatever SCREEN_HEIGHT is; only the x position
		// follows the screen width.
		_g.drawString("\u6309\u5de6\u952e\u6062\u590d\u6e38\u620f", SCREEN_WIDTH/2, 160, Graphics.BASELINE | Graphics.HCENTER);
        _g.drawString("\u6062\u590d", 0, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
    }

    void loadRes() {
    }

    void clearRes() {
    }

    void setStatus(int _Status) {
    }
}
