/*
 * Starts one Medium game on puzzle 7 for the whole class. It checks the givens against the puzzle
 * and solution lines, that the timer advances, and how repeated digits are flagged. The tests
 * share that board, and each digit they enter is cleared again with the '0' key.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.system.Phone;

// Play, Medium, puzzle 7: the board of that puzzle, and the rules of a Medium board
public class NewGameTest
{
	@BeforeClass
	public static void mediumSeven()
	{
		Phone.startToMenu (0, false);
		Board.newGame (1, 7);
	}

	@Test
	public void theBoardHoldsTheGivensOfThePuzzleAndTheTimerRuns() throws Exception
	{
		// Both strings hold 81 characters indexed row * 9 + column, with '.' marking an empty cell
		// in the puzzle.
		String puzzle = Board.line (1, 12), solution = Board.line (1, 13);
		for (int i = 0; i < 81; i++)
		{
			// Medium also gives the cells where (row + column) % 5 == 0
			boolean given = puzzle.charAt (i) != '.' || (i / 9 + i % 9) % 5 == 0;
			// Given cells must hold the solution digit and open cells 0. For i = 13 (row 1, column
			// 4), (1 + 4) % 5 is 0, so that cell is given on Medium whatever the puzzle string
			// holds.
			assertEquals ("cell " + i, given ? solution.charAt (i) - '0' : 0, Board.number (i / 9, i % 9));
			assertEquals (given, Board.cell (i / 9, i % 9).given);
		}
		float time = SudokuBoard.time;
		Phone.pause (1000);
		// After a one-second pause the timer must have gained more than half a second, which
		// leaves room for thread scheduling.
		assertTrue (SudokuBoard.time > time + 0.5f);
	}

	@Test
	public void aDigitRepeatingOneInItsRowColumnOrBoxIsMarkedWithIt() throws Exception
	{
		int[] open = Board.wrongDigit();
		int row = open[0], column = open[1];
		for (int i = 0; i < 81; i++)
		{
			int r = i / 9, c = i % 9;
			// The three conditions pick cells that share only the row outside its box, only the
			// column outside its box, or only the box. Cells in the same box that also share the
			// row or column are not tried.
			boolean sameRow = r == row && c / 3 != column / 3;
			boolean sameColumn = c == column && r / 3 != row / 3;
			boolean sameBox = r / 3 == row / 3 && c / 3 == column / 3 && r != row && c != column;
			if (Board.number (r, c) > 0 && (sameRow || sameColumn || sameBox))
			{
				Board.enter (row, column, Board.number (r, c));
				assertTrue (Board.cell (row, column).invalidFlag);
				assertTrue (Board.cell (r, c).invalidFlag);
				// '0' clears the entered digit, after which the other cell must lose its flag too.
				Phone.press ('0');
				assertFalse (Board.cell (r, c).invalidFlag);
			}
		}
	}

	@Test
	public void mediumDoesNotMarkAWrongDigitThatRepeatsNone() throws Exception
	{
		// The triple is row, column and digit. On Medium this digit is accepted and shown but not
		// flagged.
		int[] wrong = Board.wrongDigit();
		Board.enter (wrong[0], wrong[1], wrong[2]);
		assertEquals (wrong[2], Board.number (wrong[0], wrong[1]));
		assertFalse (Board.cell (wrong[0], wrong[1]).invalidFlag);
		Phone.press ('0');
	}
}
