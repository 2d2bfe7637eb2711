/*
 * Gives full-screen dialogs one backdrop. When dimmed, a translucent black layer goes over what is
 * already on the canvas; otherwise the Dialog background is drawn if visible. The theme logo then
 * goes on top.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import dormerix.core.Game;
import dormerix.draw.Image2;
import dormerix.draw.Painter;
import dormerix.system.Theme;
import dormerix.ui.Dialog;

// ============================================================
// A full-screen dialog over the dimmed previous screen
// ============================================================
public class BaseScreen extends Dialog
{
	protected boolean dimmed = true;
	protected boolean showTitle = true;
	protected boolean visible = true;	// the frame is drawn

	private static Image2 shade = null;

	public BaseScreen()
	{
		super (0, 0, Game.screenWidth, Game.screenHeight, true);
	}

	public void drawBackground()
	{
		if (dimmed)
		{
			if (shade == null)
			{
				// The shade is built once and shared by all instances, and each pixel 0x80000000
				// is black at about half alpha. It is sized at first use, so a later change of
				// screen size would not resize it.
				int[] pixels = new int[Game.screenWidth * Game.screenHeight];
				for (int i = 0; i < pixels.length; i++)
					pixels[i] = 0x80000000;
				shade = new Image2 (Image.createRGBImage (pixels, Game.screenWidth, Game.screenHeight, true));
			}
			Painter.drawSprite (shade, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		else if (visible)
			super.drawBackground();

		// The logo sits centred, a twentieth of the screen height down, for example at y 16 on a
		// 320 px high screen.
		if (showTitle && Theme.logo != null)
			Painter.drawSprite (Theme.logo, Game.screenWidth / 2, Game.screenHeight / 20, Graphics.TOP | Graphics.HCENTER);
	}
}
