/*
 * Checks the pause menu's hint item on each difficulty level, using one program started for the
 * class. Each check moves to an open cell, opens the pause menu and reads its first item, which is
 * either the hint or Resume.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.core.Game;
import dormerix.screens.GameplayScreen;
import dormerix.screens.PauseMenu;
import dormerix.system.Phone;

// The pause menu's hint: Easy always, Medium three times, Hard never
public class HintTest
{
	private static final String HINT = "Use hint";

	@BeforeClass
	public static void start()
	{
		Phone.startToMenu (0, false);
	}

	// The first item of the pause menu, opened on an open cell
	private static String firstPauseItem() throws Exception
	{
		// Only the row and column of the returned triple are used, so the pause menu opens with an
		// empty cell selected.
		int[] open = Board.wrongDigit();
		Board.moveTo (open[0], open[1]);
		Phone.press (Phone.RIGHT_SOFT);
		PauseMenu menu = (PauseMenu) Phone.waitFor (PauseMenu.class);
		return (String) menu.items.elementAt (0);
	}

	@Test
	public void aHintFillsTheSelectedCellWithItsSolution() throws Exception
	{
		Board.newGame (0, 2);
		for (int i = 0; i < 4; i++)
		{
			assertEquals (HINT, firstPauseItem());
			NumberCell cell = NumberCell.current;
			Phone.press (Phone.FIRE);
			Phone.waitFor (GameplayScreen.class);
			// The cell's digit must equal the solution character at row * 9 + column. For row 2,
			// column 5 that is index 23.
			assertEquals (Board.solution().charAt (cell.row * 9 + cell.column) - '0', cell.number);
			assertTrue (cell.given);
		}
		Board.quit();
	}

	@Test
	public void mediumGivesThreeHintsAndHardNone() throws Exception
	{
		Board.newGame (1, 2);
		for (int i = 0; i < 3; i++)
		{
			assertEquals (HINT, firstPauseItem());
			Phone.press (Phone.FIRE);
		}
		// A fourth pause on Medium puts Resume first, so the Fire that follows just resumes before
		// the quit.
		assertEquals (Game.textBundle.get (0, "TID_RESUME"), firstPauseItem());
		Phone.press (Phone.FIRE);
		Board.quit();

		Board.newGame (2, 2);
		// Hard (level 2) puts Resume first even on its first pause.
		assertEquals (Game.textBundle.get (0, "TID_RESUME"), firstPauseItem());
		Phone.press (Phone.FIRE);
		Board.quit();
	}
}
