/*
 * Level-select map. On construction it reads the highest unlocked level from the record store,
 * creating the store with 0 on first run, and loads the map, button and icon images. paint looks
 * up six icon centres and a caption anchor by screen height, then draws the map and soft-key
 * buttons. It marks unlocked levels with one icon and the selected level with another, plus its
 * name. input moves the selection between 0 and the unlocked level and maps the choice to a
 * difficulty to open LevelIntroduction, or returns to MainMenuScreen on the right soft key.
 */
package com.galdanex.screen;

import com.galdanex.tools.RMSDB;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelMenuScreen extends StandardScreen {
    /** 前进按键 */
    private Image m_imgGo;
    /** 返回按键 */
    private Image m_imgBack;
    /** 底图 */
    private Image m_imgSelectGame;
    /** 关卡菜单的标记*/
    private int m_nMenuLevel = 0;

    /** 已解锁的最高关卡 */
    private int m_nRmsLevel;

    /** 选中关卡的图标*/
    private Image m_imgLevelIcon;

    /** 已解锁关卡的图标*/
    private Image m_imgLevelIcon1;

    /** 游戏状态标记-----难度-----简单 */
    private static final int STATE_EASY = 0;

    /** 游戏状态标记-----难度-----中等 */
    private static final int STATE_MEDIUM = 1;

    /** 游戏状态标记-----难度-----困难 */
    private static final int STATE_HARD = 2;




    /** 图片X坐标1 */
    int tmp_nX1;
    /** 图片Y坐标1 */
    int tmp_nY1;
    /** 图片X坐标2 */
    int tmp_nX2;
    /** 图片Y坐标2 */
    int tmp_nY2;
    /** 图片X坐标3 */
    int tmp_nX3;
    /** 图片Y坐标3 */
    int tmp_nY3;
    /** 图片X坐标4 */
    int tmp_nX4;
    /** 图片Y坐标4 */
    int tmp_nY4;
    /** 图片X坐标5 */
    int tmp_nX5;
    /** 图片Y坐标5 */
    int tmp_nY5;
    /** 图片X坐标6 */
    int tmp_nX6;
    /** 图片Y坐标6 */
    int tmp_nY6;

    /**
     * Bottom-centre anchor of the level-name caption; like the tmp_nX/tmp_nY pairs, it is
     * rewritten on every paint from the screen-height table.
     */
    int tmp_nStrX;

    int tmp_nStrY;

    /** 各级菜单当前选中的索引 */
    private int[] m_nMenuIndex = { 0, 0 };


    /**
     * 默认构造函数
     */
    public LevelMenuScreen() {
        // The unlocked level is read first, so m_nRmsLevel is set before any input or paint uses
        // it as the selection limit.
        this.loadStageLock();
        this.loadRes();
    }

	void click(int x, int y) {
	}

	void input(int _key) {
		// Starts at STATE_EASY, so a selection outside 0 to 5 opens the level as easy.
		int tmp_nDifficult = 0;
		// m_nMenuLevel is only ever 0 in this class, so only this branch and the first slot of
		// m_nMenuIndex are used.
		switch (m_nMenuLevel) {
        case 0:
                switch (_key) {
                case RIGHT_SOFT_KEY:           //返回主菜单
                        m_bIsClearRes = true;
                        // Sets m_bIsClearRes and opens a fresh MainMenuScreen; the current
                        // selection is not stored anywhere.
                        ScreenManage.setCurrentScreen(new MainMenuScreen());
                        break;
                case UP_KEY:
                case KEY_NUM2:
                	// Moves up one level, clamped at 0: from index 0 it stays 0.
                	m_nMenuIndex[m_nMenuLevel] = (m_nMenuIndex[m_nMenuLevel] > 0)?(m_nMenuIndex[m_nMenuLevel] - 1):0;
        	        break;
                case DOWN_KEY:
                case KEY_NUM8:
                	// Moves down one level but never past the highest unlocked one. With
                	// m_nRmsLevel 2, index 2 stays 2, so locked levels cannot be selected.
                	m_nMenuIndex[m_nMenuLevel] = (m_nMenuIndex[m_nMenuLevel] < m_nRmsLevel)?(m_nMenuIndex[m_nMenuLevel] + 1):m_nRmsLevel;
                	break;
                case LEFT_SOFT_KEY:
                case FIRE_KEY:
                case KEY_NUM5:
                        // Difficulty comes from the level index in pairs: 0 and 1 are easy, 2 and
                        // 3 medium, 4 and 5 hard. For example, index 3 gives STATE_MEDIUM.
                        switch (m_nMenuIndex[m_nMenuLevel]) {
                        case 0:
                        case 1:
                            tmp_nDifficult = STATE_EASY;
                            break;
                        case 2:
                        case 3:
                            tmp_nDifficult = STATE_MEDIUM;
                            break;
                        case 4:
                        case 5:
                            tmp_nDifficult = STATE_HARD;
                            break;
                        default:
                            break;
                        }

                        m_bIsClearRes = true;
                        // The background index passed on is always 0, whatever level is picked.
                        ScreenManage.setCurrentScreen(new LevelIntroduction(m_nMenuIndex[m_nMenuLevel], tmp_nDifficult, 0));
                        break;
                }
                break;
        }
	}

	void logic() {
	}

	void paint(Graphics _g) {
        // Picks the six icon centres and the caption anchor for this screen height. 204, 208 and
        // 220 share one set, and 304 and 320 use identical values. Any height not listed, such as
        // 149, keeps whatever the fields last held, which is 0 before the first assignment.
        switch (SCREEN_HEIGHT) {
        case 160:
                // Example: on a 160 px screen the first level's icon is centred at (111, 53) and
                // the caption's bottom-centre is at (65, 140).
                tmp_nX1 = 111;
                tmp_nY1 = 53;

                tmp_nX2 = 96;
                tmp_nY2 = 59;

                tmp_nX3 = 54;
                tmp_nY3 = 62;

                tmp_nX4 = 63;
                tmp_nY4 = 85;

                tmp_nX5 = 23;
                tmp_nY5 = 99;

                tmp_nX6 = 111;
                tmp_nY6 = 103;

                tmp_nStrX = 65;
                tmp_nStrY = 140;
                break;

        case 204:
        case 208:
        case 220:
        {
            tmp_nX1 = 153;
            tmp_nY1 = 74;

            tmp_nX2 = 131;
            tmp_nY2 = 82;

            tmp_nX3 = 74;
            tmp_nY3 = 85;

            tmp_nX4 = 87;
            tmp_nY4 = 120;

            tmp_nX5 = 33;
            tmp_nY5 = 137;

            tmp_nX6 = 154;
            tmp_nY6 = 141;


            tmp_nStrX = 90;
            tmp_nStrY = 185;
            break;
        }
        case 240:
                tmp_nX1 = 278;
                tmp_nY1 = 84;

                tmp_nX2 = 238;
                tmp_nY2 = 92;

                tmp_nX3 = 133;
                tmp_nY3 = 95;

                tmp_nX4 = 158;
                tmp_nY4 = 133;

                tmp_nX5 = 58;
                tmp_nY5 = 151;

                tmp_nX6 = 279;
                tmp_nY6 = 158;

                tmp_nStrX = 160;
                tmp_nStrY = 200;
                break;

        case 304:
                tmp_nX1 = 208;
                tmp_nY1 = 107;

                tmp_nX2 = 178;
                tmp_nY2 = 118;

                tmp_nX3 = 101;
                tmp_nY3 = 123;

                tmp_nX4 = 119;
                tmp_nY4 = 175;

                tmp_nX5 = 44;
                tmp_nY5 = 199;

                tmp_nX6 = 209;
                tmp_nY6 = 205;

                tmp_nStrX = 120;
                tmp_nStrY = 267;
                break;
        case 320:
                tmp_nX1 = 208;
                tmp_nY1 = 107;

                tmp_nX2 = 178;
                tmp_nY2 = 118;

                tmp_nX3 = 101;
                tmp_nY3 = 123;

                tmp_nX4 = 119;
                tmp_nY4 = 175;

                tmp_nX5 = 44;
                tmp_nY5 = 199;

                tmp_nX6 = 209;
                tmp_nY6 = 205;

                tmp_nStrX = 120;
                tmp_nStrY = 267;
                break;
        case 360:
                tmp_nX1 = 313;
                tmp_nY1 = 121;

                tmp_nX2 = 269;
                tmp_nY2 = 133;

                tmp_nX3 = 153;
                tmp_nY3 = 139;

                tmp_nX4 = 178;
                tmp_nY4 = 196;

                tmp_nX5 = 68;
                tmp_nY5 = 222;

                tmp_nX6 = 315;
                tmp_nY6 = 231;

                tmp_nStrX = 180;
                tmp_nStrY = 296;
                break;
        }

        /*********************************************************** 底 图 */

        switch (SCREEN_HEIGHT) {
        // Every branch draws the map at the origin, the go button at the bottom-left and the back
        // button at the bottom-right, differing only in the inset from the corners. Nothing is
        // drawn unless m_nMenuLevel is 0.
        case 149:
        case 160:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // On 149 and 160 px screens both buttons sit 5 px in from the side and
                        // bottom edges.
                        _g.drawImage(m_imgGo,   5,   SCREEN_HEIGHT - 5, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH - 5, SCREEN_HEIGHT - 5, Graphics.BOTTOM | Graphics.RIGHT);
                        break;
               }
               break;
        case 204:
        case 208:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // For 204, 208, 220, 240, 304, 320 and 360 px the buttons sit flush in the
                        // corners; the separate branches for these heights draw identically.
                        _g.drawImage(m_imgGo,   0,   SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
                       break;
                }
                break;
        case 220:
        case 360:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        _g.drawImage(m_imgGo,   0,   SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
                        break;
                }
                break;
        case 240:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        _g.drawImage(m_imgGo,   0,   SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
                        break;
                }
                break;
        case 304:
        case 320:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        _g.drawImage(m_imgGo,   0,   SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH, SCREEN_HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
                        break;
                }
                break;

        default:
                switch (m_nMenuLevel) {
                case 0:
                        _g.drawImage(m_imgSelectGame, 0, 0, Graphics.TOP | Graphics.LEFT);
                        // Unlisted heights inset the buttons 10 px from the sides and 5 px from
                        // the bottom.
                        _g.drawImage(m_imgGo,   10,   SCREEN_HEIGHT - 5, Graphics.BOTTOM | Graphics.LEFT);
                        _g.drawImage(m_imgBack, SCREEN_WIDTH - 10, SCREEN_HEIGHT - 5, Graphics.BOTTOM | Graphics.RIGHT);
                       break;
                }
                break;
        }            /*********************************************************** 绘 制 关 卡 图 标*/
        // Marks each unlocked level with the plain icon: an m_nRmsLevel of n draws positions 1 to
        // n + 1, so a value of 2 marks the first three levels. A value outside 0 to 5 marks none.
        switch(m_nRmsLevel){
            case 0:
                // Icons are anchored VCENTER | HCENTER, so each tmp_nX/tmp_nY pair is the icon's
                // centre.
                _g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 1:
                _g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 2:
                _g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX3, tmp_nY3, Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 3:
                _g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX3, tmp_nY3, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX4, tmp_nY4, Graphics.VCENTER | Graphics.HCENTER);
                break;
            case 4:
            	 _g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                 _g.drawImage(m_imgLevelIcon1, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                 _g.drawImage(m_imgLevelIcon1, tmp_nX3, tmp_nY3, Graphics.VCENTER | Graphics.HCENTER);
                 _g.drawImage(m_imgLevelIcon1, tmp_nX4, tmp_nY4, Graphics.VCENTER | Graphics.HCENTER);
                 _g.drawImage(m_imgLevelIcon1, tmp_nX5, tmp_nY5, Graphics.VCENTER | Graphics.HCENTER);
                 break;
            case 5:
            	_g.drawImage(m_imgLevelIcon1, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX3, tmp_nY3, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX4, tmp_nY4, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX5, tmp_nY5, Graphics.VCENTER | Graphics.HCENTER);
                _g.drawImage(m_imgLevelIcon1, tmp_nX6, tmp_nY6, Graphics.VCENTER | Graphics.HCENTER);
                break;
        }

        // The highlight icon is drawn after the unlocked icons so it covers the one at the
        // selected position, with index n using position n + 1. The level name is drawn in white
        // at the shared caption anchor.
        switch(m_nMenuIndex[m_nMenuLevel])
        {
             case 0:
                 _g.drawImage(m_imgLevelIcon, tmp_nX1, tmp_nY1, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u5bcc\u58eb\u5c71", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
             case 1:
                 _g.drawImage(m_imgLevelIcon, tmp_nX2, tmp_nY2, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u5929\u575b", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
             case 2:
                 _g.drawImage(m_imgLevelIcon, tmp_nX3, tmp_nY3, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u6bd4\u8428\u659c\u5854", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
             case 3:
                 _g.drawImage(m_imgLevelIcon, tmp_nX4, tmp_nY4, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u739b\u96c5\u91d1\u5b57\u5854", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
            case 4:
                 _g.drawImage(m_imgLevelIcon, tmp_nX5, tmp_nY5, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u6492\u54c8\u62c9\u6c99\u6f20", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
            case 5:
                 _g.drawImage(m_imgLevelIcon, tmp_nX6, tmp_nY6, Graphics.VCENTER | Graphics.HCENTER);
                 _g.setColor(0xffffff);
                 _g.drawString("\u6089\u5c3c\u6b4c\u5267\u9662", tmp_nStrX, tmp_nStrY, Graphics.BOTTOM | Graphics.HCENTER);
                 break;
        }
}

	/**
	 * An IOException skips the remaining loads; images after the failing one keep their earlier
	 * value, which is null on first load.
	 */
	void loadRes() {
        try {
            m_imgGo           = Image.createImage("/icon_go.png");//前进
            m_imgBack         = Image.createImage("/icon_back.png");//返回
            m_imgSelectGame   = Image.createImage("/Map.png");//底图

            //图标
            m_imgLevelIcon    = Image.createImage("/LevelIcon.png");
            m_imgLevelIcon1   = Image.createImage("/LevelIcon1.png");

       } catch (IOException ex) {
       }
	}

	/**
	 * Drops all five image references so the images can be reclaimed after leaving the screen.
	 */
	void clearRes() {
	m_imgGo           = null;
    m_imgBack         = null;
    m_imgSelectGame   = null;

    //图标
    m_imgLevelIcon    = null;
    m_imgLevelIcon1   = null;
	}

	void setStatus(int _Status) {
	}

    /**
     * Reads the highest unlocked level from the LY_EPHero_Level store with getIntegerRecord and
     * argument 1. When existRecordStore reports no such store, it creates the store, writes 0
     * through newRecord, and starts with only the first level unlocked.
     */
    private void loadStageLock() {
        if (RMSDB.existRecordStore("LY_EPHero_Level")) {//有游戏关卡的存储数据库
            m_nRmsLevel = RMSDB.getIntegerRecord("LY_EPHero_Level", 1);
        }else{
            RMSDB.newRecordStore("LY_EPHero_Level");//建立游戏进度的存储记录
            m_nRmsLevel = 0;
            RMSDB.newRecord("LY_EPHero_Level", m_nRmsLevel);//写入游戏进度
        }
    }

}
