/*
 * Plays audio through one static Player at a time, created from a classpath resource with its MIME
 * type chosen by file extension. playMusic restarts the player when asked for the file last set
 * up, and otherwise replaces it. playMusic and setMusicVolume do nothing while m_bSound is false.
 * Media and IO errors are swallowed, leaving the player null or in its last state.
 */
package com.galdanex.tools;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer {
	
	public static boolean m_bSound = false;
	/**
	 * Volume index in 0..10; the player level is the index times 10.
	 */
	private static int m_nSoundVolumeIndex = 5;							//声音播放的默认音量

	private static Player m_Player = null;
	private static VolumeControl vc = null;

	public static String m_sSoundName = "";								//当前播放的声音文件的名称

	private MusicPlayer(){
	}

	/**
	 * 
	 * 返回音量值
	 *
	 * @return int   返回当前声音播放的音量值
	 */
	public static int getSoundVolume(){
		return m_nSoundVolumeIndex;
	}

	/**
	 * 
	 * 设置音量大小
	 * 
	 * @param VolumeIndex   需要调整的音量值
	 */
	public static void setMusicVolume( int VolumeIndex ){
		if( !m_bSound ){
			return;
		}
		// The argument is a relative step: from 5, +1 gives 6 and level 60, while -6 would give -1
		// and is rejected, leaving the volume unchanged.
		VolumeIndex = m_nSoundVolumeIndex + VolumeIndex;

		if( VolumeIndex < 0 || VolumeIndex > 10 ){
			return;
		}

		m_nSoundVolumeIndex = VolumeIndex;

		// vc is null when no player exists or the player offers no VolumeControl.
		if( vc != null ){
			vc.setLevel( VolumeIndex * 10 );
		}
	}


	/**
	 * 
	 * 创建播放器对象，播放相应的音频文件
	 * 
	 * @param sSoundName   需要播放的媒体文件名称。其格式为.mid .wav .mp3 .amr
	 * @param nLoopCnt     需要播放的次数
	 */
	private static void createMusic( String sSoundName , int nLoopCnt ){
		stopMusic();

		String sSoundType = "audio/midi";										//定义播放的媒体文件类型为.mid文件
		if( sSoundName.indexOf( ".wav" ) > -1 ){
			sSoundType = "audio/x-wav";											//如果媒体文件名称为.wav格式，则修改其媒体文件媒体类型
		}
		// The .mp3 check runs after .wav, so a name containing both gets audio/mpeg; with no match
		// the type stays midi.
		if( sSoundName.indexOf( ".mp3" ) > -1 ){
			sSoundType = "audio/mpeg";											//如果媒体文件名称为.mp3格式，则修改其媒体文件媒体类型
		}else if( sSoundName.indexOf( ".amr" ) > -1 ){
			sSoundType = "audio/amr";											//如果媒体文件名称为.amr格式，则修改其媒体文件媒体类型
		} 

		try{
			//定义连接协议和媒体类型，存放相对路径和媒体文件名称
			m_Player = Manager.createPlayer( "".getClass().getResourceAsStream( sSoundName ) , sSoundType );				
			//获得资源文件变成可用的资源文件		
			m_Player.realize();
			m_Player.prefetch();
			// getControl may return null, which setMusicVolume checks before use.
			vc = (VolumeControl) m_Player.getControl( "VolumeControl" );
			m_Player.setLoopCount( nLoopCnt );
			m_Player.start();
		}catch( IOException e ){
		}catch( MediaException e ){
		}catch( IllegalArgumentException e ){									//资源中没有该文件时流为null，createPlayer抛出此异常
		}
		// The name is recorded even when creation failed; a later playMusic with the same name
		// then finds m_Player null and creates it again.
		m_sSoundName = sSoundName;
	}

	/**
	 * 
	 * 播放声音文件，根据nLoopCnt的值判断循环播放的情况
	 * 当nLoopCnt值为-1时循环播放声音
	 *
	 * @param sSoundName   声音文件的名称，其名称类型为为.mid .wav .mp3 .amr
	 * @param nLoopCnt     需要播放的次数，当调用setLoopCount( nLoopCnt );时 参数nLoopCnt的值为-1时表明循环播放该声音文件
	 */
	public static void playMusic( String sSoundName , int nLoopCnt ){
		if( !m_bSound ){
			return;
		}

		// For the file already loaded, the existing player is started again without creating a new
		// one; nLoopCnt is not applied on this path.
		if( sSoundName.equals( m_sSoundName ) ){
			try{
				if( m_Player != null ){
					int state = m_Player.getState();
					if( state == Player.PREFETCHED ){
						m_Player.setMediaTime( -1L );
					}
					m_Player.start();
					return;
				}
			}catch( MediaException e ){
			}
		}
		createMusic( sSoundName , nLoopCnt );
	}


	/**
	 * 
	 * 暂停播放声音文件
	 * 
	 */
	public static void pauseMusic(){
		// Nothing to pause when no player exists.
		if( m_Player == null ){
			return;
		}

		try{
			m_Player.stop();
		}catch( MediaException e ){
		}
	}


	/**
	 * 
	 * 停止播放声音
	 * 
	 */
	public static void stopMusic(){
		// vc is cleared before the null check so volume changes never reach a closed player.
		vc = null;
		if( m_Player == null ){
			return;
		}
		try{
			m_Player.stop();
			m_Player.close();
			m_Player = null;
			// Clearing the name forces the next playMusic to build a new player; if stop throws,
			// the player and name are kept.
			m_sSoundName = "";
		}catch( MediaException e ){
		}
	}

	/**
	 * 
	 * 判断当前播放器的状态
	 * @return int   返回 当前播放器的状态
	 * 999为播放器为空
	 * CLOSED 0 播放器已关闭
	 * UNREALIZED 100 播放器已创建，尚未获得播放所需的资源
	 * REALIZED 200 播放器已获得部分资源，可通过realize()方法前进到这一状态
	 * PREFETCHED 300 播放器已准备好播放，可通过prefetch()方法前进到这一状态
	 * STARTED 400 播放器正在播放，处于prefetched状态时调用start()方法前进到此状态
	 *
	 */
	public static int checkMusicState(){
		// 999 lies outside the Player state values, marking that no player exists.
		if( m_Player == null ){
			return 999;
		}		
		return m_Player.getState();																//判断当前播放器的状态												
	}

}
