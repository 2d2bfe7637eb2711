/*
 * Starts in English without sound and checks that the program reaches the main menu with state 3,
 * five items and Play first.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.screens.MainMenuScreen;
import dormerix.ui.Scene;

public class StartTest
{
	@Test
	public void startLeadsThroughLanguageSoundLogoAndSplashToTheMainMenu()
	{
		Phone.startToMenu (0, false);
		MainMenuScreen menu = (MainMenuScreen) Scene.current();
		assertEquals (3, Game.state);
		assertEquals (5, menu.items.size());
		assertEquals ("Play", menu.items.elementAt (0));
	}
}
