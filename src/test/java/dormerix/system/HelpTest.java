/*
 * Opens Help three times: to visit each of the seven text sections, to play the tutorial to its
 * end, and to leave the tutorial through the skip confirmation. Each pass starts from the main
 * menu.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.screens.ConfirmDialog;
import dormerix.screens.HelpMenu;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.SkipLevelConfirm;
import dormerix.screens.TutorialScreen;
import dormerix.ui.Dialog;

public class HelpTest
{
	/**
	 * Two Down presses, then Fire, from the main menu's current selection are expected to land on
	 * Help each time.
	 */
	private static HelpMenu openHelp()
	{
		Phone.press (Phone.DOWN);
		Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		return (HelpMenu) Phone.waitFor (HelpMenu.class);
	}

	@Test
	public void helpSectionsOpenAndGoBackTheTutorialRunsAndCanBeSkipped()
	{
		Phone.startToMenu (0, false);
		HelpMenu help = openHelp();
		assertEquals (8, help.items.size());		// the tutorial and seven sections on a touch screen
		for (int section = 1; section <= 7; section++)
		{
			// The first Down moves past the tutorial item at index 0. The selection is then
			// expected to stay put while a section is open, so one Down reaches the next section.
			Phone.press (Phone.DOWN);
			Phone.press (Phone.FIRE);
			Dialog text = (Dialog) Phone.waitFor (ConfirmDialog.class);
			String first = Game.textBundle.get (0, "TID_HELP_JAVA_" + section);
			// Only the text before the first space is compared. A section text with no space would
			// make indexOf return -1 and substring throw.
			assertEquals (first.substring (0, first.indexOf (' ')), ((String) text.lines.elementAt (0)).substring (0, first.indexOf (' ')));
			Phone.press (Phone.RIGHT_SOFT);
			Phone.waitFor (HelpMenu.class);
		}
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (MainMenuScreen.class);

		// the tutorial: six steps, each a text and then the board, back to the menu
		openHelp();
		Phone.press (Phone.FIRE);
		Phone.runTutorial();
		Phone.waitFor (MainMenuScreen.class);
		// The flag is expected to be false after the tutorial ends normally.
		assertFalse (TutorialScreen.exitFlag);

		// skipped: Cancel goes on, OK leaves
		openHelp();
		Phone.press (Phone.FIRE);
		Phone.waitFor (TutorialScreen.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (SkipLevelConfirm.class);
		// In the skip dialog, right soft cancels back to the tutorial and left soft confirms the
		// skip.
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (TutorialScreen.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (SkipLevelConfirm.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (MainMenuScreen.class);
	}
}
