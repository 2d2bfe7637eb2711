/*
 * Offers to resume the saved puzzle, showing its difficulty and number from CareerData. Accepting
 * copies both into GameController and shows a loading screen. Going back opens the difficulty menu
 * with a new main menu as its parent. Either way, this dialog is marked done.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

public final class ContinueMenu extends ConfirmDialog
{
	// Constructor
	public ContinueMenu()
	{
		super(Layout.marginX, Layout.marginY, Game.screenWidth - Layout.marginX * 2, Layout.dialogHeight, false);
		
		clearText();
		
		// Add continue text
		String continueText = Game.textBundle.get(OptionsScreen.language, "TID_INPROGRESS");
		// The 0xff char is put between the parts of the message; two of them come before the
		// closing question.
		continueText += (char) 0xff;
		
		// A savedDifficulty other than 0, 1 or 2 adds no difficulty name, so only the puzzle
		// number follows.
		if( CareerData.savedDifficulty == 0 ) {
			// EASY
			continueText += Game.textBundle.get(OptionsScreen.language, "TID_EASY");
		}
		else if( CareerData.savedDifficulty == 1 ) {
			// MEDIUM
			continueText += Game.textBundle.get(OptionsScreen.language, "TID_MEDIUM");
		}
		else if( CareerData.savedDifficulty == 2 ) {
			// HARD
			continueText += Game.textBundle.get(OptionsScreen.language, "TID_HARD");
		}
		continueText += Game.font.toDisplay(" "+CareerData.savedPuzzle);
		continueText += (char) 0xff;
		continueText += (char) 0xff;
		continueText += Game.textBundle.get(OptionsScreen.language, "TID_SURE_CONTINUE");
		setText(continueText);
		
		showTitle = false;
		
		// Setup menu softkey command names
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.cancelIcon, SoftKeys.cancelLabel);
	}
	
	
	public final boolean onSelect()
	{
		GameController.difficulty = CareerData.savedDifficulty;
		
		GameController.puzzle = CareerData.savedPuzzle;

		
		Scene.show(new LoadingScreen());
		
		// Mark screen for deletion
		done = true;
		
		return true;
	}

	public final boolean onBack()
	{
		// Push difficulty menu and return to the main menu from it
		Scene.show(new DifficultyMenu());
		
		// setParent acts on whatever scene is current, so Scene.show must run first for the parent
		// to land on the difficulty menu.
		Scene.current().setParent(new MainMenuScreen());
		
		// Mark screen for deletion
		done = true;
		
		return true;
	}
}
