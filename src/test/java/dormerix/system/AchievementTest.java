/*
 * Types codes on the main menu and reads the achievement popup's private fields. It checks that
 * each new achievement is shown once, and that a second one waits in the queue until the first has
 * shown for about two seconds. It also checks that other codes switch the debug overlay's memory
 * and frame-rate bars.
 */
package dormerix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import dormerix.core.Game;
import dormerix.game.AchievementPopup;
import dormerix.screens.DebugOverlay;

public class AchievementTest
{
	/**
	 * Reads a static field of AchievementPopup by name through reflection.
	 */
	private static Object popup (String field) throws Exception
	{
		return Phone.field (AchievementPopup.class, field, null);
	}

	@Test
	public void codesUnlockAchievementsShowTheirNamesInTurnAndToggleTheDebugBars() throws Exception
	{
		Phone.startToMenu (0, false);
		Phone.type ("203#");
		assertEquals (Game.textBundle.get (0, "TID_ACHI_NAME_3"), popup ("message"));
		// the phone window sends a second '#' as a repeat
		Phone.type ("205");
		Phone.canvas().keyRepeated ('#');
		Phone.pause (60);
		// Achievement 5 waits in the queue while 3's message is still showing.
		assertEquals (1, ((Vector) popup ("queue")).size());
		assertEquals (Game.textBundle.get (0, "TID_ACHI_NAME_3"), popup ("message"));
		Phone.pause (2100);
		assertEquals (Game.textBundle.get (0, "TID_ACHI_NAME_5"), popup ("message"));

		// an unlocked achievement shows no second time
		Phone.pause (2100);
		Phone.type ("203#");
		// A code for an achievement already unlocked leaves the popup's start time at 0.
		assertEquals (0L, popup ("startTime"));

		Phone.type ("998#");
		assertEquals (Boolean.TRUE, Phone.field (DebugOverlay.class, "showMemory", null));
		Phone.type ("99*9#");
		assertEquals (Boolean.FALSE, Phone.field (DebugOverlay.class, "showFps", null));
		Phone.type ("*999#");
		assertEquals (Boolean.TRUE, Phone.field (DebugOverlay.class, "showFps", null));
		// Game.fps must be positive once the frame-rate bar is on.
		assertTrue (Game.fps > 0);
	}
}
