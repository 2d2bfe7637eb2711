/*
 * Plays part of Easy puzzle 12, with one digit, two notes and about 1.2 seconds on the clock, then
 * quits and checks that Play offers to continue. Declining with the right soft key goes on to the
 * difficulty menu and back to the main menu without losing the saved board. Accepting with the
 * left soft key restores the puzzle number, the digit, the notes and the time.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.screens.ContinueMenu;
import dormerix.screens.DifficultyMenu;
import dormerix.screens.GameplayScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.system.Phone;

public class ContinueTest
{
	@Test
	public void playOffersTheSavedBoardCancelGoesToANewGameOkRestoresIt() throws Exception
	{
		Phone.startToMenu (0, false);
		Board.newGame (0, 12);
		int[] digit = Board.wrongDigit();
		Board.enter (digit[0], digit[1], 5);
		// The first cell now holds 5, so wrongDigit returns another open cell for the notes.
		int[] notes = Board.wrongDigit();
		Board.moveTo (notes[0], notes[1]);
		Phone.type ("*28");
		Phone.pause (1200);
		float time = SudokuBoard.time;
		Board.quit();

		Phone.press (Phone.FIRE);
		ContinueMenu offer = (ContinueMenu) Phone.waitFor (ContinueMenu.class);
		assertEquals ("Easy 12", offer.lines.elementAt (1));
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (DifficultyMenu.class);
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (MainMenuScreen.class);

		Phone.press (Phone.FIRE);
		Phone.waitFor (ContinueMenu.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (GameplayScreen.class);
		assertEquals (12, GameController.puzzle);
		assertEquals (5, Board.number (digit[0], digit[1]));
		NumberCell cell = Board.cell (notes[0], notes[1]);
		assertTrue (cell.showCandidates && cell.isFilled (2) && cell.isFilled (8));
		// The saved time is compared as a whole number, so a clock restored in whole seconds still
		// passes.
		assertTrue (SudokuBoard.time >= (int) time);
	}
}
