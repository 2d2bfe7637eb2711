package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.system.Metrics;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class ConfirmExitMenu extends ConfirmDialog
{
	// Constructor
	public ConfirmExitMenu()
	{
		super(Metrics.dialogX, Metrics.dialogY, GameApp.screenWidth - Metrics.dialogX * 2, Metrics.dialogHeight, false);
		
		clearText();
		
		GameApp.texts.get(OptionsScreen.language, "TID_SURE_EXIT");
		
		// Add sure to exit text
		setText(GameApp.texts.get(OptionsScreen.language, "TID_SURE_EXIT"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		GameApp.quit();
		
		return true;
	}
	

	public final boolean onBack()
	{
		Screen.setScreen(new MainMenuScreen());
		
		return true;
	}
}
