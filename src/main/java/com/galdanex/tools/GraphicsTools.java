/*
 * Static drawing helpers for MIDP: anchor and transform constants, alpha-mask image building,
 * nearest-neighbour scaling, text wrapping by pixel width, and a clipped scrolling text box.
 * Several of the alpha helpers share the static rgb buffer. The single-string drawText keeps a
 * one-entry cache of its last wrap. The scrolling drawText returns the new offset, which the
 * caller carries between frames.
 */
package com.galdanex.tools;

import com.galdanex.config.DeviceConfig;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GraphicsTools {
	
	/**
	 * These values are sums of MIDP Graphics anchor bits, e.g. 20 = LEFT(4) | TOP(16), 17 =
	 * HCENTER(1) | TOP(16) and 65 = HCENTER(1) | BASELINE(64); HCB equals THV.
	 */
	public final static int THV = 65;
	public final static int HCB = THV;
	
	public final static int LT = 20;
	public final static int LV = 6;
	
	public final static int LB = 36;
	
	public final static int HT = 17;
	public final static int HV = 3;
	
	public final static int HB = 33;
	
	public final static int RT = 24;
	public final static int RV = 10;
	
	public final static int RB = 40;  
	
	/**
	 * Values 0 to 7 equal the MIDP Sprite transform codes, so they can be passed as the transform
	 * argument of drawRegion below.
	 */
	public static final int TRANS_NONE = 0x00;              //normal
    public static final int TRANS_MIRROR_ROT180 = 0x01;     //Y-Axis Flip(180)
    public static final int TRANS_MIRROR = 0x02;            //Y-Axis Flip	
    public static final int TRANS_ROT180 = 0x03;            //180
    public static final int TRANS_MIRROR_ROT270 = 0x04;    	//X-Axis Flip(270)
    public static final int TRANS_ROT90 = 0x05;             //90	
    public static final int TRANS_ROT270 = 0x06;            //270
    public static final int TRANS_MIRROR_ROT90 = 0x07;      //X-Axis Flip(90)

	public static void drawRegion(Graphics g, Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
		g.drawRegion(src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
	}

	/**
	 * Shared pixel buffer: createOpaqueImage and initOpaqueData replace it on each call and
	 * clearOpaque drops it, so a caller must not keep it across these calls.
	 */
	public static int[] rgb = null;

	public static void drawAlphaImage(Graphics g, Image img, int opaque) {
		int tmp_nW = img.getWidth();
		int tmp_nH = img.getHeight();
		int[] tmp_anMask = new int[ tmp_nW * tmp_nH ];
		img.getRGB(tmp_anMask, 0, tmp_nW, 0, 0, tmp_nW, tmp_nH);

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < tmp_nH; i++) {
			for (int j = 0; j < tmp_nW; j++) {
				// Takes the alpha byte as a signed value, so a fully transparent pixel prints as
				// +0 and a fully opaque one as -1, one image row per output line.
				byte tmp_nPix = (byte) (tmp_anMask[i * tmp_nW + j] >> 24);
				if (tmp_nPix == 0) {
					sb.append("+" + tmp_nPix);
				} else if (tmp_nPix == -1) {
					sb.append(tmp_nPix);
				} else {
					sb.append(tmp_nPix);
				}
			}
			sb.append("\n");
		}
		System.out.print(sb);
		// Pure opaque white pixels get the requested alpha, then the result is drawn at (0,0).
		Image tmp_img = GraphicsTools.createOpaqueImage(img, tmp_nW, tmp_nH , opaque);
		g.drawImage(tmp_img, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public static Image createOpaqueImage(Image img_src, int width,
			int height, int opaque) {

		rgb = new int[width * height];
		img_src.getRGB(rgb, 0, width, 0, 0, width, height);

		if (opaque >= 255) {
			opaque = 255;
		} else if (opaque <= 0) {
			opaque = 0;
		}
		// The mask keeps RGB and sets alpha. Only pixels exactly 0xFFFFFFFF are changed, e.g.
		// opaque 0 turns them into fully transparent 0x00FFFFFF; all other colors are left
		// untouched.
		int colour = ((opaque & 0xff) << 24) | 0x00ffffff;
		for (int i = 0; i < width * height; i++) {
			if (rgb[i] == 0xffffffff) {
				rgb[i] &= colour;
			}
		}

		img_src = Image.createRGBImage(rgb, width, height, true);
		return img_src;
	}

	public static void initOpaqueData(int color, int width, int height) {
		rgb = new int[width * height];
		for (int i = 0; i < width * height; i++) {
			// Each entry gets alpha 0xCC (204 of 255) combined with color, so color 0x000000 gives
			// 0xCC000000.
			rgb[i] = 0xcc<<24;
			rgb[i] |= color;
		}
	}

	public static void clearOpaque() {
		rgb = null;
	}

	public static int[] createOpaqueData(int color, int opaque, int width,
			int height) {

		int[] data = new int[width * height];

		if (opaque >= 255) {
			opaque = 255;
		} else if (opaque <= 0) {
			opaque = 0;
		}
		// Color is cut to 24 bits so only the clamped opaque sets alpha: color 0x123456 with
		// opaque 128 gives 0x80123456 in every entry.
		color = color & 0xffffff;
		int opaque_rgb = ((opaque & 0xff) << 24) | (0x00 << 24);

		for (int i = 0; i < width * height; i++) {
			data[i] = opaque_rgb;
			data[i] |= color;
		}
		return data;
	}

	public static void changeOpaqueData(int[] data, int opaque, int width,
			int height) {
		if (opaque >= 255) {
			opaque = 255;
		} else if (opaque <= 0) {
			opaque = 0;
		}
		int opaque_rgb = ((opaque & 0xff) << 24) | (0x000000 << 24);
		for (int i = 0; i < width * height; i++) {
			// Rewrites alpha in place for the first width*height entries, keeping RGB.
			data[i] &= 0xffffff;
			data[i] |= opaque_rgb;
		}
	}

	/**
	 * Scales an image using fast nearest-neighbour sampling
	 * 
	 * @param imgSrc
	 *            Image to be scaled
	 * @param scale100
	 *            Scale rate using percentage eg. 50(%) for image at half its
	 *            size
	 * @return scaled image
	 */
	public static final Image fastScale(Image imgSrc, int scale100) {
		int width = imgSrc.getWidth();
		int height = imgSrc.getHeight();
		// Size scales by an integer percent with truncation: 120x80 at 50 gives 60x40. A result of
		// 0 makes the step division below fail.
		width *= scale100;
		width /= 100;
		height *= scale100;
		height /= 100;
		return fastScale(imgSrc, width, height);
	}

	private static final Image fastScale(Image img_src, int dest_w,
			int dest_h) {
		int src_w = img_src.getWidth();
		int src_h = img_src.getHeight();
		Graphics g = null;
		Image img_temp = Image.createImage(dest_w, src_h);
		g = img_temp.getGraphics();
		// 16.16 fixed-point step through source columns; starting at half a step samples the
		// middle of each span. For 120 to 60 columns the step is 2<<16, so destination columns 0,
		// 1 and 2 copy source columns 1, 3 and 5.
		int delta = (src_w << 16) / dest_w;
		int pos = (delta >> 1);
		for (int x = 0; x < dest_w; x++) {
			// Each pass clips to one destination column and shifts the source so its chosen column
			// lands there.
			g.setClip(x, 0, 1, src_h);
			g.drawImage(img_src, x - (pos >> 16), 0, Graphics.TOP
					| Graphics.LEFT);
			pos += delta;
		}
		// A new mutable image starts white, so making pure white transparent removes the unfilled
		// background; source pixels that are pure white also become transparent.
		img_temp = GraphicsTools.createOpaqueImage(img_temp, dest_w, src_h, 0);
		Image img_dest = Image.createImage(dest_w, dest_h);
		g = img_dest.getGraphics();
		// The second pass does the same for rows, working on the column-scaled image.
		delta = (src_h << 16) / dest_h;
		pos = (delta >> 1);
		for (int y = 0; y < dest_h; y++) {
			g.setClip(0, y, dest_w, 1);
			g.drawImage(img_temp, 0, y - (pos >> 16), Graphics.TOP
					| Graphics.LEFT);
			pos += delta;
		}
		img_dest = GraphicsTools
				.createOpaqueImage(img_dest, dest_w, dest_h, 0);
		img_temp = null;
		return img_dest;
	}

	public static int[] createTranslucentData(int width, int height) {
		int[] data_imgbk = new int[width * height];
		for (int i = 0; i < data_imgbk.length; i++) {
			// 0xffffff has zero alpha, so each entry is fully transparent white when drawn with
			// alpha processing.
			data_imgbk[i] = 0xffffff;
		}
		return data_imgbk;
	}
	

	//字符分割-1
	public static String[] splitString( String s , int w ){
		Vector v = new Vector();
		int tmp_nSlen = s.length();	
		int tmp_nIndex = 0;
		boolean tmp_bLineBreak = false;
		for( int i = 0 ; i < tmp_nSlen ; i++ ){
			int tmp_n = i + 1;
			// A newline ends the current line without being included, and the next line starts
			// after it.
			tmp_bLineBreak = s.substring( i , tmp_n ).equals( "\n" );
			if( tmp_bLineBreak ){
				v.addElement( s.substring( tmp_nIndex , i ) ); 
				tmp_nIndex = tmp_n;
			}
			// When the text from the line start through char i is wider than w, the line ends
			// before char i and char i starts the next one; e.g. if "abc" fits and "abcd" does
			// not, "abc" is emitted and "d" begins a new line.
			if( DeviceConfig.FONT.stringWidth( s.substring( tmp_nIndex , tmp_n ) ) > w ){
				v.addElement( s.substring( tmp_nIndex , i ) ); 
				tmp_nIndex = i; 
			}
		}
		// Leftover text is added; a string ending in a newline adds no empty last line.
		if( tmp_nIndex < tmp_nSlen ){
			v.addElement( s.substring( tmp_nIndex , tmp_nSlen ) ); 
		}
		int tmp_nVsize = v.size();
		String[] tmp_aString = new String[ tmp_nVsize ];
		v.copyInto( tmp_aString );
		return tmp_aString;
	}

	//字符分割-2
	public static String[] splitString( String s , char ch ){
		Vector v = new Vector();
		int tmp_nEndIndex = 0;
		// Each separator ends one piece, so adjacent separators give an empty piece: "a,b,,c"
		// split on ',' gives a, b, an empty string, and c.
		for( int tmp_nStartIndex = 0 ; ( tmp_nEndIndex = s.indexOf( ch , tmp_nStartIndex ) ) > -1 ; tmp_nStartIndex = tmp_nEndIndex + 1 ){
			v.addElement( s.substring( tmp_nStartIndex , tmp_nEndIndex ) );
		}
		// 最后一个分隔符之后的文字
		int tmp_nLastIndex = s.lastIndexOf( ch ) + 1;
		// Text after the last separator is added only if non-empty, so "a," gives just a. With no
		// separator, lastIndexOf is -1 and the whole string is the one piece.
		if( tmp_nLastIndex < s.length() ){
			v.addElement( s.substring( tmp_nLastIndex ) );
		}
		int tmp_nVsize = v.size();
		String[] tmp_aString = new String[ tmp_nVsize ];
		v.copyInto( tmp_aString );
		return tmp_aString; 
	}	
	
	/**
	 * One-entry cache of the last split text and the width it was split for, so the same string is
	 * not re-split every frame. It is shared by all callers.
	 */
	private static String m_sStr = "";
	private static int m_nStrW;
	private static String[] m_asStr;
	
	public static void drawText( Graphics g , String s , int x , int y , int w , int h ){
		// Text narrower than w is drawn as one line without touching the cache.
		if( DeviceConfig.FONT.stringWidth( s ) < w ){
			g.drawString( s , x , y , Graphics.TOP | Graphics.LEFT );
			return;
		}

		// Re-splits only when the string or width differs from the last call; lines are drawn
		// FONT_HEIGHT apart.
		if( !m_sStr.equals( s ) || m_nStrW != w ){
			m_asStr = GraphicsTools.splitString( s , w );
			m_sStr = s;
			m_nStrW = w;
		}

		int tmp_nLen = m_asStr.length;
		for( int i = 0 ; i < tmp_nLen ; i++ ){
			g.drawString( m_asStr[ i ] , x , y + i*DeviceConfig.FONT_HEIGHT , Graphics.TOP | Graphics.LEFT );
		}
	}

	public static int m_nTextScrollStep = 2;
	/**
	 * Gap of five text lines between the end of scrolling text and its wrapped-around start.
	 */
	public static int m_nTextScrollSpace = DeviceConfig.FONT_HEIGHT*5;

	public static int drawText( Graphics g , String[] aStr , int x , int y , int w , int h , int offSetY , int scrollDirection ){
		int tmp_nAstrLen = aStr.length;
		int tmp_nTextTotalH = tmp_nAstrLen*DeviceConfig.FONT_HEIGHT;
		// Text that fits in h is centred and does not scroll, e.g. 3 lines of 16 px in h = 80
		// gives offSetY = y + 16; the incoming offSetY is then ignored.
		if( tmp_nTextTotalH < ( h + 1 ) ){
			offSetY = y + ( ( h - tmp_nTextTotalH ) >> 1 );
		}else{
			// Otherwise the text moves m_nTextScrollStep pixels per call in scrollDirection, and
			// once the whole block plus the gap is above y it starts again at y.
			offSetY += scrollDirection*m_nTextScrollStep;
			if( offSetY + tmp_nTextTotalH + m_nTextScrollSpace < y ){
				offSetY = y;
			}
		}

		g.setClip( x , y , w , h );
		for( int i=0 ; i<tmp_nAstrLen ; i++ ){
			int tmp_nY = offSetY + i*DeviceConfig.FONT_HEIGHT;
			// Lines whose bottom is at or above the box top are drawn again below the block after
			// the gap, so the text loops. The caller must pass the returned offset back on the
			// next frame.
			if( ( tmp_nY + DeviceConfig.FONT_HEIGHT ) > y ){
				g.drawString( aStr[ i ] , x , tmp_nY , Graphics.TOP | Graphics.LEFT );
			}else{
				g.drawString( aStr[ i ] , x , tmp_nY + tmp_nTextTotalH + m_nTextScrollSpace , Graphics.TOP | Graphics.LEFT );
			}
		}
		// The clip is restored to the full screen for later drawing.
		resetScreen( g );

		return offSetY;
	}
	
	public static void resetScreen( Graphics g ){
		g.setClip( 0 , 0 , GameConst.SCREEN_WIDTH , GameConst.SCREEN_HEIGHT );
	}
	
	public static void fillScreen( Graphics g , int color ){
		GraphicsTools.resetScreen( g );
		g.setColor( color );
		g.fillRect( 0 ,0 , GameConst.SCREEN_WIDTH , GameConst.SCREEN_HEIGHT );
	}
}
