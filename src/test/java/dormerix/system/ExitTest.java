/*
 * Checks that the Exit confirmation goes back to the main menu on Cancel (right soft key), and
 * that OK (left soft key) clears the canvas's running flag within a 300 ms pause.
 */
package dormerix.system;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import dormerix.screens.ConfirmExitMenu;
import dormerix.screens.MainMenuScreen;

public class ExitTest
{
	@Test
	public void exitAsksCancelReturnsToTheMenuOkEndsTheMidlet()
	{
		Phone.startToMenu (0, false);
		Phone.press (Phone.UP);		// the selection wraps to Exit
		Phone.press (Phone.FIRE);
		Phone.waitFor (ConfirmExitMenu.class);
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (MainMenuScreen.class);

		Phone.press (Phone.UP);
		Phone.press (Phone.FIRE);
		Phone.waitFor (ConfirmExitMenu.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.pause (300);
		assertFalse (Phone.canvas().running);
	}
}
