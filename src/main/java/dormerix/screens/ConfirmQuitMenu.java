package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.Metrics;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

// Screen asking the user whether they are sure about quitting the current game
public final class ConfirmQuitMenu extends ConfirmDialog
{
	// Constructor
	public ConfirmQuitMenu()
	{
		super(Metrics.dialogX, Metrics.dialogY, GameApp.screenWidth - Metrics.dialogX * 2, Metrics.dialogHeight, false);
		
		clearText();
		
		showTitle = false;
		
		GameApp.texts.get(OptionsScreen.language, "TID_SURE_QUIT");
		
		// Add sure to quit text
		setText(GameApp.texts.get(OptionsScreen.language, "TID_SURE_QUIT"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		// Save current board
		SudokuBoard.saveBoard();
		
		// Clear the current screen
		Screen.setScreen((Screen) null);
		
		// Menu mode
		GameApp.mode = 3;
		
		GameController.paused = false;
		GameController.running = false;
		
		GameApp.stopGame();
		
		GameApp.openMainMenu();
		
		return true;
	}
}
