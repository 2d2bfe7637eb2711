/*
 * Counts frames in two steps: frames added since the last commit wait in pending and join the
 * total only when commit runs.
 */
package dormerix.core;

// Frame bookkeeping of the level objects
public final class Sprites
{
	private static int frames = 0;
	private static int pending = 0;
	private static int clock = 0;

	public static void reset()
	{
		frames = 0;
		pending = 0;
	}

	public static void update (int time)
	{
		clock = time;
	}

	public static void addFrames (int count)
	{
		pending += count;
	}

	public static void commit()
	{
		frames += pending;
		pending = 0;
	}
}
