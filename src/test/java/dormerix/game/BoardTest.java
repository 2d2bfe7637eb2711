/*
 * Drives Easy puzzle 1 through simulated key presses and screen taps, and checks the cursor, the
 * cells and the number buttons. The class setup starts at the main menu and opens the puzzle once,
 * and before each test Board.restart resets it from the pause menu, so each test starts from the
 * same board. Most tests take their cell from Board.wrongDigit, the first open cell, so they do
 * not depend on where the givens are.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.system.Phone;

// Playing the board of Easy puzzle 1 by keys and touch; each test on the restarted puzzle
public class BoardTest
{
	@BeforeClass
	public static void easyOne()
	{
		Phone.startToMenu (0, false);
		Board.newGame (0, 1);
	}

	@Before
	public void restart()
	{
		Board.restart();
	}

	@Test
	public void arrowsAndTouchSelectCells()
	{
		// From column 8, RIGHT wraps to column 0 of the same row, and UP from row 0 wraps to row
		// 8.
		Board.moveTo (0, 8);
		Phone.press (Phone.RIGHT);
		assertSame (Board.cell (0, 0), NumberCell.current);
		Phone.press (Phone.UP);
		assertSame (Board.cell (8, 0), NumberCell.current);
		// The point comes from the half-size board: column 4 gives 240 / 2 = 120, and row 6 gives
		// (310 + 2 * 52 + 2) / 2 = 208.
		Phone.touch (Board.cellX (4), Board.cellY (6));
		assertSame (Board.cell (6, 4), NumberCell.current);
	}

	@Test
	public void digitsComeByKeysAndTheNumberPadAndAreErased() throws Exception
	{
		int[] open = Board.wrongDigit();
		Board.enter (open[0], open[1], 5);
		assertEquals (5, Board.number (open[0], open[1]));
		Phone.touch (223 / 2, 680 / 2);			// number pad: 4
		assertEquals (4, Board.number (open[0], open[1]));
		Phone.touch (143 / 2, 729 / 2);			// trash
		assertEquals (0, Board.number (open[0], open[1]));
		// The 0 key comes last and leaves the cell empty after the 7.
		Phone.type ("70");
		assertEquals (0, Board.number (open[0], open[1]));
	}

	@Test
	public void notesModeKeepsSeveralNotesInACell() throws Exception
	{
		int[] open = Board.wrongDigit();
		Board.moveTo (open[0], open[1]);
		// The * key switches to notes mode, so 1, 4 and 7 become notes, and typing 4 again later
		// takes that note away.
		Phone.type ("*147");
		NumberCell cell = Board.cell (open[0], open[1]);
		assertTrue (cell.showCandidates);
		assertTrue (cell.isFilled (1) && cell.isFilled (4) && cell.isFilled (7) && !cell.isFilled (2));
		Phone.type ("4");
		assertFalse (cell.isFilled (4));
		Phone.touch (143 / 2, 630 / 2);			// the notes button: back to a digit, the first note
		assertFalse (cell.showCandidates);
		assertEquals (1, cell.number);
	}

	@Test
	public void easyMarksADigitThatDiffersFromTheSolution() throws Exception
	{
		int[] wrong = Board.wrongDigit();
		Board.enter (wrong[0], wrong[1], wrong[2]);
		assertTrue (Board.cell (wrong[0], wrong[1]).invalidFlag);
	}

	@Test
	public void aDigitUsedNineTimesDisablesItsButton() throws Exception
	{
		String solution = Board.solution();
		// Emptying cell (0,0) leaves its solution digit short of nine uses, so its button is
		// expected to be enabled until the loop fills every open cell that takes that digit.
		Board.enter (0, 0, 0);
		int digit = solution.charAt (0) - '0';
		assertFalse (SudokuBoard.buttons[digit].disabled);
		for (int i = 0; i < 81; i++)
			if (solution.charAt (i) - '0' == digit && Board.number (i / 9, i % 9) == 0)
				Board.enter (i / 9, i % 9, digit);
		assertTrue (SudokuBoard.buttons[digit].disabled);
	}

	@Test
	public void undoStepsBack() throws Exception
	{
		int[] open = Board.wrongDigit();
		Board.enter (open[0], open[1], 5);
		Phone.type ("6");
		// The left soft key undoes one entry per press here, first the 6 and then the 5.
		Phone.press (Phone.LEFT_SOFT);
		assertEquals (5, Board.number (open[0], open[1]));
		Phone.press (Phone.LEFT_SOFT);
		assertEquals (0, Board.number (open[0], open[1]));
	}
}
