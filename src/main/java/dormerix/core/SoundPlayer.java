/*
 * Plays one looping MIDI tune at a time, read through ResourceLoader, and keeps it in a single
 * player field that stop, pause and resume all work on. playMusic calls stop before anything else,
 * so a new tune never plays over the old one. When OptionsScreen.soundOn is false, playMusic stops
 * there and leaves no player.
 */
package dormerix.core;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import dormerix.system.OptionsScreen;
import dormerix.system.ResourceLoader;
import dormerix.system.SoundSettings;

// The music player: one looping MIDI tune at a time
public final class SoundPlayer
{
	private Player player = null;

	public final void playMusic (String path)
	{
		stop();
		if (!OptionsScreen.soundOn)
			return;
		try
		{
			player = Manager.createPlayer (ResourceLoader.open (path), "audio/midi");
			player.realize();
			// A loop count of -1 makes the MIDP player repeat the tune without end.
			player.setLoopCount (-1);
			VolumeControl volume = (VolumeControl) player.getControl ("VolumeControl");
			if (volume != null)
				volume.setLevel (SoundSettings.volume);
			player.start();
		}
		catch (Exception e)
		{
			// a phone without music stays silent
			stop();
		}
	}

	public final void stop()
	{
		if (player != null)
			player.close();
		// The field is cleared so that pause and resume skip a player that is already closed.
		player = null;
	}

	public final void pause()
	{
		try
		{
			if (player != null)
				player.stop();
		}
		catch (Exception e)
		{
		}
	}

	public final void resume()
	{
		try
		{
			// While sound is switched off, a paused tune stays silent.
			if (player != null && OptionsScreen.soundOn)
				player.start();
		}
		catch (Exception e)
		{
		}
	}
}
