/*
 * Walks one Easy game through each pause-menu item. Resume keeps the board, and the timer stands
 * still while the menu is open. Options opens and goes back. Restart, cancelled once and then
 * confirmed, empties the cell and resets the timer. Quit, cancelled once and then confirmed, saves
 * the time and the digit. Items are chosen by their translated text, not by their position.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.screens.ConfirmQuitMenu;
import dormerix.screens.GameplayScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.PauseMenu;
import dormerix.screens.RetryMenu;
import dormerix.system.OptionsScreen;
import dormerix.system.Phone;

public class PauseTest
{
	/**
	 * Opens the pause menu only when it is not already showing, since after each Cancel the test
	 * is back on it. It then picks the item whose language-0 text matches the key.
	 */
	private static void pauseAndChoose (String key)
	{
		if (!(dormerix.ui.Scene.current() instanceof PauseMenu))
			Phone.press (Phone.RIGHT_SOFT);
		Board.choose (Game.textBundle.get (0, key));
	}

	@Test
	public void pauseMenuResumesOpensOptionsRestartsAndQuits() throws Exception
	{
		Phone.startToMenu (0, false);
		Board.newGame (0, 4);
		int[] open = Board.wrongDigit();
		Board.enter (open[0], open[1], 5);

		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (PauseMenu.class);
		assertTrue (GameController.paused);
		float time = SudokuBoard.time;
		Phone.pause (300);
		// The zero tolerance means the paused timer must not move at all during the 300 ms.
		assertEquals (time, SudokuBoard.time, 0f);
		pauseAndChoose ("TID_RESUME");
		Phone.waitFor (GameplayScreen.class);
		assertFalse (GameController.paused);
		assertEquals (5, Board.number (open[0], open[1]));

		pauseAndChoose ("TID_OPTIONS");
		Phone.waitFor (OptionsScreen.class);
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (PauseMenu.class);

		pauseAndChoose ("TID_RESETGAME");
		Phone.waitFor (RetryMenu.class);
		// Right soft is Cancel and goes back to the pause menu; left soft then confirms.
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (PauseMenu.class);
		pauseAndChoose ("TID_RESETGAME");
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (GameplayScreen.class);
		assertEquals (0, Board.number (open[0], open[1]));
		// A confirmed restart brings the timer back under one second.
		assertTrue (SudokuBoard.time < 1f);

		Board.enter (open[0], open[1], 6);
		// The 1.2 s wait lets at least one whole second pass, which the saved time must show after
		// quitting.
		Phone.pause (1200);
		pauseAndChoose ("TID_QUIT");
		Phone.waitFor (ConfirmQuitMenu.class);
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (PauseMenu.class);
		pauseAndChoose ("TID_QUIT");
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (MainMenuScreen.class);
		assertTrue (CareerData.savedTime >= 1);
		// The saved board uses the same row * 9 + column index as the solution string.
		assertEquals (6, CareerData.cellValues[open[0] * 9 + open[1]]);
	}
}
