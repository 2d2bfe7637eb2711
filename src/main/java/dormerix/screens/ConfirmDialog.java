/*
 * Base dialog that paints the same backdrop as the menu screens before the dialog itself: a solid
 * fill, then the background image and a bottom strip of tiles if both images are loaded, then the
 * logo while showTitle is true. The constructors only forward to Dialog. Subclasses call build,
 * clear showTitle and add their lines after construction.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.ui.Dialog;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.system.Theme;

// ============================================================
// Dialog drawn over the themed menu background
// ============================================================
public class ConfirmDialog extends Dialog
{
	private boolean firstFrame = true;
	/**
	 * Protected, so same-package code such as HelpMenu can clear it on a dialog instance after
	 * creating it.
	 */
	protected boolean showTitle = true;

	public final void drawBackground()
	{
		firstFrame = false;
		Painter.fillRectWithColor (0xB0D8E7, 0, 0, Game.screenWidth, Game.screenHeight);
		if (Theme.background != null && Theme.tile != null)
		{
			Painter.drawSprite (Theme.background, 0, 0, Graphics.TOP | Graphics.LEFT);
			// Tiles are laid left to right with their bottom edge on the screen bottom until x
			// reaches the width. With width 240 and 64 px tiles they go at 0, 64, 128 and 192, and
			// the last one runs past the right edge.
			for (int x = 0; x < Game.screenWidth; x += Theme.tile.getWidth())
			{
				Painter.drawSprite (Theme.tile, x, Game.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
			}
		}
		if (showTitle)
		{
			// The logo's top sits one twentieth of the way down, which is 16 px on a 320 px
			// screen.
			if (Theme.logo != null) Painter.drawSprite (Theme.logo, Game.screenWidth / 2, Game.screenHeight / 20, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final void onEnter()
	{
	}

	public ConfirmDialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText, int rows, boolean captureInput, Scene parentScene)
	{
		super (posX, posY, dialogWidth, dialogHeight, centerText, rows, captureInput, parentScene);
	}

	public ConfirmDialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText)
	{
		super (posX, posY, dialogWidth, dialogHeight, centerText);
	}

	public ConfirmDialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText, Scene parentScene)
	{
		super (posX, posY, dialogWidth, dialogHeight, centerText, parentScene);
	}
}
