/*
 * Checks lookups on the game texts loaded with language 1: a key answers in that language for 1,
 * in English for 0 or for a language that is not loaded, and with the key itself when no section
 * has it.
 */
package dormerix.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBundleTest
{
	private final TextBundle german = TextBundle.load ("/gameTexts.EEE", 1);

	@Test
	public void aKeyAnswersInTheLoadedLanguageAndInEnglish()
	{
		assertEquals ("Spielen", german.get (1, "TID_PLAY"));
		assertEquals ("Play", german.get (0, "TID_PLAY"));
	}

	@Test
	public void aKeyWithoutTranslationFallsBackToEnglish()
	{
		assertEquals ("Sudoku", german.get (1, "GAME_TITLE"));
	}

	@Test
	public void aLanguageThatIsNotLoadedAnswersInEnglish()
	{
		assertEquals ("Play", german.get (2, "TID_PLAY"));
	}

	@Test
	public void anUnknownKeyAnswersItself()
	{
		assertEquals ("TID_NO_SUCH_TEXT", german.get (1, "TID_NO_SUCH_TEXT"));
	}
}
