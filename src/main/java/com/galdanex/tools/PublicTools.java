package com.galdanex.tools;

public class PublicTools {

	/**
	 * 
	 * 调试信息输出入口，当前不输出任何内容
	 * 
	 * @param s 调试信息
	 */
	public static void printDebug(  String s  ){
	}

	/**
	 * 
	 * 异常信息输出入口，当前不输出任何内容
	 * 
	 * @param e 异常信息
	 */
	public static void printDebug(  Exception e  ){
	}

	/**
	 * 
	 * 将int转换为4个byte
	 * 
	 * @param data \ 需要转换的int数字
	 * @return byte[] \ 返回转换结果
	 */
	public static byte[] intToBytes( int data ){
		byte[] tmp_ab = new byte[ 4 ];
		// Big-endian, high byte first, e.g. 0x01020304 gives {1,2,3,4}.
		tmp_ab[ 0 ] = (byte)( ( data >> 24 ) & 0xFF );
		tmp_ab[ 1 ] = (byte)( ( data >> 16 ) & 0xFF );
		tmp_ab[ 2 ] = (byte)( ( data >> 8  ) & 0xFF );
		tmp_ab[ 3 ] = (byte)( ( data       ) & 0xFF );
		return tmp_ab;
	}

	/**
	 * 
	 * 将四个byte转换为int
	 * 
	 * @param data \ 需要转换的byte
	 * @return int \ 返回转换结果
	 */
	public static int bytesToInt( byte[] data ){
		int tmp_n = 0;
		for( int i=0 ; i<4 ; i++ ){
			tmp_n <<= 8;
			// & 0xFF stops negative bytes from sign-extending, e.g. {0,0,0,-1} gives 255. At least
			// 4 bytes are required.
			tmp_n |= ( data[ i ] ) & 0xFF;
		}
		return tmp_n;
	}

	/**
	 * 
	 * 将int转换为byte
	 * 
	 * @param data \ 需要转换的int
	 * @return byte[] \ 返回转换结果
	 */
	public static byte[] intsToBytes( int[] data ){
		int tmp_nIntLen = data.length; 
		byte[] tmp_ab = new byte[ tmp_nIntLen << 2 ];

		for( int i=0 ; i<tmp_nIntLen ; i++ ){
			int tmp_nIndex = i << 2;
			tmp_ab[ tmp_nIndex     ] = (byte)( ( data[ i ] >> 24 ) & 0xFF );
			tmp_ab[ tmp_nIndex + 1 ] = (byte)( ( data[ i ] >> 16 ) & 0xFF );
			tmp_ab[ tmp_nIndex + 2 ] = (byte)( ( data[ i ] >> 8  ) & 0xFF );
			tmp_ab[ tmp_nIndex + 3 ] = (byte)( ( data[ i ]       ) & 0xFF );
		}
		return tmp_ab;
	}

	/**
	 * 
	 * 将byte转换为int
	 * 
	 * @param data \ 需要转换的byte
	 * @return int \ 返回转换结果
	 */
	public static int[] bytesToInts( byte[] data ){
		int tmp_nByteLen = data.length;
		// Trailing bytes beyond a multiple of 4 are ignored, e.g. 10 bytes give 2 ints.
		int tmp_anLen = ( tmp_nByteLen >> 2 );
		int[] tmp_n = new int[ tmp_anLen ]; 

		for( int i=0 ; i<tmp_anLen ; i++ ){
			int tmp_nMaxJ = ( ( ( i + 1 ) << 2 ) );
			for( int j=( tmp_nMaxJ-4 ) ; j<tmp_nMaxJ ; j++ ){
				tmp_n[ i ] <<= 8;
				tmp_n[ i ] |= ( data[ j ] ) & 0xFF;
			}
		}
		return tmp_n;
	}

	/**
	 * 
	 * 判断坐标范围（x,y）是否属于节点（ObjX,ObjY）范围
	 * 
	 * @param x \ x坐标
	 * @param y \ y坐标
	 * @param ObjX \ 节点ObjX坐标
	 * @param ObjY \ 节点ObjY坐标
	 * @param ObjW \ 节点的宽度
	 * @param ObjH \ 节点的高度
	 * @return boolean \返回true (x,y)的为位于节点
	 */

	public static boolean inRect( int x, int y, int ObjX, int ObjY, int ObjW, int ObjH ){
		// Strict comparisons put edge points outside, e.g. ObjX 10, ObjW 20 accepts x 11..29.
		return ( ( ObjX  < x ) && ( x < ( ObjX + ObjW ) ) && ( ObjY < y ) && ( y < ( ObjY + ObjH ) ) );
	}

	/**
	 * 
	 * 处理和显示本地数据的转换
	 * @param data \ byte[]对象
	 * @return int \ 返回转换后的int数据
	 */

	public static int changeInteger( byte[] data ){
		// Same big-endian decoding as bytesToInt, reading the first 4 bytes.
		int tmp_n = 0;
		for( int i=0 ; i<4 ; i++ ){
			tmp_n <<= 8;
			tmp_n |= ( data[ i ] ) & 0xFF;
		}
		return tmp_n;
	}

}
