package dormerix.system;

import static org.junit.Assert.assertTrue;

import org.microemu.app.Headless;

import dormerix.screens.LanguageMenu;
import dormerix.screens.LogoSplashScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.SoundToggleScreen;
import dormerix.screens.TutorialScreen;
import dormerix.ui.Scene;

// Runs the real MIDlet in MicroEmulator's headless phone, in the test's JVM, and works its keys and screen
public final class Phone
{
	/**
	 * Soft and navigation keys as negative key codes; type passes the character codes of digits,
	 * '*' and '#'.
	 */
	public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, CLEAR = -8;

	// the phone's screen
	public static int width = 240, height = 400;

	public static void start()
	{
		Headless.main (new String[] { "--usesystemclassloader", "--resizableDevice", "" + width, "" + height, "dormerix.system.Application" });
		waitFor (LanguageMenu.class);
	}

	// From the start to the main menu: language (0 English .. 5 Português), then the sound question
	public static void startToMenu (int language, boolean sound)
	{
		start();
		for (int i = 0; i < language; i++)
			press (DOWN);
		press (FIRE);
		waitFor (SoundToggleScreen.class);
		// The left soft key answers Yes to the sound question, the right soft key No.
		press (sound ? LEFT_SOFT : RIGHT_SOFT);
		waitFor (LogoSplashScreen.class);
		press (FIRE);
		waitFor (MainMenuScreen.class);
	}

	// The tutorial's six steps, each a text and then the board, to its end
	public static void runTutorial()
	{
		waitFor (TutorialScreen.class);
		// Eleven presses go through six texts and five boards with the tutorial still showing; the
		// twelfth leaves the last board.
		for (int i = 0; i < 11; i++)
		{
			press (RIGHT_SOFT);
			waitFor (TutorialScreen.class);
		}
		press (RIGHT_SOFT);
	}

	public static GameCanvas canvas()
	{
		return Application.canvas;
	}

	public static void press (int key)
	{
		canvas().keyPressed (key);
		canvas().keyReleased (key);
		// 60 ms lets the game handle the key before the next press.
		pause (60);
	}

	// digits, '*' and '#'
	public static void type (String keys)
	{
		for (int i = 0; i < keys.length(); i++)
			press (keys.charAt (i));
	}

	public static void touch (int x, int y)
	{
		canvas().pointerPressed (x, y);
		canvas().pointerReleased (x, y);
		pause (60);
	}

	public static Scene waitFor (Class screen)
	{
		// Polls every 20 ms up to 500 times, about ten seconds, then fails naming the screen
		// shown.
		for (int i = 0; i < 500 && !screen.isInstance (Scene.current()); i++)
			pause (20);
		assertTrue ("expected " + screen.getName() + ", shown " + Scene.current(), screen.isInstance (Scene.current()));
		return Scene.current();
	}

	// A private field of the game, read as the screen would show it
	public static Object field (Class owner, String name, Object of) throws Exception
	{
		java.lang.reflect.Field field = owner.getDeclaredField (name);
		field.setAccessible (true);
		return field.get (of);
	}

	public static void pause (int ms)
	{
		try
		{
			// An interrupt only ends the pause early.
			Thread.sleep (ms);
		}
		catch (InterruptedException e)
		{
		}
	}
}
