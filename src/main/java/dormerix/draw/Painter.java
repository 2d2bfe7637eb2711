/*
 * Static drawing facade over one shared MIDP Graphics that the rest of the game draws through.
 * setGraphics must be called before any fill, clip or draw call, since each of those dereferences
 * the stored reference, and repaint flushes the application canvas. The sprite helpers pass
 * Image2's wrapped image straight to Graphics, drawQuad adds horizontal mirroring, and scaleImage
 * resizes an Image by bilinear interpolation over its ARGB pixels in 12-bit fixed point.
 */
package dormerix.draw;

import dormerix.core.Game;
import dormerix.system.Application;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Painter
{
	/**
	 * When true, drawQuad reflects its x position across the screen width.
	 */
	public static boolean mirrored = false;
	
	// current active graphics
	private static Graphics graphics = null;
	
	//////////////////////////////////////////////
	// OBJECT INTERFACE
	//////////////////////////////////////////////
	
	public static void setGraphics(Graphics g)
	{
		graphics = g;
	}
	
	public static Graphics graphics()
	{
		return graphics;
	}
	
	public static void repaint()
	{
		// flush buffer
		Application.canvas.flush();
	}
	
	/**
	 * Covers the whole Game.screenWidth by Game.screenHeight area and leaves color set for later
	 * calls.
	 */
	public static void fillBackground(int color)
	{
		graphics.setColor(color);
		graphics.fillRect(0,0,Game.screenWidth, Game.screenHeight);
	}

	//////////////////////////////////////////////
	// NATIVE PAINTER INTERFACE
	//////////////////////////////////////////////
	
	public static void setColor(int color)
	{
		graphics.setColor(color);
	}
	
	public static void fillRect(int x, int y, int w, int h)
	{
		graphics.fillRect(x, y, w, h);
	}
	
	public static void fillRectWithColor(int color, int x, int y, int w, int h)
	{
		graphics.setColor(color);
		graphics.fillRect(x, y, w, h);
	}
	
	public static void setClip(int x, int y, int w, int h)
	{
		graphics.setClip(x,y,w,h);
	}
	
	public static void drawSprite(Image2 image, int x, int y, int anchor)
	{
		graphics.drawImage(image.image, x, y, anchor);
	}
	

	public static void drawSpriteRegion(Image2 image, int sx, int sy, int w, int h, int transformation, int dx, int dy, int anchor)
	{
		graphics.drawRegion(image.image, sx,sy,w,h, transformation, dx, dy, anchor);
	}	
	
	//----------------------------------------------------------------------------------
	
	public static void drawQuad(Image2 image, float sx, float sy, float ex, float ey, float w, float h, float dx, float dy)
	{
		if (image == null) return;

		// The width is subtracted so the reflected quad keeps its extent: on a 240 wide screen, sx
		// 10 and w 50 give 240 - 10 - 50 = 180, so the quad spans 180-230, mirroring 10-60.
		if (mirrored)
		{
			sx = Game.screenWidth - sx - w;
		}		
	
		// calculate source rectangle
		float minx = image.getWidth() * 0.0f;
		// minx and miny are always 0, so the whole image is drawn untransformed with its top-left
		// at (sx, sy), anchor 0 being treated by MIDP as top-left.
		float maxx = image.getWidth() - minx;
		float miny = image.getHeight() * 0.0f;
		float maxy = image.getHeight() - miny;
		
		graphics.drawRegion(image.image,(int)minx,(int)miny,(int)maxx,(int)maxy, 0, (int)sx, (int)sy, 0);
	}
	
	
	//----------------------------------------------------------------------------------
	
	
	public static Image scaleImage(Image src, int w, int h)
	{
		// Returns src itself when the size already matches, and null when its pixels cannot be
		// read.
		return scaleImageSmooth(src, w, h, true);
	}
	
	
	//----------------------------------------------------------------------------------
	
	// bilinear scaling of src to nudx x nudy pixels
	private static Image scaleImageSmooth (Image src, int nudx, int nudy, boolean checkBounds)
	{
		// We must have complete access to the pixel information of the image in memory
		int nudw = nudx;
		int nudh = nudy;
		int[] dPix = new int[nudw*nudh];
		int[] sPix = new int[src.getWidth()*src.getHeight()];

		// Check if this is really stretching
		if ((src.getWidth() == nudx) && (src.getHeight() == nudy))
		{
			return src;
		}
		else
		{
			try {
				src.getRGB(sPix,0,src.getWidth(),0,0,src.getWidth(),src.getHeight());
			} catch (Exception e) {
				return null;
			}

			// Find the scale. The additional zoom factor provides required accuracy.
			// We work to about 12 binary decimal places of accuracy.
			int sw = src.getWidth();
			int sh = src.getHeight();
			// Step per destination pixel in 12-bit fixed point, 4096 being 1.0: shrinking 100 to
			// 50 pixels gives (100<<12)/50 = 8192, two source pixels per output pixel; growing 50
			// to 100 gives 2048, half a pixel.
			long sx = ((sw << 12)/nudw);
			long sy = ((sh << 12)/nudh);

			// Scale the image. This is a nice .. O(ImageSize) .. algorithm ------------
			for (int x=0; x < nudw ; x ++ )
			{
				for (int y = 0 ; y < nudh ; y++ )
				{
					// find the source pixel using proper zooming factor
					long sfx = x*sx;  // fixed pt. zoom
					long sfy = y*sy;  // fixed pt. zoom
					// Shifting right then left by 12 keeps the whole part still scaled by 4096:
					// for x 3 at step 2048, sfx is 6144, integerx 4096 (column 1) and fractionx
					// 2048 (half way).
					long integerx = ((sfx>>12)<<12);
					long integery = ((sfy>>12)<<12);
					long fractionx = sfx - integerx;                     // fractional part
					long fractiony = sfy - integery;                     // fractional part
					long fracrevx = 4096 - fractionx;
					long fracrevy = 4096 - fractiony;
					// fx1 and fy1 are the next column and row for the second sample; at the last
					// column or row they fall back to the same one, keeping indexes inside sPix.
					long fx1 = ((integerx+4096)>=(sw<<12))?integerx:(integerx+4096);
					long fy1 = ((integery+4096)>=(sh<<12))?integery:(integery+4096);
				
					// get appropriate pixels (4 in all required for bilinear mix.
					long fpx1 = sPix[(int)((integerx+integery*sw)/4096)] & 0xff;
					long fpx2 = (sPix[(int)((integerx+integery*sw)/4096)] >> 8) & 0xff;
					long fpx3 = (sPix[(int)((integerx+integery*sw)/4096)] >> 16) & 0xff;
					long alpha = sPix[(int)((integerx+integery*sw)/4096)] >> 24;

					long fcx1 = sPix[(int)(fx1+integery*sw)/4096] & 0xff;
					long fcx2 = (sPix[(int)(fx1+integery*sw)/4096] >> 8) & 0xff;
					long fcx3 = (sPix[(int)(fx1+integery*sw)/4096] >> 16) & 0xff;

					long fxy1 = sPix[(int)(fx1+fy1*sw)/4096] & 0xff;
					long fxy2 = (sPix[(int)(fx1+fy1*sw)/4096] >> 8) & 0xff;
					long fxy3 = (sPix[(int)(fx1+fy1*sw)/4096] >> 16) & 0xff;

					long fcy1 = sPix[(int)(integerx+fy1*sw)/4096] & 0xff;
					long fcy2 = (sPix[(int)(integerx+fy1*sw)/4096] >> 8) & 0xff;
					long fcy3 = (sPix[(int)(integerx+fy1*sw)/4096] >> 16) & 0xff;

					// Do bilinear interpolation.
					dPix[x +y*nudw] = (int)(((fpx1 * fracrevx + fcx1 * fractionx)/4096 * fracrevy + (fcy1 * fracrevx + fxy1 * fractionx)/4096 * fractiony)/4096)
								 + ((int)(((fpx2 * fracrevx + fcx2 * fractionx)/4096 * fracrevy + (fcy2 * fracrevx + fxy2 * fractionx)/4096 * fractiony)/4096) << 8)
								 + ((int)(((fpx3 * fracrevx + fcx3 * fractionx)/4096 * fracrevy + (fcy3 * fracrevx + fxy3 * fractionx)/4096 * fractiony)/4096) << 16)
								 + (((int)(alpha)) << 24);
				}
			}
		}
		return Image.createRGBImage(dPix,nudw,nudh,true);
	}
			
}
