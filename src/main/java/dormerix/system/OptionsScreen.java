/*
 * An options menu with three items: the sound switch, reset game and credits. It also holds the
 * language index and the sound switch that the rest of the game reads. Key select and touch both
 * end in onItemSelected, a tap arriving as 1000 plus the item index. Each update rewrites the
 * first item from soundOn, so a change made elsewhere, such as by resetSettings, shows at once.
 */
package dormerix.system;

import dormerix.core.Game;
import dormerix.screens.CreditsScreen;
import dormerix.screens.MenuScreen;
import dormerix.screens.ResetGameConfirm;
import dormerix.ui.Scene;

// ============================================================
// Options menu - sound, reset game, credits - and the settings
// ============================================================
public final class OptionsScreen extends MenuScreen
{
	public static int language = 0;
	public static boolean soundOn = false;

	public OptionsScreen()
	{
		showTitle = true;
		addItem (soundText());
		addItem (Game.textBundle.get (language, "TID_RESETGAME"));
		addItem (Game.textBundle.get (language, "TID_CREDITS"));
		setButtonImages (Theme.selectButton, Theme.selectPressed, Theme.backButton, Theme.backPressed);
	}

	public static void resetSettings()
	{
		soundOn = false;
		SoundSettings.volume = 0;
		Game.soundPlayer.stop();
	}

	private static String soundText()
	{
		return Game.textBundle.get (language, soundOn ? "TID_SOUND_ON" : "TID_SOUND_OFF");
	}

	public final void onItemSelected (int idx)
	{
		if (idx == 0)
		{
			soundOn = !soundOn;
			// The volume follows the switch, taking the default when sound is on and 0 when it is
			// off.
			SoundSettings.volume = soundOn ? SoundSettings.defaultVolume : 0;
			// The tune depends on Game.state: the main menu tune outside a level, the level tune
			// when the state is 4.
			if (soundOn)
				Game.soundPlayer.playMusic (Game.useMainMusic() ? "/mainmenu.mid" : "/galaxy_3.mid");
			else
				Game.soundPlayer.stop();
		}
		else if (idx == 1)
			Scene.show (new ResetGameConfirm());
		else if (idx == 2)
			Scene.show (new CreditsScreen (false, 0, true, this));
	}

	public final boolean handleKey (int key, boolean isKey)
	{
		// A tapped item comes from Menu.handleTouch as 1000 + index, so 1001 opens the reset
		// confirmation.
		if (key >= 1000)
		{
			onItemSelected (key - 1000);
			return true;
		}
		return super.handleKey (key, isKey);
	}

	public final boolean onSelect()
	{
		onItemSelected (selectedIndex);
		return true;
	}

	public final boolean onBack()
	{
		done = true;
		return true;
	}

	// the sound item follows the setting, also after a reset
	public final void update (float dt)
	{
		super.update (dt);
		items.setElementAt (soundText(), 0);
	}
}
