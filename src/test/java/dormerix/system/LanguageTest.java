/*
 * Picks the second language, German, at the start and checks the main menu, the Back label, the
 * difficulty menu and the exit dialog in German. Up reaches Exit because the main menu's selection
 * wraps.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.screens.ConfirmExitMenu;
import dormerix.screens.DifficultyMenu;
import dormerix.screens.MainMenuScreen;
import dormerix.ui.Scene;

public class LanguageTest
{
	@Test
	public void deutschAtTheStartShowsMenusSoftKeysAndDialogsInGerman()
	{
		Phone.startToMenu (1, false);
		assertEquals (1, OptionsScreen.language);
		assertEquals ("Spielen", ((MainMenuScreen) Scene.current()).items.elementAt (0));
		assertEquals ("Zurück", SoftKeys.backLabel);

		Phone.press (Phone.FIRE);
		DifficultyMenu difficulty = (DifficultyMenu) Phone.waitFor (DifficultyMenu.class);
		assertEquals ("Leicht", difficulty.items.elementAt (0));
		Phone.press (Phone.RIGHT_SOFT);

		Phone.press (Phone.UP);
		Phone.press (Phone.FIRE);
		ConfirmExitMenu exit = (ConfirmExitMenu) Phone.waitFor (ConfirmExitMenu.class);
		assertTrue (((String) exit.lines.elementAt (0)).startsWith ("Möchtest du"));
	}
}
