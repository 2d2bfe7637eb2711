/*
 * Offers three difficulty choices whose item index, 0 to 2, is stored in GameController.difficulty
 * before a BestTimesScreen is put in place of this menu. The order matters because the
 * BestTimesScreen constructor reads that value to choose its block of scores. Back replaces this
 * menu with MainMenuScreen. The backdrop adds a fixed-position logo and a caption placed relative
 * to a third of the screen height.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.game.GameController;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Difficulty selection (Easy / Medium / Hard)
// ============================================================
public final class DifficultyMenu extends MenuScreen
{
	private int timer = 0;

	public DifficultyMenu()
	{
		showTitle = true;
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_EASY"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_MEDIUM"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_HARD"));
		timer = 0;
		setButtonImages (Theme.selectButton, Theme.selectPressed, Theme.backButton, Theme.backPressed);
	}

	public final void onShow()
	{
		super.onShow();
		selectedIndex = 0;
	}

	public final void onItemSelected (int idx)
	{
		// This must come before the BestTimesScreen is built, because its constructor reads the
		// score block for this value.
		GameController.difficulty = idx;
		Scene.replace (new BestTimesScreen());
		done = true;
	}

	public final boolean handleKey (int key, boolean isKey)
	{
		if (isKey) return super.handleKey (key, isKey);

		// Non-key codes from 1000 up select item key-1000 directly: 1002 chooses the third
		// difficulty.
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

	public final boolean onBack()
	{
		Scene.replace (new MainMenuScreen());
		return true;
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

		// The caption's bottom edge sits one font height above 17 + height/3. With a 320 px screen
		// and a 16 px font, baseY is 123 and titleY is 107.
		int baseY = 17 + Game.screenHeight / 3;
		int titleY = baseY - Game.font.height();
		TextDrawer.draw (Game.textBundle.get (OptionsScreen.language, "TID_SELECT_DIFICULTY"), (Game.screenWidth >> 1), titleY, Graphics.BOTTOM | Graphics.HCENTER, 0x000000);
	}

	public final void update (float dt)
	{
		super.update (dt);
		// dt is in seconds and is added as truncated whole milliseconds: 0.0333 adds 33.
		timer += (int) (dt * 1000f);
	}
}
