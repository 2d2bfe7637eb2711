/*
 * Shows six language entries. Picking one sets OptionsScreen.language, loads a text bundle for any
 * choice but the first, reloads the game texts and marks the menu done. The constructor applies
 * entry 0 at once. This menu offers no back action, and it paints a plain black backdrop instead
 * of the themed one.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextBundle;
import dormerix.draw.Painter;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Language/locale selection
// ============================================================
public final class LanguageMenu extends MenuScreen
{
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

	public LanguageMenu()
	{
		showTitle = false;
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_ENG"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_GER"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_SPA"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_ITA"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_FRA"));
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_POR"));
		// Only select images are set, so there is no back button, and on MIDP MenuScreen drops the
		// select images too.
		setButtonImages (Theme.selectButton, Theme.selectPressed, null, null);

		// Language 0 is applied during construction, which also sets done before any input
		// arrives.
		onItemSelected (0);
	}

	public final void drawBackground()
	{
		Painter.setColor (0x000000);
		Painter.fillRect (0, 0, Game.screenWidth, Game.screenHeight);
	}

	public final void onItemSelected (int idx)
	{
		// Index 0 keeps the bundle already in Game.textBundle, and every other index loads its
		// bundle from the game texts resource.
		if (idx != 0)
		{
			Game.textBundle = TextBundle.load ("/gameTexts.EEE", idx);
		}

		OptionsScreen.language = idx;
		Game.reloadTexts();
		done = true;
	}

	public final boolean handleKey (int key, boolean isKey)
	{
		// There is no isKey check here, so key and non-key codes from 1000 up both select item
		// key-1000.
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
		// Returning false leaves the back action unconsumed.
		return false;
	}

	public final boolean onSelect()
	{
		int idx = selectedIndex;
		onItemSelected (idx);
		return true;
	}
}
