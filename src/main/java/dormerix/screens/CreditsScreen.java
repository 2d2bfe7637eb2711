package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.system.Metrics;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class CreditsScreen extends ConfirmDialog
{
	// Constructor
	public CreditsScreen(boolean animated, int type, boolean canCancel, Screen owner)
	{
		super(Metrics.dialogX, Metrics.dialogY, GameApp.screenWidth - Metrics.dialogX * 2, Metrics.dialogHeight, true, 0, false, owner);
		
		showTitle = false;
		
		clearText();
		
		String credits = GameApp.texts.get(OptionsScreen.language, "GAME_TITLE");
		credits += (char) 0xff;
		credits += GameApp.texts.get(OptionsScreen.language, "GAME_VERSION");
		credits += (char) 0xff;
		credits += GameApp.texts.get(OptionsScreen.language, "TID_CREDITS_TEXT");
		
		setText(credits);
		
		// Setup menu softkey command names
		setSoftKeys(null, null, SoftKeys.backIcon, SoftKeys.backLabel);
	}
	
	public final boolean onBack()
	{
		if (this.owner != null)
		{
			// Mark screen for deletion
			finished = true;
			
			return true;
		}
		
		return false;
	}
	
	
	public final boolean onSelect()
	{
		return false;
	}
}
