/*
 * Checks PublicTools' conversions between ints and bytes: big-endian, four bytes per int, with the
 * sign kept through a round trip.
 */
package com.galdanex.tools;

import static org.junit.Assert.*;

import org.junit.Test;

public class PublicToolsTest {

	@Test
	public void intsAreStoredBigEndianFourBytesEach() {
		assertArrayEquals( new byte[]{ 1 , 2 , 3 , 4 } , PublicTools.intToBytes( 0x01020304 ) );
		assertEquals( 255 , PublicTools.bytesToInt( new byte[]{ 0 , 0 , 0 , -1 } ) );
		assertEquals( -123456 , PublicTools.bytesToInt( PublicTools.intToBytes( -123456 ) ) );
		assertEquals( -123456 , PublicTools.changeInteger( PublicTools.intToBytes( -123456 ) ) );
		byte[] tmp_ab = PublicTools.intsToBytes( new int[]{ 0x01020304 , -1 } );
		assertArrayEquals( new byte[]{ 1 , 2 , 3 , 4 , -1 , -1 , -1 , -1 } , tmp_ab );
		assertArrayEquals( new int[]{ 0x01020304 , -1 } , PublicTools.bytesToInts( tmp_ab ) );
		// Bytes past a whole number of ints are dropped: ten bytes give two ints.
		assertArrayEquals( new int[]{ 1 , 2 } , PublicTools.bytesToInts( new byte[]{ 0 , 0 , 0 , 1 , 0 , 0 , 0 , 2 , 9 , 9 } ) );
	}
}
