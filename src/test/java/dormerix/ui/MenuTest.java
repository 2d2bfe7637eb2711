/*
 * Restarts on a 128 by 160 screen and presses Up, which wraps to the last item at index 4. It
 * checks that the menu panel ends at least a font height plus 4 pixels above the bottom, and that
 * its private first-visible index has moved past 0.
 */
package dormerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.screens.MainMenuScreen;
import dormerix.system.Phone;

public class MenuTest
{
	@Test
	public void mainMenuOnASmallScreenEndsAboveTheSoftKeysAndScrollsToItsLastItem() throws Exception
	{
		Phone.width = 128;
		Phone.height = 160;
		Phone.startToMenu (0, false);
		Menu menu = (MainMenuScreen) Scene.current();
		Phone.press (Phone.UP);

		assertEquals (4, menu.selectedIndex);
		assertTrue ("the panel ends above the soft keys", menu.y + menu.height <= Game.screenHeight - Game.font.height() - 4);
		assertTrue ("the list scrolled to Exit", ((Integer) Phone.field (Menu.class, "first", menu)).intValue() > 0);
	}
}
