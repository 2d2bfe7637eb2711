package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.Metrics;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class RetryMenu extends ConfirmDialog
{
	// Constructor
	public RetryMenu()
	{
		super(Metrics.dialogX, Metrics.dialogY, GameApp.screenWidth - Metrics.dialogX * 2, Metrics.dialogHeight, false);
		
		clearText();
		
		showTitle = false;
		
		// Add retry question text
		setText(GameApp.texts.get(OptionsScreen.language, "TID_SURE_RETRY"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onBack()
	{
		if (owner != null)
		{
			// Mark screen for deletion
			finished = true;
			
			return true;
		}
		
		return false;
	}
	
	
	public final boolean onSelect()
	{
		
		CareerData.difficulty = 0;
		
		// Start level
		GameController.startLevel();
		
		// Show gameplay screen
		Screen.setScreen(new GameplayScreen());
		
		// Set game mode
		GameApp.mode = 4;
		
		GameController.running = true;
		
		finished = true;
		return true;
	
	}
}
