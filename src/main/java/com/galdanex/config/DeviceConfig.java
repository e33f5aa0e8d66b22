package com.galdanex.config;

import javax.microedition.lcdui.Font;

/**
 * 设备配置：游戏统一使用的字体及其行高
 */
public class DeviceConfig {

	/** 游戏字体，ScreenManage每帧设置，GraphicsTools按它计算文字宽度 */
	public final static Font FONT = Font.getFont( Font.FACE_SYSTEM , Font.STYLE_PLAIN , Font.SIZE_MEDIUM );

	/** 字体行高（像素） */
	public final static int FONT_HEIGHT = FONT.getHeight();

}
