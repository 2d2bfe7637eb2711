package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

public final class RetryMenu extends ConfirmDialog
{
	// Constructor
	public RetryMenu()
	{
		super(Layout.marginX, Layout.marginY, Game.screenWidth - Layout.marginX * 2, Layout.dialogHeight, false);
		
		clearText();
		
		showTitle = false;
		
		// Add retry question text
		setText(Game.textBundle.get(OptionsScreen.language, "TID_SURE_RETRY"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onBack()
	{
		// Back closes the dialog only when it has an owner; otherwise the event is left unhandled.
		if (owner != null)
		{
			// Mark screen for deletion
			done = true;
			
			return true;
		}
		
		return false;
	}
	
	
	public final boolean onSelect()
	{
		
		// The saved time is cleared before startLevel runs.
		CareerData.savedTime = 0;
		
		// Start level
		GameController.startLevel();
		
		// Show gameplay screen
		Scene.replace(new GameplayScreen());
		
		// Set game mode
		Game.state = 4;
		
		// running makes GameplayScreen draw the timer again.
		GameController.running = true;
		
		done = true;
		return true;
	
	}
}
