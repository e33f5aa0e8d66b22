package com.galdanex.tools;

import java.util.Random;

/**
 * 数学工具：角度换算、三角函数和随机数
 */
public class MathTools {

	private static Random m_Random = new Random();

	/**
	 * 
	 * 将角度转换为弧度
	 * 
	 * @param angle \ 角度
	 * @return double \ 弧度
	 */
	public static double getRadian( int angle ){
		return Math.toRadians( angle );
	}

	public static double sin( double radian ){
		return Math.sin( radian );
	}

	public static double cos( double radian ){
		return Math.cos( radian );
	}

	public static double tan( double radian ){
		return Math.tan( radian );
	}

	/**
	 * 
	 * 返回min与max之间均匀分布的随机数，不取整
	 * 
	 * @param min \ 下限
	 * @param max \ 上限
	 * @return double \ 随机数
	 */
	public static double getRandom( int min , int max ){
		return min + m_Random.nextDouble() * ( max - min );
	}

}
