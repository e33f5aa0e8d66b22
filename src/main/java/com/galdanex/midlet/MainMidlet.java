/*
 * Entry point of the MIDlet. The constructor stores the instance and its Display in static fields,
 * makes a ScreenManage the current displayable and starts its thread. startApp and pauseApp
 * forward to that object's showNotify and hideNotify, and the static helpers reuse the stored
 * Display and instance.
 */
package com.galdanex.midlet;

import com.galdanex.screen.ScreenManage;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
    /** 主MIDlet对象指针 */
    public static MainMidlet m_MainMidlet      = null;
    /** 显示设备 */
    private static Display m_Display           = null;
    
    /** 画面控制类 */
    private ScreenManage m_ScreenManage;
    
    /** 创建MIDlet实例 */
    public MainMidlet() {
        // Static helpers such as exit and phoneVibrate read these static fields, so this
        // constructor must have run before they are called.
        m_MainMidlet    = this;//初始化程序指针
        m_Display       = Display.getDisplay(this);//初始化显示屏幕对象
        m_ScreenManage  = new ScreenManage();//初始化画面控制类
        // m_Display must already be assigned here, because setDisplayable goes through it.
        this.setDisplayable(m_ScreenManage);
        m_ScreenManage.start();//启动画面控制线程
    }
    
    /** 开始 */
    public void startApp() {
        if (getDisplayable() instanceof ScreenManage) {//同为控制类时
            // Resumes only when the canvas is current and ScreenManage reports itself paused;
            // otherwise startApp does nothing.
            if (null != m_ScreenManage && ScreenManage.isM_bPause()) {//判断控制类存在，并线程挂起
                m_ScreenManage.showNotify();//显示画面
            }
        }
    }
    
    /** 暂停 */
    public void pauseApp() {
        if (getDisplayable() instanceof ScreenManage) {//同为控制类时
            if (null != m_ScreenManage) {//判断控制类存在
                m_ScreenManage.hideNotify();//隐藏画面
            }
        }
    }
    
    /** 关闭 */
    public void destroyApp(boolean unconditional) {
    }
    
    /**
     * 设置当前显示的画面
     * @param _Displayable :要显示的画面
     */
    public void setDisplayable(Displayable _Displayable) {
        m_Display.setCurrent(_Displayable);
    }
    
    /**
     * 获取当前显示的画面
     * @return :当前显示的画面
     */
    public Displayable getDisplayable() {
        return m_Display.getCurrent();
    }
    
    /**
     * 手机闪光
     * @param _time :闪光的时间
     */
    public static void phoneFlicker(int _time) {
        m_Display.flashBacklight(_time);
    }
    
    /**
     * 手机震动
     * @param _time :震动的时间
     */
    public static void phoneVibrate(int _time) {
        m_Display.vibrate(_time);
    }
    
    /**
     * 退出游戏
     * @param url 退出的时候显示的URL
     */
    public static void exit(String url) {
	try {
            if(url != null) {
                m_MainMidlet.platformRequest(url);
            }
	} catch (ConnectionNotFoundException e) {
            return;
	} finally {
            // Runs whether the URL is null, opened, or rejected with ConnectionNotFoundException,
            // because the return in the catch still passes through finally.
            m_MainMidlet.notifyDestroyed();
	}
    }
}
