/*
 * Checks that the first Play from a fresh start shows the tutorial before the board and clears the
 * tutorial flag, and that a later chosen puzzle opens the board straight away.
 */
package dormerix.game;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import dormerix.screens.GameplayScreen;
import dormerix.system.Phone;

public class FirstGameTest
{
	@Test
	public void theFirstGameStartsWithTheTutorialLaterGamesStraightAway()
	{
		Phone.startToMenu (0, false);
		Phone.press (Phone.FIRE);
		Phone.press (Phone.FIRE);
		Phone.press (Phone.FIRE);
		Phone.runTutorial();
		Phone.waitFor (GameplayScreen.class);
		assertFalse (Board.cell (4, 4).isLocked);
		assertFalse (CareerData.showTutorial);

		Board.quit();
		Board.choosePuzzle (0, 2);
		Phone.waitFor (GameplayScreen.class);
	}
}
