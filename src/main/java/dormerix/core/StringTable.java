package dormerix.core;

import java.util.Hashtable;

// The texts of a level by their TID
public final class StringTable
{
	private Hashtable texts = new Hashtable();

	public final void add (String tid, String text)
	{
		texts.put (tid, text);
	}
}
