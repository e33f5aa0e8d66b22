/*
 * Tests GraphicsTools' text splitting, its copy of an image with white made transparent, and boxed
 * text drawing that centres text that fits and scrolls text that does not.
 */
package com.galdanex.tools;

import static org.junit.Assert.*;

import com.galdanex.config.DeviceConfig;
import com.galdanex.screen.Phone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GraphicsToolsTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	@Test
	public void splitBreaksAtNewlinesAndWrapsToTheWidth() {
		// Every line after the first comes from wrapping at 100 px, and joined back they must
		// equal the text, so no character is lost.
		String tmp_sLong = "示例游戏公司负责处理本游戏运营的相关客户服务及技术支持示例游戏公司负责处理本游戏";
		String[] tmp_as = GraphicsTools.splitString( "客服电话:\n" + tmp_sLong , 100 );
		assertEquals( "客服电话:" , tmp_as[ 0 ] );
		assertTrue( tmp_as.length > 3 );
		StringBuffer tmp_sb = new StringBuffer();
		for( int i = 1 ; i < tmp_as.length ; i++ ){
			assertTrue( DeviceConfig.FONT.stringWidth( tmp_as[ i ] ) <= 100 );
			tmp_sb.append( tmp_as[ i ] );
		}
		assertEquals( tmp_sLong , tmp_sb.toString() );

		// Splitting at a character keeps empty pieces between separators but drops a trailing
		// empty one.
		assertArrayEquals( new String[]{ "a" , "" , "b" } , GraphicsTools.splitString( "a,,b" , ',' ) );
		assertArrayEquals( new String[]{ "ab" } , GraphicsTools.splitString( "ab" , ',' ) );
		assertArrayEquals( new String[]{ "a" } , GraphicsTools.splitString( "a," , ',' ) );
	}

	@Test
	public void opaqueImageGivesOnlyItsWhitePixelsTheAlpha() {
		// Only the white pixel gets alpha 0; the coloured one keeps its full value.
		Image tmp_img = Image.createRGBImage( new int[]{ 0xFFFFFFFF , 0xFF123456 } , 2 , 1 , true );
		int[] tmp_an = new int[ 2 ];
		GraphicsTools.createOpaqueImage( tmp_img , 2 , 1 , 0 ).getRGB( tmp_an , 0 , 2 , 0 , 0 , 2 , 1 );
		assertEquals( 0 , tmp_an[ 0 ] >>> 24 );
		assertEquals( 0xFF123456 , tmp_an[ 1 ] );
	}

	@Test
	public void drawTextCentresTextThatFitsAndScrollsLongerTextRound() {
		Graphics tmp_g = Image.createImage( 240 , 320 ).getGraphics();
		int tmp_nH = DeviceConfig.FONT_HEIGHT;
		String[] tmp_as = { "a" , "b" , "c" };
		// Three lines fit the 100 px box, so the returned top is the box top 10 plus half the
		// spare height.
		assertEquals( 10 + ( ( 100 - 3 * tmp_nH ) >> 1 ) , GraphicsTools.drawText( tmp_g , tmp_as , 10 , 10 , 200 , 100 , 0 , -1 ) );

		// In a box two lines high the text scrolls. Each call returns y moved up 2, or the box top
		// 10 when the cycle restarts. The cycle takes the text height plus m_nTextScrollSpace,
		// halved, plus one call.
		int tmp_nBox = 2 * tmp_nH;
		int tmp_nY = 10;
		int tmp_nCalls = 0;
		do{
			int tmp_nNext = GraphicsTools.drawText( tmp_g , tmp_as , 10 , 10 , 200 , tmp_nBox , tmp_nY , -1 );
			assertTrue( tmp_nNext == tmp_nY - 2 || tmp_nNext == 10 );
			tmp_nY = tmp_nNext;
			tmp_nCalls++;
		}while( tmp_nY != 10 && tmp_nCalls < 1000 );
		assertEquals( ( 3 * tmp_nH + GraphicsTools.m_nTextScrollSpace ) / 2 + 1 , tmp_nCalls );
	}
}
