/*
 * Checks that progress comes back from the phone's record stores: the board left on quit, an
 * achievement, and career values, plus the defaults when a store has been deleted. Each round trip
 * writes, resets, then loads, so the assertions after loading tell whether the values came back
 * from the store.
 */
package dormerix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.system.Phone;

// Best times, solved counts, the saved board and the achievements kept in the phone's record stores
public class ProgressTest
{
	@BeforeClass
	public static void start()
	{
		Phone.startToMenu (0, false);
	}

	/**
	 * Reads the private unlocked array of AchievementStore through reflection. The null instance
	 * works because the field is static.
	 */
	private static boolean unlocked (int id) throws Exception
	{
		return ((boolean[]) Phone.field (AchievementStore.class, "unlocked", null))[id];
	}

	@Test
	public void aQuitBoardAndAnAchievementAreThereWhenTheProgramStartsAgain() throws Exception
	{
		Board.newGame (0, 9);
		int[] open = Board.wrongDigit();
		Board.enter (open[0], open[1], 7);
		// The pause lets at least one second pass before the quit, so the saved time is 1 or more.
		Phone.pause (1200);
		Board.quit();
		// This code is expected to unlock achievement 4, which is checked after reloading.
		Phone.type ("*204#");

		// started again: nothing in memory, all from the stores
		CareerData.reset();
		AchievementStore.reset();
		CareerData.load();
		AchievementStore.load();
		assertEquals (9, CareerData.savedPuzzle);
		assertTrue (CareerData.savedTime >= 1);
		assertEquals (7, CareerData.cellValues[open[0] * 9 + open[1]]);
		assertTrue (unlocked (4));
	}

	@Test
	public void careerDataRoundTripsThroughItsStoreAndAnEmptyStoreGivesTheDefaults() throws Exception
	{
		// One value of each kind is set, saved, reset and read back.
		CareerData.scores[123] = 45;
		CareerData.times[123] = 50;
		CareerData.solved[1] = 3;
		CareerData.showTutorial = false;
		CareerData.cellMarks[805] = true;
		CareerData.save();
		CareerData.reset();
		CareerData.load();
		assertEquals (45, CareerData.scores[123]);
		assertEquals (50, CareerData.times[123]);
		assertEquals (3, CareerData.solved[1]);
		assertFalse (CareerData.showTutorial);
		assertTrue (CareerData.cellMarks[805]);

		// No reset runs between the delete and this load, so load itself must put the defaults
		// back when its store is empty.
		javax.microedition.rms.RecordStore.deleteRecordStore ("UserCareer");
		CareerData.load();
		assertEquals (0, CareerData.scores[123]);
		assertEquals (0, CareerData.savedTime);
		assertTrue (CareerData.showTutorial);
	}

	@Test
	public void achievementsRoundTripThroughTheirStoreAndAnEmptyStoreHasNone() throws Exception
	{
		AchievementStore.unlock (8);
		AchievementStore.save();
		AchievementStore.reset();
		assertFalse (unlocked (8));
		AchievementStore.load();
		assertTrue (unlocked (8));

		javax.microedition.rms.RecordStore.deleteRecordStore ("Achievements");
		// Here reset comes before load, so this only shows that an empty store adds nothing.
		AchievementStore.reset();
		AchievementStore.load();
		assertFalse (unlocked (8));
	}
}
