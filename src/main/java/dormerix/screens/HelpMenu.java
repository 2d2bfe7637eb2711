/*
 * Builds a help list with a tutorial entry first, then numbered section headers: six on MIDP
 * builds and seven otherwise. The tutorial entry sets global flags for tutorial mode and loads
 * puzzle 1 of difficulty 0 through LoadingScreen. Any other entry opens a ConfirmDialog over this
 * menu showing the section body, with text keys chosen by platform. Back only marks this menu
 * done.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Help menu
// ============================================================
public final class HelpMenu extends MenuScreen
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

	public HelpMenu()
	{
		showTitle = false;
		addItem (Game.textBundle.get (OptionsScreen.language, "TID_TUTORIAL"));

		// Item index i matches header TID_HELP_HEADER_i and the body key with the same number,
		// because the tutorial takes index 0.
		int sectionCount = Game.isMidp ? 6 : 7;

		for (int i = 1; i <= sectionCount; i++)
		{
			String key = "TID_HELP_HEADER_" + i;
			addItem (Game.textBundle.get (OptionsScreen.language, key));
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
		if (idx == 0)
		{
			// Launch interactive tutorial
			TutorialScreen.exitFlag = true;
			// The tutorial always runs on difficulty 0, puzzle 1.
			GameController.difficulty = 0;
			GameController.puzzle = 1;
			CareerData.showTutorial = true;
			Scene.replace (new LoadingScreen());
			done = true;
		}
		else
		{
			// Show help section text
			ConfirmDialog dialog = new ConfirmDialog (Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, true, this);
			// The body comes from TID_HELP_n on MIDP and from TID_HELP_JAVA_n otherwise, where n
			// is the item index.
			String body = "";

			if (Game.isMidp)
				body = body + Game.textBundle.get (OptionsScreen.language, "TID_HELP_" + idx);
			else
				body = body + Game.textBundle.get (OptionsScreen.language, "TID_HELP_JAVA_" + idx);

			// The dialog has no select images, only back.
			dialog.setButtonImages (null, null, Theme.backButton, Theme.backPressed);
			// Text is added after build(), in the same order ResetGameConfirm and SkipLevelConfirm
			// use with addLine.
			dialog.build();
			dialog.addText (body, "\r\n");
			dialog.showTitle = false;
			// Scene.show is used rather than replace, and this menu is passed as the parent, so
			// the list stays beneath the dialog.
			Scene.show (dialog);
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

	public final boolean onBack()
	{
		// Unlike the other menus, back here only sets done and puts no new scene in place.
		done = true;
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
	}
}
