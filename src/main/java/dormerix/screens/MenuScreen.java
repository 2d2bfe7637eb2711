/*
 * Base class for the menu screens. It supplies the themed backdrop, a no-op item handler for
 * subclasses to override, and a button-image setter that drops the select images on MIDP builds.
 * Subclasses add their items, set showTitle and choose their buttons in their constructors.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.ui.Menu;
import dormerix.draw.Image2;
import dormerix.draw.Painter;
import dormerix.system.Theme;

// ============================================================
// Base class for all menu screens
// ============================================================
public class MenuScreen extends Menu
{
	/**
	 * Every drawBackground in these menus clears this on its first call.
	 */
	protected boolean firstFrame = true;
	protected boolean showTitle = true;

	public void drawBackground()
	{
		firstFrame = false;
		Painter.fillRectWithColor (0xB0D8E7, 0, 0, Game.screenWidth, Game.screenHeight);
		if (Theme.background != null && Theme.tile != null)
		{
			Painter.drawSprite (Theme.background, 0, 0, Graphics.TOP | Graphics.LEFT);
			for (int x = 0; x < Game.screenWidth; x += Theme.tile.getWidth())
			{
				Painter.drawSprite (Theme.tile, x, Game.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
			}
		}
		if (showTitle)
		{
			if (Theme.logo != null) Painter.drawSprite (Theme.logo, Game.screenWidth / 2, Game.screenHeight / 20, Graphics.TOP | Graphics.HCENTER);
		}
	}

	/**
	 * Does nothing by default. Subclasses map item indices to actions here.
	 */
	public void onItemSelected (int idx)
	{
	}

	public final void setButtonImages (Image2 select, Image2 selectPressed, Image2 back, Image2 backPressed)
	{
		// On MIDP both select images become null whatever is passed, and the back images are kept.
		super.setButtonImages (Game.isMidp ? null : select, Game.isMidp ? null : selectPressed, back, backPressed);
	}

	public final void onEnter()
	{
	}
}
