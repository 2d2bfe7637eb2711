package dormerix.core;

import java.util.Vector;

import dormerix.draw.Painter;
import dormerix.engine.GameEngineBase;
import dormerix.game.AchievementPopup;
import dormerix.game.AchievementStore;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.game.GameEngine;
import dormerix.screens.DebugOverlay;
import dormerix.screens.LanguageMenu;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.SoundToggleScreen;
import dormerix.screens.SplashScreen;
import dormerix.system.Application;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

// ============================================================
// The game core: screen, texts, sound, the app mode and the frame loop
// ============================================================
public final class Game
{
	public static int screenWidth;
	public static int screenHeight;

	public static TextBundle textBundle;
	public static GameFont font;
	public static SoundPlayer soundPlayer;
	public static GameEngineBase engine;

	// app mode: 0 starting, 3 menus, 4 game running
	public static int state = 0;

	public static boolean isMidp;		// no touch screen
	public static boolean showHints;	// the on-screen number pad is drawn
	public static boolean freeTrial = false;

	public static int fps = 0;

	public static final int keyLeftSoft = -6;
	public static final int keyRightSoft = -7;

	// input waiting for the next frame
	private static Vector events = new Vector();

	private static long lastTime = 0;
	private static long fpsTime = 0;
	private static int frames = 0;

	public static void init (int width, int height, boolean touch)
	{
		screenWidth = width;
		screenHeight = height;
		isMidp = !touch;
		showHints = touch;
		font = new GameFont();
		textBundle = TextBundle.load ("/gameTexts.EEE", 0);
		reloadTexts();
		soundPlayer = new SoundPlayer();
		engine = new GameEngine();
		state = 0;
		resetView();
		Scene.show (new LanguageMenu());
	}

	public static long currentTime()
	{
		return System.currentTimeMillis();
	}

	// Forget the time spent loading: the next frame starts from now
	public static void resetView()
	{
		lastTime = currentTime();
	}

	// Key and pointer events come from the canvas thread
	public static void post (Object event)
	{
		events.addElement (event);
	}

	// Drop the drag moves still waiting
	public static void clearTouch()
	{
		for (int i = events.size() - 1; i >= 0; i--)
			if (events.elementAt (i) instanceof TouchEvent && ((TouchEvent) events.elementAt (i)).action == 2)
				events.removeElementAt (i);
	}

	public static void flushFrame()
	{
		Painter.repaint();
	}

	public static boolean useMainMusic()
	{
		return state != 4;
	}

	// Career, achievements and the engine, once the splash is shown
	public static void startGame()
	{
		CareerData.load();
		AchievementStore.load();
		engine.initEngine();
	}

	public static void goToStart()
	{
		Scene.show (new SplashScreen());
	}

	// The window's close does not reach the MIDlet: the progress is kept here
	public static void goToMenu()
	{
		CareerData.save();
		AchievementStore.save();
		state = 3;
		while (Scene.current() != null)
			Scene.replace (null);
		Scene.show (new MainMenuScreen());
	}

	// Leave the running level
	public static void stopGame()
	{
		GameController.running = false;
		GameController.paused = false;
		state = 3;
	}

	public static void reloadTexts()
	{
		SoftKeys.okLabel = textBundle.get (OptionsScreen.language, "TID_OK");
		SoftKeys.cancelLabel = textBundle.get (OptionsScreen.language, "TID_CANCEL");
		SoftKeys.backLabel = textBundle.get (OptionsScreen.language, "TID_BACK");
		SoftKeys.menuLabel = textBundle.get (OptionsScreen.language, "TID_MENU");
		SoftKeys.undoLabel = textBundle.get (OptionsScreen.language, "TID_UNDO");
	}

	public static void quit()
	{
		CareerData.save();
		AchievementStore.save();
		soundPlayer.stop();
		Application.exit();
	}

	// One frame: input, the stack, update, paint
	public static void tick()
	{
		long now = currentTime();
		int ms = (int) (now - lastTime);
		lastTime = now;

		frames++;
		if (now - fpsTime >= 1000)
		{
			fps = frames;
			frames = 0;
			fpsTime = now;
		}

		while (!events.isEmpty())
		{
			Object event = events.elementAt (0);
			events.removeElementAt (0);
			Scene scene = Scene.current();

			if (event instanceof InputEvent)
			{
				InputEvent key = (InputEvent) event;
				if (!key.released) DebugOverlay.handleKey (key.code);
				if (scene != null) scene.dispatch (key);
			}
			else
			{
				if (scene != null) scene.handleTouch ((TouchEvent) event);
				if (state == 4) engine.onTouch ((TouchEvent) event);
			}
		}

		Scene.removeDone();

		if (Scene.current() == null)
		{
			if (state == 3)
				goToMenu();
			else if (state == 0)
			{
				// the language is chosen: ask for sound
				SoundToggleScreen sound = new SoundToggleScreen (textBundle.get (OptionsScreen.language, "TID_ENABLESOUND"), "", 0, "/menu/sound_ico_", 0, 0);
				sound.setSoftKeys (SoftKeys.okIcon, textBundle.get (OptionsScreen.language, "TID_YES"), SoftKeys.cancelIcon, textBundle.get (OptionsScreen.language, "TID_NO"));
				Scene.show (sound);
			}
		}

		if (state == 4)
			engine.onTimer (ms);

		Scene scene = Scene.current();
		if (scene != null)
			scene.update (ms / 1000f);

		scene = Scene.current();
		if (state == 4)
			engine.updateFrame();
		if (scene != null)
			scene.paint();

		AchievementPopup.render();
		DebugOverlay.render();
		flushFrame();
	}
}
