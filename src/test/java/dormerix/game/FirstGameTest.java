package dormerix.game;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import dormerix.screens.GameplayScreen;
import dormerix.screens.TutorialScreen;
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
		Phone.waitFor (TutorialScreen.class);

		// six steps, each a text and then the board
		for (int i = 0; i < 11; i++)
		{
			Phone.press (Phone.RIGHT_SOFT);
			Phone.waitFor (TutorialScreen.class);
		}
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (GameplayScreen.class);
		assertFalse (Board.cell (4, 4).isLocked);
		assertFalse (CareerData.soundOn);

		Board.quit();
		Board.choosePuzzle (0, 2);
		Phone.waitFor (GameplayScreen.class);
	}
}
