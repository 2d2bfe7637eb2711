/*
 * Prints a message to standard output, prefixed by its level in brackets.
 */
package dormerix.core;

public final class Log
{
	public static void write (int level, String text)
	{
		System.out.println ("[" + level + "] " + text);
	}
}
