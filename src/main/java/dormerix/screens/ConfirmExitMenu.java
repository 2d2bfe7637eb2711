/*
 * Confirmation dialog for leaving the game: accepting calls Game.quit, and going back replaces the
 * current scene with a new main menu.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

public final class ConfirmExitMenu extends ConfirmDialog
{
	// Constructor
	public ConfirmExitMenu()
	{
		// The dialog spans the screen width minus one margin on each side.
		super(Layout.marginX, Layout.marginY, Game.screenWidth - Layout.marginX * 2, Layout.dialogHeight, false);
		
		clearText();
		
		// Add sure to exit text
		setText(Game.textBundle.get(OptionsScreen.language, "TID_SURE_EXIT"));
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		Game.quit();
		
		return true;
	}
	

	public final boolean onBack()
	{
		Scene.replace(new MainMenuScreen());
		
		return true;
	}
}
