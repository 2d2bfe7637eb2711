/*
 * Main menu with five entries whose positions are held in the index fields. onItemSelected tests
 * each index with a separate if. Play opens ContinueMenu over the menu when a saved time exists,
 * and DifficultyMenu otherwise. Help and options replace the scene and detach this menu. Exit
 * pushes ConfirmExitMenu over it. Statistics shows its screen and detaches this menu from the
 * scene below.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.game.CareerData;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Main menu - Play, Statistics, Help, Options, Exit
// ============================================================
public final class MainMenuScreen extends MenuScreen
{
	private int timer = 0;
	/**
	 * These indices must match the order of the addItem calls in the constructor.
	 */
	private int playIdx = 0;
	private int statsIdx = 1;
	private int helpIdx = 2;
	private int optionsIdx = 3;
	private int exitIdx = 4;

	public MainMenuScreen()
	{
		showTitle = true;
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_PLAY"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_STATISTICS"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_HELP"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_OPTIONS"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_EXIT"));
		timer = 0;
		// No back images are passed, and on MIDP MenuScreen drops the select images too.
		setButtonImages (Theme.selectButton, Theme.selectPressed, null, null);
	}

	public final void onItemSelected (int idx)
	{
		if (idx == playIdx)
		{
			// A positive savedTime means a run can be resumed. BestTimesScreen clears it when a
			// new puzzle is started.
			if (CareerData.savedTime > 0)
			{
				Scene.show (new ContinueMenu());
			}
			else
			{
				Scene.replace (new DifficultyMenu());
				// After replace, current() is the new scene, and this menu is removed from it.
				Scene.current().remove (this);
				done = true;
			}
		}

		if (idx == helpIdx)
		{
			Scene.replace (new HelpMenu());
			Scene.current().remove (this);
			done = true;
		}

		if (idx == optionsIdx)
		{
			Scene.replace (new OptionsScreen());
			Scene.current().remove (this);
			done = true;
		}

		if (idx == exitIdx)
		{
			// Scene.show pushes the exit prompt without setting done, so the menu stays
			// underneath.
			Scene.show (new ConfirmExitMenu());
		}

		if (idx == statsIdx)
		{
			Scene.show (new StatisticsScreen());
			// After show, previous() is the scene below the statistics screen, and this menu is
			// removed from it.
			Scene.previous().remove (this);
		}
	}

	public final boolean handleKey (int key, boolean isKey)
	{
		if (isKey) return super.handleKey (key, isKey);

		if (key >= 1000)
		{
			int idx = key - 1000;
			onItemSelected (idx);
			return true;
		}
		else
		{
			return super.handleKey (key, isKey);
		}
	}

	public final boolean onSelect()
	{
		int idx = selectedIndex;
		onItemSelected (idx);
		return true;
	}

	public final void drawBackground()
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
		if (Theme.logo != null) Painter.drawSprite (Theme.logo, Game.screenWidth / 2, 17, Graphics.TOP | Graphics.HCENTER);
	}

	public final void update (float dt)
	{
		super.update (dt);
		// dt is added as truncated milliseconds: 0.05 s adds 50.
		timer += (int) (dt * 1000f);
	}
}
