/*
 * Drives the running game through two solves of the same Easy puzzle and checks the result, the
 * stored best value and the solved count. It then reads the statistics and best-times screens. The
 * tests run in name order because the second starts on the main menu the first leaves behind, and
 * it compares against the best value the first keeps in a static field. One program, started
 * before the tests, serves both.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import dormerix.screens.BestTimesScreen;
import dormerix.screens.DifficultyMenu;
import dormerix.screens.GameplayScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.ResultScreen;
import dormerix.screens.StatisticsScreen;
import dormerix.system.Phone;

// Solving Easy puzzle 3 twice: the result, the best time and the solved count, then where they show
@FixMethodOrder (MethodSorters.NAME_ASCENDING)
public class FinishTest
{
	// The lower of the two results, set by the first test and read by the second, so it holds a
	// real value only when both run in order.
	private static int best;

	@BeforeClass
	public static void start()
	{
		Phone.startToMenu (0, false);
	}

	// Formats seconds as " mm:ss" with a leading space and each part zero-padded below 10, so 75
	// gives " 01:15" and 605 gives " 10:05". Minutes are not capped: 6000 gives " 100:00".
	private static String time (int seconds)
	{
		return " " + (seconds / 60 < 10 ? "0" : "") + seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	@Test
	public void a_theLastDigitShowsTheResultAndKeepsTheBestTime() throws Exception
	{
		Board.newGame (0, 3);
		Board.solve();
		assertTrue (GameController.timerActive);			// the countdown
		Phone.waitFor (ResultScreen.class);
		int first = ScoreCounter.score;
		// The first result becomes the stored value for puzzle 3, and the Easy count (index 0)
		// becomes 1.
		assertEquals (first, CareerData.scores[3]);
		assertEquals (1, CareerData.solved[0]);

		// Cancel: the same puzzle again
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (GameplayScreen.class);
		assertEquals (3, GameController.puzzle);
		Phone.pause (1500);
		Board.solve();
		Phone.waitFor (ResultScreen.class);
		// After the second solve, the stored value is expected to be the smaller of the two
		// results, not the latest one.
		best = Math.min (first, ScoreCounter.score);
		assertEquals (best, CareerData.scores[3]);
		assertEquals (2, CareerData.solved[0]);

		// OK: the main menu
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (MainMenuScreen.class);
	}

	@Test
	public void b_statisticsAndThePuzzleListShowTheBestTime()
	{
		Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		StatisticsScreen statistics = (StatisticsScreen) Phone.waitFor (StatisticsScreen.class);
		assertEquals ("Easy", statistics.lines.elementAt (0));
		assertEquals ("Best time" + time (best), statistics.lines.elementAt (1));
		assertEquals ("Solved 2", statistics.lines.elementAt (2));
		assertEquals ("Solved 0", statistics.lines.elementAt (6));
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (MainMenuScreen.class);

		Phone.press (Phone.FIRE);
		Phone.waitFor (DifficultyMenu.class);
		Phone.press (Phone.FIRE);
		BestTimesScreen puzzles = (BestTimesScreen) Phone.waitFor (BestTimesScreen.class);
		// List entries are zero-based, so puzzle 3 is element 2. Puzzle 4 was never solved and
		// shows dashes.
		assertEquals ("3. Best time" + time (best), puzzles.items.elementAt (2));
		assertEquals ("4. Best time --:--", puzzles.items.elementAt (3));
	}
}
