package dormerix.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

import dormerix.system.ResourceLoader;

// ============================================================
// The texts of the game: English, and the loaded language besides.
// File: UTF-8 lines, "[n]" starts language n, then KEY=Text; '#' comments
// ============================================================
public final class TextBundle
{
	private Hashtable english = new Hashtable();
	private Hashtable local = new Hashtable();
	private int language;

	public static TextBundle load (String path, int language)
	{
		TextBundle bundle = new TextBundle();
		bundle.language = language;

		String data = "";
		try
		{
			// a jar's stream may not tell its whole size: read to the end
			InputStream stream = ResourceLoader.open (path);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int c;
			while ((c = stream.read()) != -1)
				bytes.write (c);
			stream.close();
			data = new String (bytes.toByteArray(), "UTF-8");
		}
		catch (Exception e)
		{
			Log.write (16, "Texts " + path + " loading error!!!");
		}

		int section = -1;
		int start = 0;
		while (start < data.length())
		{
			int end = data.indexOf ('\n', start);
			if (end < 0) end = data.length();
			String line = data.substring (start, end).trim();
			start = end + 1;

			int split = line.indexOf ('=');
			if (line.startsWith ("["))
				section = Integer.parseInt (line.substring (1, line.indexOf (']')));
			else if (split > 0 && !line.startsWith ("#"))
			{
				if (section == 0)
					bundle.english.put (line.substring (0, split), line.substring (split + 1));
				else if (section == language)
					bundle.local.put (line.substring (0, split), line.substring (split + 1));
			}
		}
		return bundle;
	}

	// The text in the given language, else in English, else the key itself
	public final String get (int language, String key)
	{
		Object text = null;
		if (language == this.language)
			text = local.get (key);
		if (text == null)
			text = english.get (key);
		return text == null ? key : (String) text;
	}
}
