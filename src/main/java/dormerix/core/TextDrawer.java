/*
 * Draws text with the game's single outline font and wraps long text into lines; splitText
 * measures words with Game.font, so Game.init must have created the font first.
 */
package dormerix.core;

import java.util.Vector;

public final class TextDrawer
{
	public static void draw (String text, int x, int y, int anchor)
	{
		Game.font.drawString (text, x, y, anchor);
	}

	// one font only: every font index draws with it
	public static void draw (String text, int x, int y, int anchor, int font)
	{
		draw (text, x, y, anchor);
	}

	// Lines of text wrapped to width; the separator and (char) 0xff break lines
	public static Vector splitText (String text, String separator, int width, int font)
	{
		Vector lines = new Vector();
		// Turning 0xff into a newline first lets both kinds of break go through one newline pass.
		text = text.replace ('\u00ff', '\n');
		if (separator.length() > 0)
		{
			StringBuffer sb = new StringBuffer();
			int start = 0, at;
			while ((at = text.indexOf (separator, start)) >= 0)
			{
				sb.append (text.substring (start, at)).append ('\n');
				start = at + separator.length();
			}
			// After this loop every separator is a newline; for example, "a|b" with separator "|"
			// becomes "a\nb".
			text = sb.append (text.substring (start)).toString();
		}

		int start = 0;
		// The test uses <=, so an empty text, or a text ending in a newline, still yields a last,
		// empty line.
		while (start <= text.length())
		{
			int end = text.indexOf ('\n', start);
			if (end < 0) end = text.length();
			String paragraph = text.substring (start, end);
			start = end + 1;

			// break the paragraph at spaces
			String line = "";
			int wordStart = 0;
			while (wordStart <= paragraph.length())
			{
				int wordEnd = paragraph.indexOf (' ', wordStart);
				if (wordEnd < 0) wordEnd = paragraph.length();
				String word = paragraph.substring (wordStart, wordEnd);
				wordStart = wordEnd + 1;

				String joined = line.length() == 0 ? word : line + " " + word;
				// A word wider than the width is never split: it starts its own line and overflows
				// it.
				if (line.length() > 0 && Game.font.width (joined) > width)
				{
					lines.addElement (line);
					line = word;
				}
				else
					line = joined;
			}
			lines.addElement (line);
		}
		return lines;
	}
}
