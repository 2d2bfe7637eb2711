/*
 * A confirm dialog for skipping the current level, and confirming always turns tutorial mode off.
 * If TutorialScreen.exitFlag is set, as HelpMenu does when it starts the tutorial, confirming
 * clears it, stops the game and returns to the menu. Otherwise it clears the highlight and lock
 * flags on all 81 board cells, selects the next empty cell, and puts a new GameplayScreen in place
 * unpaused.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.Scene;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Confirmation dialog for skipping a level
// ============================================================
public final class SkipLevelConfirm extends ConfirmDialog
{
	public SkipLevelConfirm()
	{
		super (Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, false);
		build();
		showTitle = false;
		addLine (Game.textBundle.get (OptionsScreen.language, "TID_SURE_SKIP"));
		setButtonImages (Theme.selectButton, Theme.selectPressed, Theme.cancelButton, Theme.cancelPressed);
	}

	public final boolean onCancel()
	{
		if (leftAction != null)
		{
			done = true;
			return true;
		}
		return false;
	}

	public final boolean onConfirm()
	{
		CareerData.showTutorial = false;

		// The tutorial path stops the game and goes to the menu without setting done on this
		// dialog.
		if (TutorialScreen.exitFlag)
		{
			TutorialScreen.exitFlag = false;
			Game.state = 3;
			GameController.paused = false;
			GameController.running = false;
			Game.stopGame();
			Game.goToMenu();
			return true;
		}

		// Clear highlights and replace gameplay
		for (int row = 0; row < 9; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				SudokuBoard.cells[row][col].highlighted = false;
				SudokuBoard.cells[row][col].isLocked = false;
			}
		}

		SudokuBoard.selectNextEmpty();
		// The gameplay screen is replaced before the pause flag is cleared and the dialog closed.
		Scene.replace (new GameplayScreen());
		GameController.paused = false;
		done = true;
		return true;
	}
}
