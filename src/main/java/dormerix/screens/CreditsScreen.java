/*
 * Builds a credits dialog from the localized game title, version and credits text, joined by a
 * (char) 0xff between each part, and offers only a back soft key, which marks the dialog done when
 * it has an owner.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

public final class CreditsScreen extends ConfirmDialog
{
	// Constructor
	public CreditsScreen(boolean animated, int type, boolean canCancel, Scene owner)
	{
		// Starting at marginX with width reduced by twice marginX leaves equal margins on both
		// sides.
		super(Layout.marginX, Layout.marginY, Game.screenWidth - Layout.marginX * 2, Layout.dialogHeight, true, 0, false, owner);
		
		showTitle = false;
		
		clearText();
		
		String credits = Game.textBundle.get(OptionsScreen.language, "GAME_TITLE");
		credits += (char) 0xff;
		credits += Game.textBundle.get(OptionsScreen.language, "GAME_VERSION");
		credits += (char) 0xff;
		credits += Game.textBundle.get(OptionsScreen.language, "TID_CREDITS_TEXT");
		
		setText(credits);
		
		// Setup menu softkey command names
		setSoftKeys(null, null, SoftKeys.backIcon, SoftKeys.backLabel);
	}
	
	public final boolean onBack()
	{
		// Without an owner, back is reported as not handled.
		if (this.owner != null)
		{
			// Mark screen for deletion
			done = true;
			
			return true;
		}
		
		return false;
	}
	
	
	public final boolean onSelect()
	{
		// Select is never consumed, since no select soft key is set.
		return false;
	}
}
