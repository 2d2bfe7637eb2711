/*
 * Shows one logo image centred on a filled colour, then moves to the start screen. Three things
 * each advance the frame and reset the timer: an input event not already handled, a touch with
 * action 1, or more than 9 seconds passing in update. When the index passes the last image, each
 * of these paths runs the same exit: set done, release the logo, clear the scene with
 * Scene.show(null), then call Game.goToStart.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.InputEvent;
import dormerix.core.TouchEvent;
import dormerix.ui.Scene;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.draw.Painter;

// ============================================================
// Logo splash screen
// ============================================================
public final class LogoSplashScreen extends Scene
{
	private int frameIndex = 0;

	/**
	 * Only one image is loaded, so the first advance ends the screen.
	 */
	private Image2 [] frameImages = new Image2 [1];

	private int [] backgroundColors = new int [] {-1, -1};

	/**
	 * Seconds since the last frame change. Input resets it.
	 */
	private float timer = 0f;

	public LogoSplashScreen()
	{
		frameImages[0] = ImageLoader.load ("/menu/logo_baltoro.png");
		timer = 0f;
		frameIndex = 0;
	}

	public final void drawBackground()
	{
	}

	public final void onEnter()
	{
	}

	public final void draw()
	{
		Painter.setColor (backgroundColors[frameIndex]);
		Painter.fillRect (0, 0, Game.screenWidth, Game.screenHeight);

		if (frameImages[frameIndex] != null)
			Painter.drawSprite (frameImages[frameIndex], Game.screenWidth / 2, (Game.screenHeight / 2), Graphics.VCENTER | Graphics.HCENTER);
	}

	public final boolean handleEvent (InputEvent evt)
	{
		// Events already marked handled are consumed without advancing.
		if (evt.handled) return true;

		timer = 0f;
		frameIndex++;

		if (frameIndex >= frameImages.length)
		{
			done = true;

			if (frameImages[0] != null)
				ImageLoader.release (frameImages[0]);

			Scene.show (null);
			Game.goToStart();
		}

		return true;
	}

	public final boolean handleTouch (TouchEvent touch)
	{
		// Only action 1 advances. Other touch actions return false and are not consumed.
		if (touch.action == 1)
		{
			timer = 0f;
			frameIndex++;

			if (frameIndex >= frameImages.length)
			{
				done = true;

				if (frameImages[0] != null)
					ImageLoader.release (frameImages[0]);

				Scene.show (null);
				Game.goToStart();
			}

			return true;
		}

		return false;
	}

	public final void update (float dt)
	{
		timer += dt;

		// After 9 seconds with no input, the splash advances on its own.
		if (timer > 9f)
		{
			timer = 0f;
			frameIndex++;

			if (frameIndex >= frameImages.length)
			{
				done = true;

				if (frameImages[0] != null)
					ImageLoader.release (frameImages[0]);

				Scene.show (null);
				Game.goToStart();
			}
		}
	}

}
