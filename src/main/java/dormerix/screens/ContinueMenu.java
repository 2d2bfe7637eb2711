package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.Metrics;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class ContinueMenu extends ConfirmDialog
{
	// Constructor
	public ContinueMenu()
	{
		super(Metrics.dialogX, Metrics.dialogY, GameApp.screenWidth - Metrics.dialogX * 2, Metrics.dialogHeight, false);
		
		clearText();
		
		GameApp.texts.get(OptionsScreen.language, "TID_SURE_EXIT");
		
		// Add continue text
		String continueText = GameApp.texts.get(OptionsScreen.language, "TID_INPROGRESS");
		continueText += (char) 0xff;
		
		if( CareerData.level == 0 ) {
			// EASY
			continueText += GameApp.texts.get(OptionsScreen.language, "TID_EASY");
		}
		else if( CareerData.level == 1 ) {
			// MEDIUM
			continueText += GameApp.texts.get(OptionsScreen.language, "TID_MEDIUM");
		}
		else if( CareerData.level == 2 ) {
			// HARD
			continueText += GameApp.texts.get(OptionsScreen.language, "TID_HARD");
		}
		continueText += GameApp.font.convert(" "+CareerData.world);
		continueText += (char) 0xff;
		continueText += (char) 0xff;
		continueText += GameApp.texts.get(OptionsScreen.language, "TID_SURE_CONTINUE");
		setText(continueText);
		
		showTitle = false;
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		GameController.mode = CareerData.level;
		
		GameController.difficulty = CareerData.world;

		
		Screen.pushScreen(new LoadingScreen());
		
		// Mark screen for deletion
		finished = true;
		
		return true;
	}

	public final boolean onBack()
	{
		// Push difficulty menu and return to the main menu from it
		Screen.pushScreen(new DifficultyMenu());
		
		Screen.getTopScreen().setParent(new MainMenuScreen());
		
		// Mark screen for deletion
		finished = true;
		
		return true;
	}
}
