/*
 * Shows the loading splash and starts the game behind it. draw paints the splash image, or a blue
 * fill if it did not load, then the loading caption and, in trial mode, a trial notice. On the
 * second draw it calls Game.startGame and clears GameController.running. update waits until more
 * than 4 seconds have passed and more than two draws are done, then clears the scene, sets up
 * music and goes to the menu.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.ui.Scene;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.draw.Painter;
import dormerix.game.GameController;
import dormerix.system.Application;
import dormerix.system.OptionsScreen;

// ============================================================
// Splash screen shown while loading
// ============================================================
public final class SplashScreen extends Scene
{
	private Image2 splashImage = null;
	private float timer = 0f;
	private int renderCount = 0;

	public SplashScreen()
	{
		splashImage = ImageLoader.load ("/menu/splash.png");
		timer = 0f;
	}

	public final void drawBackground()
	{
	}

	public final void onEnter()
	{
	}

	public final void draw()
	{
		if (splashImage != null)
			Painter.drawSprite (splashImage, Game.screenWidth / 2, Game.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
		else
			Painter.fillRectWithColor (0x4040FF, 0, 0, Game.screenWidth, Game.screenHeight);

		int lineH = Game.font.height();

		// The caption is centred on the scene width, 1.5 lines above the bottom. With a 320 px
		// screen and a 16 px font it sits at y 296.
		TextDrawer.draw (Game.textBundle.get (OptionsScreen.language, "TID_LOADING"), width >> 1, Game.screenHeight - lineH * 3 / 2, Graphics.TOP | Graphics.HCENTER, 0x000000);

		if (Game.freeTrial)
		{
			// The trial notice sits five lines from the top, at y 80 with a 16 px font.
			TextDrawer.draw (Game.textBundle.get (OptionsScreen.language, "ID_FREE_TRIAL"), width >> 1, lineH * 5, Graphics.TOP | Graphics.HCENTER, 0x000000);
		}

		renderCount++;

		// This runs once, on the second draw, so the loading text has already been drawn before
		// startGame does its work.
		if (renderCount == 2)
		{
			Game.startGame();
			GameController.running = false;
		}
	}

	public final void update (float dt)
	{
		timer += dt;

		// renderCount above 2 means at least one draw has finished after startGame ran.
		if (timer > 4f && renderCount > 2)
		{
			Scene.show (null);

			// Without music support the player is stopped. With support, music plays only when
			// sound is on, and useMainMusic picks the track.
			if (!Application.canvas.musicSupported)
			{
				Game.soundPlayer.stop();
			}
			else if (OptionsScreen.soundOn)
			{
				if (Game.useMainMusic())
					Game.soundPlayer.playMusic ("/mainmenu.mid");
				else
					Game.soundPlayer.playMusic ("/galaxy_3.mid");
			}

			// goToMenu runs whichever music branch was taken.
			Game.goToMenu();
		}
	}

}
