package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

// Screen asking the user whether they are sure about quitting the current game
public final class ConfirmQuitMenu extends ConfirmDialog
{
	// Constructor
	public ConfirmQuitMenu()
	{
		super(Layout.marginX, Layout.marginY, Game.screenWidth - Layout.marginX * 2, Layout.dialogHeight, false);
		
		clearText();
		
		showTitle = false;
		
		// Add sure to quit text
		setText(Game.textBundle.get(OptionsScreen.language, "TID_SURE_QUIT"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		// Save current board
		SudokuBoard.saveBoard();
		
		// Clear the current screen
		Scene.replace(null);
		
		// Menu mode
		Game.state = 3;
		
		// Both flags are cleared, so GameplayScreen stops drawing the timer and a key release no
		// longer unpauses.
		GameController.paused = false;
		GameController.running = false;
		
		Game.stopGame();
		
		Game.goToMenu();
		
		return true;
	}
}
