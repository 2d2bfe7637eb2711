/*
 * The MIDlet makes the GameCanvas on its first start, shows it and runs it on its own thread. It
 * keeps itself and the canvas in statics so that exit can be reached from anywhere. Both ways out
 * clear canvas.running, and destroyApp also saves the career and the achievements.
 */
package dormerix.system;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import dormerix.game.AchievementStore;
import dormerix.game.CareerData;

// ============================================================
// The MIDlet
// ============================================================
public final class Application extends MIDlet
{
	public static GameCanvas canvas = null;
	private static Application midlet = null;

	protected final void startApp()
	{
		// startApp runs again after a pause, and this check keeps it from making a second canvas
		// and thread.
		if (canvas == null)
		{
			midlet = this;
			canvas = new GameCanvas();
			Display.getDisplay (this).setCurrent (canvas);
			new Thread (canvas).start();
		}
	}

	protected final void pauseApp()
	{
	}

	// The phone closes the program: keep the progress
	protected final void destroyApp (boolean unconditional)
	{
		canvas.running = false;
		CareerData.save();
		AchievementStore.save();
	}

	// Exit from the game
	public static void exit()
	{
		canvas.running = false;
		midlet.notifyDestroyed();
	}
}
