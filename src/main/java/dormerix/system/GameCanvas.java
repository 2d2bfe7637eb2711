/*
 * Bridges the platform canvas and the game core. run() hands its Graphics to Painter, calls
 * Game.init with the screen size and touch support, and then calls Game.tick about every 33 ms.
 * The key and pointer callbacks only queue events with Game.post, and the next tick handles them.
 */
package dormerix.system;

import javax.microedition.media.Manager;

import dormerix.core.Game;
import dormerix.core.InputEvent;
import dormerix.core.TouchEvent;
import dormerix.draw.Painter;

// ============================================================
// Full-screen canvas running the game loop
// ============================================================
public final class GameCanvas extends javax.microedition.lcdui.game.GameCanvas implements Runnable
{
	public boolean musicSupported = false;
	boolean running = true;

	public GameCanvas()
	{
		super (false);
		setFullScreenMode (true);

		// musicSupported becomes true if any supported content type is MIDI; passing null asks for
		// the types of all protocols.
		String[] types = Manager.getSupportedContentTypes (null);
		for (int i = 0; i < types.length; i++)
			if (types[i].equals ("audio/midi"))
				musicSupported = true;
	}

	public final void flush()
	{
		flushGraphics();
	}

	public final void run()
	{
		Painter.setGraphics (getGraphics());
		Game.init (getWidth(), getHeight(), hasPointerEvents());

		while (running)
		{
			long start = System.currentTimeMillis();
			// An exception in one frame is printed, and the loop goes on with the next frame.
			try
			{
				Game.tick();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// The sleep fills the rest of a 33 ms frame, about 30 frames a second; a frame that
			// overruns still sleeps 1 ms, so a 40 ms frame gives wait -7 and sleeps 1.
			long wait = 33 - (System.currentTimeMillis() - start);
			try
			{
				Thread.sleep (wait > 0 ? wait : 1);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	// Digits, '*', '#' and the soft keys keep their key code, the others give their game action
	private int code (int keyCode)
	{
		// Only negative codes other than the two soft keys are mapped, and a code with no game
		// action keeps its raw value; '5' (53) stays 53.
		int action = keyCode < 0 && keyCode != Game.keyLeftSoft && keyCode != Game.keyRightSoft ? getGameAction (keyCode) : 0;
		return action != 0 ? action : keyCode;
	}

	protected final void keyPressed (int keyCode)
	{
		Game.post (new InputEvent (code (keyCode), false));
	}

	// A held key presses again; the phone window also sends a second '#' or '*' as a repeat
	protected final void keyRepeated (int keyCode)
	{
		keyPressed (keyCode);
	}

	protected final void keyReleased (int keyCode)
	{
		Game.post (new InputEvent (code (keyCode), true));
	}

	protected final void pointerPressed (int x, int y)
	{
		Game.post (new TouchEvent (1, x, y));
	}

	protected final void pointerReleased (int x, int y)
	{
		Game.post (new TouchEvent (0, x, y));
	}

	protected final void pointerDragged (int x, int y)
	{
		Game.post (new TouchEvent (2, x, y));
	}
}
