package dormerix.system;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import dormerix.game.AchievementStore;
import dormerix.game.CareerData;

// ============================================================
// The MIDlet
// ============================================================
public final class Application extends MIDlet
{
	public static Canvas canvas = null;
	private static Application midlet = null;

	protected final void startApp()
	{
		if (canvas == null)
		{
			midlet = this;
			GameCanvas gameCanvas = new GameCanvas();
			canvas = gameCanvas;
			Display.getDisplay (this).setCurrent (gameCanvas);
			new Thread (gameCanvas).start();
		}
	}

	protected final void pauseApp()
	{
	}

	// The phone closes the program: keep the progress
	protected final void destroyApp (boolean unconditional)
	{
		((GameCanvas) canvas).running = false;
		CareerData.save();
		AchievementStore.save();
	}

	// Exit from the game
	public static void exit()
	{
		((GameCanvas) canvas).running = false;
		midlet.notifyDestroyed();
	}
}
