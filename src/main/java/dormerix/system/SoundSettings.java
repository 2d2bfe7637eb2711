/*
 * Holds the default volume, 80, and the current one, which starts at 0.
 */
package dormerix.system;

// Music volume, 0..100
public final class SoundSettings
{
	public static final int defaultVolume = 80;
	public static int volume = 0;
}
