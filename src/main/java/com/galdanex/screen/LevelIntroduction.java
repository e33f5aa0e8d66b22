/*
 * Level briefing shown before play. It loads a background and a go icon, then paints them with one
 * goal line picked by level index. On the left soft key it replaces itself with a MainGameScreen
 * built from the level index, difficulty and background index given to its constructor. Those
 * three values are stored and passed on unchanged.
 */
package com.galdanex.screen;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelIntroduction extends StandardScreen {

	private int LevelIndex = 0;
	private int BGIndex    = 0;
	/** 难度 */
	private int Difficult  = 0;

	private Image BG;
	private Image EnterGame;

	private int TextBottomY;
	
    public LevelIntroduction(int Index,int difficulty,int bg) {
    	this.LevelIndex = Index;
    	this.Difficult = difficulty;
    	this.BGIndex = bg;
        // Images are loaded here, before the screen can be painted.
        this.loadRes();
    }
    
	void click(int _x, int _y) {
	}

	void input(int _key) {
		switch (_key) {
		case LEFT_SOFT_KEY:
			m_bIsClearRes = true;
			ScreenManage.setCurrentScreen(new MainGameScreen(LevelIndex, Difficult, BGIndex));
			break;
		// Every other key is ignored.
		default:
			break;
		}
        
	}

	void logic() {
	}

	void paint(Graphics _g) {
    	_g.drawImage(BG, 0, 0, Graphics.LEFT | Graphics.TOP);
    	// Anchored by its bottom-left corner, so the icon stays in the screen's lower-left corner
    	// at every height.
    	_g.drawImage(EnterGame, 0, SCREEN_HEIGHT, Graphics.LEFT | Graphics.BOTTOM);
    	_g.setColor(0x000000);    	    	    	    
            // TextBottomY is the text's bottom edge for each supported screen height (149 as 160,
            // 208 as 204, as the game screen pairs them). Any other height keeps the last value,
            // which starts at 0, so the text would end at the top edge.
            switch(SCREEN_HEIGHT){
            	case 149:
            	case 160:
            		TextBottomY = 130;
            		break;
            	case 204:
            	case 208:
            		TextBottomY = 170;
            		break;
            	case 220:
            		TextBottomY = 175;
            	    break;
            	case 240:
            	   	TextBottomY = 190;
            	     break;
            	case 304:
            	   	TextBottomY = 250;
            	     break;
            	case 320:
            	   	TextBottomY = 255;
            	     break;
            	case 360:
            	   	TextBottomY = 275;
            	     break;
            }
            // Levels 0 and 1 share one goal string, 2 and 3 another, and 4 and 5 a third; the
            // strings differ only in the digit 7, 5 or 3. An index outside 0 to 5 draws no text.
            // Each string is centred and its bottom edge sits on TextBottomY, for example y = 170
            // on a 208 px screen.
            switch (LevelIndex) {
			case 0:{
				     _g.drawString("\u8fde\u7eed\u6295\u4e2d7\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);	
				}
				break;
            case 1:{
            	     _g.drawString("\u8fde\u7eed\u6295\u4e2d7\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);	
            	}
				break;
            case 2:{
            	     _g.drawString("\u8fde\u7eed\u6295\u4e2d5\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);                    
            	}
				break;
            case 3:{
       	     _g.drawString("\u8fde\u7eed\u6295\u4e2d5\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);                                                
          	}
				break;
            case 4:{
       	     _g.drawString("\u8fde\u7eed\u6295\u4e2d3\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);                                                
          	}
				break;
            case 5:{
            	     _g.drawString("\u8fde\u7eed\u6295\u4e2d3\u6b21\u53ef\u8fc7\u5173", SCREEN_WIDTH/2, TextBottomY, Graphics.BOTTOM | Graphics.HCENTER);                                                                	
            	}
				break;
			default:
				break;
			}					
	}

	void loadRes() {
            // An IOException is swallowed. If help_bg.png fails, icon_go.png is not tried, and any
            // image not loaded keeps its earlier value, which is null on first load.
            try {
            	BG = Image.createImage("/help_bg.png");
            	EnterGame = Image.createImage("/icon_go.png");
            }catch( IOException ex ) {
            }

	}

	/**
	 * Drops both image references so the images can be reclaimed.
	 */
	void clearRes() {
		BG = null;
		EnterGame = null;
	}

	void setStatus(int _Status) {
	}

}
