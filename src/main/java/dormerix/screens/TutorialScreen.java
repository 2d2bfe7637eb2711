/*
 * Runs an interactive tutorial over the live Sudoku board. The constructor pauses the game, locks
 * and unhighlights every cell, and shows page TID_TUTORIAL_1. Each onCancel call alternates
 * between showing the page text and a board demo for the current step. After the step 6 demo, the
 * next call ends the tutorial and either returns to the menu or starts gameplay, depending on the
 * static exitFlag. onConfirm hands control to a SkipLevelConfirm instead.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.ui.Dialog;
import dormerix.ui.Scene;
import dormerix.draw.Painter;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.game.NumberCell;
import dormerix.game.SudokuBoard;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.system.Theme;

/// Dialog with interactive tutorial
public final class TutorialScreen extends Scene
{
	private Dialog tutorialDialog;
	private int step = 1;
	public static boolean exitFlag = false;
	
	public TutorialScreen()
	{
		// The dialog starts an eighth of the way down and is two thirds of the screen tall; a 320
		// screen gives top 40 and height 213.
		tutorialDialog = new Dialog(false, 0, Game.screenHeight / 8, Game.screenWidth, (int)(Game.screenHeight / 1.5f));
		
		GameController.paused = true;
		SudokuBoard.showSelection = false;
		
		for (int i = 0; i < 9; ++i)
			for (int j = 0; j < 9; ++j)
			{
				SudokuBoard.cells[i][j].highlighted = false;
				SudokuBoard.cells[i][j].isLocked = true;
				SudokuBoard.cells[i][j].showDelay = 0.0f;
			}
		
		// Every button is re-enabled here, because the step 6 demo disables button 10 and nothing
		// else restores it.
		for (int i = 0; i < SudokuBoard.buttons.length; ++i)
			SudokuBoard.buttons[i].disabled = false;
		
		// The text key is built from step, so step 1 reads TID_TUTORIAL_1.
		tutorialDialog.setText(Game.textBundle.get(OptionsScreen.language, "TID_TUTORIAL_" + step));
		
		setFrame(Theme.topImage, Theme.bottomImage, Theme.titleColor, Theme.bodyColor);
		setSoftKeys(SoftKeys.cancelIcon, Game.textBundle.get(OptionsScreen.language, "TID_SKIP"), SoftKeys.okIcon, SoftKeys.okLabel);
	}
	
	/// true if current text is shown
	private boolean showingText = true;
	
	/// Close dialog when OK is pressed
	public final boolean onConfirm()
	{
		Scene.replace(new SkipLevelConfirm());
		// Scene.current() is read after replace, so the parent link is set on whatever scene that
		// call made current.
		Scene.current().setParent(this);
		
		done = true;
		return true;
	}
	
	public final boolean onCancel()
	{
		// The walk runs as follows: from step 1, the 2nd call shows page 2, the 10th shows page 6,
		// the 11th runs its demo and the 12th reaches this branch.
		if (step == 6 && !showingText)
		{
			CareerData.showTutorial = false;
			
			// exitFlag is static, so it outlives this screen, and it is cleared here as soon as it
			// is used.
			if (exitFlag)
			{
				exitFlag = false;
				Game.state = 3;
				GameController.paused = false;
				GameController.running = false;
				Game.goToMenu();
				Game.stopGame();
			}
			else
			{
				for (int i = 0; i < 9; ++i)
					for (int j = 0; j < 9; ++j)
						SudokuBoard.cells[i][j].isLocked = false;
				
				// Cells unlocked at step 2 are unlocked again here for play before selecting the
				// next empty cell.
				SudokuBoard.selectNextEmpty();
				
				Scene.replace(new GameplayScreen());
			}
			
			// Runs on both branches, so the game is unpaused whichever way the tutorial ends.
			GameController.paused = false;
			done = true;
			return true;
		}
		
		if (showingText)
		{
			showingText = false;
			tutorialDialog.setText("");
			
			if (step == 3)
			{
				// Steps 3, 4 and 5 highlight cells[0][0..8], cells[0..8][0] and the block
				// cells[0..2][0..2] in turn.
				for (int i = 0; i < 9; ++i)
					SudokuBoard.cells[0][i].highlighted = true;
			}
			else if (step == 4)
			{
				for (int i = 0; i < 9; ++i)
					SudokuBoard.cells[i][0].highlighted = true;
			}
			else if (step == 5)
			{
				for (int i = 0; i < 3; ++i)
					for (int j = 0; j < 3; ++j)
						SudokuBoard.cells[i][j].highlighted = true;
			}
			else if (step == 6)
			{
				// Button 10 stays disabled from here to the end. showCandidates is turned on
				// before fill is called with 2, 6 and 7 on the current cell.
				SudokuBoard.buttons[10].disabled = true;
				NumberCell.current.highlighted = true;
				NumberCell.current.showCandidates = true;
				NumberCell.current.fill(2);
				NumberCell.current.fill(6);
				NumberCell.current.fill(7);
			}
		}
		else
		{
			showingText = true;
			tutorialDialog.setText(Game.textBundle.get(OptionsScreen.language, "TID_TUTORIAL_" + (++step)));
			
			// All highlights are cleared before each new page, so a demo's marks never carry into
			// the next step.
			for (int i = 0; i < 9; ++i)
				for (int j = 0; j < 9; ++j)
					SudokuBoard.cells[i][j].highlighted = false;
			
			if (step == 2)
			{
				for (int i = 0; i < 9; ++i)
					for (int j = 0; j < 9; ++j)
						SudokuBoard.cells[i][j].isLocked = false;
			}
		}
		
		return true;
	}
	
	public final void drawOverlay()
	{
		// Nothing is filled during a demo step; the rectangle reuses the dialog's bounds figures
		// after a leading 0.
		if (!showingText)
			return;
		
		Painter.fillRectWithColor(0, 0, Game.screenHeight / 8, Game.screenWidth, (int)(Game.screenHeight / 1.5f));
	}
	
	public final void updateDialog()
	{
		tutorialDialog.draw();
	}
	
	public final void draw(){}
}
