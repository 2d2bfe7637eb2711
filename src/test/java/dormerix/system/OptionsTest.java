/*
 * Starts once with the sound question answered Yes and checks the Options screen. The sound item
 * switches the flag, the volume and the music player together. Reset game asks before clearing
 * stored progress, and Credits opens and goes back. The tests run in name order because the second
 * opens Options again from the main menu the first returns to.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import dormerix.core.Game;
import dormerix.game.CareerData;
import dormerix.screens.CreditsScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.ResetGameConfirm;

// The options of the main menu, after answering Yes to the sound question
@FixMethodOrder (MethodSorters.NAME_ASCENDING)
public class OptionsTest
{
	@BeforeClass
	public static void start()
	{
		Phone.startToMenu (0, true);
	}

	// Waiting for the main menu first lets the previous Back finish. Three Down presses from Play,
	// then Fire, open Options.
	private static OptionsScreen openOptions()
	{
		Phone.waitFor (MainMenuScreen.class);
		for (int i = 0; i < 3; i++)
			Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		return (OptionsScreen) Phone.waitFor (OptionsScreen.class);
	}

	@Test
	public void musicFollowsTheStartsAnswerAndTheOptionsSoundItem() throws Exception
	{
		assertTrue (OptionsScreen.soundOn);
		assertEquals (SoundSettings.defaultVolume, SoundSettings.volume);
		boolean music = Phone.canvas().musicSupported;
		// The player is read from the sound player instance by reflection. It is expected to be
		// non-null exactly when the canvas reports music support.
		assertEquals (music, Phone.field (Game.soundPlayer.getClass(), "player", Game.soundPlayer) != null);

		OptionsScreen options = openOptions();
		assertEquals ("Sound: on", options.items.elementAt (0));
		// Fire on the first item turns sound off, sets volume 0 and drops the player.
		Phone.press (Phone.FIRE);
		assertFalse (OptionsScreen.soundOn);
		assertEquals (0, SoundSettings.volume);
		assertNull (Phone.field (Game.soundPlayer.getClass(), "player", Game.soundPlayer));
		assertEquals ("Sound: off", options.items.elementAt (0));
		Phone.press (Phone.FIRE);
		assertTrue (OptionsScreen.soundOn);
		assertEquals (music, Phone.field (Game.soundPlayer.getClass(), "player", Game.soundPlayer) != null);
		Phone.press (Phone.RIGHT_SOFT);
	}

	@Test
	public void resetGameAsksAndClearsTheProgressCreditsShowAndGoBack()
	{
		// A score and a saved time give the reset something visible to clear.
		CareerData.scores[7] = 95;
		CareerData.savedTime = 40;
		OptionsScreen options = openOptions();
		Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		Phone.waitFor (ResetGameConfirm.class);
		// Cancel must leave the score untouched.
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (OptionsScreen.class);
		assertEquals (95, CareerData.scores[7]);

		Phone.press (Phone.FIRE);
		Phone.waitFor (ResetGameConfirm.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (OptionsScreen.class);
		assertEquals (0, CareerData.scores[7]);
		assertEquals (0, CareerData.savedTime);
		// A confirmed reset also turns sound off.
		assertFalse (OptionsScreen.soundOn);

		// One more Down reaches Credits, whose first line is expected to be the title.
		Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		CreditsScreen credits = (CreditsScreen) Phone.waitFor (CreditsScreen.class);
		assertEquals ("Sudoku", credits.lines.elementAt (0));
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (OptionsScreen.class);
		Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (MainMenuScreen.class);
	}
}
