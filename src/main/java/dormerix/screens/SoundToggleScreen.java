/*
 * Asks at startup whether to play sound, keeping the sound flag off while the prompt shows.
 * Confirming resumes playback and makes sure the volume is nonzero. Cancelling or pressing back
 * pauses playback and zeroes the volume. Either choice then replaces this screen with the logo
 * splash screen.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.ui.Scene;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.draw.Painter;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundSettings;

// ============================================================
// Sound on/off prompt screen
// ============================================================
public final class SoundToggleScreen extends MessageScreen
{
	private Image2 speakerIcon = null;

	public SoundToggleScreen (String text, String iconPath, int type, String extra, int param, long time)
	{
		super (text, iconPath, type, extra, 1);
		OptionsScreen.soundOn = false;
		speakerIcon = ImageLoader.load ("/menu/sound_ico_1.png");
	}

	public final boolean onConfirm()
	{
		Game.soundPlayer.resume();
		// Turning sound on with a stored volume of zero would still be silent, so the default
		// volume is restored.
		if (SoundSettings.volume == 0) SoundSettings.volume = SoundSettings.defaultVolume;
		OptionsScreen.soundOn = true;
		openLogoScreen();
		return true;
	}

	public final boolean onCancel()
	{
		Game.soundPlayer.pause();
		// A zero volume keeps audio silent even if the player is later resumed elsewhere.
		if (SoundSettings.volume != 0) SoundSettings.volume = 0;
		OptionsScreen.soundOn = false;
		openLogoScreen();
		return true;
	}

	public final boolean onClose()
	{
		return close();
	}

	public final boolean onBack()
	{
		// Back counts as declining sound.
		return onCancel();
	}

	private static void openLogoScreen()
	{
		Scene.show (new LogoSplashScreen());
	}

	public final void draw()
	{
		Painter.setColor (0x000000);
		Painter.fillRect (0, 0, Game.screenWidth, Game.screenHeight);

		// The icon is drawn only if loading it gave an image.
		if (speakerIcon != null)
			Painter.drawSprite (speakerIcon, Game.screenWidth / 2, Game.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

		TextDrawer.draw (Game.textBundle.get (OptionsScreen.language, "TID_ENABLESOUND"), Game.screenWidth / 2, 4 * Game.screenHeight / 5, Graphics.VCENTER | Graphics.HCENTER, 0x000000);
	}
}
