/*
 * Lists 100 puzzle slots for the current difficulty, each labelled with its stored best time in
 * mm:ss, and starting any entry loads that puzzle. The constructor reads CareerData.scores in a
 * block chosen by GameController.difficulty, so that value must be set before this screen is
 * built, as DifficultyMenu does. The zero-based item index becomes the one-based puzzle number,
 * and back returns to DifficultyMenu.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Shows best times for a difficulty level
// ============================================================
public final class BestTimesScreen extends MenuScreen
{
	/**
	 * The list panel is 125 px high and sits 18 px above the bottom edge. For a 320 px screen it
	 * starts at y = 320 - 18 - 125 = 177.
	 */
	public final void layout()
	{
		panelHeightPx = 125;
		int bottomMargin = 18;
		int h = panelHeightPx;
		int y = Game.screenHeight - bottomMargin - h;

		x = 0;
		this.y = y;
		width = Game.screenWidth;
		height = h;
	}

	public BestTimesScreen()
	{
		showTitle = false;

		for (int i = 1; i <= 100; i++)
		{
			// The loop reads entries difficulty*100+1 through difficulty*100+100. For difficulty 2
			// it reads 201 to 300, so the scores array must be long enough for the highest
			// difficulty.
			int timeSec = CareerData.scores[GameController.difficulty * 100 + i];
			String timeStr;

			if (timeSec > 0)
			{
				// Both parts are zero-padded to two digits: 125 seconds gives " 02:05". The
				// leading space matches the width of the " --:--" placeholder, and 6000 seconds or
				// more gives three minute digits.
				timeStr = " ";
				int mins = timeSec / 60;
				if (mins < 10) timeStr = timeStr + "0";
				timeStr = timeStr + mins + ":";
				int secs = timeSec % 60;
				if (secs < 10) timeStr = timeStr + "0";
				timeStr = timeStr + "" + secs;
			}
			else
			{
				// Zero or a negative value means no time has been recorded for this slot.
				timeStr = " --:--";
			}

			addItem (Game.font.toDisplay (i + ". ") + Game.textBundle.get (OptionsScreen.language, "TID_TOPTIME") + Game.font.toDisplay (timeStr));
		}

		setButtonImages (Theme.selectButton, Theme.selectPressed, Theme.backButton, Theme.backPressed);
	}

	public final void onShow()
	{
		super.onShow();
		selectedIndex = 0;
	}

	public final void onItemSelected (int idx)
	{
		// Clearing savedTime means MainMenuScreen offers no ContinueMenu until a new time is
		// saved.
		CareerData.savedTime = 0;
		// Item 0 is puzzle 1, so item 99 is puzzle 100.
		GameController.puzzle = idx + 1;
		Scene.replace (new LoadingScreen());
		done = true;
	}

	public final boolean handleKey (int key, boolean isKey)
	{
		if (isKey) return super.handleKey (key, isKey);

		// For non-key events, codes from 1000 up pick item key-1000 directly: 1004 starts puzzle
		// 5.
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
		Scene.replace (new DifficultyMenu());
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
		// Unlike MenuScreen, this screen draws no logo. It draws the level-select caption at the
		// top centre instead.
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
		TextDrawer.draw (Game.textBundle.get (OptionsScreen.language, "TID_SELECT_LEVEL"), (Game.screenWidth >> 1), 1, Graphics.TOP | Graphics.HCENTER, 0x000000);
	}
}
